/*
 * Suspend action that calls the activity's wxUtil.jump2WX when invoked.
 */
package com.alvenia.ielts.ui.page

internal class OralQuestionInfoActivityNewMRecordSaveDialogClosure2x2x1(
    private val activity: OralQuestionInfoActivityNew
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.wxUtil.jump2WX()
    }
}
