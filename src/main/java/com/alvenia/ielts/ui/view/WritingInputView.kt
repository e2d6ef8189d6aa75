/*
 * Builds the editable writing screen. It has a header row with a back icon, a title and a "保存"
 * label, then a word-count line with a red timer, a divider, and an inflated layout holding the
 * EditText. Children are added in declaration order by their initializers. onLayout positions
 * them, chaining the divider and the input area off count's bounds. Callers reach the EditText
 * through inputView and switch the save label on or off with setButtonClickable.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R

class WritingInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
    }.also { addView(it, 20.dp, 20.dp) }

    val title = TextView(context).apply {
        text = "Official 54 Task 1"
        textSize = 16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val button = TextView(context).apply {
        text = "保存"
        setTextColor(getColor(R.color.text_gray))
        textSize = 14f
        gravity = Gravity.CENTER
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val count = TextView(context).apply {
        text = "Word count：0"
        textSize = 14f
        setTextColor(getColor(R.color.text_black))
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    /**
     * The layout is inflated with a null root, so any layout params on the XML root are dropped.
     * The 343.dp by MATCH_PARENT params passed to addView are the ones used.
     */
    private val inputLayout = LayoutInflater.from(context).inflate(R.layout.input_scrollvew_layout, null)
        .also { addView(it, 343.dp, ViewGroup.LayoutParams.MATCH_PARENT) }

    /**
     * Keeps clickability and text colour in step: main_home_text_color when enabled, text_gray
     * when not. Android's setOnClickListener makes a view clickable again, so a listener set after
     * a false call leaves a gray label that still responds.
     */
    fun setButtonClickable(isClickable:Boolean){
        button.isClickable = isClickable
        if (isClickable){
            button.setTextColor(getColor(R.color.main_home_text_color))
        }else{
            button.setTextColor(getColor(R.color.text_gray))
        }
    }

    val lineView = View(context).apply {
        setBackgroundColor(getColor(R.color.c_EAEAEA))
    }.also { addView(it, 343.dp, 1.dp) }

    /**
     * Looked up on first access, and inputLayout already exists by then, so it can be read any
     * time after construction.
     */
    val inputView by lazy {
        inputLayout.findViewById<EditText>(R.id.editText)
    }

    val chronometer = Chronometer(context).apply {
        text = "00:00"
        setTextColor(Color.RED)
    }.also { addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        back.layout(16.dp, 56.dp)
        title.layout(x = horizontalCenterX(title), y = title.inControlsVerticalCenter(back))
        button.layout(16.dp, button.inControlsVerticalCenter(back), true)
        count.layout(16.dp, 100.dp)
        lineView.layout(
            x = horizontalCenterX(lineView), y = count.bottom + 11.dp
        )
        // Starts right at lineView.bottom with no gap. This only works because lineView was laid
        // out just above.
        inputLayout.layout(
            x = horizontalCenterX(inputLayout), y = lineView.bottom
        )
        chronometer.layout(16.dp, chronometer.inControlsVerticalCenter(count), true)

    }
}
