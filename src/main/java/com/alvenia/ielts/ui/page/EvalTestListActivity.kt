/*
 * Shows the user's past evaluation answer records as a list and lets each row open its result
 * screen. initView sets up the toolbar and attaches the adapter with its empty view. initData asks
 * the view model to load the records. initLister observes the view model's list and hands each
 * emission to the adapter. The bottom button is wired separately to wxUtil.jump2WX().
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.EvalTypingBean
import com.alvenia.ielts.databinding.ActivityEvalTestListBinding
import com.alvenia.ielts.ui.viewmodel.AssessmentAbilityViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle

class EvalTestListActivity : BaseVmActivity<AssessmentAbilityViewModel>() {

    private val wxUtil by lazy { WXUtil(mContext) }

    /**
     * Inflated without a parent and handed to the adapter, which shows it in place of rows
     * whenever the bound list is empty.
     */
    private val emptyView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.empty_layout, null).apply {
            findViewById<TextView>(R.id.content).text = "暂无答题记录"
        }
    }
    private val mAdapter by lazy {
        object : BaseQuickAdapter<EvalTypingBean, BaseViewHolder>(R.layout.item_eval_test_list) {
            override fun convert(holder: BaseViewHolder, itemList: EvalTypingBean) {
                holder.setText(R.id.tvtyping, itemList.typing)
                    .setText(R.id.tvcreateTime, itemList.createTime)
                // The listener is set again on every bind, so a recycled row always opens the
                // record it currently shows, passing its id under the key "rId".
                holder.getView<TextView>(R.id.tv_look).setOnClickListener {
                    startActivity(Intent(this@EvalTestListActivity, EvalResultActivity::class.java).apply {
                        putExtra("rId", itemList.id)
                    })
                }
            }
        }
    }
    private val viewBinding by lazy { ActivityEvalTestListBinding.inflate(layoutInflater) }

    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.evalTestToolbar.toolbar.initCustomBar {
            onBackPressed()
        }.initRightTitle("").initCenterTitle("答题记录")
        // The empty view is attached before any data arrives, so the empty message shows until the
        // first list is delivered.
        viewBinding.rvEvalTest.adapter = mAdapter.apply {
            setEmptyView(emptyView)
        }
    }

    override fun initData() {
        mViewModel.recordEvalList()
    }

    override fun initLister() {
        mViewModel.mRecordEvalListDatas.observe(this) {
            // setNewInstance replaces the whole list on every emission rather than merging, so
            // each update fully redraws the rows.
            mAdapter.setNewInstance(it)
        }
        viewBinding.tvCommit.setOnClickListener {
            wxUtil.jump2WX()
        }
    }
}
