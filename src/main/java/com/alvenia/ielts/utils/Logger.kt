/*
 * Wraps android.util.Log behind a private enabled switch, and every method returns before logging
 * while enabled is false. jsonPrint pretty-prints JSON objects or arrays with an indent of 4 and
 * writes the result in pieces under the tag NetWork.
 */
package com.alvenia.ielts.utils

import android.util.Log
import org.json.JSONArray
import org.json.JSONObject

object Logger {

    private var enabled = false

    private const val TAG = "Logger"
    fun e(msg: String) {
        if (!enabled) return
        Log.e(TAG, msg)
    }

    fun e(tag: String, msg: String) {
        if (!enabled) return
        Log.e(tag, msg)
    }

    fun i(msg: String) {
        if (!enabled) return
        Log.i(TAG, msg)
    }

    fun i(tag: String, msg: String) {
        if (!enabled) return
        Log.i(tag, msg)
    }

    fun jsonPrint(msg: Any?) {
        if (!enabled) return
        val message: String
        message = try {
            if (msg.toString().startsWith("{") && msg.toString().endsWith("}")) {
                val jsonObject = JSONObject(msg.toString())
                jsonObject.toString(4)
            } else if (msg.toString().startsWith("[") && msg.toString().endsWith("]")) {
                val jsonArray = JSONArray(msg.toString())
                jsonArray.toString(4)
            } else {
                msg.toString()
            }
        } catch (e: Exception) {
            // On a parse failure the cause's message is logged, followed by the raw input.
            e.cause?.message + System.getProperty("line.separator") + ": " + msg
        }
        // Logs in chunks of maxLength characters; a message one character longer than maxLength is
        // written as a full chunk and then a one-character chunk.
        val maxLength = 0xc00
        var i = 0
        while (i < message.length) {
            if (message.length < i + maxLength) {
                e("NetWork", message.substring(i))
            } else {
                e("NetWork", message.substring(i, i + maxLength))
            }
            i += maxLength
        }
    }

}
