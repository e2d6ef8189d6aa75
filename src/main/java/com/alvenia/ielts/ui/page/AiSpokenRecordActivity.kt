/*
 * Shows a paged list of AI spoken-practice records fetched through the view model and lets the
 * user open a report for one of them. doLoadData asks for a page, and the result either replaces
 * the list (page 1) or is appended to it (later pages). The adapter's load-more module calls
 * doLoadData(true) as the user scrolls, and pageNum is the state shared across those calls. Each
 * row shows the record's score, time, module and topic. Tapping a row opens PingGuBaoGaoActivity
 * with the record id, unless the record's isSub is 3.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityAispokenrecordBinding
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import com.alvenia.ielts.ui.viewmodel.OralQuestionInfoViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCenterTitleColor
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle

class AiSpokenRecordActivity : BaseVmActivity<OralQuestionInfoViewModel>() {



    /**
     * Built on first use and handed to the adapter, which shows it only while the data list is
     * empty.
     */
    private val emptyView by lazy {
        LayoutInflater.from(mContext).inflate(R.layout.lb_empty, null).apply {
            findViewById<TextView>(R.id.tipstr).text = "暂无练习记录"
        }
    }
    /**
     * The last page requested, counting from 1: it is reset to 1 on refresh, raised by one for
     * each load-more and lowered again when a load-more fails.
     */
    var pageNum = 1
    val pageSize = 10

    private val mAdapter by lazy {
        // LoadMoreModule is mixed in so that loadMoreModule is available for the paging calls
        // below.
        object : BaseQuickAdapter<CreateAiSpokenRecordResp, BaseViewHolder>(R.layout.item_ai_rec), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: CreateAiSpokenRecordResp) {
                holder.setText(R.id.score, "得分：${item.totalScore}分")
                holder.setText(R.id.createTime, "⌚️  ${item.createTime}")
                holder.setText(R.id.txt1, "🎙️  ${item.module}")
                holder.setText(R.id.practiceTopic, item.practiceTopic.toString())

                // isSub values 3 and 2 each show the status label with their own text, and any
                // other value hides it.
                if (item.isSub ==3){
                    holder.setGone(R.id.isAnswer,false)
                    holder.setText(R.id.isAnswer, "正在评估")
                } else if (item.isSub ==2) {
                    holder.setGone(R.id.isAnswer,false)
                    holder.setText(R.id.isAnswer, "已提交")
                }else{
                    holder.setGone(R.id.isAnswer,true)
                }
            }
        }
    }



    private val viewBinding: ActivityAispokenrecordBinding by lazy {
        ActivityAispokenrecordBinding.inflate(
            layoutInflater
        )
    }

    override fun initLister() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            doLoadData(true)
        }
    }

    /**
     * 设置布局
     * @return View?
     */
    override fun layoutView(): View {
        return viewBinding.root
    }


    /**
     * 页面初始化
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.helpToolbar.root.setBackgroundColor(getColor(R.color.transparent))
        viewBinding.helpToolbar.toolbar.run {


            initCustomBar {
                onBackPressed()
            }.initCenterTitle("练习记录").initCenterTitleColor(R.color.black).initRightTitle("")

        }

        initLoadMore()


        viewBinding.rvList.run {
            mAdapter.setEmptyView(emptyView)
            mAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                    // A record with isSub 3 opens no report; only a toast is shown.
                    if (mAdapter.getItem(position).isSub == 3) {
                        ToastUtils.showShort("AI正在评估中")
                    }else{
                        val intent = Intent(mContext, PingGuBaoGaoActivity::class.java)
                        // The report screen reads the record through the "id" extra.
                        intent.putExtra("id", mAdapter.data[position].id)
                        startActivity(intent)
                    }
                }
            })

            adapter = mAdapter
        }

    }

    override fun initData() {
        doLoadData(false)
    }


    /**
     * loadMore false means a refresh from page 1; true means the next page after pageNum.
     */
    private fun doLoadData(loadMore: Boolean) {
        pageNum = if (!loadMore) {
            1
        } else {
            pageNum+1
        }
        mViewModel.getRecordAll(pageNum, pageSize, 1, object : MyHttpCallBack<ArrayList<CreateAiSpokenRecordResp>> {
            override fun onSuccess(data: ArrayList<CreateAiSpokenRecordResp>, msg: String) {
                if (loadMore) {
                    mAdapter.addData(data)
                } else {
                    mAdapter.setNewInstance(data)
                }
                // A page shorter than pageSize is taken as the last one, e.g. 7 items for a size
                // of 10 ends paging, and passing true hides the end footer. A full page of 10
                // keeps paging open.
                if (data.size < pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }

            }
            override fun onFail(msg: String) {
                if (loadMore) {
                    // The failed page number is undone, so a retry after a failure on page 3 asks
                    // for page 3 again instead of skipping it.
                    pageNum--
                }
                // Marking the load complete lets the module trigger another load-more attempt.
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        })
    }


    private fun initLoadMore() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            doLoadData(true)
        }
        //自动加载
        mAdapter.loadMoreModule.isAutoLoadMore = true
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }




}
