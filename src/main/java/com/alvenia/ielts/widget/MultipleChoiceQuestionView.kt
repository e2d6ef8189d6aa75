/*
 * A card that shows a bold question heading above a non-scrolling RecyclerView of choices driven
 * by MultipleChoiceQuestionAdapter. setData passes the choices and an optional completion listener
 * to the adapter, and getAnswer reads the selection back from it. Measurement and layout stack the
 * heading and the list vertically, each centred horizontally.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AnswerBean
import com.alvenia.ielts.bean.SingleQuestionBean
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class MultipleChoiceQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    CustomLayout(context, attrs, defStyleAttr) {

    val question: TextView

    private val adapter: MultipleChoiceQuestionAdapter

    val recyclerView: RecyclerView

    init {
        background =
            getDrawable(R.drawable.question_view_bg)
        val view = TextView(context)
        view.text = "11. What did the students learn about adding supplements to chicken feed?"
        view.textSize = 14f
        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        view.setTextColor(getColor(R.color.text_black))
        addView(view, getDp(311), ViewGroup.LayoutParams.WRAP_CONTENT)
        question = view

        val adapter = MultipleChoiceQuestionAdapter()
        // isInEditMode is true only in the layout editor preview, so these sample rows appear only
        // there.
        if (isInEditMode) {
            val list = ArrayList<SingleQuestionBean>()
            list.add(
                SingleQuestionBean(
                    "These should only be given if specially needed.",
                    false,
                    false
                )
            )
            list.add(
                SingleQuestionBean(
                    "neglecting to have enough staff during busy periods.",
                    false,
                    false
                )
            )
            list.add(
                SingleQuestionBean(
                    "The given at one time should be limited The given at one time.",
                    false,
                    false
                )
            )
            adapter.setData(list)
        }
        this.adapter = adapter

        val recyclerView = RecyclerView(context)
        recyclerView.adapter = this.adapter
        recyclerView.layoutManager = NonScrollingLinearLayoutManager(context)

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds 8dp above every row, including the first. This space counts toward the
                // RecyclerView's measured height.
                outRect.top = getDp(8)
            }
        })

        addView(
            recyclerView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        this.recyclerView = recyclerView

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width argument is the incoming spec passed through as it is. The height adds the
        // heading with its margins, the list, and 36dp written as three 12dp units.
        setMeasuredDimension(
            widthMeasureSpec,
            question.measuredHeightWithMargins + recyclerView.measuredHeight + getDp(12 * 3)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The heading's top is 12dp down, and the list starts 8dp below the heading's bottom.
        question.layout(horizontalCenterX(this, question), getDp(12))

        recyclerView.layout(
            horizontalCenterX(
                this, recyclerView
            ), question.bottom + getDp(8)
        )
    }

    fun setData(
        list: ArrayList<SingleQuestionBean>, listCallBack: MultipleChoiceQuestionAdapter.CompleteListener? = null
    ) {
        adapter.setData(list)
        // Passing null, the default, clears any earlier listener.
        adapter.completeListener = listCallBack
    }

    /**
     * Delegates to the adapter, so the rules for completeness and for an empty selection come from
     * the adapter.
     */
    fun getAnswer(articleId: Int): Pair<List<AnswerBean>, Boolean> {
        return adapter.getAnswer(articleId)
    }

}
