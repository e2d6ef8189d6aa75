/*
 * Gives a frosted-glass effect. Before every frame, a pre-draw listener redraws the whole window,
 * minus this view, into a bitmap a quarter of the view's size and blurs it in software. onDraw
 * then stretches that bitmap back over the view, clipped to a rectangle, circle or oval, and
 * covers it with the overlay colour. The capturing flag links capture and draw: while the root is
 * drawn into the bitmap, this view's draw returns at once, so the view never copies itself.
 * Radius, shape and overlay come from a Builder handed to refreshView.
 */
package com.alvenia.ielts.widget.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import kotlin.math.ceil

/**
 * 毛玻璃: 把窗口中位于本控件后面的内容缩小、模糊后画在本控件里(矩形、圆或椭圆), 再盖一层颜色
 */
class ShapeBlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var blurRadius = 10f
    private var blurMode = MODE_RECTANGLE
    private var overlayColor = Color.TRANSPARENT
    private val downSample = 4f

    private var bitmap: Bitmap? = null
    private var capturing = false
    private val location = IntArray(2)
    private val rootLocation = IntArray(2)
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val src = Rect()
    private val dst = RectF()
    private val path = Path()

    /**
     * Returning true lets the frame go ahead. The listener is registered only between attach and
     * detach, so capture runs before each draw pass while the view is attached.
     */
    private val preDraw = ViewTreeObserver.OnPreDrawListener {
        capture()
        true
    }

    fun refreshView(builder: Builder) {
        blurRadius = builder.blurRadius
        blurMode = builder.blurMode
        overlayColor = builder.overlayColor
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDraw)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDraw)
        super.onDetachedFromWindow()
    }

    // Draws the window, less this view, into a small bitmap and blurs it
    private fun capture() {
        if (!isShown || width == 0 || height == 0) return
        // Dimensions are rounded up, so a 300×201 view gives a 75×51 bitmap. The bitmap is reused
        // until the view's size changes.
        val w = ceil(width / downSample).toInt()
        val h = ceil(height / downSample).toInt()
        var b = bitmap
        if (b == null || b.width != w || b.height != h) {
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bitmap = b
        }
        // Clearing the bitmap first keeps areas the root leaves unpainted from holding the
        // previous frame.
        b!!.eraseColor(Color.TRANSPARENT)
        val root = rootView
        getLocationInWindow(location)
        root.getLocationInWindow(rootLocation)
        val canvas = Canvas(b)
        // The translation is given in full-size pixels and applied before the scale. Root content
        // at this view's position, say (40, 120) relative to the root, therefore lands at bitmap
        // (0, 0).
        canvas.scale(1 / downSample, 1 / downSample)
        canvas.translate(-(location[0] - rootLocation[0]).toFloat(), -(location[1] - rootLocation[1]).toFloat())
        // The finally block resets the flag even if root.draw throws. Without it, this view would
        // skip every later draw.
        capturing = true
        try {
            root.draw(canvas)
        } finally {
            capturing = false
        }
        // The radius is divided by the same factor because the blur runs on the shrunk bitmap. A
        // radius of 10 becomes 2 pixels, and the result is never less than 1.
        boxBlur(b, maxOf(1, (blurRadius / downSample).toInt()))
    }

    override fun draw(canvas: Canvas) {
        if (capturing) return
        super.draw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        dst.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        when (blurMode) {
            // The circle is centred in the view, and its diameter is the shorter side.
            MODE_CIRCLE -> path.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
            MODE_OVAL -> path.addOval(dst, Path.Direction.CW)
            else -> path.addRect(dst, Path.Direction.CW)
        }
        canvas.save()
        canvas.clipPath(path)
        // Until the first capture there is no bitmap, so only the overlay colour shows inside the
        // shape.
        bitmap?.let {
            src.set(0, 0, it.width, it.height)
            canvas.drawBitmap(it, src, dst, paint)
        }
        canvas.drawColor(overlayColor)
        canvas.restore()
    }

    class Builder(private val context: Context) {
        var blurRadius = 10f
            private set
        var blurMode = MODE_RECTANGLE
            private set
        var overlayColor = Color.TRANSPARENT
            private set

        fun setBlurRadius(radius: Float) = apply { blurRadius = radius }

        fun setBlurMode(mode: Int) = apply { blurMode = mode }

        /**
         * The colour resource is resolved here, so the Builder and refreshView hold a plain ARGB
         * value.
         */
        fun setOverlayColor(@ColorRes color: Int) = apply { overlayColor = context.getColor(color) }
    }

    companion object {
        const val MODE_RECTANGLE = 0
        const val MODE_CIRCLE = 1
        const val MODE_OVAL = 2

        fun build(context: Context) = Builder(context)

        // Three passes of a box blur, horizontal then vertical, approach a gaussian blur
        private fun boxBlur(bitmap: Bitmap, radius: Int) {
            // Each round writes a horizontal pass from pixels into tmp and a vertical pass from
            // tmp back into pixels. After all three rounds the result sits in pixels, ready for
            // setPixels.
            val w = bitmap.width
            val h = bitmap.height
            val pixels = IntArray(w * h)
            val tmp = IntArray(w * h)
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
            repeat(3) {
                // For the horizontal pass, each of the h lines has w pixels one apart, and lines
                // start w apart. The vertical call swaps these: each of the w columns has h pixels
                // w apart, and columns start 1 apart.
                pass(pixels, tmp, w, h, radius, 1, w)
                pass(tmp, pixels, h, w, radius, w, 1)
            }
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        }

        // Averages each line of `count` pixels (step apart; lines lineStep apart) over 2 * radius + 1 pixels
        private fun pass(input: IntArray, output: IntArray, count: Int, lines: Int, radius: Int, step: Int, lineStep: Int) {
            // The first window sums the pixels from -radius to radius, repeating edge pixels where
            // the index is clamped. With radius 2, output 0 averages p0, p0, p0, p1 and p2. After
            // that the window slides, dropping the pixel at i-radius and adding the one at
            // i+radius+1, so each output costs constant time whatever the radius.
            val window = 2 * radius + 1
            for (line in 0 until lines) {
                val base = line * lineStep
                var a = 0; var r = 0; var g = 0; var b = 0
                for (i in -radius..radius) {
                    val p = input[base + i.coerceIn(0, count - 1) * step]
                    // Alpha is taken with ushr so it stays between 0 and 255. A plain shr would
                    // carry the sign bit and give negative sums for opaque pixels.
                    a += p ushr 24; r += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                }
                for (i in 0 until count) {
                    // Integer division truncates each channel, so an average of 254.8 is stored as
                    // 254.
                    output[base + i * step] = ((a / window) shl 24) or ((r / window) shl 16) or ((g / window) shl 8) or (b / window)
                    val out = input[base + (i - radius).coerceIn(0, count - 1) * step]
                    val inn = input[base + (i + radius + 1).coerceIn(0, count - 1) * step]
                    a += (inn ushr 24) - (out ushr 24)
                    r += ((inn shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                    g += ((inn shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                    b += (inn and 0xFF) - (out and 0xFF)
                }
            }
        }
    }
}
