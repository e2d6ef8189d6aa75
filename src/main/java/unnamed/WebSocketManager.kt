/*
 * Streams microphone PCM audio as JSON messages over a WebSocket for spoken evaluation, and can
 * also open a text-to-speech request socket or a plain socket with a caller-supplied listener.
 * Every connection is made by one OkHttpClient and lands in the single `webSocket` field, so
 * close() and send() act only on the latest one. In the audio flow, connect(record, question)
 * opens the socket, and onOpen starts the recorder and a polling coroutine. That coroutine
 * forwards cached chunks marked not-final, and stopRecordingAndSending() flushes the rest marked
 * final. A close or failure on the current socket stops the recorder and tells the listener.
 */
package unnamed

import android.media.AudioRecord
import android.util.Log

import com.alvenia.ielts.bean.WSSBean
import com.alvenia.ielts.ui.WebSocketManagerLister
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.PcmRecorder
import com.google.gson.Gson

import java.io.BufferedOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class WebSocketManager {

    /**
     * OkHttp's Dispatcher runs its calls on these ten threads, so listener callbacks arrive off
     * the main thread.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(10)
    private val client: OkHttpClient
    /**
     * Used only by the listener-taking connect, for both the socket URL and the origin header.
     */
    private val baseUrl = "http://app.example:9966/"
    // AI 口语评测的 WebSocket 地址；系统属性 ielts.wsUrl 可指向别的服务
    private val aiSpokenUrl = System.getProperty("ielts.wsUrl") ?: "wss://app.example:7799/webSocketAI/AISpoken"
    /**
     * Only the most recent connection; callbacks compare their socket against it to ignore events
     * from replaced sockets.
     */
    private var webSocket: WebSocket? = null
    private val TAG = "WebSocketManager"
    /**
     * Receives raw text frames and close codes from the audio-evaluation connection only.
     */
    var mWebSocketManagerLister: WebSocketManagerLister? = null

    /**
     * Both jobs are cancelled before new ones start, so at most one recorder/poller pair runs
     * through these fields.
     */
    private var recordingJob: Job? = null
    private var processingJob: Job? = null
    private var isRecording = false
    private var out: BufferedOutputStream? = null
    /**
     * Shared by the recording coroutine, the poller and the final flush, which all read the same
     * cache.
     */
    private val pcmRecorder = PcmRecorder()
    lateinit var audioRecord: AudioRecord

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // 连接超时时间
            .readTimeout(30, TimeUnit.SECONDS) // 读取超时时间
            .writeTimeout(30, TimeUnit.SECONDS) // 写入超时时间
        client = builder.dispatcher(Dispatcher(executorService)).build()
    }

    /**
     * Any previous socket is closed with normal code 1000 first; recording begins only in onOpen,
     * so no audio is sent before the handshake completes.
     */
    fun connect(aiSpokenRecordId: String,question_id:String) {
        webSocket?.close(1000, null)
        println(aiSpokenUrl)
        val request = Request.Builder()
            .url(aiSpokenUrl)
            .header("Authorization", MyCacheUtil.token)
            .build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.d(TAG, "onOpen: $question_id")

                startRecording(aiSpokenRecordId ,question_id)

            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.d(TAG, "onMessage: " + text)
                // If the server includes errorMessage, the socket is closed with code 1002 and
                // that text as reason, yet the listener still receives the frame.
                var wssbean = Gson().fromJson(text, WSSBean::class.java)
                wssbean.errorMessage?.let {
                    webSocket.close(1002, wssbean.errorMessage)
                }
                mWebSocketManagerLister?.onMessage(text)
            }


            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d(TAG, "onMessage: " + bytes.hex())

            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(TAG, "onClosing: " + code + " / " + reason)
                // Answers the server's close handshake with 1000 so onClosed follows.
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(TAG, "onClosed: " + code + " / " + reason)
                // A socket replaced by a later connect still reports onClose, but it cannot stop
                // the recorder now owned by the newer socket.
                if (webSocket === this@WebSocketManager.webSocket) stopRecording()
                mWebSocketManagerLister?.onClose(code)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                t.printStackTrace()
                if (webSocket === this@WebSocketManager.webSocket) {
                    stopRecording()
                    // Failures are reported with 1006, the RFC 6455 code for abnormal closure,
                    // only for the current socket.
                    mWebSocketManagerLister?.onClose(1006)
                }
            }
        })
    }

    private fun startRecording(aiSpokenRecordId: String, question_id: String) {
        recordingJob?.cancel()
        processingJob?.cancel()
        // Each call creates a fresh MainScope, so these jobs can only be reached through the two
        // fields.
        recordingJob = MainScope().launch {
            // 录音线程
            pcmRecorder.startRecording()
        }
        processingJob = MainScope().launch {
            // 处理数据线程
            while (true) {
                val outputStream = pcmRecorder.getCachedData()
                if (outputStream != null) {
                    // 处理每次读取到的数据

                    sendAudioMessage(
                        outputStream,
                        false,
                        1,
                        "",
                        0,
                        aiSpokenRecordId,
                        question_id
                    )
                } else {
                    // Polls the recorder cache every 100 ms while it is empty.
                    delay(100) // 当没有数据时暂停一段时间
                }
            }
        }
    }


    fun close() {
        // A normal close; the resulting onClosed is what stops recording.
        webSocket?.close(1000, null)
    }

    /**
     * The token travels in the Sec-WebSocket-Protocol header, and the caller's listener replaces
     * all recording callbacks.
     */
    fun connect(user: String, webSocketListener: WebSocketListener) {
        webSocket?.close(1000, null)
        val url = "wss://$baseUrl/websocket?to=$user"
        println(url)
        val request = Request.Builder()
            .url(url)
            .header("origin", "https://$baseUrl")
            .header("Sec-WebSocket-Protocol", MyCacheUtil.token)
            .header("Sec-WebSocket-Version", "14")
            .build()
        webSocket = client.newWebSocket(request, webSocketListener)
    }

    fun send(str: String) {
        // Silently does nothing when no socket has been opened.
        webSocket?.send(str)
    }


    fun stopRecordingAndSending(
        aiSpokenRecordId: String,
        question_id: String
    ) {
        // The order matters: stop the recorder so no new data arrives, cancel the poller so it
        // cannot take the leftover cache, then send what remains as the final chunk.
        try {
            pcmRecorder.stopRecording()
            processingJob?.cancel()
            out?.close()
            val audioBytes = pcmRecorder.getCachedData()
            // With nothing cached, an empty byte array is still sent so the server gets
            // is_audio_end 1; any exception closes the socket.
            if (audioBytes == null)
                sendAudioMessage(
                    byteArrayOf(),
                    true,
                    1,
                    "",
                    0,
                    aiSpokenRecordId,
                    question_id
                )
            else
                sendAudioMessage(
                    audioBytes,
                    true,
                    1,
                    "",
                    0,
                    aiSpokenRecordId,
                    question_id
                )
        } catch (e: Exception) {
            close()
        }
    }

    /**
     * Called from socket callbacks on OkHttp threads; exceptions from the recorder or stream are
     * swallowed.
     */
    fun stopRecording() {
        try {
            pcmRecorder.stopRecording()
            processingJob?.cancel()
            recordingJob?.cancel()
            out?.close()
        } catch (e: Exception) {

        }
    }

    /**
     * Property names become Gson's JSON keys, and audio_byte serializes as a number array; e.g.
     * bytes 1 and -2 become [1,-2].
     */
    private data class AudioMessage(
        val question_id: String,
        val audio_byte: ByteArray,
        val is_audio_end: Int,
        val type: Int,
        val sex: Int,
        val text: String,
        val polishing_id: Int,
        val ai_spoken_record_id: String
    )

    fun sendAudioMessage(
        audioData: ByteArray,
        isAudioEnd: Boolean,
        type: Int,
        text: String,
        polishingId: Int,
        aiSpokenRecordId: String  ,
        question_id: String
    ) {
        /**
         * The Boolean end flag becomes 1 or 0; sex is fixed at 1.
         */
        val message = AudioMessage(
            question_id,
            audioData,
            if (isAudioEnd) 1 else 0,
            type,
            1,
            text,
            polishingId,
            aiSpokenRecordId
        )
        val jsonMessage = Gson().toJson(message)
        webSocket?.send(jsonMessage)
        Log.e("audioBytes---", jsonMessage.toString())
    }


    /**
     * Defaults give type 2 and sex 1; polishing_id is a String here, unlike the Int in
     * AudioMessage.
     */
    private data class Text2speech(
        val text: String,
        val polishing_id: String,
        val ai_spoken_record_id: String,
        val type: Int = 2,
        val sex: Int = 1
    )

    /**
     * Replaces the shared field without closing the earlier socket, so from then on close() and
     * send() act on this socket.
     */
    fun connect_2txt(
        txt: String,
        pId: String,
        ai_spoken_record_id: String,
        callback: (String) -> Unit // 用于回调
    ) {

        println(aiSpokenUrl)
        val request = Request.Builder()
            .url(aiSpokenUrl)
            .header("Authorization", MyCacheUtil.token)
            .build()

        webSocket= client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                Log.d(TAG, "onOpen: ")
                var audioMessage = Text2speech(txt, pId, ai_spoken_record_id)
                var s2 = Gson().toJson(audioMessage)

                // One request is sent on open; every text reply goes unparsed to the callback,
                // which runs on an OkHttp thread.
                webSocket.send(s2)

            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                Log.d(TAG, "onMessage: " + text)
                callback(text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d(TAG, "onMessage: " + bytes.hex())

            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(TAG, "onClosing: " + code + " / " + reason)
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Log.d(TAG, "onClosed: " + code + " / " + reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                t.printStackTrace()
            }
        })
    }



    fun pcmOnline() {
        // The base URL comes from the ielts.mediaUrl property when set, with the fixed file path
        // appended.
        pcmRecorder.playPcmFile((System.getProperty("ielts.mediaUrl") ?: "https://media.example/") + "spoken-audio/2024/11/26/AI-cf5a19db-adf0-4521-bcb5-b83af8197225.pcm")
    }

}
