/*
 * Turns an exam string into a fill-in-the-blank text in a TextView and keeps what is typed into
 * each blank. Each "____" marker becomes a custom HTML tag, which Html.fromHtml hands to the tag
 * handler passed in doFillBlank. A custom movement method sends taps on a ReplaceSpan to that
 * span's onClick. mSpans holds the blanks in order, and mOldSpan indexes the blank being edited.
 * drawSpanRect and then setEtXY place the overlaid EditText over a blank, and myAnswer reads the
 * texts back.
 */
package com.alvenia.ielts.widget.completion

import android.app.Activity
import android.content.Context
import android.graphics.RectF
import android.text.Editable
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.HtmlImage
import java.util.ArrayList

class SpansManager {

    companion object {
        /**
         * Matched literally, because underscores have no special meaning in a regex.
         */
        private const val SPILT_TAG = "____"
        /**
         * The edit tag is unknown to Html, so the parser passes each one to the tag handler.
         */
        private const val FILL_TAG = "&nbsp;<edit>&nbsp;"
        private const val FILL_TAG_NAME = "edit"
    }

    lateinit var mEt: EditText
    var spanned: Spanned? = null
    /**
     * The setters ignore -1 and any other index outside mSpans.
     */
    var mOldSpan: Int = -1
    var mTv: TextView?
    var mActivity: Activity? = null
    var mFragment: Fragment? = null
    var mView: View? = null
    var mSpans: MutableList<ReplaceSpan>? = null
    /**
     * Set by setSpanChecked and written by setLastCheckedSpanText.
     */
    var checkedReplaceSpan: ReplaceSpan? = null
        private set

