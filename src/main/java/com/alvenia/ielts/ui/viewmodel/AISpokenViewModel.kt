/*
 * Runs an AI speaking-practice session: questions are added one at a time to the observable item
 * list, the spoken answer is streamed through a WebSocket, and each answer can also be scored by a
 * local scoring engine. The WebSocket listener fills in `currentIndex`'s answer text and marks
 * question ids complete in `completeMap`. Once every question is complete, the report button flag
 * is posted. `cepin` starts an engine session and feeds it audio from a downloaded WAV file. Its
 * results go into `hashMap`, whose averages `submitAiRecord` sends to the server. `initAiEngine`
 * must finish creating the engine before any scoring can happen.
 */
package com.alvenia.ielts.ui.viewmodel

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanvatia.aiengine.AudioSrc
import com.lanvatia.aiengine.Engine
import com.lanvatia.aiengine.EvalResult
import com.lanvatia.aiengine.EvalResultListener
import com.lanvatia.aiengine.RetValue
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.AIQuestionListUI
import com.alvenia.ielts.bean.AISpokensubmitRecordReq
import com.alvenia.ielts.bean.AddLanvatiaSpokenScoreBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.bean.WSSBean
import com.alvenia.ielts.bean.chivobox.ChiVoBean
import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.GetIdeasResp
import com.alvenia.ielts.ui.WebSocketManagerLister
import com.alvenia.ielts.utils.AIEngineHelper
import com.alvenia.ielts.utils.Logger
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import unnamed.WebSocketManager
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.HashMap
import java.util.Locale

class AISpokenViewModel : BaseViewModel() {
    lateinit var myContext: Context
    /**
     * Set back to true when the socket reports the whole exchange finished (`allIsEnd`) and
     * whenever the socket closes.
     */
    var canSpeed = true
    var questions = ArrayList<SpokenQuestionInfoBean>()
    private var aiengine: Engine? = null
    /**
     * Sent with every WebSocket connect/stop call and every server submission to tie them to one
     * practice record.
     */
    var ai_spoken_record_id = "0"
    /**
     * Keyed by question id; its size is compared with `questions.size` to decide when every
     * question has been answered.
     */
    val completeMap = mutableStateMapOf<String, Boolean>()  //Wss接口结束标志

    /**
     * Each change replaces the whole list so the `StateFlow` emits; the answer text and score of
     * each item are updated in place through their own observable fields.
     */
    internal val _items = MutableStateFlow<List<AIQuestionListUI>>(emptyList())
    val items: StateFlow<List<AIQuestionListUI>> = _items

    var answerText = MutableLiveData<String>()

    // 添加项目
    fun addItem(item: AIQuestionListUI) {
        // A copy is edited and reassigned because mutating the current list in place would leave
        // the `StateFlow` value equal and emit nothing.
        val currentItems = _items.value.toMutableList()
        currentItems.add(item)
        _items.value = currentItems
    }

    // 删除项目
    fun removeItem(item: AIQuestionListUI) {
        val currentItems = _items.value.toMutableList()
        currentItems.remove(item)
        _items.value = currentItems
        // The index steps back to the previous question, so callers must have `currentIndex` at
        // least 1 or the lookup below fails on index -1.
        currentIndex -= 1
        _items.value[currentIndex].userAnswer.value = ""
    }

    /**
     * Shared position into both `questions` and `_items`; only `removeItem` changes it here, so
     * the rest of the session relies on the two lists staying aligned.
     */
    var currentIndex = 0

    /**
     * Appends the question at `currentIndex` as a new UI item. It does nothing once the index has
     * run past the last question, and it does not advance the index itself.
     */
    fun getQuestion() {
        if (!questions.isEmpty() && currentIndex <= questions.lastIndex) {
            val spokenQuestionInfoBean = questions[currentIndex]
            val item = AIQuestionListUI(
                spokenQuestionInfoBean.question,
                spokenQuestionInfoBean.questionAudio,
                spokenQuestionInfoBean.questionTranslate
            )
            addItem(item)
        }
    }

