/*
 * Replaces its spanned text with a rounded, filled pill holding a fixed two-character label, and
 * opens an analysis popup when the pill is tapped. getSize stores width and rect, and draw reuses
 * both, so draw depends on getSize having run first. onClick shows a bottom sheet built from
 * mChildrenBean and the two Long values when a bean was given; otherwise it shows a lazily created
 * AnalysisDialog.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.ui.dialog.AnalysisDialog
import com.alvenia.ielts.ui.dialog.AnalysislistenBottomDlg
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class AnalysisClickSpan(val analysis :String,val context: Context,val lineSpacingExtra :Float,val a :Long,val b :Long,val mChildrenBean:ChildrenBean?=null) : ReplacementSpan() {
    var rect:Rect = Rect()
    var width = 0
    val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#00CCCF")
    }
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = SizeUtils.dp2px(14F).toFloat()
        color = Color.parseColor("#ffffff")
    }
    lateinit var rectF : RectF
    private val dialog by lazy {
        AnalysisDialog(context)
    }
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // rect receives the label's bounds in textPaint, which draw uses for centring; the advance
        // width on the next line comes from the host paint instead.
        textPaint.getTextBounds("解析", 0, 2, rect)   //只测量文本
        val b = paint.measureText("解析",0,2).toInt()
        // The pill is the label width plus 60px, and the span reserves 20px more as a trailing
        // gap. Example: a 28px label gives width 88 and a returned size of 108.
        width = b + 60
        return width + 20
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // The bottom is raised by lineSpacingExtra so the pill covers the text line but not the
        // extra spacing below it. The very large corner radius rounds both ends fully.
        rectF = RectF(
            x,
            top.toFloat() ,
            (width + x),
            (bottom - lineSpacingExtra)
        )
        canvas.drawRoundRect(rectF, 1000F, 1000F, rectPaint)

        // With width 88 and label bounds 26px wide, the text starts at x + 31; y is the line's
        // baseline.
        canvas.drawText("解析", x + (rectF.width() - rect.width()) / 2, y.toFloat(), textPaint)
    }


    fun onClick(){
        if (mChildrenBean != null){
            XPopup.Builder(context)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow(popupView: BasePopupView?) {
                        super.beforeShow(popupView)

                    }

                    override fun beforeDismiss(popupView: BasePopupView?) {
                        super.beforeDismiss(popupView)
                    }
                })
                .asCustom(
                    AnalysislistenBottomDlg(
                        context!!,
                        analysis,
                        a,
                        b,
                        mChildrenBean
                    )

                )
                .show()
        }else{
            dialog.showDialog(analysis,context)
        }

    }
    companion object{
        /**
         * Touch points are shifted by padding and scroll into layout coordinates, then mapped to a
         * line and a character offset. DOWN and UP over a span are consumed, and only UP calls
         * onClick, on the first span found. Any other event or position returns false without
         * running the parent class's handling.
         */
        var method = object :LinkMovementMethod(){
            override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> {
                        var x = event.x.toInt()
                        var y = event.y.toInt()

                        x -= widget.totalPaddingLeft
                        y -= widget.totalPaddingTop

                        x += widget.scrollX
                        y += widget.scrollY

                        val layout = widget.layout
                        val line = layout.getLineForVertical(y)
                        val off = layout.getOffsetForHorizontal(line, x.toFloat())
                        val link = buffer.getSpans(off, off,AnalysisClickSpan::class.java )

                        if (link.isNotEmpty()) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                link[0].onClick()
                            }
                            return true
                        }
                    }
                }

                return false
            }
        }
    }
}
