/*
 * Factory function object that creates a new RecorderUtil on every invoke call.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.utils.RecorderUtil

internal object OralQuestionInfoActivityMRecorderUtilClosure2 : () -> RecorderUtil {

    override fun invoke() = RecorderUtil()
}
