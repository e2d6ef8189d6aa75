/*
 * A four-option single-choice card: a heading over a two-by-two grid of option labels, at a fixed
 * 268 by 158 dp. Clicking a label calls select with that label's index. select repaints every
 * label so only the chosen one keeps the highlighted style, then publishes the choice through
 * isSelect. Each label is placed relative to labels already placed, so the order of the layout
 * calls matters.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.R

/**
 * 你考雅思的目的
 */
class NewNewCheckView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

    val text1: TextView
    val cText1: TextView
    val cText2: TextView
    val cText3: TextView
    val cText4: TextView

    /**
     * Filled on the first select call, in the order cText1 to cText4, so list positions match the
     * indices that the click listeners pass.
     */
    val list = ArrayList<TextView>()

    /**
     * Holds -1 until a label is picked, then the last zero-based index passed to select.
     */
    var currentSelect = -1


    /**
     * Carries the selection as a one-based number for observers outside the view.
     */
    val isSelect = MutableLiveData<Int>()

    init {
        setBackgroundResource(R.drawable.new_new_bg1)

        text1 = TextView((context)).apply {
            text = "🧐你考雅思目的是？"
            textSize = 15f
            typeface = context.resources.getFont(R.font.misans_heavy)
        }
        addView(text1, wrapContent(), wrapContent())

        cText1 = TextView((context)).apply {
            textSize = 13f
            text = "留学/移民"
            setOnClickListener {
                select(0)
            }
            setBackgroundResource(R.drawable.new_new_bg3)
            gravity = Gravity.CENTER
        }
        addView(cText1, dp(100), dp(30))

        cText2 = TextView((context)).apply {
            textSize = 13f
            setOnClickListener {
                select(1)
            }
            text = "工作/考研需要"
            setBackgroundResource(R.drawable.new_new_bg3)
            gravity = Gravity.CENTER
        }
        addView(cText2, dp(100), dp(30))

        cText3 = TextView((context)).apply {
            textSize = 13f
            setOnClickListener {
                select(2)
            }
            text = "自我能力提升"
            setBackgroundResource(R.drawable.new_new_bg3)
            gravity = Gravity.CENTER
        }
        addView(cText3, dp(100), dp(30))

        cText4 = TextView((context)).apply {
            textSize = 13f
            setOnClickListener {
                select(3)
            }
            text = "对英语感兴趣"
            setBackgroundResource(R.drawable.new_new_bg3)
            gravity = Gravity.CENTER
        }
        addView(cText4, dp(100), dp(30))

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
        setMeasuredDimension(dp(268), dp(158))
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(text1, horizontalCenterX(text1), dp(16))
        // cText1 starts at x = 24 dp and is 100 dp wide, so cText2 starts at 24 + 100 + 14 = 138
        // dp and ends at 238 dp, inside the 268 dp width. The second row repeats these columns 16
        // dp below the first row.
        layout(cText1, dp(24), text1.bottom + dp(24))
        layout(cText2, cText1.right + dp(14), cText1.top)
        layout(cText3, cText1.left, cText1.bottom + dp(16))
        layout(cText4, cText3.right + dp(14), cText1.bottom + dp(16))

    }

    fun select(position: Int) {
        currentSelect = position

        // This guard keeps repeated calls from adding the labels a second time.
        if (list.isEmpty()) {
            list.add(cText1)
            list.add(cText2)
            list.add(cText3)
            list.add(cText4)
        }
        // Every label is first reset to the unselected style, then the matching one is restyled.
        // An index outside 0..3 leaves all four unselected, but it is still stored and posted.
        list.forEachIndexed { index, textView ->
            textView.setBackgroundResource(R.drawable.new_new_bg3)
            textView.setTextColor(getColor(R.color.black))
            if (position == index) {
                textView.setBackgroundResource(R.drawable.new_new_bg2)
                textView.setTextColor(getColor(R.color.white))
            }
        }
        // postValue delivers on the main thread after this call returns. For example, choosing
        // cText2 (index 1) posts 2.
        isSelect.postValue(position + 1)
    }

}
