/*
 * Lists the user's recordings for one question id from the intent and handles like and delete
 * taps. initData asks the view model for that question's answers; the observer hands
 * personalAnswer to the adapter and then updates the empty view based on mList. Like and delete
 * results change the shared bean or mList in place and refresh the adapter.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.SpeakingAnswer
import com.alvenia.ielts.databinding.ActivityOralFullRecordBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.ui.adpater.RecordAdapter
import com.alvenia.ielts.ui.viewmodel.OralFullRecordViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.widget.ScrollLinearLayoutManager

/**
 * 我的全部录音：点赞、删除
 */
class OralFullRecordActivity : BaseVmActivity<OralFullRecordViewModel>() {
    private val viewBinding by lazy { ActivityOralFullRecordBinding.inflate(layoutInflater) }
    private val mList = ArrayList<SpeakingAnswer>()
    private val mAdapter by lazy { RecordAdapter(mList, this, R.layout.item_oral_full_record) }
    /**
     * Stays -1 when the "id" extra is missing; questionAnswer receives it unchanged.
     */
    private var qId = -1

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        qId = intent.getIntExtra("id", -1)
        viewBinding.oralFullToolbar.toolbar.initCustomBar { onBackPressed() }.initCenterTitle("我的录音")
        viewBinding.emptyMy.tvContentNodata.text = "暂无录音"
        viewBinding.rvFullRecord.layoutManager = ScrollLinearLayoutManager(this)
        viewBinding.rvFullRecord.itemAnimator = null
        viewBinding.rvFullRecord.adapter = mAdapter
        // clickType 0 means like and 2 means delete; any other value is ignored.
        mAdapter.setmLLItemClick { clickType, position, bean, _ ->
            if (clickType == 0) {
                mViewModel.like(bean.id, object : MyHttpCallBack<Boolean> {
                    override fun onSuccess(data: Boolean?) {
                        // A null result leaves the row untouched; otherwise flag and count move
                        // together, e.g. 12 likes become 13 when data is true and 11 when it is
                        // false.
                        if (data == null) return
                        bean.isLike = data
                        bean.likeNum += if (data) 1 else -1
                        mAdapter.notifyItemChanged(position)
                    }
                })
            } else if (clickType == 2) {
                mViewModel.delMyRecording(bean.id, object : MyHttpCallBack<Any> {
                    override fun onSuccess(data: Any?) {
                        // Playback is stopped before the bean leaves the list, then the whole list
                        // is redrawn and the empty view rechecked.
                        mAdapter.stopPlayer()
                        mList.remove(bean)
                        mAdapter.notifyDataSetChanged()
                        showEmpty()
                    }
                })
            }
        }
    }

    override fun initData() {
        mViewModel.questionAnswer(qId)
    }

    override fun initLister() {
        mViewModel.mSpokenQuestionInfoBean.observe(this) {
            mAdapter.setAudioItems(it.personalAnswer.orEmpty())
            showEmpty()
        }
    }

    private fun showEmpty() {
        viewBinding.emptyMy.root.visibility = if (mList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing recording when the page leaves the foreground.
        mAdapter.stopPlayer()
    }
}
