/*
 * Builds a settings page with a back icon and a centred title at the top, a scrolling vertical
 * list of SettingItem rows, and a sign-out button near the bottom. The rows go into linearLayout,
 * which is scrollView's only child, so the list scrolls while the header and button stay fixed.
 * Measuring is handed to forEachAutoMeasure. onLayout places the header, then the button, and
 * finally stretches scrollView to fill the gap between them.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.SettingItem
import com.alvenia.ielts.utils.getDp

class SettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the white
     * background is set before any child is created.
     */
    init {
        setBackgroundColor(getColor(R.color.white))
    }

    val back = ImageView(context).also { v ->
        v.setImageResource(R.mipmap.icon_nva_back)
        addView(v, getDp(16), getDp(16))
    }

    val title = TextView(context).also { v ->
        v.text = context.getString(R.string.setting)
        v.textSize = 16f
        v.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        v.setTextColor(getColor(R.color.text_black))
        addView(v, -2, -2)
    }

    val scrollView = ScrollView(context).also { v ->
        addView(v, -1, -1)
    }

    /**
     * The list matches scrollView's width and wraps its height, so it can grow taller than the
     * scroll view and scroll.
     */
    val linearLayout = LinearLayout(context).also { v ->
        v.orientation = LinearLayout.VERTICAL
        scrollView.addView(v, -1, -2)
    }

    /**
     * This row is set up with right text and a bottom line, but GONE keeps it from taking any
     * space in the list.
     */
    val clearCache = SettingItem(context).also { v ->
        v.contentText = "清理缓存"
        v.rightTextShow(true)
        v.setRightText("234M")
        v.showBottomLine(true)
        v.visibility = GONE
        linearLayout.addView(v, -1, -2)
    }

    val privacyUser = SettingItem(context).also { v ->
        v.contentText = "隐私政策"
        linearLayout.addView(v, -2, -2)
    }

    val userAgreement = SettingItem(context).also { v ->
        v.contentText = "用户协议"
        linearLayout.addView(v, -2, -2)
    }

    val treed = SettingItem(context).also { v ->
        v.contentText = "第三方信息共享清单"
        linearLayout.addView(v, -2, -2)
    }

    val geInfo = SettingItem(context).also { v ->
        v.contentText = "个人信息收集清单"
        linearLayout.addView(v, -2, -2)
    }

    /**
     * personalizedService and messageNotification call switchShow(true). The other rows only set
     * their text.
     */
    val personalizedService = SettingItem(context).also { v ->
        v.contentText = "个性推荐"
        v.switchShow(true)
        linearLayout.addView(v, -2, -2)
    }

    val destroyUser = SettingItem(context).also { v ->
        v.contentText = "注销账户"
        linearLayout.addView(v, -1, -2)
    }

    val messageNotification = SettingItem(context).also { v ->
        v.contentText = "消息通知"
        v.switchShow(true)
        linearLayout.addView(v, -2, -2)
    }

    val signOut = TextView(context).also { v ->
        v.background = getDrawable(R.drawable.button_bg_gray_round_22)
        v.text = "退出登录"
        v.setTextColor(getColor(R.color.c_B5B8C0))
        v.textSize = 14f
        v.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        v.gravity = Gravity.CENTER
        addView(v, getDp(240), getDp(44))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(back, getDp(15), getDp(58))
        // The title's top comes from inControlsVerticalCenter(back), which reads back's position,
        // so back must be laid out first.
        layout(title, horizontalCenterX(title), title.inControlsVerticalCenter(back))
        // signOut's bottom sits 40dp above this view's bottom. Example at density 3 with an 800px
        // height: its top is 800 - 132 - 120 = 548px.
        layout(signOut, horizontalCenterX(signOut), measuredHeight - signOut.measuredHeight - getDp(40))
        // The list runs from 11dp below the title down to 10dp above signOut. If signOut is not
        // VISIBLE, the list runs down to 10dp above the view's bottom.
        if (signOut.visibility == VISIBLE) {
            scrollView.layout(0, title.bottom + getDp(11), r, signOut.top - getDp(10))
        } else {
            scrollView.layout(0, title.bottom + getDp(11), r, measuredHeight - getDp(10))
        }
    }
}
