/*
 * Connects the audio result sheet's two buttons to the activity: onResetRecodr starts a new
 * recording and onSaveAudio saves the current one.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.dialog.AudioResultBottomDlg

class OralQuestionInfoActivityNewInitListerClosure14x2 internal constructor(
    private val activity: OralQuestionInfoActivityNew
) : AudioResultBottomDlg.BottomItemClick {
    override fun onResetRecodr() {
        activity.startRecord()
    }

    override fun onSaveAudio() {
        activity.saveRecord()
    }
}