    /**
     * Returns an empty string when there is no current question; `connect`, `disconnect` and
     * `completeMap` all use this value as the question key.
     */
    fun getQuestionId(): String {
        if (!questions.isEmpty() && currentIndex <= questions.lastIndex) {
            val spokenQuestionInfoBean = questions[currentIndex]
            return spokenQuestionInfoBean.id.toString()
        }
        return ""
    }

    fun getQuestionModel(): String {
        if (!questions.isEmpty() && currentIndex <= questions.lastIndex) {
            val spokenQuestionInfoBean = questions[currentIndex]
            return spokenQuestionInfoBean.module
        }
        return ""
    }


    /**
     * Maps the current question's module to a time value: Part1 gives 25, Part2 gives 120, Part3
     * gives 45, and anything else, including no question, falls back to 25.
     */
    fun getTime(): Int {
        val questionModel = getQuestionModel()
        return if (questionModel.equals("Part1", ignoreCase = true)) {
            25
        } else if (questionModel.equals("Part2", ignoreCase = true)) {
            120
        } else if (questionModel.equals("Part3", ignoreCase = true)) {
            45
        } else {
            25
        }
    }

    private val gson = Gson()
    /**
     * One socket manager is reused for every question; `connect` opens it per question and the
     * listener closes it when the server reports `allIsEnd`.
     */
    private var wss = WebSocketManager()
    val showPingGuBaoGaoBtn: MutableLiveData<Boolean> by lazy(AISpokenViewModelShowPingGuBaoGaoBtnClosure2)
    val mAddLanvatiaSpokenScore: MutableLiveData<Int> by lazy(AISpokenViewModelMAddLanvatiaSpokenScoreClosure2)
    val mIdeasResp: MutableLiveData<ArrayList<GetIdeasResp>> by lazy(AISpokenViewModelMIdeasRespClosure2)
    val mGetRecordInfoBean: MutableLiveData<GetRecordInfoBean> by lazy(AISpokenViewModelMGetRecordInfoBeanClosure2)
    /**
     * Evaluation results keyed by question text; a repeated question text overwrites the earlier
     * entry, so it is counted once in the averages.
     */
    val hashMap = HashMap<String, ChiVoBean>()

    init {
        // Every message updates the item at `currentIndex`, so the index must not change while a
        // question's answer is still streaming.
        wss.mWebSocketManagerLister = object : WebSocketManagerLister {
            override fun onMessage(txt: String) {
                try {
                    val wssBean = gson.fromJson(txt, WSSBean::class.java)
                    // A finished transcript replaces the whole answer with `userAudioTextAll`,
                    // discarding any partial pieces appended before.
                    if (wssBean.textIsEnd == 1) {
                        _items.value[currentIndex].userAnswer.value =
                            wssBean.userAudioTextAll ?: ""
                        viewModelScope.launch(
                            Dispatchers.IO,
                            block = AISpokenViewModelOnMessageClosure1x1(this@AISpokenViewModel)
                        )
                    } else if (wssBean.resultIndex != null) {
                        // Partial results are appended only for socket type 1; other partial
                        // messages are ignored.
                        if (wssBean.webSocketType == 1) {
                            _items.value[currentIndex].userAnswer.value += wssBean.result
                        }
                    }
                    if (wssBean.allIsEnd == 1) {
                        _items.value[currentIndex].AIAudioUrl = wssBean.AIAudioUrl ?: ""
                        wss.close()
                        // If no question is current, this records the empty-string key, which
                        // `disconnect` later removes.
                        completeMap[getQuestionId()] = true
                    }
                    if (wssBean.allIsEnd == 1) {
                        canSpeed = true
                        Logger.e("发送关闭->completeMap------" + completeMap.size)
                        // For example, with 5 questions the report button is posted only when the
                        // fifth distinct question id has been marked complete.
                        if (completeMap.size > 0 && completeMap.size == questions.size) {
                            Logger.e("completeMap------postValue")
                            showPingGuBaoGaoBtn.postValue(true)
                        }
                    }
                    val errorMessage = wssBean.errorMessage
                    // Only this exact error message is shown to the user; any other `errorMessage`
                    // is ignored.
                    if (errorMessage == "您已无剩余次数，请充值后再试") {
                        ToastUtils.showShort(errorMessage)
                    }

                } catch (e: Exception) {
                    // Parse failures and index errors are swallowed, so a bad message leaves the
                    // current item unchanged.
                    e.printStackTrace()

                }
            }

            override fun onClose(errCode: Int) {
                // On close code 1002 the current answer is cleared and the newest item is dropped,
                // unless it is the only one. Through `removeItem`, this also moves `currentIndex`
                // back one.
                if (errCode == 1002) {
                    _items.value[currentIndex].userAnswer.value = ""
                    if (_items.value.size > 1) {
                        removeItem(_items.value.last())
                    }
                    ToastUtils.showShort("测评异常，请重新测评")
                }
                Logger.e("发送关闭->completeMap onClose------" + completeMap.size)
                // Runs for every close code, so the user can speak again even after an abnormal
                // close.
                canSpeed = true
            }
        }
    }


