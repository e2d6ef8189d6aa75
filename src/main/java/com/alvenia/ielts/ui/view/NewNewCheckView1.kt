/*
 * Shows a fixed 268 by 158dp card with a heading and four equally sized option chips in a
 * two-by-two grid. Only the chips are clickable. Each passes its zero-based index to select, which
 * highlights just that chip, stores the index in currentSelect and posts the index plus one to the
 * LiveData returned by isSelect(). Observers receive 1 to 4, while currentSelect stays at -1 until
 * the first tap.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp

class NewNewCheckView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val text1: TextView
    val cText1:TextView
    val cText2:TextView
    val cText3:TextView
    val cText4:TextView

    init {
        setBackgroundResource(R.drawable.new_new_bg1)
        text1 = TextView(context)
        text1.text = "\uD83E\uDDD0你现在的英语水平是？"
        text1.textSize = 15f
        text1.typeface = text1.resources.getFont(R.font.misans_heavy)
        addView(text1, -2, -2)
        cText1 = TextView(context)
        cText1.textSize = 13f
        cText1.text = "雅思分数≤5"
        cText1.setBackgroundResource(R.drawable.new_new_bg3)
        cText1.gravity = Gravity.CENTER
        cText1.setOnClickListener{
            select(0)
        }
        // Each chip has a fixed 100 by 30dp size with centred text, so the grid lines up whatever
        // the text length.
        addView(cText1, getDp(100), getDp(30))
        cText2 = TextView(context)
        cText2.textSize = 13f
        cText2.text = "雅思5.5～7"
        cText2.setBackgroundResource(R.drawable.new_new_bg3)
        cText2.gravity = Gravity.CENTER
        cText2.setOnClickListener {
            select(1)
        }
        addView(cText2, getDp(100), getDp(30))
        cText3 = TextView(context)
        cText3.textSize = 13f
        cText3.text = "英语四六级"
        cText3.setOnClickListener {
            select(2)
        }
        cText3.setBackgroundResource(R.drawable.new_new_bg3)
        cText3.gravity = Gravity.CENTER
        addView(cText3, getDp(100), getDp(30))
        cText4 = TextView(context)
        cText4.textSize = 13f
        cText4.setOnClickListener {
            select(3)
        }
        cText4.text = "高中水平"
        cText4.setBackgroundResource(R.drawable.new_new_bg3)
        cText4.gravity = Gravity.CENTER
        addView(cText4, getDp(100), getDp(30))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      forEachAutoMeasure()
        // The children are measured before the card's size is fixed, so their sizes are ready for
        // onLayout.
        setMeasuredDimension(getDp(268),getDp(158))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(text1, horizontalCenterX(text1), getDp(16))
        layout(cText1,getDp(24),text1.bottom + getDp(24))
        layout(cText2, cText1.right + getDp(14),cText1.top)
        // The second row starts on cText1's left edge, 16dp below the first row.
        layout(cText3,cText1.left,cText1.bottom + getDp(16))
        // This y is computed from cText1.bottom rather than cText3.top. The two values are equal,
        // because cText3 was just placed at that y.
        layout(cText4,cText3.right + getDp(14),cText1.bottom + getDp(16))
    }

    /**
     * The list is filled on the first select call, in the order that matches the indices the click
     * listeners pass.
     */
    val list = arrayListOf<TextView>()

    var currentSelect:Int  = -1

    private val isSelect = MutableLiveData<Int>()

    fun select(position: Int) {
        currentSelect = position
        if (list.isEmpty()) {
            list.add(cText1)
            list.add(cText2)
            list.add(cText3)
            list.add(cText4)
        }
        // All chips are reset before the chosen one is highlighted. An index outside 0 to 3 leaves
        // every chip plain, but that index plus one is still posted.
        list.forEachIndexed { index, textView ->
            textView.setBackgroundResource(R.drawable.new_new_bg3)
            textView.setTextColor(getColor(R.color.black))
            if (position == index) {
                textView.setBackgroundResource(R.drawable.new_new_bg2)
                textView.setTextColor(getColor(R.color.white))
            }
        }
        // For example, tapping cText4 calls select(3), which sets currentSelect to 3, and
        // observers receive 4. postValue may merge quick successive taps into the latest value.
        isSelect.postValue(position + 1)
    }

    fun isSelect(): MutableLiveData<Int> {
        return isSelect
    }
}
