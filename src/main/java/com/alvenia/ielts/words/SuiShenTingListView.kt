/*
 * Shows one word and its translation as a fixed-size row: the two text views are created lazily,
 * added as children at construction, auto-measured, and laid out by absolute offsets with the
 * translation placed relative to the word. In the layout editor preview both views get sample text
 * so the row can be seen without data.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class SuiShenTingListView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    val word: TextView by lazy {
        TextView(context).apply {
            if (isInEditMode) {
                text = "ticket"
            }
            textSize = 16f
            typeface = resources.getFont(R.font.misans_heavy)
        }
    }

    val wordTranslation: TextView by lazy {
        TextView(context).apply {
            if (isInEditMode) {
                text = "n.  票; 券; 车票; 戏票; 入场券; 奖券; 彩票"
            }
            textSize = 12f
            setTextColor(getColor(R.color.text_gray))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }


    init {
        // -2 is WRAP_CONTENT for both width and height, so each text view sizes itself to its own
        // text.
        addView(word, -2, -2)
        addView(wordTranslation, -2, -2)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Whatever the parent's measure specs allow, the row always reports 375 by 78 dp,
        // overriding the size set by the super call.
        setMeasuredDimension(375.dp, 78.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(word, 20.dp, 17.dp)
        // Placed after the word has been laid out, because the translation's position reads
        // word.left and word.bottom; reversing these two calls would position it from stale
        // bounds.
        layout(wordTranslation, word.left, word.bottom + 8.dp)
    }
}
