/*
 * Records microphone audio into a cache file with MediaRecorder and reads the finished file back
 * as bytes. startRecording must run first: it creates the file and stores its path in the
 * companion voicePath, which stopRecording, cancelRecording, getDate and getFilePath() then rely
 * on. The recorder and isRecording hold the session state, and every teardown path clears both.
 */
package com.alvenia.ielts.utils

import android.media.MediaRecorder
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.App
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class RecorderUtil {
    companion object {
        /**
         * Kept in the companion, so all instances share it; it still holds the last path after a
         * stop or cancel.
         */
        var voicePath: String? = null
    }
    private val TAG = "RecorderUtil"

    private var mRecorder: MediaRecorder? = null

    // 是否正在录音
    var isRecording = false


    /**
     * 开始录音
     * @param id 文件名称
     */
    fun startRecording(id: String) {
            // A restart releases the running recorder without calling stop() before a new one
            // replaces it.
            if (isRecording) {
                mRecorder!!.release()
                mRecorder = null
            }
            // Creates the voices directory and an empty file before the recorder writes to it.
            val filePath = getFilePath("mp3", id)
            voicePath=filePath.toString()
            // path 为 cacheDirPath/voices/id.mp3

            mRecorder = MediaRecorder()
            //设置音频来源
            mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            // MediaRecorder needs the source, then the format, then the encoder and output file,
            // all before prepare(); any other order makes these setters throw
            // IllegalStateException.
            mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            //设置输出路径
            mRecorder!!.setOutputFile(voicePath)
            // The listener tears down the recorder itself, so a later stopRecording finds it null
            // and only resets the flag.
            mRecorder!!.setOnErrorListener { mr, what, extra ->
                // 发生错误，停止录制
                try {
                    mRecorder!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mRecorder!!.release()
                mRecorder = null
                isRecording = false
                ToastUtils.showShort("录音发生错误")
            }
            // On failure the error is only logged and isRecording stays false, so callers should
            // check that flag.
            try {
                mRecorder!!.prepare()
                //开始录制
                mRecorder!!.start()
                isRecording = true
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.e(TAG,"prepare() failed")
            }
    }

    /**
     * stop() throws when no valid audio was captured, for example right after start; the catch
     * still releases the recorder and resets state.
     */
    fun stopRecording() {
        try {
            if (mRecorder != null) {
                mRecorder!!.stop()
                mRecorder!!.release()
                mRecorder = null
            }
            isRecording = false
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(TAG,"release() failed")
            mRecorder?.release()
            mRecorder = null
            isRecording = false
        }
    }

    /**
     * The file is only marked for deletion when the JVM exits, so it stays on disk while the
     * process runs.
     */
    @Synchronized
    fun cancelRecording() {
        // 停止录制，删除录制文件
        if (mRecorder != null) {
            try {
                mRecorder!!.release()
                mRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val file_mp3 = File(voicePath!!)
            file_mp3.deleteOnExit()
        }
        isRecording = false
    }




    //获取文件信息
    fun getDate(): ByteArray? {
        val data_mp3: ByteArray?
        if (voicePath == null) {
            return null
        } else {
            // Returns null when no path is set yet or the read fails.
            data_mp3 = try {
                readFile(File(voicePath!!))
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(TAG, "read file error$e")
                return null
            }
            return data_mp3
        }
    }

    fun getFilePath(): String {
        // Throws NullPointerException if no recording has started in this process.
        return voicePath!!
    }


    //读取文件为字节
    @Throws(IOException::class)
    private fun readFile(file: File): ByteArray {
        val raf = RandomAccessFile(file, "r")
        try {
            val longlength = raf.length()
            val length = longlength.toInt()
            // toInt wraps large sizes, for example 2,147,483,648 becomes -2,147,483,648, so the
            // mismatch rejects files too big for a ByteArray.
            if (length.toLong() != longlength) throw IOException("File size >= 2 GB")
            val data = ByteArray(length)
            raf.readFully(data)
            return data
        } finally {
            // Closing in finally also releases the handle when readFully throws.
            raf.close()
        }
    }

    /**
     * 获取存储文件的地址
     * @param formatNmae 文件类型
     * @param id 保存的文件名称
     * @return 录音存储位置
     */
    fun getFilePath(formatNmae: String, id: String): File {
        val file =
            File(App.instance.getCacheDirPath() + "/voices/" + id + "." + formatNmae)
        creatFile(file)
        return file
    }

    fun creatFile(filePath: File) {
        val path = filePath.toString()
        // The text before the last '/' is the parent directory, which is created before the file
        // itself.
        val temp = path.lastIndexOf("/")
        val dirPath = path.substring(0, temp)
        val dirFile = File(dirPath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        if (!filePath.exists()) {
            filePath.createNewFile()
        }
    }
}
