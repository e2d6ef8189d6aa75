/*
 * Lists a user's AI essay-scoring records for one questionId, answerId and index, page by page.
 * initData reads these from the arguments and requests page one through the ViewModel. Each page
 * arrives through mGetAllAiScoringByTypeBean. The observer parses each record's correctionContent
 * JSON to set trueFlag and score, appends the records to the adapter, and advances the shared req
 * page number. The adapter uses trueFlag and isAnswer to show a score or a pending message. The
 * click handler uses the same fields to decide whether the result screen can be opened.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvenia.ielts.utils.bounds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmFragment
import com.alvenia.ielts.bean.GetAllAiScoringByTypeReq
import com.alvenia.ielts.bean.GetAllAiScoringByTypeResp
import com.alvenia.ielts.databinding.FragmentAiPigaiRecoderBinding
import com.alvenia.ielts.ui.page.PiGaJieGuoActivity
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import org.json.JSONObject
import java.util.regex.Pattern

class FragmentAiPiGaiRecoder: BaseVmFragment<ModelDetailViewModel>() {
    override fun layoutId(): Int {
        return R.layout.fragment_ai_pigai_recoder
    }

    private val viewBinding by lazy {
        FragmentAiPigaiRecoderBinding.inflate(layoutInflater)
    }

    var questionId: Long = 0
    var answerId: Long = 0
    var index: Int = 0

    /**
     * Built on first access, so questionId, answerId and index must already be set by then.
     * initData assigns them before doLoadData first touches req.
     */
    private val req by lazy {
        GetAllAiScoringByTypeReq(questionId, answerId, index).apply {
            pageNum = 1;
            pageSize = 10
        };
    }

    val regex = "\\d+".toPattern()

    private val mAdapter by lazy {
        object : BaseQuickAdapter<GetAllAiScoringByTypeResp, BaseViewHolder>(R.layout.item_write_answer), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: GetAllAiScoringByTypeResp) {

                // Type 0 shows the title with its task number. Type 1 is labelled as the small
                // essay when taskNumber is "Task1", and as the large essay otherwise. Every other
                // type gets a generic label.
                when(item.type){
                    0   -> {
                        holder.setText(R.id.txt1, "✏️ ${item.title} ${item.taskNumber}")
                    }
                    1  ->{
                        if(item.taskNumber=="Task1"){
                            holder.setText(R.id.txt1, "📖 小作文-${item.title}")
                        }else{
                            holder.setText(R.id.txt1, "📖 大作文-${item.title}")
                        }
                    }
                    else ->{
                        holder.setText(R.id.txt1, "🪶 其它写作")
                    }
                }
                holder.setText(R.id.createTime, "⌚️  ${item.createTime}")
                holder.setText(R.id.question, "写作标题: ${Html.fromHtml(item.question)}")
                //是否Ai批改
                when(item.isAnswer){
                    1->{
                        // A graded record whose feedback was judged invalid (trueFlag 0) shows 0
                        // points rather than its score field.
                        if (item.trueFlag == 0) {
                            holder.setText(R.id.score, "得分：${0}分")
                        } else {
                            holder.setText(R.id.score, "得分：${item.score}分")
                        }
                    }
                    else ->{
                        holder.setText(R.id.score, "Ai批改中请稍后…")
                    }
                }
                // The isAnswer view is gone once grading is done and visible while it is pending.
                holder.setGone(R.id.isAnswer, item.isAnswer == 1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        viewBinding.recyclerView.adapter = mAdapter;
        mAdapter.setOnItemClickListener { _, _, position ->
            val d = mAdapter.getItem(position)
            //已批改且结果有效时进入批改结果页
            if (d.isAnswer == 1) {

                if (d.trueFlag == 1) {
                    bounds<PiGaJieGuoActivity> {
                        putExtra("questionId", d.questionId)
                        putExtra("answerId", d.answerId)
                    }
                } else {
                    showToast("请按照【写作批改】处写的要求进行填写后方可批改")
                }
            } else {
                showToast("Ai批改中请稍后…")
            }
        }
    }

    override fun initData() {
        questionId = arguments!!.getLong("questionId", 0)
        answerId = arguments!!.getLong("answerId", 0)
        index = arguments!!.getInt("index")
        doLoadData(true)
    }

    override fun initLister() {
        // Each load-more request fetches req's current page. The page number itself moves forward
        // only in the observer below.
        mAdapter.loadMoreModule.setOnLoadMoreListener() {
            doLoadData(false)
        }

        mViewModel.mGetAllAiScoringByTypeBean.observe(this) {
            // An empty or null page adds nothing and leaves pageNum unchanged.
            if (!it.isNullOrEmpty()) {
                // Matches an integer or a decimal. For example, in "总分 6.5 分" the first match is
                // "6.5".
                val scoreRegex = Pattern.compile("\\d+(\\.\\d+)?")
                // 提取数字
                it.filter { t -> !TextUtils.isEmpty(t.correctionContent) }
                    .forEach { data ->
                        val json = JSONObject(data.correctionContent)
                        val obj = json.getString("one")
                        // Feedback containing any of these phrases marks the record invalid.
                        // return@forEach moves on to the next record, not out of the observer.
                        if (obj.contains("不符") || obj.contains("无法") || obj.contains("极低分或零分")) {
                            data.trueFlag = 0
                            return@forEach
                        }
                        val scoreMatcher = scoreRegex.matcher(obj)
                        // The first number found in "one" becomes the score. Text without any
                        // digits is treated as invalid.
                        if (scoreMatcher.find()) {
                            data.trueFlag = 1
                            data.score = scoreMatcher.group()
                        } else {
                            data.trueFlag = 0
                        }
                    }

                mAdapter.addData(it)
                // A page shorter than pageSize (10) is taken as the last one. For example, 7
                // records end loading and hide the footer, while 10 records complete this load and
                // move pageNum from 1 to 2 for the next request.
                if (it.size < req.pageSize) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                    req.pageNum++;
                }
            }
        }
    }

    private fun doLoadData(loading: Boolean) {
        mViewModel.getAllAiScoringByType(req)
    }

    companion object {
        fun newInstance(questionId: Long, answerId: Long, index: Int): FragmentAiPiGaiRecoder {
            val fragment = FragmentAiPiGaiRecoder()
            val args = Bundle()
            args.putLong("questionId", questionId)
            args.putLong("answerId", answerId)
            args.putInt("index", index)
            fragment.arguments = args
            return fragment
        }
    }

}
