/*
 * Lays out the analysis as a vertical list inside a NestedScrollView. Each setter appends header
 * text, AnalysisTextView blocks or AnalysisQuestionView cards through add, which gives every child
 * a fixed 343dp width, centred, with a 12dp top margin. Only setData clears the list first, so the
 * listening setters append to what is already there and the caller fixes the order. Choice cards
 * get their option colours from addChoice, and the scroll view is the only direct child.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnalysisQuestionBean
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.TreadingRecord
import com.alvenia.ielts.network.resp.analysisQuestion.QuestionX
import com.alvenia.ielts.network.resp.analysisQuestion.UserAnswerX
import com.alvenia.ielts.widget.AnalysisQuestionAdapter
import com.alvenia.ielts.widget.AnalysisQuestionView
import com.alvenia.ielts.widget.AnalysisTextView
import com.bumptech.glide.Glide

/**
 * 答案解析页: 一列题目, 选择题标出正确选项(绿)和选错的选项(红), 填空/匹配/地图题在每个空后标出作答与正确答案,
 * 都带“解析”按钮; 听力题(传入 ChildrenBean)的解析带原文音频片段
 */
class AnalysisFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Added at construction and fills this view; all content goes inside it.
     */
    val scroll = NestedScrollView(context).also { addView(it, MATCH_PARENT, MATCH_PARENT) }

    val lineLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The 40dp bottom padding leaves space under the last card.
        setPadding(0, 0, 0, 40.dp)
    }.also { scroll.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    /** 阅读: 本次作答的每组题 */
    fun setData(record: TreadingRecord) {
        // Clears any earlier content so a record can be shown again without duplicating items.
        lineLayout.removeAllViews()
        record.treadingQuestions?.forEach { group ->
            addHead(group.getDescription())
            // Fill-in groups are drawn as one text block with inline answers. Matching groups show
            // their option list and then a card per question. Any other type gets one choice card
            // per question.
            when (group.typeStr) {
                "填空题" -> addText(group.content, group.questions)
                "匹配题" -> {
                    // the passage and the lettered options, then each question with its letters
                    var text = group.content
                    // Each option becomes a new line with its letter in bold: loption "A" with
                    // content "x" appends "<br/><strong>A</strong>  x".
                    group.matchOptions.forEach { text += "<br/><strong>${it.loption}</strong>  ${it.content}" }
                    addHead(text)
                    // Passing null means these reading cards get no audio clip.
                    group.questions.forEach { addChoice(it, null) }
                }
                else -> group.questions.forEach { addChoice(it, null) }
            }
        }
    }

    /** 听力单选、多选题 */
    fun setChoiceQuestion(headStr: String, list: List<QuestionX>, mChildrenBean: ChildrenBean) {
        addHead(headStr)
        list.forEach { addChoice(it, mChildrenBean) }
    }

    /** 听力填空题: bodyStr 中每个 "____" 是一个空 */
    fun setCompletionQuestion(
        headStr: String, bodyStr: String, list: List<QuestionX>, userAnswers: List<UserAnswerX>, mChildrenBean: ChildrenBean
    ) {
        // An empty head is skipped here, unlike in the map setter.
        if (headStr.isNotEmpty()) addHead(headStr)
        add(AnalysisTextView(context, mChildrenBean).apply { setHtmlTextX(bodyStr, list, userAnswers) })
    }

    /** 听力地图题: 地图下面是各空 */
    fun setMapQuestion(
        headStr: String, bodyStr: String, list: List<QuestionX>, userAnswers: List<UserAnswerX>,
        mapImg: String, mChildrenBean: ChildrenBean
    ) {
        addHead(headStr)
        add(ImageView(context).apply {
            // adjustViewBounds keeps the map's aspect ratio within the fixed width.
            adjustViewBounds = true
            Glide.with(this).load(mapImg).into(this)
        })
        add(AnalysisTextView(context, mChildrenBean).apply { setHtmlTextMap(bodyStr, list, userAnswers) })
    }

    private fun addHead(html: String) {
        add(TextView(context).apply {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            textSize = 14f
            setTextColor(getColor(R.color.text_black))
        })
    }

    private fun addText(html: String, list: List<QuestionX>) {
        // Each question contributes its first user answer. With none, it gets an empty answer
        // marked not correct, and isCorrect counts as correct only when it is 1.
        val answers = list.map { q ->
            q.userAnswer.firstOrNull().let { UserAnswerX(it?.answer ?: "", it?.isCorrect == 1) }
        }
        // Built without a ChildrenBean, so this reading text block has no audio.
        add(AnalysisTextView(context).apply { setHtmlTextX(html, list, answers) })
    }

    // options are lettered A, B, C…; the user's answers are those letters (or the option itself)
    private fun addChoice(question: QuestionX, mChildrenBean: ChildrenBean?) {
        val options = ArrayList<AnalysisQuestionBean>()
        question.questionOption.forEachIndexed { index, option ->
            val letter = (index + 65).toChar().toString()
            // Green is checked first, so a correct option the user also chose stays green. An
            // answer matches either by letter or by the option's full text.
            val color = when {
                option.isTrue -> AnalysisQuestionAdapter.ItemColor.GREEN
                question.userAnswer.any { it.answer == letter || it.answer == option.content } ->
                    AnalysisQuestionAdapter.ItemColor.RED
                else -> AnalysisQuestionAdapter.ItemColor.DEFAULT
            }
            options.add(AnalysisQuestionBean(option.content, color))
        }
        // The analysis and clip times come from the first correct option, or from the first option
        // when none is marked correct. With no options at all, the analysis is empty and both
        // times are 0.
        val right = question.questionOption.firstOrNull { it.isTrue } ?: question.questionOption.firstOrNull()
        add(AnalysisQuestionView(context).apply {
            this.mChildrenBean = mChildrenBean
            setData(options, right?.analysis ?: "", question.question, right?.startTime ?: 0, right?.endTime ?: 0)
        })
    }

    private fun add(view: View) {
        // Fixed 343dp width, centred horizontally, with 12dp above each item.
        lineLayout.addView(view, LinearLayout.LayoutParams(343.dp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 12.dp
        })
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Places the scroll view, the only direct child, at the top-left corner.
        scroll.layout(0, 0)
    }
}
