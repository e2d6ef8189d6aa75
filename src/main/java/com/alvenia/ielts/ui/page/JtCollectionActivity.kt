/*
 * Lists the user's saved intensive-listening items and opens IntensiveListeningActivity for the
 * one tapped. initView sets up the toolbar and the list adapter. initData asks
 * MyCollectionViewModel to load the collection. initLister observes mJtCollectionBeans and pushes
 * each emitted list into the adapter, which shows emptyView while its data is empty.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityJtCollectionBinding
import com.alvenia.ielts.ui.viewmodel.MyCollectionViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle

class JtCollectionActivity : BaseVmActivity<MyCollectionViewModel>() {
    /**
     * Inflated on first use. layoutView hands out its root as this screen's view.
     */
    private val viewBinding: ActivityJtCollectionBinding by lazy {
        ActivityJtCollectionBinding.inflate(layoutInflater)
    }
    /**
     * Inflated without a parent because the adapter attaches it itself through setEmptyView.
     */
    val emptyView by lazy{
        LayoutInflater.from(this).inflate(R.layout.empty_layout,null)
    }
    private val mAdapter by lazy { JtCollectionAdapter(this, R.layout.item_jt_collection) }
    override fun layoutView(): View {
       return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.collectionToolbar.toolbar.initCustomBar { onBackPressed() }
            .initRightTitle("")
            .initCenterTitle("精听收藏")
        with(viewBinding){
            with(rvCollction){
                mAdapter.setEmptyView(emptyView)
                // The position indexes mAdapter.data, which is the list most recently passed to
                // setNewInstance.
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val bean = mAdapter.data[position]

                    startActivity(
                        Intent(
                            mContext,
                            IntensiveListeningActivity::class.java
                        ).apply {
                            // The extras go under the keys "SequenceId" and "Type", so the
                            // receiving activity must read exactly these names.
                            putExtra("SequenceId", bean.seqId)
                            putExtra("Type", bean.type)
                        })
                }
                adapter = mAdapter
            }
        }
    }

    override fun initData() {
        mViewModel.attentivelyCollectList()
    }

    override fun initLister() {
        with(mViewModel) {
            // Each emission replaces the adapter's whole list rather than appending to it.
            mJtCollectionBeans.observe(this@JtCollectionActivity) {
                mAdapter.setNewInstance(it)
            }
        }

    }
}
