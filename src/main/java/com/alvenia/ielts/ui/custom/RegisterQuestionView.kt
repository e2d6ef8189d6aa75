/*
 * Builds one step of a registration questionnaire as a fixed-width white card. The top row holds a
 * "问题" label with a step counter and a progress bar, followed by the question text, an optional
 * multi-choice hint and a RecyclerView of answer options. All children are created and added in
 * property initializers, measured through forEachAutoMeasure and placed by hand in onLayout, where
 * each position is chained off views placed earlier. Callers update the public views directly, for
 * example the counter text, the progress or the options adapter.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class RegisterQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {
    val name = TextView(context).apply {
        text = "问题"
        textSize = 14f
        this.typeface = resources.getFont(R.font.misans_heavy)
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }
    val question = TextView(context).apply {
        text = "你现在的身份是？"
        textSize = 20f
        this.typeface = resources.getFont(R.font.misans_heavy)
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }
    val douxuan = TextView(context).apply {
        text = "(多选)"
        textSize = 14f
        this.typeface = resources.getFont(R.font.misans_heavy)
        visibility = View.GONE
        setTextColor(getColor(R.color.text_gray))
        addView(this, -2, -2)
    }
    val number = TextView(context).apply {
        text = "1"
        textSize = 14f
        this.typeface = resources.getFont(R.font.misans_heavy)
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }
    val lateNumber = TextView(context).apply {
        text = "/3"
        textSize = 12f
        setTextColor(getColor(R.color.text_gray))
        this.typeface = resources.getFont(R.font.misans_heavy)
        addView(this, -2, -2)
    }
    /**
     * progress is set while max is still the ProgressBar default of 100, and max then becomes 3,
     * so the bar starts at 1 of 3, matching the "1" and "/3" labels; these are separate views, so
     * changing the step means updating number, lateNumber and progress together.
     */
    val process = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        progressDrawable = context.getDrawable(R.drawable.progress_bg_home_color)
        progress = 1
        max = 3
        addView(this, 287.dp, 6.dp)
    }

    val options = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        // RecyclerView is itself a ViewGroup, so the outer layout must be named explicitly
        this@RegisterQuestionView.addView(this, 343.dp, -2)
    }


    init {
        background = getDrawable(R.drawable.bg_comm_white)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Height is 150.dp plus options.measuredHeight, read after super.onMeasure has run, so the
        // card grows with the option list while the width stays at 343.dp.
        setMeasuredDimension(
            View.MeasureSpec.makeMeasureSpec(343.dp, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(
                150.dp + options.measuredHeight,
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Order matters here: number reads name.right, lateNumber reads number.right, and douxuan and
     * options read question's edges, so each reference view must be laid out before the view that
     * reads it.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        name.layout(25.dp, 24.dp)
        number.layout(name.right + 8.dp, number.inControlsVerticalCenter(name))
        lateNumber.layout(number.right + 4.dp, lateNumber.inControlsVerticalCenter(number))
        process.layout(horizontalCenterX(this, process), 67.dp)

        question.layout(24.dp, 97.dp)
        douxuan.layout(question.right + 4.dp, question.top + 8.dp)

        options.layout(
            horizontalCenterX(this, options),
            question.bottom + 20.dp
        )
    }
}
