/*
 * Shows a screen of four exam-guide images in a swipeable pager, with a tab bar above it. The
 * images in imgs and the tab labels in theams are matched by list position. initView styles the
 * toolbar. initData connects the lazily built image adapter to the pager, then links the tab
 * layout to that pager.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityAllZhiNanBinding
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.google.android.material.tabs.TabLayoutMediator

class AllZhiNanActivity : BaseActivity() {
    private val viewBinding by lazy {
        ActivityAllZhiNanBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Position i shows imgs[i] under the tab theams[i], so both lists must keep the same length
     * and order.
     */
    val imgs = arrayListOf(
        R.drawable.img_kouyu_kaoshi,
        R.drawable.img_yuedu_kaoshi,
        R.drawable.img_xiezuo_kaoshi,
        R.drawable.img_tingli_kaoshi)
    val theams = arrayListOf("口语","阅读","写作","听力")

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.collectionToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        initCustomBar(viewBinding.collectionToolbar.toolbar) { onBackPressed() }
            .initRightTitle("").initCenterTitle("考试指南")
    }

    override fun initData() {
        viewBinding.vpOral.adapter = mAdapter
        // The two true flags turn on auto-refresh of tabs when the adapter changes, and smooth
        // scrolling when a tab is tapped.
        val tabLayoutMediator = TabLayoutMediator(viewBinding.subtitleTablayout, viewBinding.vpOral, true, true) { tab, position ->
            tab.text = theams[position]
        }
        // attach throws if the pager has no adapter yet, so it must run after the adapter is
        // assigned.
        tabLayoutMediator.attach()
    }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_zhinan, imgs) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                // Each image is sized to 375.dp wide; Int.MIN_VALUE is Glide's original-size
                // value, so the height keeps the source's own size.
                Glide.with(mContext)
                    .load(item).override(375.dp, Int.MIN_VALUE)
                    .into(holder.getView<ImageView>(R.id.iv_img))
            }
        }
    }


    override fun initLister() {
    }

}
