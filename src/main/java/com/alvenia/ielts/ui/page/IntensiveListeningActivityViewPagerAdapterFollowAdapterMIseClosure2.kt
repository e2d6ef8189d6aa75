/*
 * Factory that builds and configures the speech evaluator for the follow-read list before
 * returning it. The settings select chapter reading in US English, a complete-level result for the
 * whole text with extra abilities, and opus-encoded audio saved as wav.
 */
package com.alvenia.ielts.ui.page

import com.iflytek.cloud.SpeechEvaluator

class IntensiveListeningActivityViewPagerAdapterFollowAdapterMIseClosure2(
    private val activity: IntensiveListeningActivity
) :
    Function0<SpeechEvaluator> {
        override fun invoke(): SpeechEvaluator {
            val mIse = SpeechEvaluator.createEvaluator(activity, null)
                .apply {
                    setParameter("ent", "en_vip")
                    setParameter("subject", "ise")
                    setParameter("ise_unite", "1")
                    setParameter("rst", "entirety")
                    // 设置扩展内容
                    setParameter("extra_ability", "syll_phone_err_msg;pitch;multi_dimension")
                    // 设置发音语种：美音
                    setParameter("language", "en_us")
                    // The read_chapter category matches the read_chapter node from which the
                    // evaluator listener reads its scores.
                    setParameter("category", "read_chapter")
                    setParameter("text_encoding", "utf-8")

                    // 设置静默检测时长，单位：毫秒
                    setParameter("vad_bos", "5000")
                    // 语音后端点长度，单位为毫秒
                    setParameter("vad_eos", "1800")
                    // 语音输入超时时间，单位毫秒
                    setParameter("speech_timeout", "-1")
                    setParameter("result_level", "complete") // 结果等级
                    // aue sets the encoding of the uploaded audio, and audio_format sets the
                    // container of the file written to ise_audio_path.
                    setParameter("aue", "opus")
                    setParameter("audio_format", "wav")
                }
            return mIse
        }
    }
