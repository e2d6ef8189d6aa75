/*
 * Suspend action that shows a toast saying the scoring attempts are used up, to come back next
 * time.
 */
package com.alvenia.ielts.ui.page

internal class OralQuestionInfoActivityNewMRecordSaveDialogClosure2x2x2(
    private val activity: OralQuestionInfoActivityNew
) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.showToast("当前评分次数已用完，请下次再来")
    }
}
