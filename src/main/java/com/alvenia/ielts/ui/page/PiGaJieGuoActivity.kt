/*
 * Shows an AI scoring result for one submitted answer: initData reads the question and answer ids
 * from the intent and asks ModelDetailViewModel for a score, and the observer registered in
 * initLister splits the response's four text fields into a headline score, a list of scored
 * criteria with a closing suggestion, numbered original/modified sentence pairs, and a final text
 * block. Two BaseQuickAdapters feed the two RecyclerViews attached in initView. Collapsible text
 * switches maxLines between 2 and unlimited, and both share buttons call wxUtil.jump2WX through
 * checkVersion.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.AiScoringReq
import com.alvenia.ielts.databinding.ActivityPigaiJieguoBinding
import com.alvenia.ielts.ui.viewmodel.ModelDetailViewModel
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.WXUtil
import java.util.regex.Matcher
import java.util.regex.Pattern

class PiGaJieGuoActivity : BaseVmActivity<ModelDetailViewModel>() {


    val wxUtil: WXUtil by lazy {
        WXUtil(mContext)
    }

    var questionId = 0L
    var answerId = 0L

    private val mAdapter by lazy {
        object : BaseQuickAdapter<AssessmentItem, BaseViewHolder>(R.layout.rv_pigai_jieguo){
            override fun convert(holder: BaseViewHolder, item: AssessmentItem) {
                holder.setText(R.id.title,item.index+"."+item.title)
                holder.setText(R.id.score,"得分:"+item.score)

                val textView1: TextView = holder.getView(R.id.textview1)
                holder.setText(R.id.textview1,item.content)
                val zhedie: ImageView = holder.getView(R.id.zhedie1)
                // A collapse value of 0 means expanded; any other value shows two lines.
                if (item.collapse == 0){
                    //展开状态
                    textView1.maxLines = Int.MAX_VALUE
                    zhedie.setImageResource(R.mipmap.icon_speak_zhankai_a)
                }else{
                    //折叠状态
                    textView1.maxLines = 2
                    zhedie.setImageResource(R.mipmap.icon_speak_zhankai)
                }

                zhedie.setOnClickListener{
                    //切换折叠/展开状态
                    item.collapse = 1 - item.collapse
                    notifyDataSetChanged()
                }
            }

        }
    }


    private val mPiGaiAdapter by lazy {
        object : BaseQuickAdapter<TextModification, BaseViewHolder>(R.layout.rv_pigai_item){
            override fun convert(holder: BaseViewHolder, item: TextModification) {
                holder.setText(R.id.index,"批改${item.index}")
                holder.setText(R.id.originalText,item.originalText)
                holder.setText(R.id.modifiedText,item.modifiedText)

            }

        }
    }


    /**
     * Lazy, so layoutView and initView work on the same inflated binding.
     */
    private val viewBinding by lazy {ActivityPigaiJieguoBinding.inflate(layoutInflater)}
    override fun layoutView(): View {
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.mtoolbar.root.setBackgroundColor(getColor(R.color.transparent))
        val toolBar = viewBinding.mtoolbar.toolbar
        toolBar.initCustomBar { onBackPressed() }.initRightTitle("")
        viewBinding.mtoolbar.llZhinan.setOnClickListener {
            doShare()
        }
        viewBinding.rvList.adapter = mAdapter
        viewBinding.rvPigai.adapter = mPiGaiAdapter
    }

    override fun initData() {
        // Both ids fall back to 0 when the extra is absent.
        questionId = intent.getLongExtra("questionId",0)
        answerId= intent.getLongExtra("answerId",0)//得到的我的提交id用于获取对标得分信息
        mViewModel.getAiScoring(AiScoringReq(questionId,answerId))
    }

    override fun initLister() {
        viewBinding.getPromote.setOnClickListener(){
            doShare()
        }
        //得到ai批改结果
        mViewModel.mAiScoringResp.observe(this){
            // Only the first number in the text is shown; for example, "总分: 6.5分" gives "6.5". If
            // there is no number, the view keeps its previous text.
            val pattern = Pattern.compile("\\d+(\\.\\d+)?") // 正则表达式匹配数字（包括整数和小数）
            val matcher: Matcher = pattern.matcher(it.one)
            if (matcher.find()) {
                viewBinding.one.text = matcher.group()
            }

            val parse2: Pair<ArrayList<AssessmentItem>, String> = parseTwo(it.two)
            mAdapter.setNewInstance(parse2.first)
            viewBinding.allSuggest.text = parse2.second

            val processed = processTextModifications(it.three)
            // The cast holds because mutableListOf builds an ArrayList on the JVM.
            mPiGaiAdapter.setNewInstance(processed as ArrayList<TextModification>)

            viewBinding.four.text = it.four.replace("优化范文","")
        }


        viewBinding.zhedie1.setOnClickListener {
            // The toggle reads the current maxLines, so the first tap collapses only if the layout
            // starts unlimited.
            if(viewBinding.allSuggest.maxLines == Int.MAX_VALUE){

                viewBinding.allSuggest.maxLines = 2
                viewBinding.zhedie1.setImageResource(R.mipmap.icon_speak_zhankai)

            }else{

                viewBinding.allSuggest.maxLines = Int.MAX_VALUE
                viewBinding.zhedie1.setImageResource(R.mipmap.icon_speak_zhankai_a)
            }
            viewBinding.allSuggest.requestLayout()

        }

    }

    private fun doShare() {
        checkVersion({ wxUtil.jump2WX() }, {  })
    }

    /*
    * 解析得到的原始分析
    * 文中结构化后达到  	索引 1
    标题     	任务完成
    得分     	4.0
    详述       xxxxx

    提升建议：xxxxx
    * */
    fun parseTwo(input: String): Pair<ArrayList<AssessmentItem>,String>{
        // The groups are the number, the title up to the first colon, the score, and the detail.
        // The detail runs lazily until the next "digits." text, the suggestion marker or the end
        // of input.
        val pattern = Pattern.compile(
                """(\d+)\.\s+(.+?):\s+([0-9]+(?:\.[0-9]+)?)(.+?)(?=\d+\.|提升建议：|\z)""", // 正则表达式：匹配编号，标题，得分和详述
                Pattern.DOTALL // 允许.匹配任何字符，包括换行符
        )
        // Full-width colons become ": " so that ":\s+" matches, and the suggestion marker is then
        // restored so the lookahead still finds it. For example, "1. 任务完成：4.0 详述" yields ("1",
        // "任务完成", "4.0", "详述").
        val input1 = input.trimIndent().replace("：",": ").replace("提升建议: ","提升建议：")
        val newMatches: Matcher = pattern.matcher(input1) // 使用替换后的字符串进行匹配
        val items = ArrayList<AssessmentItem>()

        while (newMatches.find()) {
            items.add (AssessmentItem(
                newMatches.group(1),
                newMatches.group(2),
                newMatches.group(3),
                newMatches.group(4).trim()
            ))

        }
        // 提取 "提升建议：" 内容
        val suggestionPattern = Pattern.compile("""提升建议：(.+?)\z""", Pattern.DOTALL)
        // This matches the unmodified input and takes everything from the first "提升建议：" to the
        // end. It stays an empty string when the marker is missing.
        val suggestionMatcher = suggestionPattern.matcher(input)
        var sug = ""
        if (suggestionMatcher.find()) {
            sug = suggestionMatcher.group(1).trim()
            println("索引 提升建议：$sug")
        }

        return Pair(items, sug)

    }


    fun processTextModifications(textList: List<String>): List<TextModification>{
        val list = mutableListOf<TextModification>()
        textList.forEachIndexed { index, s ->
            var outtext = s.replaceFirst(Regex("""\d+\.\s"""), "")
            // The text is split at the first "修改后". If that marker is absent, both substringBefore
            // and substringAfter return the whole string, so both fields get the full text.
            val originalText = outtext.substringBefore("修改后").trim()
            val modifiedText = outtext.substringAfter("修改后").trim()

            // For example, "1. 原文：A 修改后：B" becomes index 1, original "A", modified "B". Indexes
            // count from 1 in list order.
            list.add( TextModification(
                index = index+1,
                originalText = originalText.replaceFirst("原文：","").trim(),
                modifiedText = modifiedText.replaceFirst("：","").trim()
            ))

        }
        return list
    }

    /**
     * Returns the text unchanged.
     */
    fun removeSpaces(text: String): String {
        return text
    }


}
