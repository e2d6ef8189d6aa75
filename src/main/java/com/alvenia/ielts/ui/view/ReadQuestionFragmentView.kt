/*
 * Builds the answer sheet for one set of reading questions. setTest turns each QuestionBean into
 * an optional HTML description plus one view per question, stacks them in a scrolling column, and
 * lays the submit button over the bottom. For every question view it stores a closure in answers,
 * and getAnswer calls these closures in the same order to gather AnswerBean items, count the
 * correct ones and build the Record for the commit. Choice questions also track completeness in
 * choiceFull, which feeds the listener from setListCallBack, while pair questions relay pick
 * events to the callback from setOnSelAnserCallBack. Calling setTest again replaces every earlier
 * question.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.bean.CompletionQuestionBean
import com.alvenia.ielts.bean.MapQuestionBean
import com.alvenia.ielts.bean.MultipleChoiceQuestionBean
import com.alvenia.ielts.bean.PairQuestionBean
import com.alvenia.ielts.bean.QuestionBean
import com.alvenia.ielts.bean.SingleQuestionBean
import com.alvenia.ielts.bean.SingleQuestionChoiceBean
import com.alvenia.ielts.network.req.CommitReadAnswerBean
import com.alvenia.ielts.network.req.Record
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.widget.CompletionQuestionView
import com.alvenia.ielts.widget.MapQuestionView
import com.alvenia.ielts.widget.MultipleChoiceQuestionAdapter
import com.alvenia.ielts.widget.MultipleChoiceQuestionView
import com.alvenia.ielts.widget.PairQuestionViewOne

/**
 * 做题页: 按题型把一组题(选择、填空、匹配、地图)排成一列, 底部是提交按钮; getAnswer 收集各题的作答
 */
class ReadQuestionFragmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val scroll = NestedScrollView(context).also { addView(it, MATCH_PARENT, MATCH_PARENT) }

    val lineLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The 80dp bottom padding is more than the 44dp button plus its 24dp gap from the bottom,
        // so the last question can scroll up clear of the commit button drawn over the list.
        setPadding(0, 0, 0, 80.dp)
    }.also { scroll.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }

    val commit = TextView(context).apply {
        text = "提交"
        textSize = 16f
        gravity = Gravity.CENTER
        setTextColor(getColor(R.color.white))
        background = getDrawable(R.drawable.bg_evl_commit)
    }.also { addView(it, 343.dp, 44.dp) }

    // each question view with the way to read its answers
    private val answers = ArrayList<(Int) -> Pair<List<AnswerBean>, Boolean>>()
    /**
     * Holds, for each choice view, whether all its options are picked; keying by view gives every
     * question its own flag.
     */
    private val choiceFull = HashMap<MultipleChoiceQuestionView, Boolean>()
    private var listCallBack: MultipleChoiceQuestionAdapter.CompleteListener? = null
    private var selAnserCallBack: PairQuestionViewOne.SelAnserCallBack? = null

    /** Told whether every choice question has all its options picked, whenever a pick changes */
    fun setListCallBack(listener: MultipleChoiceQuestionAdapter.CompleteListener) {
        listCallBack = listener
    }

    /** Told when an answer is picked for a blank of a pair question */
    fun setOnSelAnserCallBack(callBack: PairQuestionViewOne.SelAnserCallBack) {
        selAnserCallBack = callBack
    }

    fun setTest(list: ArrayList<QuestionBean>) {
        // Views, answer closures and flags are reset together, so the closures always match the
        // questions now on screen.
        lineLayout.removeAllViews()
        answers.clear()
        choiceFull.clear()
        list.forEach { bean ->
            if (bean.describe.isNotEmpty()) {
                // A non-empty description is added before the views of its own bean, so it sits
                // directly above them.
                add(TextView(context).apply {
                    text = Html.fromHtml(bean.describe, Html.FROM_HTML_MODE_LEGACY)
                    textSize = 14f
                    setTextColor(getColor(R.color.text_black))
                })
            }
            // Single and multiple choice beans both expand to one view per Question through
            // addChoice; a bean of any other type adds only its description.
            when (bean) {
                is SingleQuestionChoiceBean -> bean.questionList.forEach { addChoice(it) }
                is MultipleChoiceQuestionBean -> bean.questionList.forEach { addChoice(it) }
                is CompletionQuestionBean -> CompletionQuestionView(context).also {
                    it.setStr(bean.questionContent)
                    it.setAnswer(bean.question, bean.typeClass)
                    add(it)
                    // The closure receives the article id passed to getAnswer, and the completion
                    // view itself reports its items and whether it counts as answered.
                    answers.add { id -> it.getAnswer(id) }
                }
                is PairQuestionBean -> PairQuestionViewOne(context).also {
                    it.setAnswer(bean.answerList)
                    it.setQuestion(bean.questionList, bean.answerList, bean.questionContent, bean.blankDescription)
                    // The page callback is read at the moment of the pick, so
                    // setOnSelAnserCallBack may be called before or after setTest.
                    it.mSelAnserCallBack = object : PairQuestionViewOne.SelAnserCallBack {
                        override fun onSelAnserEd() {
                            selAnserCallBack?.onSelAnserEd()
                        }
                    }
                    add(it)
                    answers.add { id -> it.getAnswer(id) }
                }
                is MapQuestionBean -> MapQuestionView(context).also {
                    it.loadImage(bean.imgUrl)
                    it.setAnswer(bean.answerList)
                    it.setQuestion(bean.question)
                    add(it)
                    answers.add { id -> it.getAnswer(id) }
                }
            }
        }
    }

    private fun addChoice(question: Question) {
        val view = MultipleChoiceQuestionView(context)
        view.question.text = Html.fromHtml(question.title, Html.FROM_HTML_MODE_LEGACY)
        val options = ArrayList(question.questionOption.map {
            // Every option starts unpicked and carries isTrue from the server and the question id
            // as a string.
            SingleQuestionBean(it.content, false, it.isTrue, question.questionId.toString())
        })
        // Seeded false so a new question counts as unanswered until its adapter reports full,
        // which also keeps the page-wide result false.
        choiceFull[view] = false
        view.setData(options, object : MultipleChoiceQuestionAdapter.CompleteListener {
            override fun isFull(full: Boolean) {
                choiceFull[view] = full
                // The listener gets true only when every choice question on the page is full; with
                // three questions and one still short, it gets false.
                listCallBack?.isFull(choiceFull.values.all { it })
            }
        })
        add(view)
        // the view's own flag says whether the picks are right; answered means all options picked
        answers.add { id -> Pair(view.getAnswer(id).first, choiceFull[view] == true) }
    }

    private fun add(view: View) {
        // Every question view is 343dp wide, centred horizontally, with 12dp above it.
        lineLayout.addView(view, LinearLayout.LayoutParams(343.dp, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 12.dp
        })
    }

    /**
     * The answers of every question, with the record of this try ([tag] says what was practised), and
     * whether every question was answered
     */
    fun getAnswer(tag: Int, articleId: Int, practiceId: Int? = 1): Pair<CommitReadAnswerBean, Boolean> {
        val list = ArrayList<AnswerBean>()
        var finished = true
        answers.forEach {
            // An unanswered question makes finished false, but its items are still added to the
            // list.
            val (items, full) = it(articleId)
            list.addAll(items)
            if (!full) finished = false
        }
        // Accuracy is correct items over all items; 7 correct out of 10 gives 0.7, and an empty
        // list gives 0.0 instead of dividing by zero.
        val correct = list.count { it.isCorrect }
        val record = Record(
            accuracyRate = if (list.isEmpty()) 0.0 else correct.toDouble() / list.size,
            articleId = articleId,
            correctNumber = correct,
            total = list.size,
            tag = tag,
            practiceId = practiceId
        )
        return Pair(CommitReadAnswerBean(list, record), finished)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The scroll is added before the commit button, so the button is drawn on top of the
        // scrolled questions.
        scroll.layout(0, 0)
        commit.layout(commit.horizontalCenterX(), fromBottom(commit, 24.dp))
    }
}
