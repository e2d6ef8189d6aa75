/*
 * Bottom sheet holding one AnalysisDialogView. showDialog renders the analysis HTML into its
 * content view, scrolls that view to the top and shows the sheet, so a reused instance starts each
 * new text from the beginning.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import androidx.core.content.res.ResourcesCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.AnalysisDialogView
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 答案解析底部弹窗
 */
class AnalysisDialog(context: Context) : BottomSheetDialog(context, R.style.bottom_sheet_dialog) {
    val view = AnalysisDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources, R.color.c_12000000,
                context.resources.newTheme()
            )
        )
        setContentView(view)
    }

    fun showDialog(analysis: String, context: Context) {
        // The fromHtml overload with a flags argument needs API 24 or higher.
        view.content.text = Html.fromHtml(analysis, Html.FROM_HTML_MODE_LEGACY)
        view.content.scrollTo(0, 0)
        show()
    }
}
