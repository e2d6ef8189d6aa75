/*
 * Passes messages between pages by key. with returns one StickyLiveData per key, created on first
 * request, and observerSticky decides whether a new observer also receives the last message sent
 * before it subscribed.
 */
package com.alvenia.ielts.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

// 页面间的消息总线：每个 key 一个保留最后一条消息的 LiveData
object DataBus {
    private val bus = HashMap<String, StickyLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): StickyLiveData<T> = bus.getOrPut(key) { StickyLiveData<T>() } as StickyLiveData<T>

    class StickyLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        fun postStickyData(value: T) = postValue(value)

        // sticky 为 false 时不收订阅前已发出的消息
        fun observerSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<T>) {
            // A non-sticky observer that subscribes at version 3 has the replay of message 3
            // dropped and receives version 4 onward.
            val from = if (sticky) -1 else version
            observe(owner) { if (version > from) observer.onChanged(it) }
        }
    }
}
