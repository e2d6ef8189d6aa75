/*
 * A page header for a set of listening materials. It has a centred title bar, a cover image with a
 * heading, a description and an icon strip beside it, a progress line, and a RecyclerView filling
 * the rest. Children are auto-measured and then chained in onLayout from the title bar downward,
 * so each position depends on views placed earlier in that method.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R

class IntensiveListeningInsideListView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {
    val titleView: TitleView
    val coverImage:ImageView
    val title:TextView
    val describe:TextView
    val threeIconView:ThreeIconView
    val progressText:TextView
    val recyclerView:RecyclerView
    val image: ImageView

    init {
        titleView = TitleView(context).apply {
            setTitleText("")
            addView(this, -1, -2)
        }
        coverImage = ImageView(context).apply {
            addView(this, 108.dp, 144.dp)
        }
        title = TextView(context).apply {
            text = "官方套题"
            setTypeface(Typeface.DEFAULT_BOLD)
            textSize = 16.0f
            setTextColor(getColor(R.color.main_text_color))
            addView(this, -2, -2)
        }
        describe = TextView(context).apply {
            text = "共18题·包含Official 12-Official 56主要考察考生对教育学习了解"
            textSize=12f
            setTextColor(getColor(R.color.text_gray))
            // A fixed 207dp width makes the long description wrap under the heading instead of
            // running past the screen edge.
            addView(this, 207.dp, -2)
        }
        threeIconView = ThreeIconView(context).apply {
            addView(this, -2, -2)
        }
        progressText = TextView(context).apply {
            text = "学习进度 1/18"
            textSize=12f
            gravity = Gravity.CENTER
            addView(this, -2, 44.dp)
        }
        recyclerView = RecyclerView(context).apply {
            // The qualified this is needed because RecyclerView has its own addView. Inside apply,
            // an unqualified call would add the list to itself.
            this@IntensiveListeningInsideListView.addView(this, -1, -1)
        }

        image = ImageView(context).apply {
            setImageResource(R.mipmap.icon_listening_illustrate)
            addView(this, 20.dp, 20.dp)
        }

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        titleView.layout(horizontalCenterX(titleView), 44.dp)
        coverImage.layout(16.dp, titleView.bottom + 8.dp)
        // The heading starts 28dp right of the cover and 16dp below its top; describe and
        // threeIconView stack under it at the same left edge.
        title.layout(coverImage.right+28.dp, coverImage.top+16.dp)
        describe.layout(title.left, title.bottom+4.dp)
        threeIconView.layout(title.left, describe.bottom+29.dp)
        progressText.layout(16.dp, coverImage.bottom + 8.dp)
        // Given explicit right and bottom edges, the list stretches from 8dp under the progress
        // text to the r and b passed in.
        recyclerView.layout(0, progressText.bottom+8.dp,r,b)
        image.layout(16.dp, title.inControlsVerticalCenter(titleView),true)
    }
}
