/*
 * Transparent dialog hosting an AdvertisingView: a fixed 290x387dp image with a 32dp close icon
 * 24dp below it. The icon starts INVISIBLE, so it already takes space in the measured height;
 * nothing here makes it visible. Outside taps do not dismiss; the close icon does.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

/**
 * 首页广告弹窗：一张活动图，图片加载完后显示下方的关闭按钮
 */
class AdvertisingDialog(activity: Activity) : Dialog(activity) {
    /**
     * Created with the dialog, so callers can fill view.imageView before show(); onCreate only
     * wires the close icon and attaches the view.
     */
    val view = AdvertisingView(activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        view.quit.setOnClickListener { dismiss() }
        setContentView(view)
    }

    class AdvertisingView(context: Context, attrs: AttributeSet? = null) : CustomLayout(context, attrs, 0) {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            addView(this, getDp(290), getDp(387))
        }
        val quit = ImageView(context).apply {
            setImageResource(R.drawable.icon_close)
            visibility = View.INVISIBLE
            addView(this, getDp(32), getDp(32))
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Replaces the measured size: image width, and image height + icon height + 24dp gap.
            // Example at density 3: 1161 + 96 + 72 = 1329px.
            setMeasuredDimension(imageView.measuredWidth, imageView.measuredHeight + quit.measuredHeight + getDp(24))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            imageView.layout(0, 0)
            // Placed 24dp under the image's bottom, the same gap counted in onMeasure.
            quit.layout(horizontalCenterX(quit), imageView.bottom + getDp(24))
        }
    }
}
