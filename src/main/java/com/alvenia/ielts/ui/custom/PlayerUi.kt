/*
 * Draws an audio player bar with a hairline divider and time labels on each side of a seek bar.
 * Below them sit mode, previous, play, next and setting buttons. All children are created and
 * added during construction. The width follows the parent and the height is always 115dp. The mode
 * and setting buttons and showString open bottom-sheet dialogs through XPopup, anchored to topLine
 * and shown above it. The mode picked in dialogMode is fed back into the switchMode icon through
 * the dialog's mode observable.
 */
package com.alvenia.ielts.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.dialog.BottomSheetContentSettingDlg
import com.alvenia.ielts.ui.dialog.BottomSheetSettingDlg
import com.alvenia.ielts.ui.dialog.BottomSheetSwitchModeDlg
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.utils.getDp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class PlayerUi(context: Context, attributeSet: AttributeSet?= null, defStyle: Int = 0) :  CustomLayout(context,attributeSet,defStyle)  {
    init {
        setBackgroundColor(getColor(R.color.white))
    }
     val topLine = View(context).apply {
         setBackgroundColor(getColor(R.color.c_F3F3F3))
    }.also {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the divider spans the full
        // width at getDp(0.5f) tall.
        addView(it,-1, getDp(0.5f))
    }

    val currentPosition = TextView(context).apply {
        text = "00:00"
        setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
        setTextColor(getColor(R.color.c_CCCDD6))
    }.also {
        addView(it,-2, -2)
    }

    val duration = TextView(context).apply {
        text = "00:00"
        setTextSize(TypedValue.COMPLEX_UNIT_SP,10f)
        setTextColor(getColor(R.color.c_CCCDD6))
    }.also {
        addView(it,-2, -2)
    }

    /**
     * The seek bar gets this view's attributeSet and defStyle plus a listening style. Its 8dp side
     * padding sits inside the fixed 287dp width.
     */
    val progress = SeekBar(context,attributeSet,defStyle,R.style.Widget_SeekBar_Listening).apply {
        setPadding(getDp(8),0,getDp(8),0)
    }.also {
        addView(it,getDp(287),-2)
    }

    /**
     * Each dialog is built on first access and then reused, so anything set inside it stays
     * between openings.
     */
    val dialogString by lazy { BottomSheetContentSettingDlg(context) }
    val dialogMode by lazy { BottomSheetSwitchModeDlg(context) }
    val dialogSetting by lazy { BottomSheetSettingDlg(context) }
    val switchMode = ImageView(context).apply {
        setImageResource(R.mipmap.ic_jingting)
        setOnClickListener {
            // The popup is anchored to topLine with position Top and drag disabled, the same setup
            // used by setting and showString.
            XPopup.Builder(context).atView(topLine)
                .popupPosition(PopupPosition.Top)
                .enableDrag(false)
                .isClickThrough(true)
                .asCustom(dialogMode.apply {
                    // the chosen mode supplies the icon resource for this button
                    mode.observe(this) {
                        setImageResource(it)
                    }
                })
                .show()
        }
    }.also {
        addView(it,getDp(33),getDp(33))
    }

    val previous = ImageView(context).apply {
        setImageResource(R.mipmap.ic_jingting_shang)
    }.also {
        addView(it,getDp(28),getDp(28))
    }

    /**
     * play gets no image here, so it shows nothing in its 40dp slot until a caller sets one.
     */
    val play = ImageView(context).also {
        addView(it,getDp(40),getDp(40))
    }

    val next = ImageView(context).apply {
        setImageResource(R.mipmap.ic_jingting_xia)
    }.also {
        addView(it,getDp(28),getDp(28))
    }

    val setting = ImageView(context).apply {
        setImageResource(R.mipmap.ic_setting)
        setOnClickListener {
            XPopup.Builder(context).atView(topLine)
                .popupPosition(PopupPosition.Top)
                .enableDrag(false)
                .isClickThrough(true)
                .asCustom(dialogSetting)
                .show()
        }
    }.also {
        addView(it,getDp(30),getDp(33))
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width is the size part of the parent's spec. The height is fixed at getDp(115),
        // whatever the children measure.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getDp(115))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layout(topLine,horizontalCenterX(topLine),0)
        layout(currentPosition,getDp(16),getDp(17))
        layout(duration,getDp(16),getDp(17), horizontalFlip = true)
        // progress is centred vertically against currentPosition, so currentPosition must be laid
        // out before it.
        layout(progress,horizontalCenterX(progress),inControlsVerticalCenter(progress,currentPosition))
        layout(switchMode,getDp(16),getDp(57))
        // previous and next use fixed left offsets of 103dp and 245dp, while play is centred.
        // Their gaps to play are equal only when the bar is 376dp wide.
        layout(previous,getDp(103),getDp(61))
        layout(play,horizontalCenterX(play),getDp(54))
        layout(next,getDp(245),getDp(61))
        // setting uses switchMode's 16dp/57dp offsets with horizontalFlip set.
        layout(setting,getDp(16),getDp(57), horizontalFlip = true)
    }

    /**
     * Opens dialogString with the same popup setup as the buttons. No child in this class calls
     * it, so it is reached only from outside.
     */
    fun showString(){
        XPopup.Builder(context).atView(topLine)
            .popupPosition(PopupPosition.Top)
            .enableDrag(false)
            .isClickThrough(true)
            .asCustom(dialogString)
            .show()
    }


}
