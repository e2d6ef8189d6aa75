/*
 * Bottom sheet that wraps a PairDialogView. Option data and a click listener pass straight through
 * to its adapter, and showDialog stores a position in that adapter before showing the sheet.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.os.Bundle

import androidx.core.content.res.ResourcesCompat

import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.ui.view.PairDialogView
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

class PairDialog(context: Context) : BottomSheetDialog(context, R.style.bottom_sheet_dialog) {
    /**
     * Created along with the dialog, so setOption and setOnClick work before the first show.
     */
    val view = PairDialogView(context)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window's decor view is filled from R.color.c_12000000 before the content view is
        // set.
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources, R.color.c_12000000,
                context.resources.newTheme()
            )
        )
        setContentView(view)
    }

    fun setOnClick(onclickListener: PairDialogView.PairAdapter.OnclickListener) {
        view.pairAdapter.setOnClick(onclickListener)
    }

    fun setOption(optionData: ArrayList<MatchOptions>) {
        view.setAdapterData(optionData)
    }

    fun showDialog(position: Int) {
        view.pairAdapter.setPosition(position)
        show()
    }
}
