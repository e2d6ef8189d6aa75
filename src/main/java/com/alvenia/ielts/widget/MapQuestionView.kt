/*
 * Shows a map question: an image on top and, below it, HTML text in which each four-underscore
 * blank becomes a tappable InputSpan. setQuestion joins the question titles into that text, and
 * the overridden setText rebuilds spanList on every call, numbering the spans in order. Tapping a
 * span opens the shared PairDialog with that span's index, and the chosen option is written back
 * into the same span. getAnswer pairs the index-th span with the index-th question, so the order
 * of blanks must match the order of the questions.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvenia.ielts.utils.getDp
import com.bumptech.glide.Glide
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.ui.dialog.PairDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.PairDialogView
import java.util.regex.Pattern

class MapQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CustomLayout(context, attrs, defStyleAttr), InputSpan.OnClickListener {

    var question: AppCompatTextView

    val image: ImageView

    private val dialog: PairDialog

    private val spanList = ArrayList<InputSpan>()

    /**
     * Questions in the order given to setQuestion. getAnswer reads them by span index, so this
     * list must stay aligned with spanList.
     */
    private val answerList = ArrayList<Question>()

    init {
        question = object : AppCompatTextView(context) {
            override fun setText(text: CharSequence, type: BufferType) {
                //重置 SpannableString
                val ssb = SpannableStringBuilder(text)
                val tag = "____"
                //计算标记个数
                val size = Pattern.compile(tag).toRegex().findAll(text).toList().size
                spanList.clear()
                var i = 0
                for (j in 0 until size) {
                    //查找标记的下标
                    i = text.indexOf(tag, i)
                    val span = InputSpan()
                    span.setOnClick(this@MapQuestionView, j)
                    spanList.add(span)
                    //在标记位置设置输入 span
                    ssb.setSpan(span, i, i + 4, 0)
                    i += 4
                }
                super.setText(ssb, BufferType.SPANNABLE)
            }
        }
        addView(question, getDp(343), ViewGroup.LayoutParams.WRAP_CONTENT)

        image = ImageView(context)
        addView(image, getDp(343), ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog = PairDialog(context)
        dialog.setOnClick(object : PairDialogView.PairAdapter.OnclickListener {
            override fun onClick(option: String, position: Int) {
                // position is the span index that onClick passed to showDialog, so the option
                // lands in the blank that was tapped.
                spanList[position].refreshView(question, option)
                dialog.dismiss()
            }
        })
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w = MeasureSpec.makeMeasureSpec(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getMode(widthMeasureSpec)
        )

        // The height is the sum of both children because they are stacked, and the incoming mode
        // is kept.
        val h = MeasureSpec.makeMeasureSpec(
            question.measuredHeight + image.measuredHeight,
            MeasureSpec.getMode(heightMeasureSpec)
        )

        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        image.layout(horizontalCenterX(this, image), 0)

        // Placed under the image, even though it was added first.
        question.layout(
            horizontalCenterX(
                this, question
            ), image.bottom
        )
    }

    override fun onClick(position: Int) {
        dialog.showDialog(position)
    }

    fun setAnswer(array: ArrayList<MatchOptions>) {
        dialog.setOption(array)
    }

    fun setQuestion(questions: ArrayList<Question>) {

        // Example: titles "a" and "b" build "<br/>a<br/><br/>b<br/><br/>". Dropping the last break
        // leaves one leading break and one trailing break.
        var text = "<br/>"

        for (item in questions) {
            text += item.title + "<br/><br/>"
        }

        answerList.clear()
        answerList.addAll(questions)

        question.movementMethod = InputSpan.method
        question.setText(Html.fromHtml(text.substringBeforeLast("<br/>"), Html.FROM_HTML_MODE_LEGACY))
    }

    fun loadImage(imgUrl: String) {
        Glide.with(this).load(imgUrl).into(image)
    }

    fun getAnswer(articleId: Int): Pair<ArrayList<AnswerBean>, Boolean> {

        var allFilled = true

        val list = ArrayList<AnswerBean>()
        spanList.forEachIndexed { index, inputSpan ->

            val answer = inputSpan.getAnswer()

            // Matches case-insensitively against this question's options. An answer that matches
            // no option counts as wrong.
            val isTure =
                answerList[index].questionOption.find { it.content.uppercase() == answer.uppercase() }?.isTrue
                    ?: false

            // An empty blank still yields an AnswerBean, but it marks the set as not fully filled.
            if (answer.isEmpty()) {
                allFilled = false
            }

            list.add(
                AnswerBean(
                    articleId, answer, isTure, answerList[index].questionId.toString()
                )
            )
        }

        return Pair(list, allFilled)
    }
}
