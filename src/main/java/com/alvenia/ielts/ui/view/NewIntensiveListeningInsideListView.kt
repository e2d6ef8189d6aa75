/*
 * Builds a listening-set header in code: a 240dp cover image under a blur layer of the same size,
 * then a back icon, title, description, icon row and progress text, with a rounded sheet
 * background and a RecyclerView below. All children are created once in init, measured with
 * forEachAutoMeasure and placed in onLayout. Each text child's y is taken from the bottom edge of
 * the child placed just before it, so the order of the layout calls matters. The sheet background
 * starts at 211dp and the list at 221dp, so both overlap the bottom of the 240dp cover.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp
import com.alvenia.ielts.widget.blurview.ShapeBlurView

class NewIntensiveListeningInsideListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CustomLayout(context, attrs, defStyleAttr) {

    val coverImage: ImageView
    val blur: ShapeBlurView
    val back: ImageView
    val title: TextView
    val describe: TextView
    val threeIconView: ThreeIconView
    val progressText: TextView
    val bgView: View
    val recycler: RecyclerView

    init {
        coverImage = ImageView(context)
        // -1 is MATCH_PARENT width. The 240dp height matches the blur view added next, so the blur
        // covers exactly the image area.
        addView(coverImage, -1, getDp(240))
        blur = ShapeBlurView(context, attrs)
        val builder = ShapeBlurView.build(context)
            .setBlurRadius(50f)
            .setBlurMode(0)
            .setOverlayColor(R.color.c_1A000000)
        // The builder's radius, mode and overlay colour are applied only when they are passed
        // through refreshView.
        blur.refreshView(builder)
        addView(blur, -1, getDp(240))
        back = ImageView(context)
        back.setImageResource(R.mipmap.back_white)
        addView(back, getDp(20), getDp(20))
        title = TextView(context)
        title.text = "官方套题"
        title.textSize = 18f
        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        title.setTextColor(getColor(R.color.white))
        // -2 is WRAP_CONTENT in both directions, so the title's size follows its text.
        addView(title, -2, -2)
        describe = TextView(context)
        describe.text = "共18题·包含Official 12-Official 56主要考察考生对教育学习了解"
        describe.textSize = 12f
        describe.maxWidth = getDp(207)
        describe.setTextColor(getColor(R.color.white))
        // The description gets a fixed 207dp by 40dp box as well as maxWidth, so longer text does
        // not make the header taller.
        addView(describe, getDp(207), getDp(40))
        threeIconView = ThreeIconView(context)
        addView(threeIconView, -2, -2)
        progressText = TextView(context)
        progressText.text = "学习进度 1/18"
        progressText.textSize = 12f
        progressText.setTextColor(getColor(R.color.white))
        addView(progressText, -2, -2)
        bgView = View(context)
        bgView.setBackgroundResource(R.drawable.bottom_sheet_dialog_bg)
        // bgView is added before the recycler, so the list draws on top of the sheet background,
        // because later children draw above earlier ones.
        addView(bgView, -1, -1)
        recycler = RecyclerView(context)
        addView(recycler, -1, -1)
    }

    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The back icon is placed first because the title's y is read from back.bottom. The chain
        // runs back, then title, then describe, then threeIconView.
        layout(back, getDp(16), getStatusBarHeight() + getDp(12))
        layout(coverImage, 0, 0)
        layout(blur, 0, 0)
        layout(title, getDp(16), back.bottom + getDp(19))
        layout(describe, getDp(16), title.bottom + getDp(6))
        layout(threeIconView, getDp(16), describe.bottom + getDp(12))
        // progressText's y comes from threeIconView's position, so threeIconView must be laid out
        // before this line.
        layout(progressText, getDp(19), progressText.inControlsVerticalCenter(threeIconView), true)
        layout(bgView, 0, getDp(211))
        // The recycler spans x 0 to r and 221dp down to b. It starts 10dp below the top of bgView,
        // so the sheet's top edge shows above the list.
        recycler.layout(0, getDp(221), r, b)
    }
}