    /**
     * Opens the socket for the current record and question; an out-of-range index sends an empty
     * question id.
     */
    fun connect() {
        wss.connect(ai_spoken_record_id, getQuestionId())
    }

    /**
     * Asks the server to stop recording for the current question; it sends nothing when there is
     * no current question.
     */
    fun disconnect() {
        // 关闭 WebSocket
        if (getQuestionId().isNotEmpty()) {
            Logger.e("发送关闭 wss.stopRecordingAndSending--->000000")
            wss.stopRecordingAndSending(ai_spoken_record_id, getQuestionId())
        }
        // Drops an empty-id completion so that `completeMap.size` counts only real question ids.
        completeMap.remove("")
    }

    /**
     * Cancels the current exchange outright and clears its answer text, unlike `disconnect`, which
     * asks the server to finish it.
     */
    fun close() {
        wss.close()//关闭AISpoken
        wss.stopRecording()//取消AISpoken的录音
        _items.value[currentIndex].userAnswer.value = ""
    }

    fun submitAiRecord() {
        val map = calculateAverages(hashMap)
        // Sends the fluency average, then the accuracy average, each scaled by `getNum`; the map
        // lookups cannot be null because `calculateAverages` always returns all four keys.
        val req = AISpokensubmitRecordReq(
            ai_spoken_record_id,  getNum(map["流利度"]!!), getNum(map["准确度"]!!)
        )
        launch({
            mService.submitAiRecord(req)
        }, showPingGuBaoGaoBtn, false)
    }


    /**
     * Same request as the overload above, but the outcome goes to the caller's callback instead of
     * the report button flag.
     */
    fun submitAiRecord(callBack: MyHttpCallBack<Boolean>) {
        val map = calculateAverages(hashMap)
        val req = AISpokensubmitRecordReq(
            ai_spoken_record_id, getNum(map["流利度"]!!), getNum(map["准确度"]!!)
        )
        launchByCallBack({
            mService.submitAiRecord(req)
        }, true, callBack)
    }

    /**
     * Uploads the engine's raw result JSON for one question under the current record id.
     */
    fun addLanvatiaSpokenScore(pronuncAnalysis: String, questionId: Int) {
        val bean = AddLanvatiaSpokenScoreBean(pronuncAnalysis, questionId, ai_spoken_record_id)
        launch({
            mService.addLanvatiaSpokenScore(bean)
        }, mAddLanvatiaSpokenScore, false)
    }

