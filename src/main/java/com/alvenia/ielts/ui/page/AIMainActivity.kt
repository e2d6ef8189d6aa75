/*
 * Runs a speech-evaluation screen that drives an AI engine from a one-thread executor. onCreate
 * asks for audio permission, extracts the provision and VAD resources, builds a JSON config and
 * calls Engine.create with a callback built from this activity. The record button toggles between
 * queuing a start closure and queuing a stop on the engine. The playback button plays or cancels
 * the file at recFilePath through the shared AudioPlayer, with the playing flag tracking state.
 * downloadWavUsingStream fetches audio over HTTP and streams it into the engine chunk by chunk.
 */
package com.alvenia.ielts.ui.page

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.lanvatia.aiengine.Engine
import com.lanvatia.aiengine.RetValue
import com.lanvatia.media.AudioPlayer
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.AIEngineHelper

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executors

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

class AIMainActivity : AppCompatActivity() {

    companion object {

        private val PERMISSION_AUDIO = arrayOf(Manifest.permission.RECORD_AUDIO)
        /**
         * Request code for the audio permission prompt; it has the same value, 1, as
         * REQUEST_EXTERNAL_STORAGE.
         */
        private const val GET_RECODE_AUDIO = 1

        private val REQUEST_EXTERNAL_STORAGE = 1
        private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)

