/*
 * Hosts a fill-in-the-blank passage: an inflated layout with a text view and an edit box, wired to
 * a SpansManager that handles the blanks. setStr builds the blanks from a string. Tapping a blank
 * calls OnClick, which moves the edit box onto that blank. When the soft keyboard hides, the
 * current input is committed. getAnswer pairs each entry of the manager's myAnswer list with the
 * expected answers stored by setAnswer and returns the graded answers together with a completion
 * flag.
 */
package com.alvenia.ielts.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvenia.ielts.utils.getDp
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.databinding.CompletionLayoutBinding
import com.alvenia.ielts.network.resp.Question
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.widget.completion.ReplaceSpan
import com.alvenia.ielts.widget.completion.SpansManager

class CompletionQuestionView : CustomLayout, ReplaceSpan.OnClickListener {

    private val inputLayout: CompletionLayoutBinding
    private val mSpansManager: SpansManager
    /**
     * Expected answers, copied in by setAnswer. How blanks map to them depends on type.
     */
    var answer: ArrayList<Question>
    var type = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout root is added at a fixed 343 dp width with wrap-content height.
        inputLayout = CompletionLayoutBinding.inflate(LayoutInflater.from(context))
        addView(inputLayout.root, getDp(343), ViewGroup.LayoutParams.WRAP_CONTENT)
        mSpansManager = SpansManager(this, inputLayout.text, inputLayout.edit)
        answer = arrayListOf()
        // A reported keyboard height of 0 means the keyboard has closed, so whatever is in the
        // edit box is written into its blank. The context must be an Activity, or this cast
        // throws.
        KeyboardUtils.registerSoftInputChangedListener(context as Activity) {
            if (it == 0) {
                mSpansManager.setDataNow()
            }
        }
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view's height is taken from the inflated root's measured height.
        setMeasuredDimension(
            View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                inputLayout.root.measuredHeight, View.MeasureSpec.EXACTLY
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The root is centred both horizontally and vertically inside this view.
        layout(
            inputLayout.root,
            horizontalCenterX(this, inputLayout.root),
            verticalCenterTop(this, inputLayout.root),
            false
        )
    }

    fun setStr(string: String) {
        mSpansManager.doFillBlank(string, context)
    }

    fun setAnswer(answer: List<Question>, type: Int) {
        this.answer.clear()
        // The list is copied, so later changes to the caller's list do not affect grading.
        this.answer.addAll(answer)
        this.type = type
    }

    /**
     * finish becomes false if any blank is empty. With type 0, blank i is graded against the first
     * option of question i and reports that option's questionsId. Otherwise, blank i is graded
     * against option i of the first question and reports that question's questionId. If answers
     * run out, the exception is logged and the answers built so far are still returned.
     */
    fun getAnswer(articleId: Int): Pair<List<AnswerBean>, Boolean> {
        val answerList = mutableListOf<AnswerBean>()
        var finish = true
        try {
            mSpansManager.myAnswer.forEachIndexed { index, s ->
                if (s.isEmpty()) {
                    finish = false
                }
                if (type == 0) {
                    answerList.add(
                        AnswerBean(
                            articleId,
                            s,
                            checkAnswer(s, answer[index].questionOption[0].content),
                            answer[index].questionOption[0].questionsId.toString()
                        )
                    )
                } else {
                    answerList.add(
                        AnswerBean(
                            articleId,
                            s,
                            checkAnswer(s, answer[0].questionOption[index].content),
                            answer[0].questionId.toString()
                        )
                    )
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            Log.e("TAG", "getAnswer: $e")
        }
        return Pair(answerList, finish)
    }

    /**
     * Uses the same slash-separated matching rule as CompletionAnalysisSpan.checkAnswer.
     */
    fun checkAnswer(userAnswer: String, trueAnswer: String): Boolean {
        return if (trueAnswer.contains("/")) {
            val other = trueAnswer.split("/")
            for (i in other) {
                if (userAnswer == i.trim()) {
                    return true
                }
            }
            false
        } else {
            userAnswer == trueAnswer
        }
    }

    override fun OnClick(v: TextView, id: Int, span: ReplaceSpan) {
        inputLayout.run {
            val text = edit.text.toString()
            // The text in the edit box is first saved against the previously active blank, before
            // the active id changes.
            mSpansManager.setData(text, null, mSpansManager.mOldSpan)
            mSpansManager.mOldSpan = id
            // The tapped blank's current text is loaded into the edit box with the cursor at its
            // end. The blank is then emptied, so only the edit box shows the text while editing.
            edit.setText(if (TextUtils.isEmpty(span.mText)) "" else span.mText)
            edit.setSelection(span.mText.length)
            span.mText = ""
            // The edit box is moved over the tapped blank's drawn rectangle, and the blank is
            // marked as selected.
            val rect = mSpansManager.drawSpanRect(span)
            mSpansManager.setEtXY(rect)
            mSpansManager.setSpanChecked(id)
        }
    }

    fun clearFouce() {
        inputLayout.edit.clearFocus()
    }

}