    /**
     * Divides by 10, keeps one decimal, then rounds down to a half step. For example, 73 becomes
     * 7.3, then 7.0, while 75 stays 7.5 and 92 becomes 9.2 and is capped at 8.5. An empty
     * `hashMap` gives 0.0.
     */
    fun getNum(number:Double): Double {
        val decimalFormat = DecimalFormat("#.0", DecimalFormatSymbols(Locale.US))
        val formattedNumber = decimalFormat.format(number/10f)
        return roundDownToNearestHalf(formattedNumber.toDouble())
    }

    /**
     * Simple means over all stored results. For example, overall scores of 70 and 80 average 75.0.
     * With no entries, every average is 0.0 rather than a division by zero.
     */
    fun calculateAverages(hashMap: HashMap<String, ChiVoBean>): Map<String, Double> {
        var totalOverall = 0.0
        var totalAccuracy = 0.0
        var totalFluencyOverall = 0.0
        var totalSpeed = 0.0
        var count = 0

        for (bean in hashMap.values) {
            totalOverall += bean.result.overall.toDouble()
            totalAccuracy += bean.result.accuracy.toDouble()
            totalFluencyOverall += bean.result.fluency.overall.toDouble()
            totalSpeed += bean.result.fluency.speed.toDouble()
            count++
        }

        val averageOverall = if (count > 0) totalOverall / count else 0.0
        val averageAccuracy = if (count > 0) totalAccuracy / count else 0.0
        val averageFluencyOverall = if (count > 0) totalFluencyOverall / count else 0.0
        val averageSpeed = if (count > 0) totalSpeed / count else 0.0

        return mapOf(
            "综合得分" to averageOverall,
            "准确度" to averageAccuracy,
            "流利度" to averageFluencyOverall,
            "语速" to averageSpeed
        )
    }

    /**
     * Truncates to the half step below: 7.3 doubled is 14.6, truncated to 14, halved to 7.0. Any
     * value above 8.5 returns 8.5.
     */
    fun roundDownToNearestHalf(value: Double): Double {
        return if (value > 8.5) {
            8.5
        } else {
            (value * 2).toInt() / 2.0
        }
    }


    fun getIdeas(id: Int, type: Int  = 1) {
        launch({
            mService.getIdeas(id,type)
        }, mIdeasResp, false)
    }

    /**
     * Both overloads write into the same `mGetRecordInfoBean`; this one adds a question id to the
     * request.
     */
    fun getRecordInfo(rid: String, qid: String) {
        launch({
            mService.getRecordInfo(rid, qid)
        }, mGetRecordInfoBean, false)
    }

    fun getRecordInfo(rid: String) {
        launch({
            mService.getRecordInfo(rid)
        }, mGetRecordInfoBean, false)
    }

    /**
     * Creation is asynchronous: `aiengine` stays null until `onSuccess` runs, and `cepin` returns
     * early while it is null.
     */
    fun initAiEngine(applicationContext: Context) {
        myContext = applicationContext
        var provision: String

        provision = AIEngineHelper.extractResourceOnce(applicationContext, "aiengine.provision", false)

        val vadRes = AIEngineHelper.extractResourceOnce(applicationContext, "vad.0.13.bin", false)
        val data = AIEngineHelper.getFilesDir(applicationContext)
        // The engine's profiling output is written to this file in the app files directory; the
        // `!!` assumes the helper returned a directory.
        val logFile = data!!.path + "/Log.txt"
        val cfg = JSONObject()
        try {
            cfg.put("appKey", "YOUR_APP_KEY")
            cfg.put("secretKey", "YOUR_SECRET_KEY")
            cfg.put("provision", provision)
            run {
                val `val` = JSONObject()
                `val`.put("enable", 1)
                `val`.put("res", vadRes)
                // This VAD block belongs to the engine itself; the per-session VAD in `cepin` is
                // separately turned off.
                `val`.put("speechLowSeek", 30)
                `val`.put("sampleRate", 16000)
                `val`.put("strip", 0)
                cfg.put("vad", `val`)
            }
            run {
                val `val` = JSONObject()
                `val`.put("enable", 1)
                `val`.put("output", logFile)
                cfg.put("prof", `val`)
            }
            run {
                val `val` = JSONObject()
                `val`.put("enable", 1)
                cfg.put("cloud", `val`)
            }
        } catch (e: JSONException) {
            // A config that fails to build leaves the engine uncreated, with no error surfaced.
            return
        }

        Engine.create(applicationContext, cfg, object : Engine.CreateCallback {
            override fun onSuccess(engine: Engine) {
                aiengine = engine
            }


            // On failure the error is only logged and `aiengine` stays null, so later scoring
            // calls do nothing.
            override fun onFail(err: RetValue) {
                Log.e("TAG", "${err.errId}, ${err.error}")
            }
        })
    }


