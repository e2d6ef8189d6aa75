/*
 * Permission result handler for a follow-read row's record button. It toggles recording: the first
 * press starts evaluating the row's English text and records into filePath, and the next press
 * stops it. Each toggle flips isRecording and redraws that row with payload "1".
 */
package com.alvenia.ielts.ui.page

import android.app.Activity

import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class IntensiveListeningActivityViewPagerAdapterFollowAdapterOnBindViewHolderCepingClosure(
    private val followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter,
    private val filePath: String,
    private val bean: IntensiveListenBeanItem,
    private val activity: IntensiveListeningActivity,
    private val position: Int
) :
    OnPermissionCallback {
        override fun onGranted(permissions: List<String>, all: Boolean) {
            // Nothing happens unless every requested permission was granted.
            if (!all) {
                return
            }
            if (!followAdapter.isRecording) {

                followAdapter.isRecording = true

                // The audio path has to be set before startEvaluating, so the recording for this
                // press is written to filePath.
                followAdapter.mIse.setParameter(
                    "ise_audio_path", filePath
                )

                // Question tags are removed before evaluation, so "(Q12)Hello" becomes "Hello".
                val sub = bean.entext.replace("\\(Q\\d+\\)".toRegex(), "")

                followAdapter.mIse.startEvaluating(
                    sub, null, followAdapter.mEvaluatorListener
                )

                // The recording path is stored on the view model's list item at the same position.
                activity.viewModel.list[position].audio = filePath

                followAdapter.notifyItemChanged(position, "1")

            } else {

                followAdapter.isRecording = false

                followAdapter.mIse.stopEvaluating()

                followAdapter.notifyItemChanged(position, "1")
            }
        }

        override fun onDenied(
            permissions: List<String>,
            never: Boolean
        ) {
            // The settings screen opens only when the denial is permanent; otherwise nothing
            // happens.
            if (never) {
                XXPermissions.startPermissionActivity(activity as Activity, permissions)
            }
        }
    }
