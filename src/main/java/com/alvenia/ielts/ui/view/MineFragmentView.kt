/*
 * Builds the "mine" screen's view tree in code. A full-width background image sits behind a scroll
 * view, and the scroll view holds one vertical column: the avatar header, a VIP view, a class
 * entry card, a recycler, an inflated layout and a card of four setting rows. The nested row
 * classes each measure their children with forEachAutoMeasure, force a fixed size, and place
 * children in onLayout relative to siblings already placed. Every part is a public val so callers
 * can fill in data and toggle visibility, since vipView and myClass start out GONE.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.setPadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.VIPView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

class MineFragmentView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CustomLayout(context, attrs, defStyleAttr) {

    val bgView: ImageView
    val scrollView: NestedScrollView
    val layout: LinearLayout
    val avatarView: AvatarView
    val vipView: VIPView
    val myClass: MyClass
    val recycler: RecyclerView
    val learingDesity: View
    val settingLayout: LinearLayout
    val shareToFriend: SettingItem
    val encourage: SettingItem
    val help: SettingItem
    val version: SettingItem


    /**
     * Children are created and added in declaration order. The vertical order of the column
     * therefore follows the order of these blocks.
     */
    init {
        bgView = ImageView(context).apply {
            setImageResource(R.drawable.bg_mine)
            scaleType = ImageView.ScaleType.FIT_XY
            // Neither ImageView nor apply offers addView, so this call goes to MineFragmentView
            // itself. Here -1 is MATCH_PARENT, so the background spans the full width at a fixed
            // 364 dp height.
            addView(this, -1, 364.dp)
        }
        scrollView = NestedScrollView(context).apply {
            // Add to this layout, not to the scroll view itself
            this@MineFragmentView.addView(this, -1, -1)
        }
        layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // A NestedScrollView takes only one direct child, so this column is that child and
            // every other section is added to it. Its params are -1 by -2, meaning full width and
            // content height.
            scrollView.addView(this, LayoutParams(-1, -2).apply {
                setMargins(0, 0, 0, 10.dp)
            })
        }
        avatarView = AvatarView(context).apply {
            // The explicit layout receiver is needed because AvatarView is a ViewGroup too, and a
            // bare addView would add the view to itself.
            layout.addView(this, LayoutParams(-2, -2).apply {
                setMargins(0, 66.dp, 0, 0)
            })
        }
        vipView = VIPView(context).apply {
            // Starts hidden so it takes no space in the column until a caller shows it.
            this.visibility = View.GONE
            layout.addView(this, LayoutParams(-2, -2).apply {
                setMargins(0, 20.dp, 0, 0)

            })
        }
        myClass = MyClass(context).apply {
            this.visibility = View.GONE
            layout.addView(this, LayoutParams(-2, -2).apply {
                setMargins(0, 12.dp, 0, 0)

            })
        }
        recycler = RecyclerView(context).apply {
            // Turns off the overscroll glow on the list inside the scrolling page.
            this.overScrollMode = View.OVER_SCROLL_NEVER
            this.background = getDrawable(R.drawable.bg_comm_white)
            layout.addView(this, LayoutParams(-1, -2).apply {
                setMargins(16.dp, 8.dp, 16.dp, 0)

            })
        }
        // Inflating with a null root drops the XML root's layout params, so the params passed to
        // addView below are the ones that apply.
        learingDesity = LayoutInflater.from(context).inflate(R.layout.learning_density, null).apply {
            layout.addView(this, LayoutParams(-1, -2).apply {
                setMargins(16.dp, 8.dp, 16.dp, 0)

            })
        }
        settingLayout = LinearLayout(context).apply {
            this.background = getDrawable(R.drawable.bg_comm_white)
            this.orientation = LinearLayout.VERTICAL
            layout.addView(this, LayoutParams(-2, -2).apply {
                // LayoutParams has no setPadding, so this call resolves to the enclosing
                // settingLayout. It adds 5 dp of padding above and below the rows inside the card.
                setPadding(0, 5.dp, 0, 5.dp)
                setMargins(0, 12.dp, 0, 0)
            })
        }
        shareToFriend = SettingItem(context).apply {
            icon.setImageResource(R.mipmap.icon_mine_share)
            // Overwrites the placeholder icon and text that SettingItem sets in its own init.
            title.text = "分享给好友"
            settingLayout.addView(this, -2, -2)
        }
        encourage = SettingItem(context).apply {
            icon.setImageResource(R.mipmap.icon_mine_like)
            title.text = "鼓励一下"
            settingLayout.addView(this, -2, -2)
        }
        help = SettingItem(context).apply {
            icon.setImageResource(R.mipmap.icon_mine_help)
            title.text = "帮助与反馈"
            settingLayout.addView(this, -2, -2)
        }
        version = SettingItem(context).apply {
            icon.setImageResource(R.mipmap.icon_mine_version)
            // Only the version row shows rightText; the other rows keep it INVISIBLE.
            rightText.visibility = View.VISIBLE
            title.text = "版本详情"
            settingLayout.addView(this, -2, -2)
        }
    }

    /**
     * One fixed-size settings row: an icon and a bold title on the left, plus an enter icon and an
     * optional right-hand text, all vertically centered.
     */
    class SettingItem(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {
        val icon: ImageView
        val title: TextView
        val enterIcon: ImageView
        val rightText: TextView

        init {
            icon = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_share)
                addView(this, 16.dp, 16.dp)
            }
            title = TextView(context).apply {
                // Placeholder text; each row built in the outer init replaces it.
                text = "分享给好友"
                setTextSize(14f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.text_black))
                addView(this, -2, -2)
            }
            enterIcon = ImageView(context).apply {
                setImageResource(R.mipmap.enter)
                addView(this, 16.dp, 16.dp)
            }
            rightText = TextView(context).apply {
                text = "1.0"
                setTextSize(14f)
                setTextColor(getColor(R.color.text_black))
                visibility = View.INVISIBLE
                addView(this, -2, -2)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Runs after super.onMeasure so the fixed 343 by 60 dp size always wins over the
            // incoming measure specs.
            setMeasuredDimension(343.dp, 60.dp)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            icon.layout(16.dp, icon.verticalCenterTop())
            // Depends on icon being laid out first, because it reads icon.right. With the icon at
            // 16 dp and 16 dp wide, its right edge is 32 dp, so the title starts at 40 dp.
            title.layout(icon.right + 8.dp, title.verticalCenterTop())
            enterIcon.layout(16.dp, enterIcon.verticalCenterTop(), true)
            rightText.layout(44.dp, rightText.verticalCenterTop(), true)
        }
    }

    /**
     * Card entry for the class section, with a fixed 343 by 64 dp size and a white background.
     */
    class MyClass(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

        val icon: ImageView
        val name: TextView
        val enterText: TextView
        val iconEnter: ImageView

        init {
            background = getDrawable(R.drawable.bg_comm_white)
            icon = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_class)
                addView(this, 24.dp, 24.dp)
            }
            name = TextView(context).apply {
                text = "我的课堂"
                setTextSize(16f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.text_black))
                addView(this, -2, -2)
            }
            enterText = TextView(context).apply {
                text = "立即前往"
                setTextSize(12f)
                setTextColor(getColor(R.color.c_CCCDD6))
                addView(this, -2, -2)
            }
            iconEnter = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_next)
                addView(this, 16.dp, 16.dp)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(343.dp, 64.dp)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            icon.layout(16.dp, icon.verticalCenterTop())
            name.layout(icon.right + 8.dp, name.verticalCenterTop())
            // The text sits a fixed 151 dp after the name's right edge, so a longer name pushes it
            // and the arrow further right. This must run after name is laid out.
            enterText.layout(name.right + 151.dp, enterText.verticalCenterTop())
            // The arrow starts exactly at the text's right edge, with no gap.
            iconEnter.layout(enterText.right, iconEnter.verticalCenterTop())
        }
    }

    /**
     * Header row with a round avatar, the nickname, an optional membership badge and a settings
     * icon.
     */
    class AvatarView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomLayout(context, attrs, defStyleAttr) {

        val avatar: ShapeableImageView
        val nickName: TextView
        val member: ImageView
        val setting: ImageView

        init {
            avatar = ShapeableImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // A corner size of 0.5 relative to the view's size rounds the 64 dp square into a
                // circle.
                shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(RelativeCornerSize(0.5f)).build()
                strokeWidth = 1.dp.toFloat()
                strokeColor = getColorList(R.color.white)
                setImageResource(R.drawable.avatar_test)
                // The 1 dp padding matches the 1 dp white stroke, leaving room for the border
                // around the image.
                setPadding(1.dp)
                addView(this, 64.dp, 64.dp)
            }
            nickName = TextView(context).apply {
                // Placeholder nickname until a caller sets the real one.
                text = "生椰拿铁"
                setTextSize(16f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.text_black))
                addView(this, -2, -2)
            }
            member = ImageView(context).apply {
                // Hidden by default, yet onLayout still positions it 8 dp after the nickname for
                // when it is shown.
                visibility = View.GONE
                setImageResource(R.mipmap.icon_mine_novip)
                addView(this, 40.dp, 40.dp)
            }
            setting = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_setting)
                addView(this, 24.dp, 24.dp)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Fixed 375 by 64 dp, which matches the avatar's 64 dp height so the vertically
            // centered children line up with it.
            setMeasuredDimension(375.dp, 64.dp)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            avatar.layout(16.dp, avatar.verticalCenterTop())
            nickName.layout(avatar.right + 12.dp, nickName.verticalCenterTop())
            member.layout(nickName.right + 8.dp, member.verticalCenterTop())
            setting.layout(16.dp, setting.verticalCenterTop(), true)
        }
    }


    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        bgView.layout(0, 0)
        // The scroll view is centered horizontally and starts at the top, so it draws over the
        // background image laid out at (0, 0) just before it.
        scrollView.layout(scrollView.horizontalCenterX(this),0)
    }
}
