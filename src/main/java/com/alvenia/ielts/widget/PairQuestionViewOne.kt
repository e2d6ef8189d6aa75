/*
 * Turns a matching exercise into one tappable text view. setQuestion joins the options, an
 * optional description and each question title into HTML, and the text view's setText turns every
 * "____" into an InputSpan, numbered in order. Tapping a blank opens PairDialog at that index.
 * Picking an option writes it into the span and fires mSelAnserCallBack. In this class the dialog
 * gets its options only from setAnswer. getAnswer checks the blanks, in order, against the
 * question list stored by setQuestion.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Html
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.network.resp.MatchOptions
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.ui.dialog.PairDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.PairDialogView
import com.alvenia.ielts.utils.HtmlImage
import com.alvenia.ielts.utils.dp
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

class PairQuestionViewOne @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr), InputSpan.OnClickListener {
    var question: AppCompatTextView
    /**
     * Blanks in text order; a blank's index is the position handed to the dialog and used by
     * getAnswer.
     */
    private val spanList = ArrayList<InputSpan>()
    /**
     * Kept in the same order as spanList, so blank i is graded against question i.
     */
    private val answerList = arrayListOf<Question>()
    private val dialog: PairDialog

    init {
        question = object : AppCompatTextView(context) {
            override fun setText(text: CharSequence, type: BufferType) {
                val ssb = SpannableStringBuilder(text)
                // Every run of four underscores becomes a clickable blank
                val pattern: Pattern = Pattern.compile("_{4}")
                // Non-overlapping matches, so eight underscores in a row count as two blanks.
                val questionNum = pattern.toRegex().findAll(text).toList().size
                spanList.clear()
                var start = 0
                for (i in 0 until questionNum) {
                    val end = text.indexOf("____", start)
                    val span = InputSpan()
                    span.setOnClick(this@PairQuestionViewOne, i)
                    spanList.add(span)
                    // Moves past this blank so the next indexOf finds the next one. For "a ____ b
                    // ____" the first span covers 2..6 and the search resumes at 6.
                    start = end + 4
                    ssb.setSpan(span, end, start, 0)
                }
                super.setText(ssb, BufferType.SPANNABLE)
            }
        }
        // Fixed 343 dp width; image bounds below use the same width.
        addView(question, 343.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog = PairDialog(context)
        dialog.setOnClick(object : PairDialogView.PairAdapter.OnclickListener{
            override fun onClick(option: String, position: Int) {
                // The position is the blank index passed to showDialog in onClick.
                spanList[position].refreshView(question,option)
                dialog.dismiss()
                mSelAnserCallBack?.onSelAnserEd()
            }
        })

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int =
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(widthMeasureSpec))
        // Own height follows the text view's measured height, with the parent's height mode.
        val height: Int =
            MeasureSpec.makeMeasureSpec(question.measuredHeight,  MeasureSpec.getMode(heightMeasureSpec))
        setMeasuredDimension(width, height)
    }

    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        // Centred horizontally at the top; the text view is the only child.
        layout(question, horizontalCenterX(question), 0)
    }

    override fun onClick(position: Int) {
        dialog.showDialog(position)
    }

    fun setAnswer(array:ArrayList<MatchOptions>){
        dialog.setOption(array)
    }

    fun setQuestion(
        questions: ArrayList<Question>, array:ArrayList<MatchOptions>, blankDescription: String? = ""
    ) {
        // Same as the fuller overload, with no leading content.
        setQuestion(questions, array, "", blankDescription)
    }

    fun setQuestion(
        questions: ArrayList<Question>, array:ArrayList<MatchOptions>, content:String, blankDescription: String? = ""
    ) {
        var pairString =
            "<br/>"
        if(content.length>0) pairString += "$content"

        // An option with an empty loption shows only its content; otherwise the loption comes
        // first in bold.
        array.forEach { option ->
            if(TextUtils.isEmpty(option.loption))
                pairString += "${option.content}"+"<br/><br/>"
            else
                pairString += "<strong>${option.loption}</strong>  ${option.content}"+"<br/><br/>"

        }

        if (!TextUtils.isEmpty(blankDescription)) pairString += "$blankDescription"+"<br/><br/>"

        // Titles are expected to carry the "____" blanks; empty titles are skipped.
        questions.forEach {question->
            if(question.title.length>0) pairString +="${question.title}"+"<br/><br/>"
        }

        answerList.clear()
        answerList.addAll(questions)
        question.movementMethod = InputSpan.method
        // substringBeforeLast drops the final "<br/>", so no trailing blank lines remain.
        question.text = Html.fromHtml(
            pairString
            .substringBeforeLast("<br/>"), Html.FROM_HTML_MODE_LEGACY, HtmlImage(question), Html.TagHandler { opening, tag, output, xmlReader ->
            if (tag.equals("img",true)){
                Log.d("TAG", "handleTag: ")
                // All ImageSpans produced so far are resized each time an img tag is handled.
                val imgSpans = output.getSpans(0, pairString.length, ImageSpan::class.java);
                runBlocking {
                    imgSpans.forEach {
                        val bit = withContext(Dispatchers.IO){
                            // Glide loads the image source on the IO dispatcher. If the load fails
                            // with ExecutionException, the span's own drawable is used for sizing.
                            try { Glide.with(context).load(it.source).submit().get() } catch (e: ExecutionException) { it.drawable }
                        }
                        val w = bit.intrinsicWidth
                        val h = bit.intrinsicHeight
                        // Scales to 343 dp wide and keeps the aspect ratio, so a 200 by 100 image
                        // gets a height of half the width.
                        it.drawable.bounds = Rect(0, 0, 343.dp, (343f.dp/w*h).toInt())
                    }
                }
            }
        })
    }

    fun getAnswer(articleId:Int):Pair<ArrayList<AnswerBean>,Boolean>{
        val array = arrayListOf<AnswerBean>()
        var b = true
        try {
            for (index in spanList.indices){
                val answer = spanList[index].answer
                // Case-insensitive match against the first questionOption, using its loption or,
                // when that is empty, its content.
                val isRight = answer.uppercase() == (answerList[index].questionOption[0].loption.ifEmpty { answerList[index].questionOption[0].content }).uppercase()
                // Stays true only if every blank has an answer.
                b = b && answer.isNotEmpty()
                array.add(AnswerBean(articleId,answer,isRight,answerList[index].id.toString()))
            }
        }catch (_:Exception){}
        return Pair(array,b)
    }

    interface SelAnserCallBack{
        fun onSelAnserEd()
    }
    var mSelAnserCallBack :SelAnserCallBack? = null
}
