/*
 * Works the same as PairQuestionViewThree, except that setQuestion takes the passage as one
 * ready-made HTML string instead of joining question titles. The inner text view's setText
 * override turns each "____" in that passage into an InputSpan. Each span carries its blank index.
 * Tapping it opens PairDialog for that index, and the chosen option is written back into the span.
 * getAnswer matches the span at each index against the Question at the same index in answerList.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.ui.dialog.PairDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.PairDialogView
import com.alvenia.ielts.utils.getDp
import java.util.Locale
import java.util.regex.Pattern

class PairQuestionViewTwo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr), InputSpan.OnClickListener {
    var question: AppCompatTextView
    private val answerList = ArrayList<Question>()
    /**
     * Rebuilt on every setText. The list index is the blank number used by the dialog and by
     * getAnswer.
     */
    internal val spanList = ArrayList<InputSpan>()
    private val dialog: PairDialog

    init {
        val question = object : AppCompatTextView(context) {
            // Every "____" blank becomes a clickable InputSpan
            override fun setText(text: CharSequence, type: BufferType) {

                val title = SpannableStringBuilder(text)

                // Matches four underscores with no overlap, so "________" yields two blanks, at 0
                // and 4.
                val regex = Regex(Pattern.compile("_{4}").pattern())
                val findAll = regex.findAll(text, 0)
                val count = findAll.toList().size

                spanList.clear()
                var start = 0
                for (i in 0 until count) {
                    // Searching from just past the last blank keeps each span on a new blank. In
                    // "x ____ y ____" the blanks are found at 2 and then 9.
                    val firstBlank = text.indexOf("____", start, false)
                    val inputSpan = InputSpan()
                    inputSpan.setOnClick(this@PairQuestionViewTwo, i)
                    spanList.add(inputSpan)
                    start = firstBlank + 4
                    // Flags are 0, the default, and the span covers exactly the four underscores.
                    title.setSpan(inputSpan, firstBlank, start, 0)
                }
                super.setText(title, BufferType.SPANNABLE)
            }
        }
        addView(question, getDp(343), ViewGroup.LayoutParams.WRAP_CONTENT)
        this.question = question
        dialog = PairDialog(context).apply {
            setOnClick(object : PairDialogView.PairAdapter.OnclickListener {
                override fun onClick(option: String, position: Int) {
                    // The dialog's position is used directly as the spanList index.
                    spanList[position].refreshView(this@PairQuestionViewTwo.question, option)
                    dismiss()
                }
            })
        }
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is built from the parent's width spec, and height from the text view's measured
        // height.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(widthMeasureSpec)
            ),
            MeasureSpec.makeMeasureSpec(
                question.measuredHeight,
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The text view sits at the top edge, at the x that horizontalCenterX gives.
        layout(
            question,
            horizontalCenterX(this, question),
            0,
            false
        )
    }

    override fun onClick(position: Int) {
        // Opens the dialog for the tapped blank. setAnswer must have supplied the options for the
        // dialog to list them.
        dialog.showDialog(position)
    }

    fun setAnswer(array: java.util.ArrayList<MatchOptions>) {
        dialog.setOption(array)
    }

    fun setQuestion(
        questions: String,
        answerList: java.util.ArrayList<Question>,
        array: java.util.ArrayList<MatchOptions>
    ) {
        // With questions "Q ____" and one option "x", str becomes "<br/>Q ____x<br/><br/>". No
        // separator is added after the passage. The cut below keeps everything up to the last
        // "<br/>".
        var str = "<br/>$questions"
        for (q in array) {
            str += "${q.content}<br/><br/>"
        }
        this.answerList.clear()
        // Blanks are numbered by their order in the passage, so this list must be in the same
        // order.
        this.answerList.addAll(answerList)
        question.movementMethod = InputSpan.method
        // Setting text runs the override, which replaces spanList and discards earlier picks.
        question.text = Html.fromHtml(str.substringBeforeLast("<br/>"), Html.FROM_HTML_MODE_LEGACY)
    }

    fun getAnswer(articleId: Int): ArrayList<AnswerBean> {
        val list = ArrayList<AnswerBean>()
        spanList.forEachIndexed { index, span ->
            val answer = span.answer
            val isTrue =
                answerList[index].questionOption.firstOrNull { it.content.uppercase(Locale.ROOT) == answer.uppercase(Locale.ROOT) }?.isTrue ?: false
            list.add(
                AnswerBean(
                    articleId,
                    answer, isTrue, answerList[index].questionId.toString()
                )
            )
        }
        return list
    }
}
