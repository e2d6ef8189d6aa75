/*
 * Shows a waiting screen after an essay is submitted, with a tip whose highlighted part points to
 * the scoring records. initView reads questionId and answerId from the intent, and both the
 * toolbar action and the bottom button pass them to PiGaiRecoderActivity through goToRecoder.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityAiPigaiingBinding
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.initCustomBar

class AiWritePiGaiIngActivity : BaseVmActivity<ModelDetailViewModel>() {
    private val viewBinding: ActivityAiPigaiingBinding by lazy {
        ActivityAiPigaiingBinding.inflate(layoutInflater)
    }


    override fun layoutView(): View = viewBinding.root
    var questionId :Long = 0L
    var answerId :Long = 0L
    override fun initView(savedInstanceState: Bundle?) {
        // A missing or null extra leaves both ids at 0, and those zeros are then forwarded to the
        // record screen.
        questionId = intent.getLongExtra("questionId",0)
        answerId = intent.getLongExtra("answerId",0)
        viewBinding.aipigaiing.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.tipstr.text =
            Html.fromHtml("Ai正在批改中，这个过程可能会耗时3-5分钟，建议放松一下后，再从<font color='#00CCCF'>「批改记录」</font>中查看批改结果哦～")
        val toolbar = viewBinding.aipigaiing.toolbar
        initCustomBar(toolbar) {
            onBackPressed()
        }
        viewBinding.aipigaiing.toolbar.findViewById<View>(R.id.ll_comm).setOnClickListener {
            goToRecoder()
        }

    }
    /**
     * Shared by both entry points, so the record screen always receives the ids read in initView.
     */
    private fun goToRecoder() {
        startActivity(Intent(mContext, PiGaiRecoderActivity::class.java).apply {
            putExtra("questionId", questionId)
            putExtra("answerId", answerId)
        })
    }
    override fun initData() {

    }

    override fun initLister() {
        viewBinding.llPagaiJilu.setOnClickListener {
            goToRecoder()
        }

    }


}
