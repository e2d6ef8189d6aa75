/*
 * Wraps NewRegisterMaterialsView so it fills this frame, hides its image, and inflates an
 * image-with-chats layout into its linear container in its place. skip, button and timeText are
 * passed through so callers can use them as if on the inner view.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.alvenia.ielts.databinding.ImageWithDanmuBinding
import com.alvenia.ielts.ui.custom.NewRegisterMaterialsView

/**
 * 注册后的资料领取页: NewRegisterMaterialsView, 其中的图片换成带两行滚动弹幕(chat1, chat2)的图片
 */
class RegisterMaterialsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val materials = NewRegisterMaterialsView(context).also { addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }

    // image.image takes the picture, image.chat1 / image.chat2 roll the chats over it
    val image = ImageWithDanmuBinding.inflate(LayoutInflater.from(context), materials.linear, true)

    /**
     * These getters read from the inner view on every access rather than keeping their own copies.
     */
    val skip get() = materials.skip

    val button get() = materials.button

    val timeText get() = materials.timeText

    init {
        materials.image.visibility = View.GONE
    }
}
