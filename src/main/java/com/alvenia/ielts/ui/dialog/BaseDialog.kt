/*
 * Builds a plain Dialog whose content is a hand-laid-out view: a bold title, a warning about
 * account deletion, and cancel and confirm buttons. BaseDialogView creates every child in its init
 * block and gives them fixed sizes or wrap sizes. onMeasure then computes the dialog's total
 * height from the content and button heights. onLayout stacks the rows top to bottom, and each
 * row's top depends on the bottom of the row above it. The dialog wires only the cancel button;
 * confirm has no listener here.
 */
package com.alvenia.ielts.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp

class BaseDialog(context: Context) : Dialog(context) {

    /**
     * The view is built in the constructor, so callers can reach confirm or change the texts
     * before the dialog is shown.
     */
    val view = BaseDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window background is made transparent so only the dialog_bg drawable of the custom
        // view shows.
        window!!.decorView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources, R.color.transparent,
                context.resources.newTheme()
            )
        )
        // Touches outside the dialog do not close it; the cancel button dismisses it.
        setCanceledOnTouchOutside(false)
        view.cancel.setOnClickListener {
            dismiss()
        }
        setContentView(view)
    }

    class BaseDialogView(
        context: Context,
        attributeSet: AttributeSet? = null,
        defAttr: Int = 0
    ) : CustomLayout(context, attributeSet, defAttr) {

        val title: TextView
        val content: TextView
        val cancel: TextView
        val confirm: Button

        init {
            background = getDrawable(R.drawable.dialog_bg)
            title = TextView(context).apply {
                text = "注销提示⚠️"
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.black))
                addView(this, -2, -2)
            }
            content = TextView(context).apply {
                text = "账号注销仅支持本人操作，账号一旦成功注销后，其下所有的服务、数据及隐私信息将会被删除且不支持恢复，请您谨慎操作"
                textSize = 16f
                // A 242dp cap inside the 290dp dialog leaves 24dp on each side once the text is
                // centred.
                maxWidth = getDp(242)
                setTextColor(getColor(R.color.text_black))
                addView(this, -2, -2)
            }
            cancel = TextView(context).apply {
                text = "取消"
                textSize = 14f
                setTextColor(getColor(R.color.text_gray))
                gravity = Gravity.CENTER
                background = getDrawable(R.drawable.button_bg_gray_round_22)
                addView(this, getDp(110), getDp(44))
            }
            confirm = Button(context).apply {
                text = "确认"
                textSize = 14f
                setTextColor(getColor(R.color.white))
                gravity = Gravity.CENTER
                background = getDrawable(R.drawable.button_bg_home_color)
                addView(this, getDp(110), getDp(44))
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Width is fixed at 290dp. The 100dp allowance covers the title and all the gaps (23 +
            // 17 + 22dp) plus the bottom margin. For example, content of 66dp and buttons of 44dp
            // give 66 + 44 + 100 = 210dp.
            val h = content.measuredHeight + confirm.measuredHeight + getDp(100)
            setMeasuredDimension(getDp(290), h)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            title.layout(
                horizontalCenterX(title), getDp(23)
            )
            // Each row is placed from the bottom of the row above, so a taller title or content
            // pushes everything below it down.
            content.layout(horizontalCenterX(content), title.bottom + getDp(17))
            // Both buttons share one row 22dp under the content, placed by percentageCenter with
            // the width split into 2 and slots 1 and 2.
            cancel.layout(percentageCenter(cancel, measuredWidth, 2, 1), content.bottom + getDp(22))
            confirm.layout(percentageCenter(confirm, measuredWidth, 2, 2), content.bottom + getDp(22))
        }

    }
}
