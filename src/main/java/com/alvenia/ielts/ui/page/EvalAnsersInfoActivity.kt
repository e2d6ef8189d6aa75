/*
 * Shows a fixed answer-check image under a toolbar titled "核对答案", whose back action closes the
 * screen and whose right title is empty. Glide loads the drawable into ivAn at a width of 343 dp.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityEvalAnsersInfoBinding
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle

class EvalAnsersInfoActivity : BaseActivity() {

    private val viewBinding by lazy {
        ActivityEvalAnsersInfoBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View {
        return viewBinding.getRoot()
    }

    override fun initView(savedInstanceState: Bundle?) {

        val toolbar = viewBinding.hToolbar.toolbar
        toolbar.initCustomBar { onBackPressed() }.initRightTitle("")
            .initCenterTitle(
                "核对答案"
            )


        // The width is fixed at 343 dp converted to pixels, while Target.SIZE_ORIGINAL keeps the
        // image's own height instead of shrinking it to the view.
        Glide.with(this).load(R.drawable.eval_ansers)
            .override(343.getDp(), Target.SIZE_ORIGINAL)
            .into(viewBinding.ivAn)
    }

}
