/*
 * Factory that, given a Context, creates a TextView whose text size is 14sp.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.widget.TextView

internal object AISpokenWidgetPage1Closure1x4 : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            textSize = 14f
        }
    }
}
