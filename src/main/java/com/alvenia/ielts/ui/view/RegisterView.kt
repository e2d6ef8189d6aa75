/*
 * Builds a screen that asks the user to pick an identity: a background strip, a prompt with a
 * smaller line above it, five selectable cards, a hidden explanation text and a next button. All
 * children are created in field initializers and added in declaration order, so later ones draw
 * above bgView. Measuring is handed to forEachAutoMeasure, and onLayout places every child at
 * explicit dp offsets, chaining lower rows off the bottom edges of views it has already placed.
 * The nested SelectView is a fixed 160x90 dp card whose fill and title colour are switched by
 * selected.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.getDp
import com.hjq.shape.layout.ShapeLinearLayout

class RegisterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CustomLayout(context, attrs, defStyleAttr) {


    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the background spans the full width and is
     * fixed at 480dp tall.
     */
    val bgView = View(context).also { v ->
        v.background = getDrawable(R.drawable.bg_mine)
        addView(v, -1, getDp(480))
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT; the text views size to their text.
     */
    val tips = TextView(context).also { v ->
        v.text = "选择是为了更好的你"
        v.textSize = 12f
        v.setTextColor(getColor(R.color.text_black))
        addView(v, -2, -2)
    }

    val question = TextView(context).also { v ->
        v.text = "Hi,你现在的身份是？"
        v.textSize = 28f
        v.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        v.setTextColor(getColor(R.color.text_black))
        addView(v, -2, -2)
    }

    /**
     * These are added as wrap-content, but SelectView.onMeasure fixes each card at 160x90 dp.
     * Every instance starts with the same icon and title, and nothing in this file changes them
     * per card.
     */
    val selectView1 = SelectView(context).also { v ->
        addView(v, -2, -2)
    }
    val selectView2 = SelectView(context).also { v ->
        addView(v, -2, -2)
    }
    val selectView3 = SelectView(context).also { v ->
        addView(v, -2, -2)
    }
    val selectView4 = SelectView(context).also { v ->
        addView(v, -2, -2)
    }
    val selectView5 = SelectView(context).also { v ->
        v.visibility = View.VISIBLE
        addView(v, -2, -2)
    }

    val explain = TextView(context).also { v ->
        v.text = "·雅思考试(IELTS)，是著名的国际性英语标准化水平测试之一。雅思考试是全球认可度较高的国际英语测试，获得全球超过 140 多个国家和地区的 10,000 所院校机构的认可。\n·如今不论是赴英美加欧洲东南亚等各国留学、移民、或工作，雅思都是国际英语测试的较好选择。"
        v.textSize = 14f
        // explain starts GONE, but onLayout still computes a position for it below selectView4
        // whatever its visibility.
        v.visibility = View.GONE
        v.setLineSpacing(0f, 1f)
        v.setTextColor(getColor(R.color.text_black))
        // The width is fixed at 335dp, so the long text wraps inside that width and its height
        // grows to fit.
        addView(v, getDp(335), -2)
    }

    val button = ImageView(context).also { v ->
        v.setImageResource(R.mipmap.icon_login_next)
        addView(v, getDp(60), getDp(60))
    }

    override fun onMeasureChildren(parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Order matters here: later calls read the bottom of views placed earlier in this pass, so
        // question must come before the first card row, selectView1 before selectView3, and
        // selectView4 before explain.
        layout(bgView, 0, 0)
        layout(question, getDp(20), getDp(144))
        // tips sits at a fixed 94dp from the top, above question at 144dp, and depends on no other
        // child.
        layout(tips, getDp(20), getDp(94))
        layout(selectView1, getDp(20), question.bottom + getDp(92))
        // selectView2 takes selectView1's top and is passed the true flag, so cards 1/2 and 3/4
        // form rows while card 5 sits alone under card 3. Example: if question ends at 200dp, row
        // one starts at 292dp, ends at 382dp, and row two starts at 397dp.
        layout(selectView2, getDp(20), question.bottom + getDp(92), true)
        layout(selectView3, getDp(20), selectView1.bottom + getDp(15))
        layout(selectView4, getDp(20), selectView2.bottom + getDp(15), true)
        layout(selectView5, getDp(20), selectView3.bottom + getDp(15))
        layout(explain, horizontalCenterX(explain), selectView4.bottom + getDp(20))
        // The button is centred, and its top comes from fromBottom with a 50dp margin measured
        // against this view's bottom edge.
        layout(button, horizontalCenterX(button), fromBottom(button, getDp(50)))
    }

    class SelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CustomLayout(context, attrs, defStyleAttr) {

        /**
         * The card has a 12dp radius, a 5dp grey shadow and a white fill. It is the same size as
         * SelectView, so it acts as the background for the whole item.
         */
        val cardView = ShapeLinearLayout(context).also { v ->
            v.shapeDrawableBuilder
                .setRadius(getDp(12))
                .setShadowSize(getDp(5))
                .setShadowColor(getColor(R.color.c_D8D8D8_))
                .setSolidColor(getColor(R.color.white))
                .setShape(0)
                .intoBackground()
            addView(v, getDp(160), getDp(90))
        }

        val icon = ImageView(context).also { v ->
            v.setImageResource(R.mipmap.icon_login_worker)
            addView(v, getDp(32), getDp(32))
        }

        val title = TextView(context).also { v ->
            v.text = "工作党"
            v.textSize = 14f
            v.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            v.setTextColor(getColor(R.color.text_black))
            addView(v, -2, -2)
        }

        /**
         * The builder is re-applied in full each time. true gives a main_home_text_color fill with
         * a white title. false restores the white fill and text_black title, which matches the
         * initial look.
         */
        fun selected(isSelect: Boolean) {
            if (isSelect) {
                cardView.shapeDrawableBuilder
                    .setRadius(getDp(12))
                    .setShadowSize(getDp(5))
                    .setShadowColor(getColor(R.color.c_D8D8D8_))
                    .setSolidColor(getColor(R.color.white))
                    .setShape(0)
                    .setSolidColor(getColor(R.color.main_home_text_color))
                    .intoBackground()
                title.setTextColor(getColor(R.color.white))
            } else {
                cardView.shapeDrawableBuilder
                    .setRadius(getDp(12))
                    .setShadowSize(getDp(5))
                    .setShadowColor(getColor(R.color.c_D8D8D8_))
                    .setSolidColor(getColor(R.color.white))
                    .setShape(0)
                    .setSolidColor(getColor(R.color.white))
                    .intoBackground()
                title.setTextColor(getColor(R.color.text_black))
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        /**
         * super.onMeasure runs first, then the size it produced is replaced, so the parent's
         * measure specs never change this card's 160x90 dp size.
         */
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(getDp(160), getDp(90))
        }

        /**
         * The icon is centred 16dp from the top, and the title is centred 8dp below the icon's
         * bottom.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            layout(cardView, 0, 0)
            layout(icon, horizontalCenterX(icon), getDp(16))
            layout(title, horizontalCenterX(title), icon.bottom + getDp(8))
        }
    }
}
