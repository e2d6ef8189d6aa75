/*
 * Same blank mechanism as PairQuestionView: every four-underscore run in the text becomes a
 * numbered InputSpan, a tap opens PairDialog at that number, and the chosen option is written back
 * into the span. setQuestion builds the shown HTML from the option texts followed by the question
 * text and stores the Question list. getAnswer later pairs each blank with the Question at the
 * same index to mark it correct or not. The dialog's options come separately through setAnswer, so
 * both setters are needed before blanks can be filled and graded.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatTextView
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.ui.dialog.PairDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.PairDialogView
import com.alvenia.ielts.utils.getDp
import java.util.regex.Pattern

class PairQuestionViewFour @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr), InputSpan.OnClickListener {
    var question: AppCompatTextView
    private val dialog: PairDialog
    private val spanList = ArrayList<InputSpan>()
    private val answerList = ArrayList<Question>()

    init {
        question = object : AppCompatTextView(context) {
            override fun setText(text: CharSequence, type: BufferType) {
                // Each run of four underscores becomes a clickable blank
                val spannable = SpannableStringBuilder(text)
                val pattern = Pattern.compile("_{4}")
                val lineCount = pattern.toRegex().findAll(text).toList().size
                spanList.clear()
                var l = 0
                for (i in 0 until lineCount) {
                    val index = text.indexOf("____", l)
                    val span = InputSpan()
                    span.setOnClick(this@PairQuestionViewFour, i)
                    spanList.add(span)
                    l = index + 4
                    spannable.setSpan(span, index, l, 0)
                }
                super.setText(spannable, BufferType.SPANNABLE)
            }
        }
        addView(question, getDp(343), LayoutParams.WRAP_CONTENT)
        dialog = PairDialog(context).apply {
            setOnClick(object : PairDialogView.PairAdapter.OnclickListener {
                override fun onClick(option: String, position: Int) {
                    spanList[position].refreshView(question, option)
                    dismiss()
                }
            })
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }


    /**
     * Lets the superclass measure first, then replaces its result so the height follows the
     * question text view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(question.measuredHeight, MeasureSpec.getMode(heightMeasureSpec))
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(question, horizontalCenterX(question), 0)
    }


    override fun onClick(position: Int) {
        dialog.showDialog(position)
    }

    fun setAnswer(array: ArrayList<MatchOptions>) {
        // Options go straight to the dialog that each blank opens; answerList is not touched.
        dialog.setOption(array)
    }

    fun setQuestion(questions: String, answerList: ArrayList<Question>, array: ArrayList<MatchOptions>) {
        // Options "A" and "B" give "<br/>A<br/><br/>B<br/><br/>", and the question text is
        // appended after that.
        var s = "<br/>"
        for (option in array) {
            s += option.content + "<br/><br/>"
        }
        val question = s + questions
        // The order of answerList must match the order of blanks in the text, because getAnswer
        // indexes it by blank number.
        this.answerList.clear()
        this.answerList.addAll(answerList)
        // Touches on the text go through InputSpan.method, which is what the blank spans rely on.
        this.question.movementMethod = InputSpan.method
        // Assigning text runs the setText override on the parsed HTML, so blank positions are
        // found in the displayed text, not in the markup.
        this.question.text = Html.fromHtml(question.substringBeforeLast("<br/>"), Html.FROM_HTML_MODE_LEGACY)
    }


    /**
     * answerList must have an entry for every blank, or answerList[position] throws.
     */
    fun getAnswer(articleId: Int): ArrayList<AnswerBean> {
        val list = ArrayList<AnswerBean>()
        for ((position, span) in spanList.withIndex()) {
            val answer = span.getAnswer()
            // Matching ignores case: a blank filled with "b" against options "A" (false) and "B"
            // (true) is marked true. If no option matches, or the blank is still empty and no
            // option is empty, the answer counts as false.
            val correct = answerList[position].questionOption.firstOrNull {
                it.content.uppercase() == answer.uppercase()
            }?.isTrue ?: false
            // Every entry carries the same articleId, and the question id is stored as a string.
            list.add(AnswerBean(articleId, answer, correct, answerList[position].questionId.toString()))
        }
        return list
    }
}
