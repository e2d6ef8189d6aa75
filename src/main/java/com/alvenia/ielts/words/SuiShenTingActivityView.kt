/*
 * Builds the full-screen listening page in code: a top row of back icon, bold centered title and
 * more icon, a ViewPager2 and a hidden second mode view that share one slot, the play bar, and the
 * playlist sheet. Measuring sizes all children first, then gives the pager an exact height, and
 * layout places each child by hand.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout

class SuiShenTingActivityView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

  val more: ImageView
  val back: ImageView
  val modeOne: ViewPager2
  val modeTwo: SuiShenTingActivityViewModeTwo
  val playControl: SuiShenTingBottomBar
  val title: TextView
  val sheetList: SuiShenTingBottomSheetView

  init {
    setBackgroundResource(R.drawable.img_beici_bg)

    back = context.imageView {
      imageResource = R.mipmap.icon_nva_back
    }.lparams(dp(24), dp(24))

    title = context.textView {
      text = "随身听"
      textSize = 16f
      typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.lparams()

    more = context.imageView {
      imageResource = R.mipmap.icon_beici_more
    }.lparams(dp(24), dp(24))

    modeOne = ViewPager2(context).apply {
      // Only the layout preview gets an adapter here; at run time the pager is left without one.
      if (isInEditMode) {
        adapter = SuiShenTingPagingAdapter()
      }
    }.lparams(matchParent, matchParent)

    modeTwo = SuiShenTingActivityViewModeTwo(context).apply {
      visibility = View.GONE
    }.lparams(matchParent, matchParent)

    playControl = SuiShenTingBottomBar(context).lparams()
    sheetList = SuiShenTingBottomSheetView(context).lparams(matchParent, matchParent)
  }

  override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    forEachAutoMeasure()
    // The 44 dp is the top row (10 dp margin, 24 dp icon, 10 dp gap) and the 20 dp is the gap
    // under the bar, so the pager exactly fills the space between them; e.g. a 700 dp height, 24
    // dp status bar and 54 dp bar give 558 dp.
    val modeOneHeight = measuredHeight - dp(44) - statusBarHeight -
        playControl.measuredHeight - dp(20)
    modeOne.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(modeOneHeight,
      MeasureSpec.EXACTLY))
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    back.layout(dp(20), statusBarHeight + dp(10))
    title.layout(horizontalCenterX(title), title.inControlsVerticalCenter(back))
    more.layout(dp(20), statusBarHeight + dp(10), isAlignParentRight = true)
    modeOne.layout(horizontalCenterX(modeOne), back.bottom + dp(10))
    modeTwo.layout(horizontalCenterX(modeTwo), back.bottom + dp(10))
    playControl.layout(horizontalCenterX(playControl), fromBottom(playControl, dp(20)))
    // A negative offset of the sheet's own height moves it off its bottom-aligned spot; its
    // animator shifts it up by 512 dp, its fixed height.
    sheetList.layout(
      horizontalCenterX(sheetList),
      fromBottom(sheetList, -sheetList.measuredHeight)
    )
  }
}
