/*
 * Lays out a fixed 375dp by 178dp note panel: a heading, a delete icon, a white divider and a
 * multi-line text box. Children are auto-measured, then placed by hand. The input is positioned
 * from the divider's bottom, so the divider must be laid out first. A private helper tests whether
 * a touch falls inside a view, using screen coordinates.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

/**
 * 类描述：添加笔记弹窗的内容布局
 *
 */
class NoteBottomSheetDialogView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    init {
        this.setBackgroundColor(Color.parseColor("#FFF4E5"))
    }

    val addText = TextView(context).apply {
        text = "添加笔记"
        textSize = 14f
        setTextColor(getColor(R.color.black))
    }.also { addView(it, WRAP_CONTENT, WRAP_CONTENT) }

    val delete = ImageView(context).apply {
        setImageResource(R.mipmap.icon_note_delete)
    }.also { addView(it, 20.dp, 20.dp) }

    val line = View(context).apply {
        setBackgroundColor(getColor(R.color.white))
    }.also { addView(it, 343.dp, 1.dp) }

    val input = EditText(context).apply {
        hint = "在此处添加你的笔记…"
        textSize = 14f
        gravity = Gravity.TOP
        background = null
        setTextColor(getColor(R.color.black))
    }.also {
        // Centred, the 343dp width leaves (375 - 343) / 2 = 16dp on each side, the same value as
        // these margins.
        addView(it, CustomLayout.LayoutParams(343.dp, 96.dp).apply {
            val margin = 16.dp
            setMargins(margin, margin, margin, margin)
        })
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The divider at 50dp, plus its 1dp height, plus the 96dp input, gives 147dp, leaving 31dp
        // of the fixed 178dp height below the input.
        setMeasuredDimension(375.dp, 178.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        addText.layout(20.dp, 15.dp)
        delete.layout(16.dp, 15.dp, true)
        line.layout(horizontalCenterX(line), 50.dp)
        input.layout(horizontalCenterX(input), line.bottom)
    }

    /**
     * Compares the event's raw screen coordinates with the view's on-screen bounds, so the result
     * does not depend on how deeply either one is nested; a null view counts as a hit.
     */
    private fun isTouchInView(view: View?, event: MotionEvent): Boolean {
        if (view == null) {
            return true
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = RectF(
            location[0].toFloat(),
            location[1].toFloat(),
            (location[0] + view.width).toFloat(),
            (location[1] + view.height).toFloat()
        )
        return rect.contains(event.rawX, event.rawY)
    }
}
