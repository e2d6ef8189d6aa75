/*
 * Draws the playlist sheet: a centered title 17 dp from the top and a list filling the rest, at
 * the parent's width and a fixed 512 dp height. Its animator is built here but not started.
 */
package com.alvenia.ielts.words

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class SuiShenTingBottomSheetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

  val title: TextView
  val recycler: RecyclerView
  val animator: ObjectAnimator

  init {
    background = context.getDrawable(R.drawable.bottom_dialog_bg)

    title = context.textView {
      textSize = 14f
      text = "播放列表"
    }.lparams()

    recycler = RecyclerView(context).lparams(matchParent, wrapContent)

    // Animates this view's translationY to −512 dp, its own height, over 500 ms, moving the whole
    // sheet up by that much.
    animator = ObjectAnimator.ofFloat(
      this,
      "translationY",
      -dp(512).toFloat()
    ).apply {
      duration = 500L
    }
  }

  override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    forEachAutoMeasure()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(measuredWidth, dp(512))
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    title.layout(horizontalCenterX(title), dp(17))
    // Explicit right and bottom edges stretch the list to the full width and down to the bottom,
    // starting 13 dp under the title.
    recycler.layout(0, title.bottom + dp(13), r - l, b - t)
  }
}
