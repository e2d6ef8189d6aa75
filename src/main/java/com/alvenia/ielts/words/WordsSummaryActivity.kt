/*
 * Shows the words recorded for a keyTime session as a list, and each card hides its translation
 * until it is tapped or until the toolbar toggle reveals all of them. initData loads records from
 * the view model, parses each stored JSON into a BWordBean and fills listData, which the adapter
 * holds by reference. The finish button, the tvPx button and back press all call submitData, which
 * sends every word id in one save. When mreviewsave emits, the clickFlag set by the last button
 * picks ZongJieActivity or PinXieActivity, and then this screen closes.
 */
package com.alvenia.ielts.words

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityWordsSummaryBinding
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.BWordBean
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.launch

class WordsSummaryActivity : BaseVmActivity<SummaryViewModel>() {

    var clickFlag = 0 //0 返回或者结束   1捋一捋

    /**
     * Holds the shared show-all state for the toolbar toggle, while each bean's own showTranFlag
     * also changes on its own when tapped.
     */
    var myShowTranFlag = 0

    private val mAdapter: WordsSummaryAdapter by lazy {
        WordsSummaryAdapter(R.layout.litem_words_summary)
    }

    private val viewBinding by lazy {
        ActivityWordsSummaryBinding.inflate(layoutInflater)
    }

    var listData = ArrayList<BWordBean>()


    var keyTime = ""

    override fun layoutView(): View {
        val intent = intent
        // The !! throws if the launching Intent carries no keyTime extra.
        keyTime = intent.getStringExtra("keyTime")!!

        StarrySky.with().setRepeatMode(100, false)
        return viewBinding.root
    }


    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(window)
         viewBinding.wordSummaryToolbar.root.setBackgroundColor(getColor(R.color.transparent))

        val recyclerView: RecyclerView = viewBinding.rvSummary

        mAdapter.setOnItemClickListener { _, _, position ->
            val listBean = listData[position]
            // Flips between 0 and 1, so 0 becomes 1 and 1 becomes 0; the item is then redrawn and
            // its US audio plays.
            listBean.showTranFlag = 1 - listBean.showTranFlag
            mAdapter.notifyDataSetChanged()
            StarrySky.with().playMusicByUrl(listBean.usAudio)
        }
        recyclerView.adapter = mAdapter


    }

    override fun initData() {
        lifecycleScope.launch {
            val mRecordList = mViewModel.getAllKonwWordEntityList(keyTime, MyCacheUtil.getUserId(), 1)
            listData.clear()
            mRecordList?.let {
                for (one in mRecordList) {
                    val json = one.wJson
                    val bwordbean = GsonUtils.fromJson(json, BWordBean::class.java)
                    // The error count comes from the record row, not from the JSON, and it is the
                    // number the adapter shows.
                    bwordbean.errorCountReview = one.errorCount
                    listData.add(bwordbean)
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        // The adapter receives this same list object, so words added later in the coroutine appear
        // once notifyDataSetChanged runs.
        mAdapter.setNewInstance(listData)

    }


    override fun initLister() {
        viewBinding.wordSummaryToolbar.llToobarBack.setOnClickListener {
            this.onBackPressed()
        }
        viewBinding.tvPx.setOnClickListener {
            clickFlag = 1
            submitData()
        }

        viewBinding.wordSummaryToolbar.toolbarRightFy.setOnClickListener {
            if (myShowTranFlag == 0) {
                for (listBean in listData) {
                    myShowTranFlag = 1
                    listBean.showTranFlag = 1
                }
            } else {
                for (listBean in listData) {
                    myShowTranFlag = 0
                    listBean.showTranFlag = 0
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        viewBinding.tvFinish.setOnClickListener {
            clickFlag = 0
            submitData()
        }

        // clickFlag 0 opens the summary screen with the same keyTime, and 1 opens spelling
        // practice with type 3; either way this activity finishes.
        mViewModel.mreviewsave.observe(this) {
            if (clickFlag == 0){
                val intent = Intent(mContext, ZongJieActivity::class.java)
                intent.putExtra("keyTime", keyTime)
                startActivity(intent)
                this.showToast("操作成功")
            }else{
                val intent = Intent(mContext, PinXieActivity::class.java)
                intent.putExtra("type", 3)
                startActivity(intent)
            }
            this.finish()
        }
    }

    private fun submitData(){
        if (listData.isEmpty()) return
        var ids = ArrayList<Long>()
        for (listBean in listData) {
            ids.add(listBean.wordId)
        }
        // The whole batch is saved under the first entry's serverKey and bookId.
        var serverKey = listData[0].serverKey
        var wordId = listData[0].bookId
        mViewModel.reviewsave(serverKey, wordId, ids)
    }

    override fun onBackPressed() {    //保存记录

        submitData()

        super.onBackPressed()

    }


}
