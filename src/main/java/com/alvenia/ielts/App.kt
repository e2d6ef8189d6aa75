/*
 * Process-wide application object and shared state. onCreate stores the instance and initialises
 * MMKV, the blankj Utils and StarrySky, so instance, getInstance() and MMKV reads work only after
 * it has run. initOAID fills mOaid once: it uses ANDROID_ID when that is non-empty, and otherwise
 * a UUID kept under "oaid" in the MMKV store "base", so the value survives restarts. getOAID runs
 * initOAID and then calls back synchronously.
 */
package com.alvenia.ielts

import android.app.Application
import android.provider.Settings
import android.text.TextUtils
import com.alvenia.ielts.network.QiNiuService
import com.alvenia.ielts.network.QiNiuWrapper
import com.alvenia.ielts.utils.Logger
import com.blankj.utilcode.util.Utils
import com.lzx.starrysky.StarrySky
import com.tencent.mmkv.MMKV
import java.util.UUID

class App : Application() {

    companion object {
        /**
         * Set in onCreate, so reading instance any earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: App

        val instance: App
            @JvmName("instance") get() = app

        @JvmStatic
        fun getInstance(): App = app

        // 七牛上传（同意隐私协议后 MainActivity 重新创建）
        @JvmStatic
        var mQiNiuService: QiNiuService = QiNiuService(QiNiuWrapper.sharedWrapper())
    }

    // 设备标识：同意隐私协议后由 initOAID() 得出
    var mOaid: String = ""

    // AI 口语页已播放过的音频（地址 -> 是否播完）
    val playedAudioMap = HashMap<String, Boolean>()

    override fun onCreate() {
        super.onCreate()
        app = this
        MMKV.initialize(this)
        Utils.init(this)
        StarrySky.init(this)
    }

    /** 设备标识：ANDROID_ID，取不到时用一个保存在 MMKV 里的 UUID */
    fun initOAID() {
        // Once mOaid is non-empty it is kept for the rest of the process.
        if (!TextUtils.isEmpty(mOaid)) return
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        mOaid = if (!TextUtils.isEmpty(androidId)) {
            androidId
        } else {
            val base = MMKV.mmkvWithID("base")
            base.decodeString("oaid", "").takeUnless { it.isNullOrEmpty() }
                ?: UUID.randomUUID().toString().also { base.encode("oaid", it) }
        }
    }

    fun getOAID(callback: (String) -> Unit) {
        initOAID()
        callback(mOaid)
    }

    // 一键登录：运营商取号在 LoginViewModel 里按需请求，这里无需预取
    fun initOneLogin() {
        Logger.i("App", "one-click login ready")
    }

    /** 缓存目录：优先外部缓存 */
    fun getCacheDirPath(): String = (externalCacheDir ?: cacheDir).absolutePath
}
