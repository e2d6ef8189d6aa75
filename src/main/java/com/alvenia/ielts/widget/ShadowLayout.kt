/*
 * Draws a white rounded rectangle with a shadow layer behind its children. It pads itself by the
 * shadow's reach plus its offset, so the shadow stays inside the view's bounds.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 阴影布局: 在子控件后面画一个带圆角的阴影, 四周留出阴影的宽度
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Changing the colour or radius only redraws; changing the reach or an offset also resets the
     * padding.
     */
    var shadowColor = Color.parseColor("#2A000000")
        set(value) { field = value; invalidate() }
    var cornerRadius = 8 * density
        set(value) { field = value; invalidate() }
    // how far the shadow reaches out of the content
    var shadowLimit = 6 * density
        set(value) { field = value; applyPadding() }
    var dx = 0f
        set(value) { field = value; applyPadding() }
    var dy = 2 * density
        set(value) { field = value; applyPadding() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
        // setShadowLayer draws only in software
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        applyPadding()
    }

    private fun applyPadding() {
        // Any padding a caller set is overwritten. For example, at density 2 the defaults,
        // shadowLimit 12 and dy 4, give 12 px left and right and 16 px top and bottom.
        val x = (shadowLimit + Math.abs(dx)).toInt()
        val y = (shadowLimit + Math.abs(dy)).toInt()
        setPadding(x, y, x, y)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.setShadowLayer(shadowLimit, dx, dy, shadowColor)
        rect.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The children are drawn after this, over the rectangle.
        super.onDraw(canvas)
    }
}
