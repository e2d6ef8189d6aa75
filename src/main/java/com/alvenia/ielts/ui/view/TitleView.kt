/*
 * Builds a fixed-size title bar with a back icon at the left and a bold title in the centre, both
 * created and added as children when the view is constructed. Measuring lets CustomLayout
 * auto-measure the two children, then forces the bar to 375.dp by 44.dp. Layout centres both
 * children vertically, and the title also horizontally.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R

/**
 * 自定义tab 标题
 */
class TitleView  @JvmOverloads  constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr:Int = 0): CustomLayout(context, attrs,defStyleAttr) {


    val back = ImageView(context).apply {
        setImageResource(R.mipmap.icon_nva_back)
        addView(this,14.dp, 14.dp)
    }

    private val title = TextView(context).apply {
        // Default text shown until setTitleText replaces it.
        text = "网站导航"
        textSize =16f
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        setTextColor(getColor(R.color.text_black))
        addView(this, -2, -2)
    }

    fun setTitleText(text:String){
        title.text=text
    }


    /**
     * 自定义测量
     */
    override fun onMeasureChildren(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        forEachAutoMeasure(this)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces whatever size super computed, so the bar is always 375.dp by 44.dp, whatever
        // spec the parent passes.
        setMeasuredDimension(375.dp,44.dp)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {

        //绘制返回按钮
        back.layout(20.dp, verticalCenterTop(back))

        title.layout(horizontalCenterX(title), verticalCenterTop(title))


    }


}
