/*
 * Shows one module's practice summary. initView reads the type argument into the type field, sets
 * the heading and attaches the list, and initData then asks SummaryViewModel for the summary of
 * that type, so initData relies on initView having run first or the default type is sent. The
 * observer registered in initLister fills the accuracy, average score, target and total views from
 * each emitted summary and hands its per-question-type rows to the adapter.
 */
package com.alvenia.ielts.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.PracticeSummary
import com.alvenia.ielts.databinding.FragmentSummaryBinding
import com.alvenia.ielts.ui.viewmodel.SummaryViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** One module's practice summary (4 listening, 2 reading): accuracy, average score, target and each question type. */
class SummaryFragment : BaseVmFragment<SummaryViewModel>() {
    private val viewBinding by lazy { FragmentSummaryBinding.inflate(layoutInflater) }
    /**
     * Used as-is only when the fragment has no arguments bundle at all.
     */
    private var type = 4
    /**
     * Each row shows the item's name, its lts and zqs values as plain text, and zql with a percent
     * sign appended, so a zql of 85 shows as "85%".
     */
    private val mAdapter = object : BaseQuickAdapter<PracticeSummary, BaseViewHolder>(R.layout.item_summary) {
        override fun convert(holder: BaseViewHolder, item: PracticeSummary) {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_a, "${item.lts}")
            holder.setText(R.id.tv_b, "${item.zqs}")
            holder.setText(R.id.tv_c, "${item.zql}%")
        }
    }

    override fun layoutId(): Int = R.layout.fragment_summary

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBinding.root

    override fun initView(rootView: View) {
        // Falls back to the field's 4 only when arguments is null; a bundle without the "type" key
        // gives getInt's 0, which shows the listening heading because only 2 selects reading.
        type = arguments?.getInt("type") ?: type
        viewBinding.tvFgName.text = if (type == 2) "阅读" else "听力"
        viewBinding.rvSummary.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvSummary.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.getSummary(type)
    }

    override fun initLister() {
        mViewModel.mSummaryBean.observe(this) {
            viewBinding.tvAccuracyRate.text = it.accuracyRate
            viewBinding.tvAverageScore.text = it.averageScore
            viewBinding.tvTarget.text = it.target
            // A null total is shown as 0 rather than the text "null".
            viewBinding.tvSummaryTotal.text = "${it.total ?: 0}"
            // setList replaces the adapter's whole list with this summary's rows.
            mAdapter.setList(it.practiceSummaries)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = SummaryFragment().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }
}
