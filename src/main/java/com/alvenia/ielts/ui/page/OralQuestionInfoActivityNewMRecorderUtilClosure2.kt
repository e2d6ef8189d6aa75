/*
 * Singleton factory that returns a brand-new RecorderUtil every time it is invoked.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.utils.RecorderUtil

internal object OralQuestionInfoActivityNewMRecorderUtilClosure2 : () -> RecorderUtil {
    override fun invoke(): RecorderUtil = RecorderUtil()
}
