/*
 * Shows reference vocabulary for one question in two lists: core words laid out two per row, and
 * high-score expressions gated by the membership result. The question id comes from the arguments.
 * initData requests the vocabulary and onResume asks for the membership result on every resume;
 * both results end in showAsList, so the expression list is right whichever arrives last. Each
 * translation toggle flips a flag and rebinds its adapter.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.GetVocabularyBean
import com.alvenia.ielts.databinding.FragmentReferenceVocabularyBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.GetVocabularyResp
import com.alvenia.ielts.ui.page.NewVIPActivity
import com.alvenia.ielts.ui.page.VipShareActivity
import com.alvenia.ielts.ui.viewmodel.VocabularyViewModel
import com.alvenia.ielts.widget.ScrollLinearLayoutManager

/**
 * 参考词汇：核心词汇（两列）与高分表达（非会员只看前两条）
 */
class ReferenceVocabularyFragment : BaseVmFragment<VocabularyViewModel>() {
    companion object {
        fun newInstance(qId: Int): ReferenceVocabularyFragment {
            val fragment = ReferenceVocabularyFragment()
            val args = Bundle()
            args.putInt("qId", qId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Defaults to -1 until initView reads the "qId" argument.
     */
    var qId: Int = -1
    /**
     * Last findMembers result: 20 unlocks the full expression list, and other values are shown as
     * the remaining count.
     */
    var vipNum = 0
    /**
     * Both translation flags start true, so translations stay hidden until toggled.
     */
    var hideSvTranslate = true
    var hideAsTranslate = true
    /**
     * Latest vocabulary response, kept so showAsList can pick a list after a later membership
     * result.
     */
    private var mResp: GetVocabularyResp? = null

    private val viewBinding: FragmentReferenceVocabularyBinding by lazy {
        FragmentReferenceVocabularyBinding.inflate(layoutInflater)
    }

    private val svAdapter by lazy {
        object : BaseQuickAdapter<List<GetVocabularyBean>, BaseViewHolder>(R.layout.item_reference_vocabulary) {
            override fun convert(holder: BaseViewHolder, item: List<GetVocabularyBean>) {
                // Each item is a chunk of one or two words, and index is the 1-based number
                // assigned in the observer.
                holder.setText(R.id.index1, "${item[0].index}.")
                holder.setText(R.id.vocabulary1, item[0].vocabulary)
                holder.setText(R.id.translate1, item[0].translate)
                holder.setGone(R.id.translate1, hideSvTranslate)
                // A one-word chunk, the tail of an odd-sized list, hides the second column.
                holder.setGone(R.id.ll_2, item.size < 2)
                item.getOrNull(1)?.let {
                    holder.setText(R.id.index2, "${it.index}.")
                    holder.setText(R.id.vocabulary2, it.vocabulary)
                    holder.setText(R.id.translate2, it.translate)
                    holder.setGone(R.id.translate2, hideSvTranslate)
                }
            }
        }
    }

    private val asAdapter by lazy {
        object : BaseQuickAdapter<GetVocabularyBean, BaseViewHolder>(R.layout.item_synonym_replacement) {
            override fun convert(holder: BaseViewHolder, item: GetVocabularyBean) {
                holder.setText(R.id.tv_index, "${holder.layoutPosition + 1}.")
                holder.setText(R.id.synonymous, item.vocabulary)
                holder.setText(R.id.substitution, item.sentence)
                holder.setText(R.id.translate, item.translate)
                holder.setGone(R.id.translate, hideAsTranslate)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_reference_vocabulary

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        qId = arguments?.getInt("qId", -1)!!
        viewBinding.idOverlay.tvMytips.text = "开通会员，即刻查看更多表达"
        viewBinding.rvSvList.layoutManager = ScrollLinearLayoutManager(activity)
        viewBinding.rvSvList.adapter = svAdapter
        viewBinding.rvAsList.layoutManager = ScrollLinearLayoutManager(activity)
        viewBinding.rvAsList.adapter = asAdapter
    }

    override fun initData() {
        mViewModel.getVocabulary(qId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another page fetches the membership result
        // again.
        mViewModel.findMembers(1, 1, object : MyHttpCallBack<Int> {
            override fun onSuccess(data: Int, msg: String) {
                vipNum = data
                showAsList()
            }
        })
    }

    /** 会员（20）看全部高分表达，否则显示前两条和开通提示 */
    private fun showAsList() {
        val overlay = viewBinding.idOverlay
        // Example: vipNum 3 shows the overlay with "剩余：3 次" and llFree, while vipNum 0 shows
        // llOpenVip instead.
        if (vipNum == 20) {
            overlay.root.visibility = View.GONE
            // mResp may still be null here if the vocabulary hasn't arrived; the observer calls
            // showAsList again later.
            asAdapter.setNewInstance(mResp?.asList)
        } else {
            overlay.root.visibility = View.VISIBLE
            overlay.tvResidue.text = "剩余：$vipNum 次"
            overlay.llFree.visibility = if (vipNum > 0) View.VISIBLE else View.GONE
            overlay.llOpenVip.visibility = if (vipNum > 0) View.GONE else View.VISIBLE
            asAdapter.setNewInstance(mResp?.getSubasList())
        }
    }

    /**
     * Takes the current hidden flag and returns its opposite, while the label and icon offer the
     * next action: a hidden flag of true becomes false, and the label reads "隐藏翻译".
     */
    private fun toggle(hide: Boolean, tv: TextView, iv: ImageView): Boolean {
        tv.text = if (hide) "隐藏翻译" else "查看翻译"
        iv.setImageResource(if (hide) R.mipmap.icon_yincang else R.mipmap.icon_fanyi)
        return !hide
    }

    override fun initLister() {
        viewBinding.idOverlay.idShare.setOnClickListener {
            startActivity(Intent(activity, VipShareActivity::class.java))
        }
        viewBinding.idOverlay.llOpenVip.setOnClickListener {
            startActivity(Intent(activity, NewVIPActivity::class.java))
        }
        viewBinding.idOverlay.llFree.setOnClickListener {
            mViewModel.findMembers(1, 2, object : MyHttpCallBack<Int> {
                override fun onSuccess(data: Int, msg: String) {
                    // A positive result hides the overlay and shows the full list but leaves
                    // vipNum unchanged, so the remaining count updates only on the next resume.
                    if (data > 0) {
                        viewBinding.idOverlay.root.visibility = View.GONE
                        asAdapter.setNewInstance(mResp?.asList)
                    } else {
                        showToast("暂无免费次数")
                        vipNum = data
                        showAsList()
                    }
                }
            })
        }
        viewBinding.llLookFy.setOnClickListener {
            hideSvTranslate = toggle(hideSvTranslate, viewBinding.tvOpiton, viewBinding.ivIcon)
            // A full rebind is needed because every row reads the flag in convert.
            svAdapter.notifyDataSetChanged()
        }
        viewBinding.llLookFy2.setOnClickListener {
            hideAsTranslate = toggle(hideAsTranslate, viewBinding.tvOpiton2, viewBinding.ivIcon2)
            asAdapter.notifyDataSetChanged()
        }
        mViewModel.mGetVocabularyResp.observe(this) {
            mResp = it
            val svList = it.svList.orEmpty()
            // Numbers are written into the beans before chunking, e.g. five words become [1,2],
            // [3,4], [5].
            svList.forEachIndexed { i, bean -> bean.index = i + 1 }
            if (svList.isEmpty()) svAdapter.setEmptyView(R.layout.no_data_layout)
            else svAdapter.setNewInstance(svList.chunked(2).toMutableList())
            // An empty expression list only sets the empty view; showAsList still runs to update
            // the overlay.
            if (it.asList.isNullOrEmpty()) asAdapter.setEmptyView(R.layout.no_data_layout)
            showAsList()
        }
    }
}