    private val mFocus: ImmFocus = ImmFocus()
    /**
     * Reused by drawSpanRect, so each call overwrites the rectangle returned by the previous one.
     */
    private var mRf: RectF? = null
    /**
     * Ascent (negative) and descent from the baseline, read once when mRf is first created.
     */
    private var mFontT: Int = 0
    private var mFontB: Int = 0
    private val Method: LinkMovementMethod = object : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                // Converts the touch to layout coordinates, e.g. x=120 with 20 left padding and no
                // scroll gives 100.
                var x = event.x.toInt()
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // Empty offset ranges return every span that covers that character.
                val spans = buffer.getSpans(off, off,
                    ReplaceSpan::class.java)
                if (spans.size != 0) {
                    when (action) {
                        MotionEvent.ACTION_DOWN ->
                            spans[0].onClick(widget, buffer, true, x, y, line, off)
                        MotionEvent.ACTION_UP ->
                            spans[0].onClick(widget, buffer, false, x, y, line, off)
                    }
                    // Consuming DOWN and UP here keeps LinkMovementMethod from handling taps on a
                    // blank.
                    return true
                } else {
                    // A tap outside every blank stores the EditText's text into blank mOldSpan
                    // without a redraw.
                    setDataC(mEt.text.toString(), null, mOldSpan)
                }
            }
            return false
        }
    }

    constructor(ac: Activity?, tv: TextView?, et: EditText) {
        mActivity = ac
        mTv = tv
        mEt = et
        mSpans = ArrayList()
    }

    constructor(fragment: Fragment?, tv: TextView?, et: EditText) {
        mFragment = fragment
        mTv = tv
        mEt = et
        mSpans = ArrayList()
    }

    /**
     * Only this constructor registers the watcher, so only here does each keystroke reach
     * setDataNow.
     */
    constructor(view: View?, tv: TextView?, et: EditText) {
        mView = view
        mTv = tv
        mEt = et
        mSpans = ArrayList()
        mEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setDataNow()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    fun doFillBlank(examStr: String, context: Context) {
        // Set before the text, so taps on the parsed spans are routed through Method.
        mTv!!.movementMethod = Method
        val s = examStr.replace(SPILT_TAG.toRegex(), FILL_TAG)
        spanned = Html.fromHtml(
            s,
            Html.FROM_HTML_MODE_LEGACY,
            HtmlImage(mTv!!),
            SpansManagerDoFillBlankClosure(examStr, this, context)
        )
        mTv!!.text = spanned
    }

    fun setSpanChecked(position: Int) {
        // position must be a valid index into mSpans, or this throws.
        checkedReplaceSpan = mSpans!![position]
        for (i in 0 until mSpans!!.size) {
            val s = mSpans!![i]
            if (i == position) {
                // The chosen blank gets transparent text, and every other blank gets the normal
                // text color.
                s.setDrawTextColor(R.color.transparent)
            } else {
                s.setDrawTextColor(R.color.main_home_text_color)
            }
            mTv!!.invalidate()
        }
    }

    /**
     * 设置某个span的绘制文本
     */
    fun setData(str: String?, o: Any?, i: Int) {
        if (mTv != null && mSpans != null) {
            // Ignores an empty list and any index outside 0..size-1.
            if (mSpans!!.size != 0 && i >= 0 && i <= mSpans!!.size - 1) {
                val s = mSpans!![i]
                s.mText = str
                s.mObject = o
                mTv!!.invalidate()
            }
        }
    }

    /**
     * Same as setData but without invalidate, so the change appears only on the next redraw.
     */
    fun setDataC(str: String?, o: Any?, i: Int) {
        if (mTv != null && mSpans != null) {
            if (mSpans!!.size != 0 && i >= 0 && i <= mSpans!!.size - 1) {
                val s = mSpans!![i]
                s.mText = str
                s.mObject = o
            }
        }
    }

    fun setDataNow() {
        val mOld = mOldSpan
        if (mTv != null && mSpans != null) {
            if (mSpans!!.size != 0 && mOld >= 0 && mOld <= mSpans!!.size - 1) {
                val s = mSpans!![mOld]
                s.mText = mEt.text.toString()
                s.mObject = null
                // Setting the same Spanned again makes the TextView lay the text out anew rather
                // than only redraw it.
                mTv!!.setText(spanned)
            }
        }
    }

    /**
     * Horizontally spans the blank's start and end offsets, and vertically covers the first line's
     * text. For example, baseline 100, ascent -30 and descent 8 give top 70 and bottom 108.
     */
    fun drawSpanRect(s: ReplaceSpan): RectF {
        val layout = mTv!!.layout
        val editable = mTv!!.text as Spannable
        val start = editable.getSpanStart(s)
        val end = editable.getSpanEnd(s)
        val startLine = layout.getLineForOffset(start)
        val endLine = layout.getLineForOffset(end)
        if (mRf == null) {
            mRf = RectF()
            val cFontMetrics = mTv!!.paint.fontMetrics
            mFontT = cFontMetrics.ascent.toInt()
            mFontB = cFontMetrics.descent.toInt()
        }
        mRf!!.left = layout.getPrimaryHorizontal(start)
        mRf!!.right = layout.getSecondaryHorizontal(end)
        val y = layout.getLineBaseline(startLine)
        mRf!!.top = (y + mFontT).toFloat()
        mRf!!.bottom = (y + mFontB).toFloat()
        return mRf!!
    }

    /**
     * mEt must sit in a RelativeLayout that shares the TextView's parent coordinates. The margins
     * add the TextView's position, e.g. left 16 plus rf.left 40 gives 56.
     */
    fun setEtXY(rf: RectF) {
        val f = mEt.layoutParams as RelativeLayout.LayoutParams
        f.width = ViewGroup.LayoutParams.WRAP_CONTENT
        f.height = (rf.bottom - rf.top).toInt()
        f.leftMargin = (mTv!!.left + rf.left).toInt()
        f.topMargin = (mTv!!.top + rf.top).toInt()
        mEt.layoutParams = f
        mEt.isFocusable = true
        mEt.requestFocus()

        showImm(true, mEt)
    }

    /**
     * Any exception from ImmFocus is printed and not rethrown.
     */
    private fun showImm(bOn: Boolean, focus: View?) {
        try {
            if (bOn) {
                if (focus != null) {
                    ImmFocus.show(true, focus)
                } else {
                    mFocus.setFocus(focus)
                }
            } else {
                ImmFocus.show(false, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Holds one entry per blank, in mSpans order.
     */
    val myAnswer: List<String>
        get() {
            val answers: MutableList<String> = ArrayList()
            for (i in mSpans!!.indices) {
                val s = mSpans!![i]
                answers.add(s.mText)
            }
            return answers
        }

    fun setLastCheckedSpanText(editText: String?) {
        // Does nothing when no span has been checked.
        checkedReplaceSpan?.mText = editText
    }
}
