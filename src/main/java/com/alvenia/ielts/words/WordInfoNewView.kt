/*
 * Builds a white word-detail screen in code: four 24dp icons along the top, a word header, an
 * invisible example sentence and a fragment container. Measuring gives the container the height
 * left below the word. Layout places the icons, centres the word, and puts the sentence and the
 * container at the same y.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class WordInfoNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
        this@WordInfoNewView.addView(this, getDp(24), getDp(24))
    }
    val more = ImageView(context).apply {
        setImageResource(R.mipmap.icon_beici_more)
        this@WordInfoNewView.addView(this, getDp(24), getDp(24))
    }
    val delete = ImageView(context).apply {
        setImageResource(R.mipmap.icon_beici_delete)
        this@WordInfoNewView.addView(this, getDp(24), getDp(24))
    }
    val add = ImageView(context).apply {
        setImageResource(R.mipmap.icon_beici_shengciben)
        this@WordInfoNewView.addView(this, getDp(24), getDp(24))
    }

    val word = SuShuaWordView(context).apply {
        this@WordInfoNewView.addView(this, -1, -2)
    }

    val exampleSentence = TextView(context).apply {
        text = HtmlCompat.fromHtml(
            "I asked whether they could change my <b>ticket</b>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        visibility = INVISIBLE
        this@WordInfoNewView.addView(this, getDp(305), -2)
    }

    val fragmentLayout = FrameLayout(context).apply {
        setBackgroundColor(getColor(R.color.white))
        // The generated id lets a fragment transaction target this container.
        id = ViewCompat.generateViewId()
        visibility = VISIBLE
        this@WordInfoNewView.addView(this, -1, -2)
    }


    init {
        setBackgroundColor(getColor(R.color.white))

    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
        // Space left below the word view, minus the bottom margin
        val fragment_height = measuredHeight - word.bottom - getDp(26) - getDp(70);
        // Example: measuredHeight 2000px, word.bottom 400px, and at 3x density 26dp = 78px and
        // 70dp = 210px give 2000 - 400 - 78 - 210 = 1312px. That exact height matches the top and
        // bottom passed to fragmentLayout.layout below.
        fragmentLayout.measure(widthMeasureSpec, fragment_height.toExactlyMeasureSpec())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(
            back,
            getDp(20),
            getStatusBarHeight() + getDp(10),
            false
        )
        layout(
            more,
            getDp(20),
            getStatusBarHeight() + getDp(10),
            true
        )
        layout(
            delete,
            more.left - getDp(16) - delete.measuredWidth,
            more.top,
            false
        )

        layout(
            add,
            delete.left - getDp(16) - add.measuredWidth,
            more.top,
            false
        )
        layout(word, horizontalCenterX(this, word), getStatusBarHeight() + getDp(44));

        layout(exampleSentence, getDp(20), word.bottom + getDp(26));
        // This starts at the same y as the sentence, so the visible white container covers the
        // sentence's area.
        fragmentLayout.layout(0, word.bottom + getDp(26), r, b - getDp(70))
    }


}