    /**
     * Scores one answer against `str`, the reference text. `temp` must index the same question in
     * both `_items` and `questions`. The session is started first, and only after a successful
     * start is the recording at `url` downloaded and fed in.
     */
    suspend fun cepin(str: String, url: String, context: Context, temp: Int) {


        val cfg1 = JSONObject()
        try {
            // 设置评测提供者
            cfg1.put("coreProvideType", "cloud")

            // 配置 VAD 模块
            run {
                val vadConfig = JSONObject().apply {
                    put("vadEnable", 0)
                    put("refDuration", 10)
                }
                cfg1.put("vad", vadConfig)
            }
            run {
                val app = JSONObject().apply {
                    put("userId", "this-is-userid")
                }
                cfg1.put("app",app)
            }
            run {
                // Describes the fed audio as mono, 2-byte samples at 16000 Hz WAV, matching the
                // raw bytes that the feeders send after skipping the header.
                val audioConfig = JSONObject().apply {
                    put("audioType", "wav")
                    put("channel", 1)
                    put("sampleBytes", 2)
                    put("sampleRate", 16000)
                }
                cfg1.put("audio", audioConfig)
            }
            run {
                val request = JSONObject().apply {
                    put("coreType", "en.pred.score")
                    put("accent",1)
                    put("refText", str)
                    put("rank", 100)
                    put("attachAudioUrl", 1)

                    val result = JSONObject().apply {
                        val content = JSONObject().apply {
                            put("word", 1)
                            put("connti", 1)
                            put("gop_adjust", 0)
                        }
                        put("details", content)
                    }
                    put("result", result)
                }
                cfg1.put("request", request)
            }

        } catch (e: JSONException) {
            return
        }

        val recBuffer = StringBuilder()
        // `OuterFeed` means the engine waits for audio pushed through `feed`; `stop` in the feed
        // loops ends the session and leads to `onEvalResult`.
        val err = (aiengine ?: return).start(context, AudioSrc.OuterFeed(), recBuffer, cfg1,
            object : EvalResultListener {
                override fun onBinResult(s: String, evalResult: EvalResult) {
                }

                override fun onError(s: String, evalResult: EvalResult) {

                }

                override fun onOther(s: String, evalResult: EvalResult) {
                }

                override fun onSoundIntensity(s: String, evalResult: EvalResult) {
                }

                override fun onVad(s: String, evalResult: EvalResult) {
                }

                override fun onEvalResult(s: String, evalResult: EvalResult) {
                    // The `!!` makes a result that cannot be parsed throw inside the callback
                    // before anything is stored.
                    val chiVoBean = GsonUtils.fromJson(evalResult.text(), ChiVoBean::class.java)
                    // Storing here is what `calculateAverages` later reads for the submitted
                    // fluency and accuracy.
                    hashMap[_items.value[temp].question] = chiVoBean!!
                    _items.value[temp].cepinScore.value = chiVoBean.result.overall.toString()
                    // The score is both shown on the item and uploaded per question, using the id
                    // from `questions` at the same index.
                    addLanvatiaSpokenScore(evalResult.text(), questions[temp].id)
                    chiVoBean.id = questions[temp].id
                    _items.value[temp].showPingFen.value = true
                    Log.d("TAG", "onEvalResult: ${chiVoBean}")
                }

            })
        // A failed start skips the download, so no audio is fed to a session that does not exist.
        if (err.errId != 0) {
            return
        }
        // With an empty URL the session is started but never fed or stopped here.
        if (!TextUtils.isEmpty(url)) {
            Logger.e("startAudioDownload->${url}")
            startAudioDownload(url)
        }
    }


