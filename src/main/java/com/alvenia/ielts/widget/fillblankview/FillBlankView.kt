/*
 * A ViewGroup that builds a fill-in-the-blank sentence from plain text. Each word becomes its own
 * TextView and each split marker becomes an EditText. onMeasure and onLayout flow these children
 * left to right and wrap to a new line when the next child would pass the available width. The
 * edits list keeps the inputs in document order, so answers come back in blank order, and
 * dispatchDraw draws each input's underline over the children. setText removes every child, so
 * answers typed earlier are lost.
 */
package com.alvenia.ielts.widget.fillblankview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.FillblankEdittextBinding

/**
 * 填空题: fill_text 中每个 fill_split(默认 "____") 处是一个输入框, 文字与输入框按行排开, 放不下就换行
 */
open class FillBlankView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The inputs in the order they appear; answer i belongs to blank i.
     */
    private val edits = ArrayList<EditText>()
    private val density = resources.displayMetrics.density
    private var focusColor = Color.parseColor("#00CCCF")
    private var unfocusColor = Color.parseColor("#CCCDD6")
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density }
    private val lineSpace = (8 * density).toInt()

    init {
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FillBlankView, defStyleAttr, 0)
        val text = a.getString(R.styleable.FillBlankView_fill_text)
        val split = a.getString(R.styleable.FillBlankView_fill_split)
        focusColor = a.getColor(R.styleable.FillBlankView_underline_focus_color, focusColor)
        unfocusColor = a.getColor(R.styleable.FillBlankView_underline_unfocus_color, unfocusColor)
        a.recycle()
        // A missing or empty fill_split attribute falls back to "____".
        if (text != null) setText(text, if (split.isNullOrEmpty()) "____" else split)
    }

    /** Lays out [text] with an input box at each [split] */
    fun setText(text: String, split: String = "____") {
        removeAllViews()
        edits.clear()
        // n markers split the text into n+1 parts, and a blank goes before every part but the
        // first. "I ____ it ____." gives I, blank, it, blank, ".". Splitting words on single
        // spaces and dropping empty pieces collapses runs of spaces. Each word keeps one trailing
        // space as its gap. A marker at the very start yields an empty first part, so the row
        // opens with a blank.
        text.split(split).forEachIndexed { index, part ->
            if (index > 0) addBlank()
            part.split(" ").filter { it.isNotEmpty() }.forEach { word ->
                addView(TextView(context).apply {
                    this.text = "$word "
                    textSize = 15f
                    setTextColor(context.getColor(R.color.text_black))
                })
            }
        }
    }

    private fun addBlank() {
        val edit = FillblankEdittextBinding.inflate(LayoutInflater.from(context), this, false).root
        edit.background = null
        edit.isSingleLine = true
        edit.inputType = InputType.TYPE_CLASS_TEXT
        edit.textSize = 15f
        // The minimum width gives an empty input room for a visible underline.
        edit.minWidth = (80 * density).toInt()
        edit.setPadding(0, 0, 0, 0)
        // A focus change only triggers a redraw, so the underline colour follows focus.
        edit.setOnFocusChangeListener { _, _ -> invalidate() }
        edits.add(edit)
        addView(edit, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** The answers as typed, one a blank */
    fun getAnswer(): List<String> = edits.map { it.text.toString() }

    /** The answers without the spaces around them */
    fun getUserAnswers(): List<String> = edits.map { it.text.toString().trim() }

    /** Whether at least [count] blanks (all, by default) hold an answer */
    @JvmOverloads
    fun getFullFlag(count: Int = edits.size): Boolean = getUserAnswers().count { it.isNotEmpty() } >= count

    fun clearFocusFillBlankEditText() {
        edits.forEach { it.clearFocus() }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Under an UNSPECIFIED width no child ever wraps, and everything lands on one line.
        // Otherwise children are offered at most the inner width, so none can be wider than a
        // line.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val childSpec = MeasureSpec.makeMeasureSpec(maxOf(maxWidth, 0), MeasureSpec.AT_MOST)
        var x = 0
        var lineHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // The x > 0 test puts a child too wide for any line on a line of its own, instead of
            // leaving an empty line before it.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                // For example, with a 300px limit and children 120, 120 and 100 wide, the third
                // would reach 340. It moves down, and the total height becomes the first line plus
                // 8dp plus the second line.
                height += lineHeight + lineSpace
                x = 0
                lineHeight = 0
            }
            x += child.measuredWidth
            width = maxOf(width, x)
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        height += lineHeight
        // resolveSize keeps the measured size within an AT_MOST limit and takes the given size for
        // EXACTLY.
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This repeats the wrap rule from onMeasure with the width actually given. If the two
        // rules drift apart, children overlap or spill past the measured height.
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                y += lineHeight + lineSpace
                x = 0
                lineHeight = 0
            }
            child.layout(paddingLeft + x, y, paddingLeft + x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }

    // The underline of each blank, in the focus colour while it is being typed in
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        edits.forEach {
            linePaint.color = if (it.hasFocus()) focusColor else unfocusColor
            // The line lies on each input's bottom edge and is drawn after the children, so it
            // sits on top of them.
            val y = it.bottom.toFloat()
            canvas.drawLine(it.left.toFloat(), y, it.right.toFloat(), y, linePaint)
        }
    }
}
