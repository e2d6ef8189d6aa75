/*
 * Draws one filled-in blank as a single replaced run of text. It shows the user's answer in green
 * or red according to whether it matches, with an underline beneath it, followed by the correct
 * answer in brackets in green. getSize measures the user's text and caches its width in mWidth,
 * and draw uses that cached width to place the underline and the bracketed answer.
 */
package com.alvenia.ielts.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

class CompletionAnalysisSpan(
    val string: String,
    private val trueAnswer: String,
    val lineSpacing: Float
) : ReplacementSpan() {

    /**
     * Pixel width of the user's text, as measured by the last getSize call.
     */
    var mWidth = 0

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        mWidth = paint.measureText(string, 0, string.length).toInt()
        // The total width is the user's text, plus the bracketed answer, plus 80 px of padding
        // that draw spreads around the pieces.
        return mWidth + paint.measureText("【$trueAnswer】").toInt() + 80
    }

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (checkAnswer(string, trueAnswer)) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#10CB7D")
        } else {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FF717B")
        }
        // The underline runs from 20 px before the user text to 20 px after it, raised by
        // lineSpacing above the line bottom.
        paint.strokeWidth = 3F
        canvas.drawLine(
            x + 20, bottom - lineSpacing,
            x + mWidth + 60, bottom - lineSpacing, paint
        )
        canvas.drawText(string, x + 40, y.toFloat(), paint)
        paint.color = Color.parseColor("#10CB7D")
        // The correct answer starts 10 px after the underline ends.
        canvas.drawText("【$trueAnswer】", x + mWidth + 70, y.toFloat(), paint)
    }

    /**
     * A slash in the true answer lists alternatives. Each alternative is trimmed, but the user
     * answer is not, so "colour" matches "color / colour".
     */
    fun checkAnswer(userAnswer: String, trueAnswer: String): Boolean {
        return if (trueAnswer.contains("/")) {
            val other = trueAnswer.split("/")
            for (i in other) {
                if (userAnswer == i.trim()) {
                    return true
                }
            }
            false
        } else {
            userAnswer == trueAnswer
        }
    }
}
