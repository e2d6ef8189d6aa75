/*
 * Shows the AI speaking-practice screen for one spoken item: its questions, grouped by part, and
 * the user's earlier practice records. initView reads two parcelables and a JSON string from the
 * intent, sets up the toolbar and the three lists, and shows or hides the part sections based on
 * the module. initData reads those lateinit fields, so it must run after initView. It loads the
 * questions on Dispatchers.IO through the closure objects, and it separately requests the user's
 * records for the record list. onResume and the open button both query the remaining AI count, and
 * the button's label decides whether a tap opens NewVIPActivity.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.databinding.ActivityAiPartInfoBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import com.alvenia.ielts.ui.viewmodel.OralQuestionInfoViewModel
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.itemBottom
import com.alvenia.ielts.widget.ScrollLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AIpartInfoActivity :
    BaseVmActivity<OralQuestionInfoViewModel>() {

    /**
     * Set from the intent in initView; reading it earlier throws
     * UninitializedPropertyAccessException. Its spokenId and type are the keys for the record
     * query in initData.
     */
    lateinit var mCreateAiSpokenRecordResp: CreateAiSpokenRecordResp
    /**
     * Its module picks the visible sections and the loading closure, and its kymk flag picks the
     * toolbar title.
     */
    lateinit var mSpokenBean: SpokenListBean


    override fun layoutView(): View = viewBinding.root

    /**
     * Inflated on first access, which is when layoutView returns its root. It is internal so the
     * closure classes in this package can toggle section visibility.
     */
    internal val viewBinding: ActivityAiPartInfoBinding by lazy {
        ActivityAiPartInfoBinding.inflate(layoutInflater)
    }

    /**
     * Empty view for the record list. The cast requires ll_no_data's layout params in lb_empty to
     * be RelativeLayout.LayoutParams, otherwise it throws ClassCastException.
     */
    private val emptyView: View by lazy {
        val view = LayoutInflater.from(mContext).inflate(R.layout.lb_empty, null)
        view.findViewById<TextView>(R.id.tipstr).text = "暂无练习记录"
        val layout =
            view.findViewById<LinearLayout>(R.id.ll_no_data)
        val layoutParams: RelativeLayout.LayoutParams =
            layout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = getDp(0)
        layout.layoutParams = layoutParams
        view
    }


    /**
     * Part 3 question list, which InitDataClosure1x1x1 fills with setNewInstance.
     */
    internal val mAdapter3 by lazy(AIpartInfoActivityMAdapter3Closure2)

    /**
     * Part 1 question list, which InitDataClosure1x1x1 fills with setNewInstance.
     */
    internal val mAdapter1 by lazy(AIpartInfoActivityMAdapter1Closure2)


    private val mRecordByUserAdapter by lazy(AIpartInfoActivityMRecordByUserAdapterClosure2)

    override fun initView(savedInstanceState: Bundle?) {
        // Each `!!` throws if the extra is missing, so the caller must supply all three keys.
        mCreateAiSpokenRecordResp =
            intent.getParcelableExtra("mCreateAiSpokenRecordResp")!!
        mSpokenBean = intent.getParcelableExtra("spokenListBean")!!
        jsonStr = intent.getStringExtra("jsonStr")!!

        viewBinding.helpToolbar.toolbar.initCustomBar {
            this.onBackPressed()
        }.initRightTitle("").initCenterTitle(if (mSpokenBean.kymk) "口语模考" else mSpokenBean.title)
        viewBinding.rvQuestion.layoutManager = ScrollLinearLayoutManager(mContext)
        viewBinding.rvQuestion.adapter = mAdapter1
        viewBinding.rvRecordList.itemBottom(100)

        viewBinding.rvPart3.layoutManager = ScrollLinearLayoutManager(mContext)

        viewBinding.rvPart3.adapter = mAdapter3
        val s = mSpokenBean.module
        // The mock-exam label leaves both sections at their layout defaults. Only "part1" is
        // compared ignoring case, so "PART1" shows llPart1 alone, while "Part3" or any other value
        // shows llPart2.
        when {
            s == "口语模考" -> {
            }

            s.equals("part1", true) -> {
                viewBinding.llPart1.visibility = View.VISIBLE
                viewBinding.llPart2.visibility = View.GONE//part2 part3
            }

            else -> {
                viewBinding.llPart1.visibility = View.GONE
                viewBinding.llPart2.visibility = View.VISIBLE//part2 part3
            }
        }



        viewBinding.rvRecordList.apply {
            mRecordByUserAdapter.apply {
                setEmptyView(this@AIpartInfoActivity.emptyView)
                // Inside the inner apply, `this` is the record adapter, and `adapter` resolves to
                // the outer RecyclerView's property, which attaches the adapter to rvRecordList.
                setOnItemClickListener(AIpartInfoActivityInitViewClosure2x1(this, this@AIpartInfoActivity))
                adapter = this
            }
        }

    }

    override fun initData() {
        val part = listOf("Part1", "Part2", "Part3")
        // Runs in lifecycleScope, so it is cancelled with the activity. The mock-exam module uses
        // a closure that takes only the activity, and every other module also passes its module
        // string.
        lifecycleScope.launch(Dispatchers.Main) {
            when (val s = mSpokenBean.module) {
                "口语模考" -> withContext(
                    Dispatchers.IO,
                    AIpartInfoActivityInitDataClosure1x1(this@AIpartInfoActivity)
                )

                else -> withContext(
                    Dispatchers.IO,
                    AIpartInfoActivityInitDataClosure1x2(this@AIpartInfoActivity, s)
                )
            }
        }

        // launch returns at once, so this request runs alongside the question loading, not after
        // it. On success setNewInstance replaces the list, and an empty result shows emptyView. On
        // failure the list stays as it was.
        mViewModel.getRecordByUser(
            1,
            5,
            mCreateAiSpokenRecordResp.spokenId,
            mCreateAiSpokenRecordResp.type,
            object : MyHttpCallBack<ArrayList<CreateAiSpokenRecordResp>> {
                override fun onSuccess(data: ArrayList<CreateAiSpokenRecordResp>, msg: String) {
                    mRecordByUserAdapter.setNewInstance(data)
                }

                override fun onFail(msg: String) {}

            })

    }

    override fun initLister() {
        viewBinding.llOpenVip.setOnClickListener {
            // The label set in onResume decides the action: the membership label opens
            // NewVIPActivity, and any other label asks for the count again through the closure.
            if (viewBinding.overlayQuestion.text == "立即开通会员")
                startActivity(Intent(mContext, NewVIPActivity::class.java))
            else mViewModel.getAISpokenCount(AIpartInfoActivityInitListerClosure1x1(this))
        }
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from NewVIPActivity. A count of 0 or below
        // shows a toast and the membership label. Exactly 20 shows the start label. A count of 3
        // embeds 3 in the free-trial label.
        mViewModel.getAISpokenCount(object : MyHttpCallBack<Int> {
            override fun onSuccess(data: Int, msg: String) {
                if (data <= 0) {
                    showToast("暂无免费次数")
                    viewBinding.overlayQuestion.text = "立即开通会员"
                } else if (20 == data) {
                    viewBinding.overlayQuestion.text = "开始练习"
                } else {
                    viewBinding.overlayQuestion.text = "免费试用${data}次"
                }

            }

            // On failure the button label keeps its previous text.
            override fun onFail(msg: String) {


            }

        })

    }


    /**
     * Empty until initView copies the "jsonStr" extra into it.
     */
    var jsonStr = ""
}
