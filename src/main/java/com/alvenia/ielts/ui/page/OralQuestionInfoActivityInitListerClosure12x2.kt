/*
 * Routes the audio result dialog's two buttons back to the activity: re-record calls startRecord
 * and save calls saveRecord.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.ui.dialog.AudioResultBottomDlg

class OralQuestionInfoActivityInitListerClosure12x2(
    val activity: OralQuestionInfoActivity,
) : AudioResultBottomDlg.BottomItemClick {
    override fun onResetRecodr() {
        activity.startRecord()
    }

    override fun onSaveAudio() {
        activity.saveRecord()
    }
}
