/*
 * Lays out a dark member-centre screen by absolute positions. It has a header row of back icon,
 * title and activation label, a membership card with a benefits row and an action, a permissions
 * image, and a contact card pinned near the bottom. Every child is created and added in
 * declaration order when the view is built, so that order is also the drawing order. showTime and
 * hideBottom only change text and visibility. onLayout then places each view by reading the edges
 * of views laid out earlier in the same pass.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.gone
import com.alvenia.ielts.utils.setGone
import com.alvenia.ielts.utils.setVisible
import com.alvenia.ielts.utils.visible

class VIPActivityView @JvmOverloads   constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr:Int = 0): CustomLayout(context, attrs,defStyleAttr)
{


        init {
            setBackgroundColor(getColor(R.color.c_11152A))
        }


        val back: ImageView = ImageView(context).apply {

            setImageResource(R.mipmap.icon_nva_back_yellow)
            addView(this,20.dp , 20.dp)
        }



        val title =TextView(context).apply {
            text="会员中心"
            textSize=16f
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setTextColor(getColor(R.color.c_FED59A))
            addView(this, -2, -2)
        }


        val activation=TextView(context).apply {
            text="激活"
            textSize=14f
            setTextColor(getColor(R.color.text_gray))
            addView(this, -2, -2)
        }

        val card1=ImageView(context).apply {
            setImageResource(R.mipmap.img_vip_bottomframe)
            addView(this,345.dp,178.dp)
        }

        val icon=ImageView(context).apply {
            setImageResource(R.mipmap.icon_mine_vip2)
            addView(this,20.dp,20.dp)
        }

         val cardTitle=TextView(context).apply {
             text="多次元会员免费获取"
            textSize=14f
             setTextColor(getColor(R.color.c_FED59A))
            addView(this, -2, -2)
        }

        val text1=TextView(context).apply {
            text="题目解析"
            textSize=12f
            setTextColor(getColor(R.color.c_FED59A))
            addView(this, -2, -2)
        }

        val text2=TextView(context).apply {
            text="定制提升计划"
            textSize=12f
            setTextColor(getColor(R.color.c_FED59A))
            addView(this, -2, -2)
        }

        val line=View(context).apply {
            background=getDrawable(R.drawable.vip_line)
            addView(this,2.dp,30.dp)
        }

        val button=TextView(context).apply {
            background=getDrawable(R.drawable.bg_yellow_round_17)
            text="马上获取"
            setTextColor(getColor(R.color.black))
            textSize=12f
            gravity= Gravity.CENTER
            addView(this,88.dp,32.dp)
        }

        val card2=ImageView(context).apply {
            setImageResource(R.mipmap.img_vip_permissions)
            addView(this,343.dp,273.dp)
        }

        val card3=ImageView(context).apply {
            setImageResource(R.mipmap.img_vip_connect)
            addView(this,322.dp,56.dp)
        }

        val icon2=ImageView(context).apply {
            setImageResource(R.mipmap.icon_vip_kefu)
            addView(this,20.dp,20.dp)
        }

        val text3=TextView(context).apply {
            text="联系客服领取，立享特权"
            textSize=12f
            setTextColor(getColor(R.color.c_FED59A))
            addView(this, -2, -2)
        }

        val button2=TextView(context).apply {
            background=getDrawable(R.drawable.vip_button)
            text="立即领取"
            setTextColor(getColor(R.color.white))
            textSize=14f
            gravity= Gravity.CENTER
            addView(this,88.dp,44.dp)
        }

        /**
         * Starts hidden. showTime fills and shows it, and it is placed at the same spot as button,
         * so the two swap places on the card.
         */
        val text4=TextView(context).apply {
            text="2023.11.26到期，剩余126天"
            visibility=View.GONE
            textSize=12f
            setTextColor(getColor(R.color.c_FED59A))
            addView(this, -2, -2)
        }


        /**
         * Controls the whole contact card. The three card views get the flag as given and button2
         * gets it negated, so one flag switches all four views together.
         */
        fun hideBottom(bool:Boolean){
            card3.setGone(bool)
            icon2.setGone(bool)
            text3.setGone(bool)
            button2.setVisible(!bool)

        }

        /**
         * Switches the first card to its subscribed state: a new heading, with the time text shown
         * where the purchase button was.
         */
        fun showTime(time:String){
            cardTitle.text="尊贵的多次元月卡会员"
            text4.text=time
            text4.visible()
            button.gone()
        }


        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }


        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // The header hangs off this point. back sits 12.dp below the status bar, the title is
            // centred on back, and activation is centred on the title, so moving back shifts the
            // whole row.
            back.layout(16.dp, 12.dp+statusBarHeight)
            title.layout(horizontalCenterX(title), inControlsVerticalCenter(title,back))
            activation.layout(16.dp, inControlsVerticalCenter(activation,title), true)
            // card1 must be laid out before the lines below, because they read its left, top and
            // bottom.
            card1.layout(horizontalCenterX(card1), title.bottom+27.dp)

            icon.layout(card1.left+17.dp, card1.top+23.dp)

            cardTitle.layout(icon.right+8.dp, inControlsVerticalCenter(cardTitle,icon))
            text1.layout(card1.left+17.dp, icon.bottom+27.dp)
            // In the benefit row, text1, line and text2 follow each other with 12.dp gaps. Each
            // one reads the previous view's right edge and is centred on it.
            line.layout(text1.right+12.dp, inControlsVerticalCenter(line,text1))
            text2.layout(line.right+12.dp, inControlsVerticalCenter(text2,line))
            button.layout(card1.left+17.dp, card1.top+125.dp)
            text4.layout(card1.left+17.dp, card1.top+125.dp)

            card2.layout(horizontalCenterX(card2), card1.bottom+29.dp)
            // Anchored to the bottom of this view rather than to card2. Its top is measuredHeight
            // minus 33.dp minus its own height. For example, a 700.dp tall view and the 56.dp card
            // give a top of 611.dp.
            card3.layout(horizontalCenterX(card3), measuredHeight - 33.dp - card3.measuredHeight)

            // icon2, text3 and button2 are placed from card3's edges, so card3 must be laid out
            // before them.
            icon2.layout(card3.left+21.dp, inControlsVerticalCenter(icon2,card3))
            text3.layout(icon2.right+8.dp, inControlsVerticalCenter(text3,icon2))

            button2.layout(card3.left+6.dp, inControlsVerticalCenter(button2,card3), true)

        }


}