        /**
         * Prompts only when RECORD_AUDIO is not granted yet. The request is asynchronous, so
         * onCreate carries on before the user answers.
         */
        private fun verifyAudioPermissions(activity: Activity) {
            val permission =
            ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    activity,
                    PERMISSION_AUDIO,
                    GET_RECODE_AUDIO
                )
            }
        }

        /**
         * Only builds the path test.wav inside the directory from getFilesDir and does not create
         * the file. The !! throws if that directory is null.
         */
        fun getAviFile(context: Context?): String {
            val filesDir = getFilesDir(context)
            val audio = filesDir!!.absolutePath.toString() + "/test.wav"
            Log.d("Test", "wav file path: $audio")
            return audio

        }

        /**
         * Prefers Android/data/<package>/files on external storage when it is mounted, creating
         * the folder if needed. Otherwise it falls back to the internal filesDir: for example,
         * unmounted storage leaves dataDir null, so context.filesDir is returned.
         */
        fun getFilesDir(context: Context?): File? {
            var dataDir: File? = null
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                dataDir =
                    File(Environment.getExternalStorageDirectory(), "Android/data/" + context!!.getApplicationInfo().packageName + "/files")
                if (!dataDir.exists())
                    dataDir.mkdirs()
            }
            // Covers both cases: storage was not mounted (null), or mkdirs failed (the folder
            // still does not exist).
            if (dataDir == null || !dataDir.exists()) {
                dataDir = context!!.filesDir
            }
            return dataDir
        }
    }

    val TAG = "LanvatiaDemo"
    var aiengine: Engine? = null
    var recordButton: Button? = null
    private var playbackButton: Button? = null
    var jsonResultTextEditor: EditText? = null

    private var playing = false
    private var context: Context? = null

    /**
     * A single thread runs queued tasks one at a time in submission order, so a stop queued after
     * a start cannot overtake it.
     */
    private val workerThread = Executors.newFixedThreadPool(1)

    /**
     * The engine is destroyed before teardown. System.exit(0) then ends the whole process,
     * including the worker thread.
     */
    override fun onDestroy() {
        aiengine?.destroy()
        super.onDestroy()
        System.exit(0)
    }

    /**
     * Playback reads this path; null or empty makes the playback button show a prompt instead.
     */
    var recFilePath: String? = null
    // 示例文本
    var str = "I like to play with my friends.The cat is sleeping on the mat.She has a red ball.We go to school every day.The sun is shining in the sky."

    /**
     * Blocking network call, so it must run off the main thread. It returns the body minus its
     * first 44 bytes, or null on any error, including a non-2xx status. aiengine must already be
     * set, because the read path dereferences it.
     */
    fun downloadWavUsingStream(url: String): ByteArray? {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        return try {
            // use closes the response whether reading succeeds or throws.
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                val inputStream = response.body?.byteStream() ?: throw IOException("No response body")
                readStreamAsByteArray(inputStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Skips the 44-byte canonical WAV header; if skip returns fewer bytes, this throws. Each chunk
     * is both copied to output and fed to the engine. The finally block closes the stream and
     * stops the engine on success or failure. Example: 44 + 20000 bytes yields a 20000-byte array.
     */
    fun readStreamAsByteArray(inputStream: InputStream): ByteArray {
        val buffer = ByteArray(8192)
        val output = ByteArrayOutputStream()
        try {
            val skipped = inputStream.skip(44)
            if (skipped != 44L) throw IOException("Failed to skip WAV header")
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
                // Passing bytesRead makes only the filled part of the reused buffer count. A feed
                // error is only logged, and the loop keeps going.
                val ret = aiengine!!.feed(buffer, bytesRead)
                if (ret.errId != 0) Log.e(TAG, "readStreamAsByteArray: fail")
            }
        } finally {
            inputStream.close()
            aiengine!!.stop()
        }
        return output.toByteArray()
    }



    //音频播放监听
    var playerListener: AudioPlayer.Listener = object : AudioPlayer.Listener {
        // onStarted sets playing, and onStopped and onError clear it. The playback button reads
        // this flag to decide whether to cancel or start.
        override fun onStarted(audioPlayer: AudioPlayer) {
            playing = true
        }

        override fun onStopped(audioPlayer: AudioPlayer) {
            playing = false
        }

        override fun onError(audioPlayer: AudioPlayer, error_string: String) {
            playing = false
        }
    }

    /**
     * Every button action and the engine setup go through this one executor.
     */
    fun runOnWorkerThread(runnable: Runnable) {
        workerThread.execute(runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_main)
        // Stored for Engine.create and for the toasts shown from worker tasks.
        context = this

        recordButton = findViewById<View>(R.id.record_button) as Button
        playbackButton = findViewById<View>(R.id.playback_button) as Button

        jsonResultTextEditor =
            findViewById<View>(R.id.json_result_text_editor) as EditText


        // Must come after the findViewById calls, because bindEvents dereferences both buttons
        // with !!.
        bindEvents()

        // 获取用户权限
        verifyAudioPermissions(this)

        // Setup runs off the main thread because resource extraction does file I/O.
        runOnWorkerThread(Runnable() {
            val config = JSONObject()
            try {
                // 1.获取资源
                val provisionPath = AIEngineHelper.extractResourceOnce(
                    applicationContext, "aiengine.provision", false
                )
                // The !! throws if extraction returned null. Only JSONException is caught, so the
                // task then ends without creating the engine.
                Log.d(TAG, "provisionPath:" + provisionPath!!)
                val vadResPath = AIEngineHelper.extractResourceOnce(
                    applicationContext, "vad.0.13.bin", false
                )
                Log.d(TAG, "vadPath:" + vadResPath!!)
                val logDir = AIEngineHelper.getFilesDir(applicationContext)
                val logFilePath = logDir!!.path + "/Log.txt"


                // 2.设置核心服务参数
                // 2.1通用参数
                config.put("appKey", "YOUR_APP_KEY")
                config.put("secretKey", "YOUR_SECRET_KEY")
                config.put("provision", provisionPath)

                // 2.2 VAD 参数
                val vadConfig = JSONObject()
                vadConfig.put("enable", 1)
                vadConfig.put("res", vadResPath)
                vadConfig.put("speechLowSeek", 30)
                // 与外部录音数据匹配
                vadConfig.put("sampleRate", 16000)
                // vad开头是否过滤出初始的静音数据(0:不过滤，1:过滤)
                vadConfig.put("strip", 0)
                config.put("vad", vadConfig)

                // 2.3 LOG 参数
                val logConfig = JSONObject()
                logConfig.put("enable", 1)
                logConfig.put("output", logFilePath)
                config.put("prof", logConfig) // 性能监测

                // 2.4 Cloud 参数
                val cloudConfig = JSONObject()
                cloudConfig.put("enable", 1)
                config.put("cloud", cloudConfig) // 云参数
            } catch (e: JSONException) {
                // Engine.create below is skipped when the config cannot be built.
                return@Runnable  // not handled
            }

            // Create the engine
            Engine.create(context, config, AIMainActivityOnCreateRunClosure1x4(this@AIMainActivity))
        })

    }
    private fun bindEvents() {
        recordButton!!.setOnClickListener {
            // The button text is the state. The text is swapped before the work is queued, so a
            // second tap queues the opposite action.
            if (recordButton!!.text == getText(R.string.record)) {
                recordButton!!.setText(R.string.stop)
                runOnWorkerThread(AIMainActivityBindEventsClosure1x1(this@AIMainActivity))
            } else if (recordButton!!.text == getText(R.string.stop)) {
                recordButton!!.setText(R.string.record)
                // Queued on the same worker so it runs after any pending start.
                runOnWorkerThread(Runnable {
                    val ret: RetValue = aiengine!!.stop()
                    if (ret.errId != 0) {
                        Log.i(TAG, "stop_errorid" + ret.errId)

                    }
                })
            }
        }
        playbackButton!!.setOnClickListener {
            runOnWorkerThread(Runnable {

                if (!TextUtils.isEmpty(recFilePath)) {
                    val file = File(recFilePath!!)
                    // The path can be set while the file is missing, so the user is asked to
                    // record again.
                    if (!file.exists()) {
                        runOnUiThread(Runnable {
                            Toast.makeText(
                                context, "文件不存在，请重新录音", Toast.LENGTH_SHORT
                            ).show()
                        })
                        return@Runnable
                    }
                    val player = AudioPlayer.sharedInstance()
                    // The flag is cleared at once rather than waiting for onStopped, so a quick
                    // second tap starts playback instead of cancelling again.
                    if (playing) {
                        playing = false
                        player.cancel()
                        runOnUiThread {
                            Toast.makeText(
                                context, "停止播放", Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        runOnUiThread {
                            Toast.makeText(
                                context, "准备播放", Toast.LENGTH_SHORT
                            ).show()
                        }
                        // playerListener keeps playing in sync with the player's actual state.
                        player.play(recFilePath, playerListener)
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(
                            context, "请重新录音", Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
        }
    }
}
