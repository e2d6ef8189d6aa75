/*
 * Fills one inflated error-correction card from an AiResultBean: the error type as the heading,
 * the corrected usage, the analysis, and the user's sentence, with fixed Chinese labels for each
 * section. It serves as an AndroidView update callback, so it runs after the view is created and
 * again on updates.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AiResultBean

class AISpokenItemBinder(
    private val item: AiResultBean,
    private val context: Context
) : (View) -> Unit {
    override fun invoke(view: View) {
        val questionTitle = view.findViewById<TextView>(R.id.questionTitle)
        questionTitle.setBackgroundResource(R.drawable.bg_ai_part_item_top_test)
        questionTitle.text = item.errorType

        // The same red tints both the label text and the dot card beside it.
        val red = context.getColor(R.color.red)
        val nidejuziText = view.findViewById<TextView>(R.id.nidejuzi)
        nidejuziText.setTextColor(red)
        nidejuziText.text = "你的句子"
        view.findViewById<CardView>(R.id.card_dot).setBackgroundColor(red)
        view.findViewById<TextView>(R.id.zhengqueyongfa).text = "正确用法"
        view.findViewById<TextView>(R.id.proposal).text = item.correct

        // The same orange tints the analysis label and its card.
        val orange = context.getColor(R.color.c_FFFFA30C)
        val jiucuoTitle = view.findViewById<TextView>(R.id.jiucuojiexi)
        jiucuoTitle.text = "纠错解析"
        jiucuoTitle.setTextColor(orange)
        view.findViewById<TextView>(R.id.runse).text = item.analysis
        view.findViewById<CardView>(R.id.mJuse_card).setBackgroundColor(orange)

        view.findViewById<TextView>(R.id.userAudioTextAll).text = item.you
        // The bottom area and the divider are hidden and the spacer is shown, so every card bound
        // here ends with the spacer.
        view.findViewById<View>(R.id.ll_bottom).visibility = View.GONE
        view.findViewById<View>(R.id.b_line).visibility = View.GONE
        view.findViewById<View>(R.id.spacer_20).visibility = View.VISIBLE
    }
}
