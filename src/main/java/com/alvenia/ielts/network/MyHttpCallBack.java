package com.alvenia.ielts.network;

/**
 * 请求结果回调。声明在 Java 里：参数是平台类型，实现方写 onFail(msg: String) 或 onFail(msg: String?) 都能覆写。
 * 只关心数据的实现可以只覆写 onSuccess(data)。
 */
public interface MyHttpCallBack<T> {

    default void onSuccess(T data, String msg) {
        onSuccess(data);
    }

    default void onSuccess(T data) {
    }

    default void onFail(String msg) {
    }
}
