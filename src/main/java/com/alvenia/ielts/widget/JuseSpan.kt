package com.alvenia.ielts.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 评测结果中的一个单词: 按得分的颜色画出, 重读的词在上方的行距里画一个重音点
 *
 * @param topCenter the line spacing above the text, where the stress mark goes
 */
class JuseSpan(
    val text: String,
    val richColor: String,
    val stress: Boolean,
    val topCenter: Float
) : ReplacementSpan() {

    private var width = 0f

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        width = paint.measureText(this.text)
        return width.toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val color = paint.color
        paint.color = Color.parseColor(richColor)
        canvas.drawText(this.text, x, y.toFloat(), paint)
        if (stress) {
            val radius = paint.textSize / 10
            // centred on the word, halfway through the spacing above the letters
            val cy = y + paint.ascent() - maxOf(topCenter / 2, radius * 2)
            canvas.drawCircle(x + width / 2, cy, radius, paint)
        }
        paint.color = color
    }
}
