/*
 * Shared holder of the form-upload address, re-read from system property ielts.storageUrl on every
 * access, with a fixed default otherwise.
 */
package com.alvenia.ielts.network

/**
 * 七牛上传配置：表单上传地址（系统属性 ielts.storageUrl 可指向别的服务）
 */
class QiNiuWrapper private constructor() {

    val uploadUrl: String
        get() = System.getProperty("ielts.storageUrl") ?: "https://upload.qiniup.com/"

    companion object {
        private val wrapper = QiNiuWrapper()

        fun sharedWrapper(): QiNiuWrapper = wrapper
    }
}
