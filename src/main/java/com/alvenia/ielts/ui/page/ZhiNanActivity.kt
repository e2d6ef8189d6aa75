/*
 * Shows one exam-guide image and a button that, once revealed, calls WXUtil.jump2WX. initView
 * makes the toolbar transparent and sets its back action and title. initData picks the image from
 * the "postion" extra and reveals the button only when checkVersion runs its callback. initLister
 * wires the button to WXUtil.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityZhiNanBinding
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.WXUtil

class ZhiNanActivity : BaseActivity() {

    var postion = 0

    /**
     * The "postion" extra indexes this list, so it must be 0 to 3; any other value makes
     * imgs[postion] throw.
     */
    val imgs = arrayListOf<Int>(
        R.drawable.img_kouyu_kaoshi,
        R.drawable.img_yuedu_kaoshi,
        R.drawable.img_xiezuo_kaoshi,
        R.drawable.img_tingli_kaoshi
    )

    /**
     * Created lazily, so WXUtil is only built on the first tap of tvGo.
     */
    private val mwx: WXUtil by lazy { WXUtil(this) }

    private val viewBinding: ActivityZhiNanBinding by lazy {
        ActivityZhiNanBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.run {
            collectionToolbar.root.setBackgroundColor(getColor(R.color.transparent))
            collectionToolbar.toolbar.apply {
                initCustomBar {
                    onBackPressed()
                }.initRightTitle("").initCenterTitle("考试指南")
            }
        }
    }

    override fun initData() {
        postion = intent.getIntExtra("postion", 0);
        // The width is fixed at 375 dp converted with getDp, and Target.SIZE_ORIGINAL leaves the
        // height at the image's own size.
        Glide.with(this)
            .load(imgs[postion])
            .override(375.getDp(), Target.SIZE_ORIGINAL)
            .into(viewBinding.ivImg)
        // tvGo keeps its layout visibility unless checkVersion invokes this block.
        checkVersion {
            viewBinding.tvGo.visibility = View.VISIBLE
        }
    }

    override fun initLister() {
        viewBinding.tvGo.setOnClickListener {
            mwx.jump2WX()
        }
    }
}
