/*
 * Suspend action that calls jump2WX on the activity's wxUtil helper each time it is invoked.
 */
package com.alvenia.ielts.ui.page

internal class OralQuestionInfoActivityMRecordSaveDialogClosure2x2x1(val activity: OralQuestionInfoActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.wxUtil.jump2WX()
    }
}
