/*
 * Shows the second mode as two copies of the record image, a 300 dp one and a 128 dp one, both
 * centered horizontally on this view's own background.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class SuiShenTingActivityViewModeTwo @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

  val voiceIcon: ImageView
  val circleImg: ImageView

  init {
    setBackgroundResource(R.drawable.img_beici_bg)
    layoutParams = LayoutParams(matchParent, matchParent)

    voiceIcon = context.imageView {
      imageResource = R.mipmap.img_beici_record
    }.lparams(dp(300), dp(300))

    circleImg = context.imageView {
      imageResource = R.mipmap.img_beici_record
    }.lparams(dp(128), dp(128))
  }

  override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    forEachAutoMeasure()
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    voiceIcon.layout(horizontalCenterX(voiceIcon), dp(146))
    // The small image starts 87 dp below the large one's 146 dp top; since (300 − 128) / 2 = 86,
    // this centers it inside the large one to within 1 dp.
    circleImg.layout(horizontalCenterX(circleImg), dp(146) + dp(87))
  }
}
