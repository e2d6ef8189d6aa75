/*
 * Draws the fixed-size playback bar: a 44 dp play button centered near the bottom, previous and
 * next 40 dp to either side of it, and list and clock buttons 20 dp in from the left and right
 * edges, all vertically centered on the play button.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class SuiShenTingBottomBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

  val listButton: ImageView
  val previous: ImageView
  val play: ImageView
  val next: ImageView
  val clockButton: ImageView

  init {
    listButton = context.imageView {
      imageResource = R.mipmap.icon_beici_list
    }.lparams(dp(24), dp(24))

    previous = context.imageView {
      imageResource = R.mipmap.icon_beici_previous
    }.lparams(dp(16), dp(16))

    play = context.imageView {
      imageResource = R.mipmap.icon_beici_play1
    }.lparams(dp(44), dp(44))

    next = context.imageView {
      imageResource = R.mipmap.icon_beici_next6
    }.lparams(dp(16), dp(16))

    clockButton = context.imageView {
      imageResource = R.mipmap.icon_beici_clock
    }.lparams(dp(24), dp(24))
  }

  override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    forEachAutoMeasure()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Whatever size the parent's spec or super computed, the bar always reports 375 by 54 dp,
    // which the page uses when sizing its pager.
    setMeasuredDimension(dp(375), dp(54))
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    play.layout(horizontalCenterX(play), fromBottom(play, dp(5)))
    // Subtracting its own width puts previous's right edge 40 dp left of play, mirroring next's 40
    // dp gap to the right.
    previous.layout(play.left - dp(40) - previous.measuredWidth, previous.inControlsVerticalCenter(play))
    next.layout(play.right + dp(40), next.inControlsVerticalCenter(play))
    listButton.layout(dp(20), listButton.inControlsVerticalCenter(play))
    clockButton.layout(dp(20), clockButton.inControlsVerticalCenter(play), isAlignParentRight = true)
  }
}
