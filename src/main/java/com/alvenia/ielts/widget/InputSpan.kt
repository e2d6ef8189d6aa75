/*
 * Replaces a range of question text with a blank drawn as an underline, with the chosen option
 * centred on it. getSize sets the width field and draw reuses it. refreshView stores a new option
 * and re-attaches the span so the TextView measures it again. Taps work only if the TextView uses
 * InputSpan.method as its movement method and each span got setOnClick. The shared method maps the
 * touch point to a text offset and calls the listener of the blank found there with that blank's
 * stored position.
 */
package com.alvenia.ielts.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 题干中的一个空: 画一条下划线和已选的答案, 点击时把空的序号报给 OnClickListener
 */
class InputSpan : ReplacementSpan() {
    // the option chosen for this blank
    var mText = ""
    private var listener: OnClickListener? = null
    private var position = 0
    private var width = 0

    /**
     * The getter is renamed answer() because getAnswer() below would otherwise clash with it.
     */
    @get:JvmName("answer")
    val answer: String get() = mText

    fun getAnswer() = mText

    fun setOnClick(listener: OnClickListener, position: Int) {
        this.listener = listener
        this.position = position
    }

    /** Shows [option] in this blank of [textView]'s text and lays the line out again for its width */
    fun refreshView(textView: TextView, option: String) {
        mText = option
        // A non-Spannable text, or a text that does not hold this span, returns after only mText
        // changes.
        val text = textView.text as? Spannable ?: return
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        if (start < 0) return
        // Removing the span and setting it again on the same range makes the TextView see a span
        // change and measure that range again, so getSize sees the new option.
        text.removeSpan(this)
        text.setSpan(this, start, end, 0)
        textView.requestLayout()
        textView.invalidate()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // The width is at least that of eight underscores; otherwise it is the answer plus one
        // text size, half on each side once draw centres it. For example, with textSize 40, an
        // answer of 150 px and a blank of 120 px, the width is 190.
        val blank = paint.measureText("________")
        width = maxOf(blank, paint.measureText(mText) + paint.textSize).toInt()
        return width
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // The paint is shared with the rest of the line, so its colour is put back afterwards.
        val color = paint.color
        paint.color = LINE_COLOR
        paint.strokeWidth = 2f
        // The underline runs half the descent below the baseline, across the width from the last
        // getSize.
        canvas.drawLine(x, y + paint.descent() / 2, x + width, y + paint.descent() / 2, paint)
        if (mText.isNotEmpty()) {
            canvas.drawText(mText, x + (width - paint.measureText(mText)) / 2, y.toFloat(), paint)
        }
        paint.color = color
    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    companion object {
        private val LINE_COLOR = Color.parseColor("#00CCCF")

        // Lets a TextView report taps on its blanks
        val method = object : LinkMovementMethod() {
            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                // DOWN on a blank is consumed as well as UP, so the gesture keeps coming here;
                // only UP calls the listener.
                if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
                    val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                    val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                    val layout = widget.layout
                    val line = layout.getLineForVertical(y)
                    // This gives the character offset nearest to x on that line; getSpans then
                    // returns the blanks that cover it.
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())
                    val spans = buffer.getSpans(off, off, InputSpan::class.java)
                    if (spans.isNotEmpty()) {
                        if (event.action == MotionEvent.ACTION_UP) {
                            spans[0].listener?.onClick(spans[0].position)
                        }
                        return true
                    }
                }
                return super.onTouchEvent(widget, buffer, event)
            }
        }
    }
}
