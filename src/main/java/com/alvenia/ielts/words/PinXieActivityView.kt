/*
 * Builds, entirely in code, a screen where typed text is checked against an answer word. The init
 * block creates each child view with fixed or wrap sizes, onMeasureChildren lets the children
 * measure themselves, and onLayout places them by hand: a top bar, a centred column holding the
 * input, the answer and its translation, and a bottom row of controls. The learner types into
 * inputView, and checkAnswer compares that text with word, colours the input green or red and
 * reveals word on a miss. Any later edit runs the TextWatcher, which turns the input back to black
 * and hides word again, so the next check starts from a clean state.
 */
package com.alvenia.ielts.words

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.invisible
import com.alvenia.ielts.utils.visible

class PinXieActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val back: ImageView
    val numText: TextView  //上方数字
    val more: ImageView
    val delete: ImageView
    val add: ImageView
    val inputView: EditText
    val word: TextView  // 答案单词
    val linearLayout: LinearLayout
    val translation: TextView  // 答案的释义
    val clear: ImageView
    val tips: ImageView
    val check: ImageView
    val yinBiao: TextView

    init {
        setBackgroundColor(getColor(R.color.white))
        back = ImageView(context).apply {
            setImageResource(R.mipmap.icon_nva_back)
        }
        addView(back, 24.dp, 24.dp)

        numText = TextView(context).apply {
            text = "2/10"
            textSize = 12f
        }
        addView(numText, -2, -2)
        more = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_more)
            // more starts INVISIBLE but is still measured and laid out, and delete and add are
            // positioned from its left edge, so it keeps anchoring the right side of the top bar.
            visibility = View.INVISIBLE
        }
        addView(more, 24.dp, 24.dp)

        delete = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_delete)
        }
        addView(delete, 24.dp, 24.dp)

        add = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_shengciben)
        }
        addView(add, 24.dp, 24.dp)


        inputView = EditText(context).apply {
            textSize = 36f
            typeface = resources.getFont(R.font.misans_heavy)
            background = null
            requestFocus()
            inputType = InputType.TYPE_CLASS_TEXT
            // IME_FLAG_FORCE_ASCII asks the keyboard to offer ASCII characters, which suits an
            // answer that checkAnswer compares character for character.
            imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII
            minWidth = 100.dp
            gravity = Gravity.CENTER
            // The watcher reads word, which is assigned only further down this init block; this
            // works because no text is put into inputView before that assignment, and a text
            // change any earlier would reach a field that is not yet set.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    this@apply.setTextColor(getColor(R.color.black))
                    word.invisible()
                }
            })
        }
        addView(inputView, -2, -2)


        // 答案
        word = TextView(context).apply {
            setText("ticket")
            textSize = 36f
            invisible()
            typeface = resources.getFont(R.font.misans_heavy)
        }
        addView(word, -2, -2)
        // 答案下面
        linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        addView(linearLayout, -2, -2)
        translation = TextView(context).apply {
            // translation gets sample text only in the layout preview; at runtime it stays empty
            // until a caller sets its text.
            if (isInEditMode) {
                text = "n.  票; 券; 车票; 戏票; 入场券; 奖券; 彩票"
            }
            textSize = 14f
        }
        linearLayout.addView(translation, -2, -2)

        clear = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_cancel)
        }
        addView(clear, 30.dp, 30.dp)
        tips = ImageView(context).apply {
            visible()
            setImageResource(R.mipmap.icon_beici_tips22)
        }
        addView(tips, 30.dp, 30.dp)

        check = ImageView(context).apply {
            setImageResource(R.mipmap.icon_beici_right66)
        }
        addView(check, 30.dp, 30.dp)

        yinBiao = TextView(context).apply {
            text = "/ˈtɪkɪt/"
            setTextColor(getColor(R.color.white))
            background = getDrawable(R.drawable.pinxie_yinbiao)
            invisible()
            setPadding(16.dp, 6.dp, 16.dp, 6.dp)
        }
        addView(yinBiao, CustomLayout.LayoutParams(-2, -2))

    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        // The order matters: numText reads back.right, delete reads more.left and add reads
        // delete.left, so each anchor must be laid out before the view placed against it.
        layout(back, 20.dp, 0 + 10.dp + getStatusBarHeight())
        layout(numText, back.right + 8.dp, inControlsVerticalCenter(numText, back))
        layout(more, 0.dp, 0 + 10.dp + getStatusBarHeight(), right = true)
        layout(delete, more.left - delete.measuredWidth - 16.dp, more.top)
        layout(add, delete.left - add.measuredWidth - 16.dp, more.top)


        // The input's top sits 156dp below the status bar, and word and the translation block hang
        // 20dp and 90dp below its bottom, so both move with the input's measured height.
        layout(inputView, horizontalCenterX(inputView), 156.dp + getStatusBarHeight())

        layout(word, horizontalCenterX(word), inputView.bottom + 20.dp)
        // The x position is computed from translation, the only child of linearLayout, rather than
        // from linearLayout itself.
        layout(linearLayout, horizontalCenterX(translation), inputView.bottom + 90.dp)

        // Each bottom-row control has its bottom edge 16dp above b.
        layout(clear, 20.dp, b - 16.dp - clear.measuredHeight)

        layout(tips, horizontalCenterX(tips), b - 16.dp - tips.measuredHeight)
        // yinBiao gets the same bottom-centre spot as tips, so the two overlap and only whichever
        // one is visible shows; yinBiao starts invisible and tips starts visible.
        layout(yinBiao, horizontalCenterX(yinBiao), b - 16.dp - yinBiao.measuredHeight)
        layout(check, 20.dp, b - 16.dp - check.measuredHeight, true)

    }



    /**
     * Uses exact String equality, so case and spaces count: typing "Ticket" against "ticket"
     * returns false, turns the input red and shows word, while a match turns it green and leaves
     * word hidden.
     */
    fun checkAnswer(): Boolean {
        return if (inputView.text.toString() == word.text.toString()) {
            inputView.setTextColor(getColor(R.color.green))
            true
        } else {
            inputView.setTextColor(getColor(R.color.red))
            word.visible()
            false
        }
    }

}
