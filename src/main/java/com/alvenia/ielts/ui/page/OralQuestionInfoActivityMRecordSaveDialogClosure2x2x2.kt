/*
 * Suspend action that shows a toast telling the user their scoring attempts are used up for now.
 */
package com.alvenia.ielts.ui.page

internal class OralQuestionInfoActivityMRecordSaveDialogClosure2x2x2(val activity: OralQuestionInfoActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        activity.showToast("当前评分次数已用完，请下次再来")
    }
}
