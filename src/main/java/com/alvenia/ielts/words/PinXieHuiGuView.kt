/*
 * Builds a review screen in code: init creates a back arrow, a bold title and subtitle, a
 * RecyclerView with a linear list, a finish button and an icon, each added at a fixed or wrap
 * size. onMeasureChildren lets every child measure itself. onLayout then positions the top bar
 * from the top and the button from the bottom, and stretches the list across the gap between the
 * subtitle and the button. PinXieHuiGuActivity supplies the list adapter and the click handlers
 * through the public fields.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

/**
 *  单词回顾
 */
class PinXieHuiGuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {


    val back: ImageView
    val title: TextView
    val tips: TextView
    val recycler: RecyclerView
    val button: TextView
    val icon: ImageView


    init {
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
        }
        addView(back, 24.dp, 24.dp)

        title = TextView(context).apply {
            text = "单词回顾"
            textSize = 16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.black))
        }

        addView(title, -2, -2)

        tips = TextView(context).apply {
            text = "看看你都掌握了吗\uD83E\uDD14"
            textSize = 12f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.text_gray))
        }
        addView(tips, -2, -2)
        recycler = RecyclerView(context).apply {
            if (isInEditMode) {
                adapter = WordReviewAdapter()
                layoutManager = LinearLayoutManager(context)
            }

            // This adapter is replaced by the one PinXieHuiGuActivity sets in initView, while the
            // layout manager set here stays in use.
            adapter = WordReviewAdapter()
            layoutManager = LinearLayoutManager(context)
        }
        // The -1 sizes request MATCH_PARENT, but onLayout sets the recycler's bounds itself rather
        // than using the measured size.
        addView(recycler, -1, -1)


        button = TextView(context).apply {
            setText("完成")
            textSize = 14f
            setTextColor(getColor(R.color.white))
            gravity = Gravity.CENTER

            setBackgroundResource(R.drawable.button_bg_home_color_round_12)
        }

        addView(button, 146.dp, 44.dp)
        icon = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_english)
        }
        addView(icon, 20.dp, 20.dp)

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val marginHorizontal = 20.dp
        val marginVertical = 10.dp

        layout(
            back,
            marginHorizontal,
            marginVertical + getStatusBarHeight(),
            right = false
        )
        layout(
            title,
            horizontalCenterX(title),
            inControlsVerticalCenter(title, back),
            right = false
        )

        layout(
            tips,
            horizontalCenterX(tips),
            title.bottom + 28.dp,
            right = false
        )
        // icon uses the same offsets as back but with right = true, the flag PinXieActivityView
        // also uses to place its top-right more button.
        layout(icon, marginHorizontal, marginVertical + getStatusBarHeight(), right = true)
        // button must be laid out before the recycler, because the recycler's bottom is set 18dp
        // above button.top and its top 30dp below tips.bottom.
        layout(
            button, horizontalCenterX(button), fromBottom(button, 20.dp),
            right = false
        )
        // 横向占满,且独立于其它约束
        recycler.layout(
            l,
            tips.bottom + 30.dp,
            r,
            button.top - 18.dp
        )
    }

}
