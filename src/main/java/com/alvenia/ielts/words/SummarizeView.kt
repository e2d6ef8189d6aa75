/*
 * Builds a summary screen in code with a back icon, a large count with a unit label, a caption, an
 * illustration, a learning-detail panel and a rounded button. init creates each child and adds it
 * with a fixed or wrap-content size. onMeasureChildren lets every child measure itself through
 * forEachAutoMeasure. onLayout places the children by chaining offsets from views already placed,
 * so the order of its calls matters: the count hangs below the back icon, the unit and caption are
 * set against the count, and the detail panel sits under the image.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class SummarizeView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context,attrs, defStyleAttr) {
    val back:ImageView
    val wordsCount:TextView
    val unit:TextView
    val bottomText:TextView
    val image:ImageView
    val button:TextView
    val learnDetailView:LearnDetailView

    init {
        setBackgroundResource(R.drawable.img_beici_bg)
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
        }
        // The back icon is sized at 24dp square so it matches the 24dp offsets used in onLayout.
        addView(back,getDp(24),getDp(24))
        wordsCount = TextView(context).apply {
            text = "50"
            textSize = 50f
            setTextColor(getColor(R.color.text_black))
            typeface = resources.getFont(R.font.misans_heavy)
        }
        addView(wordsCount,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        unit = TextView(context).apply {
            text = "个"
            textSize = 24f
            setTextColor(getColor(R.color.text_black))
            typeface = resources.getFont(R.font.misans_heavy)
        }
        addView(unit,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomText = TextView(context).apply {
            text = "今日复习单词"
            textSize = 18f
            setTextColor(getColor(R.color.text_black))
            typeface = resources.getFont(R.font.misans_heavy)
        }
        addView(bottomText,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        image = ImageView(context).apply {
            setImageResource(R.mipmap.img_beici_dianzan)
        }
        addView(image,getDp(140),getDp(140))
        button = TextView(context).apply {
            text = "去打卡"
            setTextColor(getColor(R.color.white))
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bg_button_black_round)
        }
        // The button has a fixed 178 by 54 dp size, so its centered position does not depend on
        // its text.
        addView(button,getDp(178),getDp(54))
        learnDetailView = LearnDetailView(context)
        addView(learnDetailView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The status bar height is added so that the back icon and every child chained from
        // back.bottom start below the status bar.
        back.layout(getDp(20),getDp(10)+statusBarHeight)
        wordsCount.layout(getDp(30),back.bottom+getDp(65))
        // The unit sits 13dp right of the count and 24dp below its top, so it must be placed after
        // wordsCount.
        unit.layout(wordsCount.right+getDp(13),wordsCount.top+ getDp(24))
        bottomText.layout(wordsCount.left,wordsCount.bottom+ getDp(12))
        // The image uses the same anchor as the count, back.bottom, with a smaller 37dp gap.
        image.layout(getDp(34),back.bottom+ getDp(37),true)
        // This must come after image.layout because it reads image.bottom, and horizontalCenterX
        // gives it horizontal placement that does not depend on other views.
        learnDetailView.layout(horizontalCenterX(learnDetailView),image.bottom+getDp(38))
        // The button's position comes only from the layout's own bounds through horizontalCenterX
        // and fromBottom with a 12dp offset.
        button.layout(horizontalCenterX(button), fromBottom(button, getDp(12)))
    }

}
