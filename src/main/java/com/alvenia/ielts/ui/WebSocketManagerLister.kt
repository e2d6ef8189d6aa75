/*
 * Callback contract with two methods: one receives incoming text, the other receives an integer
 * close code.
 */
package com.alvenia.ielts.ui

interface WebSocketManagerLister {
    fun onMessage(txt: String)
    fun onClose(errCode: Int)
}
