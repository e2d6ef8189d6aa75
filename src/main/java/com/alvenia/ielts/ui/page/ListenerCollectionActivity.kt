/*
 * Shows the user's saved listening items as a list and opens the chosen one for practice. initView
 * sets up the toolbar, the empty view, the tap handler and the adapter. initData asks the view
 * model to load the collection. initLister watches that result and hands each emitted list to the
 * adapter.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.ListenCollectionBean
import com.alvenia.ielts.databinding.ActivityJtCollectionBinding
import com.alvenia.ielts.ui.viewmodel.MyCollectionViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.hjq.shape.drawable.ShapeDrawable
import com.hjq.shape.view.ShapeTextView

/**
 * 听力收藏
 */
class ListenerCollectionActivity :
    BaseVmActivity<MyCollectionViewModel>() {

    /**
     * Inflated on first access; layoutView returns its root, so the activity's content and the
     * views used in initView share this one binding.
     */
    private val viewBinding: ActivityJtCollectionBinding by lazy {
        ActivityJtCollectionBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Inflated with no parent and shown by the adapter whenever its data list is empty.
     */
    val emptyView by lazy { LayoutInflater.from(this).inflate(R.layout.empty_layout, null) }


    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.run {

            initCustomBar(collectionToolbar.toolbar) {
                onBackPressed()
            }.initRightTitle("").initCenterTitle("听力收藏")

            rvCollction.run {

                mAdapter.setEmptyView(emptyView)
                // The tapped row is turned into a ChildrenBean carrying belong (as text), test,
                // part and fileUrl. collect is set to true because every row comes from the
                // collection. SequenceId and Type are always 1 here.
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    mAdapter.data.let {
                        val intent = Intent(mContext, IntensiveListeningActivity::class.java)
                        intent.putExtra("SequenceId", 1)
                        intent.putExtra("Type",1)
                        val mChildrenBean = ChildrenBean()
                        mChildrenBean.belong=it[position].belong.toString()
                        mChildrenBean.test=it[position].test
                        mChildrenBean.part=it[position].part
                        mChildrenBean.collect=true
                        mChildrenBean.fileUrl=it[position].fileUrl
                        intent.putExtra("mChildrenBean",mChildrenBean)
                        startActivity(intent)
                    }
                }

                // Assigned after the empty view and click listener are set, so the list never
                // shows an adapter without them.
                adapter = mAdapter
            }

        }
    }

    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<ListenCollectionBean, BaseViewHolder>(R.layout.item_jt_collection) {
            override fun convert(holder: BaseViewHolder, mChildren: ListenCollectionBean) {

                holder.setText(R.id.tvOrderName, mChildren.title)

                holder.getView<ShapeTextView>(R.id.tvDifficulty).apply {

                    // TextUtils.isEmpty treats null as empty, so a missing or blank difficulty
                    // hides the badge.
                    if (TextUtils.isEmpty(mChildren.difficulty)) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        val difficulty = mChildren.difficulty
                        // Assumes the badge's background is a ShapeDrawable so its fill colour can
                        // be changed per row.
                        val drawable = background as ShapeDrawable
                        val activityResources = this@ListenerCollectionActivity.resources
                        // Only "1", "2" and "3" set text and colours. Any other non-empty value
                        // leaves the badge visible with whatever text and colours this recycled
                        // view had before.
                        when (difficulty) {
                            "1" -> {
                                text = getString(R.string.easy)
                                setTextColor(activityResources.getColor(R.color.c_46FFA5))
                                drawable.setSolidColor(activityResources.getColor(R.color.c_E0FFE9))
                            }
                            "2" -> {
                                text = getString(R.string.ordinary)
                                setTextColor(activityResources.getColor(R.color.c_FFA346))
                                drawable.setSolidColor(activityResources.getColor(R.color.c_FFDCC2))
                            }
                            "3" -> {
                                text = getString(R.string.difficultstr)
                                setTextColor(activityResources.getColor(R.color.c_FF4646))
                                drawable.setSolidColor(activityResources.getColor(R.color.c_FFC2C2))
                            }
                        }
                    }
                }
            }
        }
    }



    override fun layoutView(): View = this.viewBinding.root


    override fun initData() {
        // Starts the load. The result arrives through mListenCollectionBeans, which initLister
        // observes.
        mViewModel.listenCollectList()
    }

    override fun initLister() {
        mViewModel.mListenCollectionBeans.observe(this, {
            // setNewInstance replaces the adapter's whole list with the emitted one, so each
            // emission fully refreshes the rows.
            mAdapter.setNewInstance(it)
        })

    }
}
