/*
 * Shows an essay text in a vertical scroll area, with a start-answer button, a hidden white strip
 * and a hidden overlay placed against the bottom edge. Children are added in declaration order, so
 * the bottom views added later draw over the earlier ones wherever they overlap.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.OverlayLayoutBinding
import com.alvenia.ielts.ui.custom.NoNestedScrollView
import com.alvenia.ielts.utils.gone

class WriteEssayFragmentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs:Int = 0): CustomLayout(context,attrs,defStyleAttrs)
{
        val scroll=NoNestedScrollView(context).apply {
            isVerticalScrollBarEnabled=false
            // this@ is needed because NoNestedScrollView is itself a container. A bare addView
            // inside apply would add it to itself.
            this@WriteEssayFragmentView.addView(this,WRAP_CONTENT,MATCH_PARENT)
        }

        private val lineLayout =LinearLayout(context).apply {
            orientation=LinearLayout.VERTICAL
            scroll.addView(this,CustomLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // The 150.dp bottom margin lets the end of the text scroll up above the views
                // pinned to the bottom.
                setMargins(0,0,0,150.dp)
            })
        }

        val content=TextView(context).apply {
            text=""
            setTextIsSelectable(true)
            textSize=16f
            setTextColor(getColor(R.color.text_black))
            // Goes into lineLayout, not into this view. A bare addView here would reach the outer
            // layout, because TextView has no addView.
            lineLayout.addView(this,343.dp, -2)
        }

        val answer= TextView(context).apply {
            background=getDrawable(R.drawable.button_round_bg_home_color)
            text="去答题"
            setTextColor(getColor(R.color.white))
            textSize=14f
            gravity= Gravity.CENTER
            addView(this,220.dp,44.dp)
        }

        val bottomView= View(context).apply {
            setBackgroundColor(Color.parseColor("#FFFFFF"))
            visibility=View.GONE
            addView(this,-1,100.dp)
        }

        val vipLayout = OverlayLayoutBinding.inflate(LayoutInflater.from(context)).also {
            it.root.gone()
            addView(it.root, -1, WRAP_CONTENT)
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            scroll.layout(horizontalCenterX(scroll), 16.dp)
            answer.layout(horizontalCenterX(answer), fromBottom(answer,41.dp))
            // The three bottom views pass different offsets to fromBottom: answer 41.dp, the
            // overlay 54.dp and bottomView 0. The overlay and bottomView were added after answer,
            // so they draw over it wherever they overlap.
            vipLayout.root.layout(horizontalCenterX(vipLayout.root), fromBottom(vipLayout.root,54.dp))
            bottomView.layout(horizontalCenterX(bottomView), fromBottom(bottomView,0))

        }


}
