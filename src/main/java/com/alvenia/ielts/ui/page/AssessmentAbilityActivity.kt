/*
 * Screen that starts an ability assessment. Tapping the start button asks
 * AssessmentAbilityViewModel for the question list through a callback. On success it opens
 * EvalStartActivity with the result under the extra "mEvaluaData". On failure it shows a lazily
 * built ContinueDialog. It also observes the view model's mEvaluaData and opens the same screen
 * whenever that emits, while the toolbar title opens EvalTestListActivity.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.eval.EvalListBean
import com.alvenia.ielts.databinding.ActivityAssessmentAbilityBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.dialog.ContinueDialog
import com.alvenia.ielts.ui.viewmodel.AssessmentAbilityViewModel
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.WXUtil

class AssessmentAbilityActivity : BaseVmActivity<AssessmentAbilityViewModel>() {


    private val viewBinding: ActivityAssessmentAbilityBinding by lazy {
        ActivityAssessmentAbilityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The first call here triggers the lazy inflation, so the binding and the returned root view
     * are the same instance for the activity's lifetime.
     */
    override fun layoutView(): View = viewBinding.root


    override fun initView(savedInstanceState: Bundle?) {


    }

    override fun initData() {


    }

    override fun initLister() {
        viewBinding.llToobarBack.click {
            onBackPressed()
        }
        viewBinding.tvStartMeasuring.click {
            mViewModel.getQuestionList(object : MyHttpCallBack<EvalListBean> {
                override fun onSuccess(data: EvalListBean, msg: String) {
                    val intent = Intent(mContext, EvalStartActivity::class.java)
                    // putExtra with this object only compiles if EvalListBean is Parcelable or
                    // Serializable, and the receiving screen must read the same key.
                    intent.putExtra("mEvaluaData", data)
                    startActivity(intent)

                }

                override fun onFail(msg: String) {
                    // Setting both flags lets the user dismiss the dialog by back press or an
                    // outside tap without choosing a button.
                    mContinueDialog.setCancelable(true)
                    mContinueDialog.setCanceledOnTouchOutside(true)
                    mContinueDialog.show()
                }
            })
        }
        viewBinding.toolbarTitle.click {
            startActivity(
                Intent(this, EvalTestListActivity::class.java)
            )
        }
        // observe(this) ties delivery to this activity's lifecycle, so emissions arrive only while
        // it is started.
        mViewModel.mEvaluaData.observe(this) {
            val intent = Intent(mContext, EvalStartActivity::class.java)
            intent.putExtra("mEvaluaData", it)
            startActivity(intent)
        }

    }


    /**
     * It is lazy, so WXUtil is created only when the dialog's exit button first calls jump2WX.
     */
    val wxUtil: WXUtil by lazy {
        WXUtil(this)
    }
    /**
     * The dialog is built once on the first failure and reused for later ones; its continue and
     * redo listeners have empty bodies.
     */
    private val mContinueDialog by lazy {
        ContinueDialog.Builder(
            mContext, true, 0
        ).setSubTxt("")
            .setTitileTxt("3次测试机会已用完")
            .setSaveExitBg(mContext)
            .setContinueTxt("好的")
            .setExitTxt("联系助教")
            .setContinueTo { view ->

            }.setRedoClickListener { view ->
            }
            .setSaveOrExitClickListener { view ->
                wxUtil.jump2WX()
            }.create()
    }
}
