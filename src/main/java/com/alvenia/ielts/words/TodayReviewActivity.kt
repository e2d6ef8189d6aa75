/*
 * Shows one count for a review time key. initData reads the keyTime extra and asks
 * WordsReviewViewModel for a finished count for that key, the cached user id and flag 1. It then
 * writes the number into textview1. The toolbar is made transparent with blank titles.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityTodayReviewBinding
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import kotlinx.coroutines.launch

class TodayReviewActivity : BaseVmActivity<WordsReviewViewModel>() {


    private val viewBinding by lazy {
        ActivityTodayReviewBinding.inflate(layoutInflater)
    }
    private var keyTime = ""


    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.twToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        // The calls nest inside out: the custom bar wires back to onBackPressed, then the right
        // title and the centre title are both set empty.
        initCenterTitle(
            initRightTitle(initCustomBar(viewBinding.twToolbar.toolbar) {
                onBackPressed()
            }, ""), ""
        )

    }

    override fun initLister() {

    }

    override fun initData() {
        // The launching intent must carry a keyTime string extra. An empty value skips the lookup
        // and leaves textview1 untouched.
        keyTime = intent.getStringExtra("keyTime")!!

        if (!TextUtils.isEmpty(keyTime)) {
            // The lookup is a suspend call, so it runs in lifecycleScope, which is cancelled when
            // the activity is destroyed.
            lifecycleScope.launch {
                val num = mViewModel.findFinishCount(keyTime, MyCacheUtil.userId, 1)
                viewBinding.textview1.setText(num.toString() + "")

            }
        }


    }

}
