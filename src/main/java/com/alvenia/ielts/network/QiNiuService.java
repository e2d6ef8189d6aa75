/*
 * Uploads one file as a multipart form to the URL from QiNiuWrapper, using one OkHttpClient per
 * instance. enqueue runs the call off the calling thread. On success the callback gets the key
 * from the JSON reply, or the requested key when the reply is not a JSON object or lacks it. A
 * non-2xx code, a read error or a parse error becomes the failure text.
 */
package com.alvenia.ielts.network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 七牛表单上传：token、key、file 以 multipart POST 到上传地址，结果在主线程回调。
 * 写成 Java：回调参数是平台类型，实现方写 String 或 String? 都能覆写。
 */
public class QiNiuService {

    public interface UploadCallBack {
        /** localPath 为上传的本地文件，fileName 为存储的 key */
        void onSuccess(String localPath, String fileName);

        void onFail(String error);
    }

    private final QiNiuWrapper wrapper;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QiNiuService(QiNiuWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void upload(String token, String key, String path, UploadCallBack callBack) {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(wrapper.getUploadUrl()).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // An IOException's message can be null, so onFail may receive null here.
                mainHandler.post(() -> callBack.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String savedKey = key;
                String error = null;
                try (ResponseBody responseBody = response.body()) {
                    String text = responseBody == null ? "" : responseBody.string();
                    if (response.isSuccessful()) {
                        // Only a body starting with { is parsed; any other successful reply keeps
                        // the requested key.
                        if (text.trim().startsWith("{")) savedKey = new JSONObject(text).optString("key", key);
                    } else {
                        // For example, a 401 reply with the body "bad token" reports "401 bad
                        // token".
                        error = response.code() + " " + text;
                    }
                } catch (Exception e) {
                    // Covers body reading and malformed JSON. String.valueOf turns a null message
                    // into "null", so resultError stays non-null and the failure branch is taken.
                    error = String.valueOf(e.getMessage());
                }
                // Copied into new locals because the lambda can capture only effectively final
                // variables.
                String resultKey = savedKey;
                String resultError = error;
                mainHandler.post(() -> {
                    if (resultError == null) {
                        callBack.onSuccess(path, resultKey);
                    } else {
                        callBack.onFail(resultError);
                    }
                });
            }
        });
    }
}
