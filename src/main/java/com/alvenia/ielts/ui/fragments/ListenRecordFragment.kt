/*
 * Shows the answer records for one listening or reading item, passed in as a Parcelable
 * ChildrenBean. initData asks the view model for records, and the observer fills in the header
 * counts, up to three avatars and the record list. Each record row holds its own five-column grid
 * that marks each answer green or red. Tapping a row opens AnswerParsingActivity with the item and
 * that record, and reLoadData can be called again to refresh after answers are submitted.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.TreadingRecord
import com.alvenia.ielts.bean.TreadingUserAnswer
import com.alvenia.ielts.databinding.FragmentListenRecordBinding
import com.alvenia.ielts.ui.page.AnswerParsingActivity
import com.alvenia.ielts.ui.viewmodel.ListenRecordViewModel
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.loadCircleImg
import com.alvenia.ielts.utils.percentageConversion
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 听力/阅读-记录：作答人数、历次作答记录，点击记录进入答案解析
 */
class ListenRecordFragment : BaseVmFragment<ListenRecordViewModel>() {

    companion object {
        fun newInstance(mChildrenBean: ChildrenBean): ListenRecordFragment {
            val fragment = ListenRecordFragment()
            val bundle = Bundle()
            bundle.putParcelable("mChildrenBean", mChildrenBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewBinding by lazy { FragmentListenRecordBinding.inflate(layoutInflater) }

    /**
     * Set in onCreateView from the arguments; reading it earlier throws.
     */
    private lateinit var mChildrenBean: ChildrenBean

    private val mAdapter = object : BaseQuickAdapter<TreadingRecord, BaseViewHolder>(R.layout.item_listen_record) {
        override fun convert(holder: BaseViewHolder, item: TreadingRecord) {
            // The count reads as correct over total, e.g. "7/10".
            holder.setText(R.id.tv_accuracyRate, percentageConversion(item.accuracyRate))
                .setText(R.id.tv_correctNumber, "${item.correctNumber}/${item.total}")
                .setText(R.id.tv_createTime, item.createTime)
                .setText(R.id.tv_duration, MyStringUtil.parseDuration(item.duration))
            holder.getView<RecyclerView>(R.id.rvAnswerGrid).apply {
                // A new layout manager and grid adapter are set on every bind, so a recycled row
                // never shows a previous record's answers; a null answer list gives an empty grid.
                layoutManager = GridLayoutManager(context, 5)
                adapter = AnswerGridAdapter(item.treadingUserAnswers ?: arrayListOf())
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_listen_record

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The argument is required: a missing "mChildrenBean" throws here.
        mChildrenBean = arguments?.getParcelable("mChildrenBean")!!
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.ryListenRecord.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireContext(), AnswerParsingActivity::class.java)
            intent.putExtra("mChildrenBean", mChildrenBean)
            intent.putExtra("mTreadingRecord", mAdapter.data[position])
            startActivity(intent)
        }
    }

    override fun initData() {
        reLoadData()
    }

    override fun initLister() {
        mViewModel.mAnswerRecordInfoResp.observe(this) {
            viewBinding.tvAnswerNum.text = it.answerNum.toString()
            viewBinding.tvCorrectNumber.text = it.correctNumber.toString()
            viewBinding.tvTotal.text = "/${it.total}"
            listOf(viewBinding.ivImageA, viewBinding.ivImageB, viewBinding.ivImageC).forEachIndexed { i, iv ->
                val url = it.avatar.getOrNull(i)
                iv.visibility = if (url == null) View.GONE else View.VISIBLE
                if (url != null) iv.loadCircleImg(requireContext(), url)
            }
            mAdapter.setList(it.treadingRecord)
        }
    }

    // 重新获取作答记录（提交答案后调用）
    fun reLoadData() {
        // view is non-null only after onCreateView has returned, which is also when mChildrenBean
        // is set, so early calls return quietly.
        if (view == null) return
        // modelType 2 loads records by the item id; any other type builds its key from belong,
        // test, part and number.
        if (mChildrenBean.modelType == 2) {
            mViewModel.allRecord(mChildrenBean.id)
        } else {
            mViewModel.listenRecord(mChildrenBean.belong + mChildrenBean.test + mChildrenBean.part + mChildrenBean.number)
        }
    }

    // 每道题的作答结果：题号，对绿错红
    private class AnswerGridAdapter(val list: List<TreadingUserAnswer>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { textSize = 14f }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).apply {
                text = "${position + 1}"
                // Grid numbers are 1-based, so position 0 shows "1" in green when its answer is
                // correct and in red otherwise.
                setTextColor(context.getColor(if (list[position].isCorrect) R.color.green else R.color.red))
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
