/*
 * Supplies a full-size rounded outline with 8dp corners; a view clips to it only when
 * clipToOutline is true.
 */
package com.alvenia.ielts.ui.fragments

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.alvenia.ielts.utils.getDp

/**
 * 首页轮播图圆角裁剪
 */
class BannerOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, 8.getDp().toFloat())
    }
}
