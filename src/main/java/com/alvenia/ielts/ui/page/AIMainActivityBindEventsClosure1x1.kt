/*
 * Builds a JSON config for a cloud scoring engine, starts the activity's engine with an externally
 * fed audio source, and then starts a wav download through the activity. The anonymous listener
 * handles each engine callback. It stores the recording path on the activity and shows the raw
 * result text in the activity's editor on the UI thread. A VAD result with status 2 stops the
 * engine on a worker thread and resets the record button. A final evaluation result is parsed into
 * a ChiVoBean, summarized in a text view, and handed word by word to main-thread closures that
 * style a SpannableString of the reference text.
 */
package com.alvenia.ielts.ui.page

import android.text.SpannableString
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.lanvatia.aiengine.AudioSrc
import com.lanvatia.aiengine.EvalResult
import com.lanvatia.aiengine.EvalResultListener
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.chivobox.ChiVoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads activity.str and activity.aiengine when run, so both must already be set. The create
 * callback sets the engine, and if it has not done so yet, run returns without starting anything.
 */
class AIMainActivityBindEventsClosure1x1(private val activity: AIMainActivity) : Runnable {
    override fun run() {
        val config = JSONObject()
        try {
            config.put("coreProvideType", "cloud")

            // vad 参数示例
            val vad = JSONObject()
            vad.put("vadEnable", 0)
            vad.put("refDuration", 10)
            config.put("vad", vad)

            // app 参数示例
            val app = JSONObject()
            app.put("userId", "this-is-userid")
            config.put("app", app)

            // audio 参数示例
            val audio = JSONObject()
            // These fields describe mono 16-bit audio at 16000 Hz, which works out to 16000 × 2
            // bytes × 1 channel = 32000 bytes for each second of fed audio.
            audio.put("audioType", "wav")
            audio.put("channel", 1)
            audio.put("sampleBytes", 2)
            audio.put("sampleRate", 16000)
            config.put("audio", audio)

            // request 参数示例
            val request = JSONObject()
            request.put("coreType", "en.pred.score")
            request.put("accent", 1)
            // The same activity.str later seeds the SpannableString, so the scored text and the
            // styled text are the same string.
            request.put("refText", activity.str)
            request.put("rank", 100)
            request.put("attachAudioUrl", 1)
            val result = JSONObject()
            val details = JSONObject()
            details.put("word", 1)
            details.put("connti", 1)
            details.put("gop_adjust", 0)
            result.put("details", details)
            request.put("result", result)
            config.put("request", request)
        } catch (e: JSONException) {
            // If building the config fails, run exits before the engine is started, so no session
            // begins and no download is triggered.
            return
        }
        // 由引擎在 start 时写入
        val TokenId = StringBuilder()
        // This runs before start has had a chance to write into the builder, so it always logs an
        // empty token id.
        Log.e(activity.TAG, "tokenId$TokenId")
        // The elvis return ends run while the engine is still null, which guards the !! on the
        // next call.
        Log.e(activity.TAG, "aiengine" + (activity.aiengine ?: return))
        // ###添加语音识别回调###
        val ret = activity.aiengine!!.start(activity, AudioSrc.OuterFeed(), TokenId, config,
            object : EvalResultListener {
                // View changes go through runOnUiThread because Android only lets the main thread
                // touch views.
                override fun onBinResult(s: String, evalResult: EvalResult) {
                    //音频编码结果
                    Log.e(activity.TAG, "onBinResult$evalResult")
                    Log.e(activity.TAG, "onBinResult.recFilePath:" + evalResult.recFilePath())
                    Log.e(activity.TAG, "onBinResult.text:" + evalResult.text())
                    // Every callback except onError overwrites recFilePath, so it holds the path
                    // from the most recent such callback.
                    activity.recFilePath = evalResult.recFilePath()
                    Log.e(activity.TAG, "onBinResult$evalResult")
                    activity.runOnUiThread(Runnable {
                        activity.jsonResultTextEditor!!.setText(evalResult.text())
                    })
                }

                override fun onVad(s: String, evalResult: EvalResult) {
                    //静音检测结果
                    Log.e(activity.TAG, "onVad$evalResult")
                    Log.e(activity.TAG, "onVad.recFilePath:" + evalResult.recFilePath())
                    Log.e(activity.TAG, "onVad.text:" + evalResult.text())
                    activity.recFilePath = evalResult.recFilePath()
                    Log.e(activity.TAG, "onVad$evalResult")
                    activity.runOnUiThread(Runnable {
                        activity.jsonResultTextEditor!!.setText(evalResult.text())
                    })
                    try {
                        // If the text is not valid JSON, the catch below only logs, and the record
                        // button is left unchanged.
                        val resultJson = JSONObject(evalResult.text())
                        if (resultJson.has("vad_status") || resultJson.has("sound_intensity")) {
                            // vad_status
                            val status = resultJson.optInt("vad_status")
                            // sound_intensity
                            val intensity = resultJson.optInt("sound_intensity")
                            // Only status 2 ends the session. Other status values leave the engine
                            // running and the button untouched.
                            if (status == 2) {
                                // 停止识别
                                activity.runOnWorkerThread {
                                    activity.aiengine!!.stop()
                                    activity.runOnUiThread {
                                        if (activity.recordButton!!.text == activity.getText(R.string.stop)) {
                                            activity.recordButton!!.setText(R.string.record)
                                        }
                                    }
                                }
                            }
                        } else {
                            // A VAD result with neither key also resets the button, but it does
                            // not stop the engine.
                            activity.runOnUiThread {
                                if (activity.recordButton!!.text == activity.getText(R.string.stop)) {
                                    activity.recordButton!!.setText(R.string.record)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        Log.d(activity.TAG, "pare result error!")
                    }
                }

                override fun onOther(s: String, evalResult: EvalResult) {
                    //json格式其它结果
                    Log.e(activity.TAG, "onOther$evalResult")
                    Log.e(activity.TAG, "onOther.recFilePath:" + evalResult.recFilePath())
                    Log.e(activity.TAG, "onOther.text:" + evalResult.text())
                    activity.recFilePath = evalResult.recFilePath()
                    Log.e(activity.TAG, "onOther$evalResult")
                    activity.runOnUiThread(Runnable {
                        activity.jsonResultTextEditor!!.setText(evalResult.text())
                    })
                }

                override fun onSoundIntensity(s: String, evalResult: EvalResult) {
                    //音频分贝结果
                    Log.e(activity.TAG, "onSoundIntensity$evalResult")
                    Log.e(activity.TAG, "onSoundIntensity.recFilePath:" + evalResult.recFilePath())
                    Log.e(activity.TAG, "onSoundIntensity.text:" + evalResult.text())
                    activity.recFilePath = evalResult.recFilePath()
                    Log.e(activity.TAG, "onSoundIntensity$evalResult")
                    activity.runOnUiThread(Runnable {
                        activity.jsonResultTextEditor!!.setText(evalResult.text())
                    })
                }

                override fun onError(s: String, evalResult: EvalResult) {
                    //错误码
                    activity.runOnUiThread(Runnable {
                        // Errors only replace the editor text, and recFilePath keeps its previous
                        // value.
                        activity.jsonResultTextEditor!!.setText(evalResult.text())
                    })
                }

                override fun onEvalResult(s: String, evalResult: EvalResult) {
                    // 发音评估返回结果
                    activity.recFilePath = evalResult.recFilePath()
                    // GsonUtils maps the evaluation JSON onto ChiVoBean. The summary below reads
                    // overall, accuracy, fluency.overall and fluency.speed from its result.
                    val obj = GsonUtils.fromJson(evalResult.text(), ChiVoBean::class.java)
                    activity.runOnUiThread {
                    activity.findViewById<TextView>(R.id.ref_text_view).text = "综合得分:" + obj.result.overall +
                            "准确度:" + obj.result.accuracy + "流利度:" + obj.result.fluency.overall +
                            "语速:" + obj.result.fluency.speed

                    }
                    // The loop runs on the IO dispatcher, but each word closure runs on Main
                    // through withContext. withContext suspends until that closure finishes, so
                    // words are applied one at a time, in detail order, to the same spannable.
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        val strText = activity.str
                        val spannable = SpannableString.valueOf(strText)
                        for (item in obj.result.details) {
                            for (itemWord in item.words) {
                                withContext(Dispatchers.Main, AIMainActivityBindEventsRunRetOnEvalResultClosure1x1x1x2x1x1x1(itemWord, activity, spannable))
                            }
                        }
                        // This runs only after every word closure has finished with the shared
                        // spannable.
                        withContext(Dispatchers.Main, AIMainActivityBindEventsRunRetOnEvalResultClosure1x1x1x2x2(activity, spannable))
                    }
                }
            })
        // A nonzero errId from start skips the download.
        if (ret.errId != 0) {
            return
        }
        // The base comes from the ielts.mediaUrl system property when it is set. The path is
        // appended directly, so the base must end with a slash: a base of "x" would produce
        // "xspoken-audio/…".
        activity.downloadWavUsingStream((System.getProperty("ielts.mediaUrl") ?: "https://audio-files.example/") + "spoken-audio/2024/12/06/U-91bcdc19-abd5-452d-8df5-d6ff4f0dc86c.wav")
    }

}