    /**
     * Runs a blocking HTTP call on the calling thread. Any failure, including a non-success status
     * or a missing body, is printed and yields null.
     */
    fun downloadWavUsingStream(url: String): ByteArray? {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        var byteArray: ByteArray? = null
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Unexpected code $response")

                response.body?.byteStream()?.let { inputStream ->
                    byteArray = readStreamAsByteArray(inputStream)
                } ?: throw IOException("No response body")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return byteArray
    }

    @Throws(IOException::class)
    fun readStreamAsByteArray(inputStream: InputStream): ByteArray {
        // Besides collecting the bytes, each chunk is fed to the engine, so a session must already
        // be started.
        val buffer = ByteArray(8192)
        val outputStream = ByteArrayOutputStream()

        try {
            // Skip the WAV header
            val skipCount = 44.toLong()
            // The first 44 bytes are treated as the WAV header and not fed; a short stream fails
            // before any audio is fed.
            if (inputStream.skip(skipCount) != skipCount) {
                throw IOException("Failed to skip WAV header")
            }

            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
                // Feed errors are only logged and reading continues, unlike `startAudioDownload`,
                // which stops at the first error.
                val errId = aiengine!!.feed(buffer, bytesRead).errId
                if (errId != 0) {
                    Log.e("TAG", "readStreamAsByteArray: fail")
                }
            }
        } finally {
            inputStream.close()
            // The session is stopped even after a read failure, so the engine always gets its
            // end-of-input signal.
            aiengine!!.stop()
        }

        return outputStream.toByteArray()
    }

    /**
     * Saves to the public Downloads folder under a millisecond timestamp name, then feeds the
     * saved file to the engine when the download reports success.
     */
    fun startAudioDownload(audioUrl: String) {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val outputFileName = File(downloadsDir, "${System.currentTimeMillis()}.wav")

        // Runs from the asynchronous download callback. Nothing is fed or stopped on failure, so
        // the session started in `cepin` stays open.
        downloadAudio(audioUrl, outputFileName) { success, filePath ->
            if (success && filePath != null) {
                // 打开 WAV 文件
                val inputStream: InputStream? = try {
                    FileInputStream(File(filePath))
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                // 跳过 WAV 头（44 字节）
                val buffer = ByteArray(1024)
                var bytesRead: Int
                try {
                    // The header skip is attempted even if the stream is null, in which case the
                    // loop below is skipped and only `stop` runs.
                    inputStream?.skip(44)  // 跳过 WAV 头部
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // 读取音频数据并传递给评分
                try {
                    if (inputStream != null) {
                        while (inputStream.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                            // Reading stops at the first engine feed error; the remaining audio is
                            // not sent.
                            val errId = aiengine!!.feed(buffer, bytesRead).errId
                            if (errId != 0) {
                                break
                            }
                        }
                    }
                    println("end read file(feed)")
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // Called after any successful download, even if the file failed to open, so the
                // engine always gets an end signal in that path.
                aiengine!!.stop()

                // 关闭输入流
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun downloadAudio(url: String, destFile: File, onComplete: (Boolean, String?) -> Unit) {
        val client = OkHttpClient()

        val request = Request.Builder()
            .url(url)
            .build()

        // `enqueue` runs the request asynchronously; `onComplete` and the target file are handed
        // to the callback object.
        client.newCall(request).enqueue(AISpokenViewModelDownloadAudioClosure(onComplete, destFile))
    }

    /**
     * Releases the engine only if creation succeeded; the WebSocket is not closed here.
     */
    override fun onCleared() {
        if (aiengine != null) {
            aiengine!!.destroy()
        }
        super.onCleared()
    }
}
