/*
 * Shows the analysis screen for one question: the question text, a scenario video link, a list of
 * analysis answers and a list of synonym substitutions. newInstance packs the question text, video
 * URL and id into arguments, and initView reads them back and attaches the two adapters. initData
 * asks the view model for analysis data by qId, and the mGetAnalysisResp observer set up in
 * initLister fills both lists. The hidetranslate flag is shared with SubstitutionListAdapter,
 * which reads it on every bind. The membership overlay's visibility is driven by findMembers
 * results, fetched on each resume and when the free option is tapped.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.databinding.FragmentQuestionAnalysisBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.page.CaseVideoPlayActivity
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.VipShareActivity
import com.alvenia.ielts.ui.viewmodel.QuestionAnalysisViewModel
import com.alvenia.ielts.widget.ScrollLinearLayoutManager

class QuestionAnalysisFragment : BaseVmFragment<QuestionAnalysisViewModel>() {
    /**
     * Question text shown after the label prefix; null or empty leaves only the prefix.
     */
    var wt: String? = ""
    var qingjinUrl: String? = ""
    /**
     * Stays -1 unless arguments supply an id, and is passed as is to getAnalysisData.
     */
    var qId = -1
    override fun layoutId(): Int {
        return R.layout.fragment_question_analysis
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first access to viewBinding here runs the lazy inflate, so every later use of
        // viewBinding touches this same view tree.
        return viewBinding.root
    }
    private val viewBinding by lazy {
        FragmentQuestionAnalysisBinding.inflate(layoutInflater)
    }

    override fun initView(rootView: View) {
        wt = arguments?.getString("wt")
        // getInt returns -1 when the "qId" key is absent, matching the field's default.
        qId = arguments?.getInt("qId", -1)!!
        if (TextUtils.isEmpty(wt)) {
            viewBinding.tvQ.text = "问题："
        } else {
            viewBinding.tvQ.text = "问题：${wt}"
        }

        qingjinUrl = arguments?.getString("qingjinUrl")
        // INVISIBLE keeps the video row's space in the layout when there is no URL, so the views
        // around it do not shift.
        if (TextUtils.isEmpty(qingjinUrl)) {
            viewBinding.llQjsf.visibility = View.INVISIBLE
        } else {
            viewBinding.llQjsf.visibility = View.VISIBLE
        }
        viewBinding.rvAnalysisList.layoutManager = ScrollLinearLayoutManager(activity)
        viewBinding.rvAnalysisList.adapter = analysisListAdapter

        viewBinding.rvSynonymReplacement.adapter = substitutionListAdapter

        viewBinding.rvSynonymReplacement.layoutManager = ScrollLinearLayoutManager(activity)
    }

    /**
     * True means translations are hidden; SubstitutionListAdapter passes it to setGone on every
     * row it binds.
     */
    var hidetranslate: Boolean = true
    private val analysisListAdapter by lazy {
        AnalysisListAdapter(R.layout.item_answer_question)
    }

    private val substitutionListAdapter by lazy {
        SubstitutionListAdapter(this, R.layout.item_synonym_replacement)
    }

    companion object {
        /**
         * The bundle keys written here must match the ones initView reads back, or the fragment
         * falls back to empty text, no video and an id of -1.
         */
        fun newInstance(
            wt: String?,
            qingjinUrl: String?,
            qId: Int,
        ): QuestionAnalysisFragment {
            val fragment = QuestionAnalysisFragment()
            val bundle = Bundle()
            bundle.putString("wt", wt)
            bundle.putString("qingjinUrl", qingjinUrl)
            bundle.putInt("qId", qId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        mViewModel.getAnalysisData(qId)
    }

    override fun initLister() {
        viewBinding.overlayQuestion.idShare.setOnClickListener {
            startActivity(Intent(activity, VipShareActivity::class.java))
        }
        viewBinding.overlayQuestion.llFree.setOnClickListener {
            // On success the remaining count is shown. A count above zero hides the whole overlay.
            // Zero or less shows a toast and switches the overlay to the open-VIP option. onFail
            // leaves the overlay as it was.
            mViewModel.findMembers(1,2,
                object : MyHttpCallBack<Int> {
                    override fun onSuccess(data: Int, msg: String) {
                        viewBinding.overlayQuestion.tvResidue.text = "剩余：${data} 次"
                        if (data > 0) {
                            viewBinding.overlayQuestion.root.visibility = View.GONE
                            viewBinding.overlayQuestion.llFree.visibility = View.VISIBLE
                            viewBinding.overlayQuestion.llOpenVip.visibility = View.GONE
                        } else {
                            showToast("暂无免费次数")
                            viewBinding.overlayQuestion.root.visibility = View.VISIBLE
                            viewBinding.overlayQuestion.llFree.visibility = View.GONE
                            viewBinding.overlayQuestion.llOpenVip.visibility = View.VISIBLE
                        }
                    }

                    override fun onFail(msg: String) {

                    }
                })
        }
        viewBinding.overlayQuestion.llOpenVip.setOnClickListener {
            startActivity(Intent(activity, NewVIPActivity::class.java))
        }
        // Each response replaces both lists outright. Only an empty analysisList triggers the
        // no_data_layout empty views.
        mViewModel.mGetAnalysisResp.observe(this) {
            analysisListAdapter.setNewInstance(it.analysisList)
            substitutionListAdapter.setNewInstance(it.substitutionList)
            if (it.analysisList?.isEmpty() == true) {
                analysisListAdapter.setEmptyView(R.layout.no_data_layout)
            }
            if (it.analysisList?.isEmpty() == true) {
                substitutionListAdapter.setEmptyView(R.layout.no_data_layout)
            }
        }
        viewBinding.llQjsf.setOnClickListener {
            // The player gets the scenario URL under "vUrl" along with a fixed name and title.
            val intent = Intent(requireContext(), CaseVideoPlayActivity::class.java)
            intent.putExtra("vUrl", qingjinUrl)
            intent.putExtra("softwareName", "情景示范")
            intent.putExtra("vTitleStr", "情景示范")
            startActivity(intent)
        }
        viewBinding.llLookFy.setOnClickListener {
            // Flips the flag and updates the label and icon to match. notifyDataSetChanged then
            // rebinds every substitution row, so convert applies the new setGone state.
            if (hidetranslate) {
                viewBinding.tvOpiton.text = "隐藏翻译"
                viewBinding.ivIcon.setImageResource(R.mipmap.icon_yincang)
                hidetranslate = false
            } else {
                viewBinding.tvOpiton.text = "查看翻译"
                viewBinding.ivIcon.setImageResource(R.mipmap.icon_fanyi)
                hidetranslate = true
            }
            substitutionListAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on each resume keeps rows in step with hidetranslate and any data that changed
        // while the fragment was away.
        analysisListAdapter.notifyDataSetChanged()
        substitutionListAdapter.notifyDataSetChanged()
        mViewModel.findMembers(1,1,
            object : MyHttpCallBack<Int> {
                override fun onSuccess(data: Int, msg: String) {
                    // A result of exactly 20 hides the overlay. Zero or less shows the open-VIP
                    // option and hides the free option. Any other positive value shows the overlay
                    // with the remaining count and hides the open-VIP option.
                    if (data == 20) {
                        viewBinding.overlayQuestion.root.visibility = View.GONE
                    } else {
                        if (data <= 0) {
                            viewBinding.overlayQuestion.llOpenVip.visibility = View.VISIBLE
                            viewBinding.overlayQuestion.llFree.visibility = View.GONE
                        } else {
                            viewBinding.overlayQuestion.tvResidue.text = "剩余：${data} 次"
                            viewBinding.overlayQuestion.root.visibility = View.VISIBLE
                            viewBinding.overlayQuestion.llOpenVip.visibility = View.GONE
                        }
                    }
                }

                override fun onFail(msg: String) {

                }
            })
    }
}
