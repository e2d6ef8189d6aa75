/*
 * Gathers app-wide constants in one singleton: page and audio addresses, numeric module codes and
 * string keys for stored playback settings. The base url is not fixed at load; it is computed on
 * each access from a system property and the mutable environment field.
 */
package com.alvenia.ielts.common

object Constant {

    /**
     * Starts empty and is read on every url access, so it must be set to exactly "release" before
     * url is read to get the production address.
     */
    var environment = ""


    val privacyUrl = "https://web.learning.example/h5x/privacy.html"
    const val userAgreement = "https://web.learning.example/h5x/userAgreement.html"
    const val urlspeechShare = "https://web.learning.example/h5x/h5/speechShare.html"
    const val urlwriteShare = "https://web.learning.example/h5x/h5/writeShare.html"
    const val app_url="https://web.learning.example/h5x/guide.html"
    const val vip_url="https://web.learning.example/h5x/dcyhuiyuan.html"
    const val dir= "ielts"
    const val nv_finish="https://files.learning.example/2024/12/11/20241211151953A001.mp3"
    const val man_finish="https://files.learning.example/2024/12/11/20241211152020A002.mp3"
    const val qiniuUrl = "https://files.learning.example/"
    const val ORAL = 1 //口语
    const val READ = 2 //阅读
    const val WRITE = 3 //写作
    const val LISTEN = 4 //听力

    /**
     * Shares the value 5 with JTLISTEN, so comparing against either constant matches both.
     */
    const val VOCABULARY = 5 //词汇
    const val JTLISTEN = 5 //攻克听力
    const val GRAMMARANDVOCABULARY = 6 //语法和词汇

    // 仅 release 环境使用正式地址；系统属性 ielts.baseUrl 可指向别的服务
    val url: String
        get() = System.getProperty("ielts.baseUrl") ?: if (environment == "release") {
            "https://web.learning.example/"
        } else {
            "https://www.baidu.com"
        }







    //播放设置的存储键
    const val PLAY_MODE = "play_mode"
    const val TIMINGFLAG = "timng_flag"
    const val AUTOMATIC_PRONUNCIATION = "automatic_pronunciation"
    const val MNEMONICORDER = "mnemonic_order"
    const val PRONUNCIATIONFLAG = "pronunciation"
    const val SPEEDFLAG = "speed"

    const val SB_M_0_0 = "sb_m_0_0"
    const val SB_M_0_1 = "sb_m_0_1"
    const val SB_M_1_0 = "sb_m_1_0"
    const val SB_M_2_0 = "sb_m_2_0"
    const val SB_M_2_JG = "sb_m_2_jg"
    const val SB_M_2_RG = "sb_m_2_rg"
    const val SB_M_2_XH = "sb_m_2_xh"
    const val vipFlag=20

}
