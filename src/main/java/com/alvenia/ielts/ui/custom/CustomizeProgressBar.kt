/*
 * A horizontal progress bar on a 0–100 scale that swaps its track drawable by score band before
 * each progress update.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.widget.ProgressBar
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.viewmodel.Score

class CustomizeProgressBar(context: Context): ProgressBar(context,null, android.R.attr.progressBarStyleHorizontal) {
    init {
        max = 100
    }

    override fun setProgress(progress: Int) {
        // Bands are tested from HIGH down, so a value in more than one range takes the first
        // match. A value in none keeps the current drawable.
        if(Score.HIGH.scoreRange.contains(progress.toDouble())) progressDrawable =  context.getDrawable(R.drawable.progress_bg_green)
        else if(Score.MID.scoreRange.contains(progress.toDouble())) progressDrawable = context.getDrawable(R.drawable.progress_bg_yellow)
        else if(Score.LOW.scoreRange.contains(progress.toDouble())) progressDrawable = context.getDrawable(R.drawable.progress_bg)
        super.setProgress(progress)
    }
}
