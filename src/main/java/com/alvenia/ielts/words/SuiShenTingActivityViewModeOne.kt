/*
 * Lays out one word card: a word view at the top, a bold line of meanings, an example sentence
 * with a small voice icon after it, and the sentence's translation. They stack downward from 40 dp
 * with gaps of 60, 32 and 12 dp. Sample texts appear only in the layout preview, and showSentence
 * hides or shows the sentence, its icon and its translation together.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.visibleOrGone

class SuiShenTingActivityViewModeOne @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

  val word: SuShuaWordView
  val words: TextView
  val sentence: TextView
  val translationSentence: TextView
  val voiceIcon: ImageView

  init {
    layoutParams = LayoutParams(matchParent, matchParent)

    word = SuShuaWordView(context).lparams(matchParent, wrapContent)

    words = context.textView {
      if (isInEditMode) {
        text = "n.  票; 券; 车票; 戏票; 入场券; 奖券; 彩票"
      }
      textSize = 14f
      typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }.lparams()

    sentence = context.textView {
      if (isInEditMode) {
        text = HtmlCompat.fromHtml(
          "I asked whether they could change my" +
              " <b><font color='#000'>ticket</font></b>",
          HtmlCompat.FROM_HTML_MODE_COMPACT
        )
      }
      textSize = 14f
      // Capped at 295 dp so the sentence wraps; with the 20 dp left margin, 4 dp gap and 18 dp
      // icon, the icon's right edge stays at or before 337 dp.
      maxWidth = dp(295)
      setTextColor(context.getColor(R.color.text_gray))
    }.lparams()

    translationSentence = context.textView {
      if (isInEditMode) {
        text = "我问他们是否可以换我的票。"
      }
      maxWidth = dp(295)
      textSize = 14f
      setTextColor(context.getColor(R.color.text_gray))
    }.lparams()

    voiceIcon = context.imageView {
      imageResource = R.mipmap.icon_beici_video2
    }.lparams(dp(18), dp(18))
  }

  fun showSentence(isShow: Boolean) {
    sentence.visibleOrGone(isShow)
    translationSentence.visibleOrGone(isShow)
    voiceIcon.visibleOrGone(isShow)
  }

  override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    forEachAutoMeasure()
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    word.layout(0, dp(40))
    words.layout(dp(20), word.bottom + dp(60))
    sentence.layout(dp(20), words.bottom + dp(32))
    // The icon follows the sentence's right edge and sits 2 dp below its top, so it tracks the
    // sentence's measured width.
    voiceIcon.layout(sentence.right + dp(4), sentence.top + dp(2))
    translationSentence.layout(dp(20), sentence.bottom + dp(12))
  }
}
