/*
 * Receives speech evaluation events for the follow-read list and writes the final scores into the
 * current row. When speech begins, ExoPlayer playback stops. When speech ends, the recording flag
 * is cleared and the current row is redrawn. The last result is parsed from XML with the adapter's
 * xStream, shown through updateTextView, stored on the list item and uploaded through the view
 * model. Every write goes to currentPosition, so that index must still point at the recorded row
 * when the result arrives.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.bean.xmlbean.XmlResultBean
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError

class IntensiveListeningActivityViewPagerAdapterFollowAdapterMEvaluatorListenerClosure(
    private val activity: IntensiveListeningActivity,
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter
) :
    EvaluatorListener {
        override fun onBeginOfSpeech() {
            activity.exoPlay.stop()
        }

        override fun onEndOfSpeech() {
            followAdapter.isRecording = false
            followAdapter.notifyItemChanged(
                followAdapter.currentPosition,
                "1"
            )

        }

        override fun onResult(result: EvaluatorResult, isLast: Boolean) {
            // Only the final result is handled; earlier callbacks with isLast false are ignored.
            if (isLast) {
                try {
                    val obj = followAdapter.xStream.fromXML(result.resultString)
                    val bean = obj as XmlResultBean
                    // The toast appears only when the chapter is rejected and except_info equals
                    // 28676. The scores are still stored and uploaded afterwards.
                    if (bean.read_sentence.rec_paper.read_chapter.isIs_rejected && bean.read_sentence.rec_paper.read_chapter.except_info == 28676) {
                        ToastUtils.showShort("请使用合理的语速正确朗读英文")
                    }
                    followAdapter.updateTextView(bean)

                    // The raw result XML string is stored in the item's color field.
                    followAdapter.list[followAdapter.currentPosition].color =
                        result.resultString

                    //存储学习记录
                    followAdapter.list[followAdapter.currentPosition].seqId =
                        followAdapter.list[followAdapter.currentPosition].id.toString()
                    followAdapter.list[followAdapter.currentPosition].score =
                        bean.read_sentence.rec_paper.read_chapter.total_score.toInt()
                    followAdapter.list[followAdapter.currentPosition].fluency =
                        bean.read_sentence.rec_paper.read_chapter.fluency_score.toInt()
                    followAdapter.list[followAdapter.currentPosition].accuracy =
                        bean.read_sentence.rec_paper.read_chapter.accuracy_score.toInt()
                    followAdapter.list[followAdapter.currentPosition].complete =
                        bean.read_sentence.rec_paper.read_chapter.standard_score.toInt()

                    // The upload runs only after every field has been filled, so the item it sends
                    // carries the new scores and seqId.
                    activity.viewModel.uploadAudio(followAdapter.list[followAdapter.currentPosition])

                } catch (e: Exception) {

                }
            }
        }

        override fun onError(error: SpeechError) {
            Log.d("TAG", "onError: $error")
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {

        }

        override fun onVolumeChanged(volume: Int, data: ByteArray?) {

        }
    }
