/*
 * Builds a card holding a countdown, an example sentence with a voice icon beside it, and two
 * answer labels, all created and added in init. Measuring is handed to forEachAutoMeasure, and
 * onLayout places each child at explicit coordinates, some taken from children it has already
 * placed.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class ThirdView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    // 倒计时
    val countdownView = CountdownView(context)
    // 句子
    val exampleSentence = TextView(context)
    // voiceicon
    val voiceIcon = ImageView(context)
    // know
    val know = TextView(context)
    // not know
    val notKnow = TextView(context)

    init {
        setBackgroundColor(getColor(R.color.white))

        countdownView.let {
            addView(it, 50.dp, 50.dp)
        }
        exampleSentence.let {
            it.text = HtmlCompat.fromHtml(
                "I asked whether they could change my <b>ticket</b>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // INVISIBLE rather than GONE keeps the sentence measured, so its right edge can still
            // position the voice icon.
            it.visibility = INVISIBLE
            addView(it, 305.dp, WRAP_CONTENT)
        }
        voiceIcon.let {
            it.setImageResource(R.mipmap.icon_beici_video2)
            it.visibility = INVISIBLE
            // isInEditMode is true only in the layout editor preview, so the icon shows there but
            // starts hidden at runtime.
            if (it.isInEditMode) it.visibility = VISIBLE //编辑器可视化专供
            addView(it, 16.dp, 16.dp)
        }
        know.let {
            it.text = "认识"
            it.textSize = 14f
            it.setTextColor(getColor(R.color.text_black))
            addView(it, WRAP_CONTENT, WRAP_CONTENT)
        }
        notKnow.let {
            it.text = "不认识"
            it.textSize = 14f
            it.setTextColor(getColor(R.color.text_black))
            addView(it, WRAP_CONTENT, WRAP_CONTENT)
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        exampleSentence.layout(20.dp, 26.dp)
        // Must run after exampleSentence is laid out because it reads that view's right edge; the
        // icon sits 12dp past it, with its top from inControlsVerticalCenter against the sentence.
        voiceIcon.layout(exampleSentence.right + 12.dp, voiceIcon.inControlsVerticalCenter(exampleSentence))
        countdownView.layout(horizontalCenterX(countdownView), 190.dp)
        know.layout(100.dp, fromBottom(know, 24.dp))
        // Needs know laid out first for know.right; its top is computed from know, so both labels
        // share the same top.
        notKnow.layout(know.right + 105.dp, fromBottom(know, 24.dp))
    }

}
