/*
 * List adapter that loads each Banner's imageUrl into iv_banner, center-cropped.
 */
package com.alvenia.ielts.ui.fragments

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.network.resp.Banner

/**
 * 首页活动专区：每项一张活动图
 */
class BottomBannerAdapter(
    private val fragment: HomeFragment,
    layoutResId: Int,
    data: ArrayList<Banner>
) : BaseQuickAdapter<Banner, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Banner) {
        // Glide.with(fragment) ties the load to the fragment's lifecycle, so requests stop when it
        // is destroyed.
        Glide.with(fragment).load(item.imageUrl).centerCrop().into(holder.getView<ImageView>(R.id.iv_banner))
    }
}
