/*
 * Builds the profile screen in code: a NestedScrollView fills this view and holds one vertical
 * LinearLayout. Into that column go the avatar header, the VIP view, a RecyclerView, a hidden
 * inflated density panel, a card of SettingItem rows and a GridLayout of IconView tiles, in that
 * order. Every child is created in init and exposed as a val, so the owning screen can set texts,
 * images, visibility and listeners after construction. The outer view only runs the CustomLayout
 * measure hooks and places the scroll view, and the LinearLayout stacks everything inside it. Each
 * nested class lays out a few fixed children at absolute dp offsets and forces its own measured
 * size.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.VIPView
import com.alvenia.ielts.utils.getDp
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Children are appended in the order of the init steps, and that order is also their top-to-bottom
 * order in the column, so moving a step moves that block on screen.
 */
class MineFragmentViewNew(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    CustomLayout(context, attrs, defStyle) {

    /**
     * Only direct child of this view, and the only view that onLayout below positions.
     */
    val scrollView: NestedScrollView
    private val layout_2: LinearLayout

    val avatarView: AvatarView
    val vipView: VIPView

    val recycler: RecyclerView

    /**
     * Inflated from a layout resource and GONE by default, so it takes no space until a caller
     * makes it visible.
     */
    val learingDesity: View

    val settingLayout: LinearLayout

    val myClass: SettingItem
    val ieltsExam: SettingItem
    val examTime: SettingItem
    val studyTime: SettingItem
    val kouyuNote: SettingItem

    val gridLayout: GridLayout

    val shareToFriend: IconView
    val encourage: IconView
    val kaoshizhinan: IconView
    val help: IconView
    val version: IconView
    val cleanCache: IconView
    val setting: IconView

    /**
     * Read-only public access to the private column, for callers that need to add or inspect rows.
     */
    val layout: LinearLayout
        get() = layout_2


    init {
        // Added at full size. Its single child is the column built next, since a NestedScrollView
        // accepts only one direct child.
        scrollView = NestedScrollView(context).apply {
            this@MineFragmentViewNew.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        layout_2 = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The width matches the scroll view and the height wraps the content, so the column
            // can grow taller than the screen and scroll. The 10dp bottom margin leaves a gap
            // under the grid.
            scrollView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                setMargins(0, 0, 0, getDp(10))
            })
        }

        avatarView = AvatarView(context).apply {
            layout_2.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    // The 66dp top margin is the only spacing above the header, so it sets how far
                    // down the whole column starts.
                    setMargins(0, getDp(66), 0, 0)
                })
        }
        vipView = VIPView(context).apply {
            visibility = View.VISIBLE
            layout_2.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(getDp(16), getDp(20), 0, 0)
                })
        }
        recycler = RecyclerView(context).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            layout_2.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(getDp(16), getDp(20), getDp(5), 0)
                })
        }
        // With a null root, the inflated view keeps none of its XML root's layout_ attributes. The
        // LayoutParams passed to addView below therefore decide its size and margins.
        learingDesity = LayoutInflater.from(context).inflate(R.layout.learning_density, null).apply {
            visibility = View.GONE
            layout_2.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    setMargins(getDp(16), getDp(8), getDp(16), 0)
                })
        }

        settingLayout = LinearLayout(context).apply {
            background = getDrawable(R.drawable.bg_comm_white)
            orientation = LinearLayout.VERTICAL
            layout_2.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    // LayoutParams has no setPadding, so inside this apply the call resolves to
                    // the LinearLayout being built. This gives the card 5dp of inner padding above
                    // its first row and below its last.
                    setPadding(0, getDp(5), 0, getDp(5))
                    setMargins(getDp(16), getDp(20), 0, 0)
                })
        }

        // Each row overrides the icon, the title and the right text set by SettingItem's init.
        // Rows appear in the card in the order they are created here.
        myClass = SettingItem(context).apply {
            this.icon.setImageResource(R.mipmap.icon_mine_class)
            this.title.text = "我的课堂"
            this.rightText.apply {
                text = "立即前往"
                setTextColor(getColor(R.color.c_CCCDD6))
            }
            settingLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        ieltsExam = SettingItem(context).apply {
            this.icon.setImageResource(R.mipmap.icon_mine_reference)
            this.title.text = "雅思备考群"
            this.rightText.apply {
                text = "资源分享"
                setTextColor(getColor(R.color.c_CCCDD6))
            }
            settingLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        examTime = SettingItem(context).apply {
            this.icon.setImageResource(R.mipmap.icon_mine_exam)
            this.title.text = "距离考试还有"
            this.rightText.apply {
                text = "xx天"
                setTextColor(getColor(R.color.c_CCCDD6))
            }
            settingLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        studyTime = SettingItem(context).apply {
            this.icon.setImageResource(R.mipmap.icon_mine_practise)
            this.title.text = "今日学习时长"
            this.rightText.apply {
                text = "99min"
                setTextColor(getColor(R.color.c_CCCDD6))
            }
            // With the arrow GONE, SettingItem.onLayout switches the right text from the 32dp
            // offset to the 16dp one.
            this.enterIcon.visibility = View.GONE
            settingLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        kouyuNote = SettingItem(context).apply {
            this.icon.setImageResource(R.mipmap.icon_mine_biji)
            this.title.text = "口语笔记"
            this.rightText.apply {
                text = "心得回顾"
                setTextColor(getColor(R.color.c_CCCDD6))
            }
            this.enterIcon.visibility = View.GONE
            settingLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        gridLayout = GridLayout(context).apply {
            background = getDrawable(R.drawable.bg_comm_white)
            // Two rows by four columns give 8 cells for the 7 tiles below. The default horizontal
            // orientation fills them row by row in creation order, so the last cell of the second
            // row stays empty. Four 85dp tiles make a 340dp row.
            this.rowCount = 2
            this.columnCount = 4
            layout_2.addView(this, LayoutParams(getDp(-2), getDp(-2)).apply {
                setMargins(getDp(16), getDp(12), 0, 0)
            })
        }

        shareToFriend = IconView(context).apply {
            this.title.text = "分享好友"
            this.icon.setImageResource(R.mipmap.icon_mine_share)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        encourage = IconView(context).apply {
            this.title.text = "鼓励一下"
            this.icon.setImageResource(R.mipmap.icon_mine_like)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        kaoshizhinan = IconView(context).apply {
            this.title.text = "考试指南"
            this.icon.setImageResource(R.mipmap.icon_mine_guide)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        help = IconView(context).apply {
            this.title.text = "意见反馈"
            this.icon.setImageResource(R.mipmap.icon_mine_help)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        version = IconView(context).apply {
            this.title.text = "版本详情"
            this.icon.setImageResource(R.mipmap.icon_mine_version)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        cleanCache = IconView(context).apply {
            this.title.text = "清理缓存"
            this.icon.setImageResource(R.mipmap.icon_mine_clean)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        setting = IconView(context).apply {
            this.title.text = "设置"
            this.icon.setImageResource(R.mipmap.icon_mine_setting)
            gridLayout.addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Calls forEachAutoMeasure before setCustomDensity. The nested SettingItem and IconView call
     * setCustomDensity themselves at the start of their own onMeasure.
     */
    override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        forEachAutoMeasure(this)
        setCustomDensity()
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only the scroll view is placed, at top 0 and centred horizontally by horizontalCenterX.
        // Every other view sits inside it and is positioned by the LinearLayout or the GridLayout.
        scrollView.layout(horizontalCenterX(this, scrollView), 0)

    }

    /**
     * Header row with a round avatar at the left, a bold nickname, an optional badge and an edit
     * hint to its right, and a next arrow placed with the trailing true flag.
     */
    class AvatarView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        CustomLayout(context, attrs, defStyle) {

        val avatar: ShapeableImageView
        val nickName: TextView
        val member: ImageView
        val setting: ImageView
        val editInfo: TextView

        init {
            avatar = ShapeableImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // RelativeCornerSize(0.5f) makes each corner radius half of the side, so the 64dp
                // square shows as a circle. The 1dp padding matches the 1dp white stroke width.
                shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()
                strokeWidth = getDp(1).toFloat()
                strokeColor = getColorList(R.color.white)
                setImageResource(R.drawable.avatar_test)
                setPadding(getDp(1))
                addView(this, getDp(64), getDp(64))
            }
            nickName = TextView(context).apply {
                text = "生椰拿铁"
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.text_black))
                addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            member = ImageView(context).apply {
                // Hidden by default but still laid out after the nickname, so showing it needs no
                // layout change here.
                visibility = View.GONE
                setImageResource(R.mipmap.icon_mine_novip)
                addView(this, getDp(40), getDp(40))
            }
            setting = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_next)
                addView(this, getDp(16), getDp(16))
            }
            editInfo = TextView(context).apply {
                text = "编辑信息"
                textSize = 12f
                setTextColor(getColor(R.color.c_B5B8C0))
                addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // super.onMeasure runs first so the children get measured. The size is then forced to
            // 375 x 64dp whatever the parent's specs allow, and 64dp equals the avatar's height.
            setMeasuredDimension(getDp(375), getDp(64))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Order matters. nickName reads the avatar's right and top, member reads nickName's
            // right, and editInfo reads nickName's bottom. For example, a 16dp left plus a 64dp
            // width gives avatar.right 80dp, so nickName starts at 92dp and 10dp below the
            // avatar's top.
            avatar.layout(getDp(16), verticalCenterTop(this, avatar))
            nickName.layout(avatar.right + getDp(12), getDp(10) + avatar.top)
            member.layout(nickName.right + getDp(8), verticalCenterTop(this, member))
            // Uses the same 16dp offset as the avatar but with the true flag, and takes its top
            // from inControlsVerticalCenter against the avatar rather than from this view's
            // height.
            setting.layout(getDp(16), inControlsVerticalCenter(setting, avatar), true)
            editInfo.layout(nickName.left, nickName.bottom + getDp(8))
        }
    }

    /**
     * One 343 x 60dp row of the settings card: an icon and a bold title at the left, and an arrow
     * and a right-hand text at the other end. All five rows built by the outer view replace these
     * default texts and this default icon.
     */
    class SettingItem(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        CustomLayout(context, attrs, defStyle) {

        val icon: ImageView
        val title: TextView
        val enterIcon: ImageView
        val rightText: TextView

        init {
            icon = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_share)
                addView(this, getDp(16), getDp(16))
            }
            title = TextView(context).apply {
                text = "分享给好友"
                textSize = 14f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.text_black))
                addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
            enterIcon = ImageView(context).apply {
                setImageResource(R.mipmap.icon_mine_next)
                addView(this, getDp(16), getDp(16))
            }
            rightText = TextView(context).apply {
                text = "1.0"
                textSize = 12f
                visibility = View.VISIBLE
                setTextColor(getColor(R.color.text_black))
                addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // setCustomDensity runs before super.onMeasure, so its effect precedes the measuring
            // of the children.
            setCustomDensity()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // 343dp equals AvatarView's 375dp width minus two 16dp margins. As in AvatarView, the
            // fixed size replaces whatever super.onMeasure computed.
            setMeasuredDimension(getDp(343), getDp(60))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Each child is centred vertically by verticalCenterTop. The title reads icon.right,
            // so the icon must be laid out first: a 16dp left plus a 16dp width plus the 8dp gap
            // puts the title at 40dp.
            icon.layout(getDp(16), verticalCenterTop(this, icon))
            title.layout(icon.right + getDp(8), verticalCenterTop(this, title))
            // The arrow uses a 16dp offset with the true flag. The right text's 32dp offset below
            // is that 16dp plus the arrow's 16dp width.
            enterIcon.layout(getDp(16), verticalCenterTop(this, enterIcon), true)
            // Right text sits left of the enter icon while it is shown, otherwise takes its place
            if (enterIcon.isVisible) {
                rightText.layout(getDp(32), verticalCenterTop(this, rightText), true)
            } else {
                rightText.layout(getDp(16), verticalCenterTop(this, rightText), true)
            }
        }
    }

    /**
     * One grid tile with an icon above a caption, both centred horizontally. The icon has no image
     * until a caller sets one, and each of the seven tiles in the outer view does.
     */
    class IconView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        CustomLayout(context, attrs, defStyle) {
        val icon: ImageView
        val title: TextView

        init {
            icon = ImageView(context).apply {
                addView(this, getDp(20), getDp(20))
            }
            title = TextView(context).apply {
                text = "分享好友"
                textSize = 12f
                setTextColor(getColor(R.color.text_black))
                addView(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }
        }

        override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            forEachAutoMeasure(this)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            setCustomDensity()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // The fixed 85 x 79dp tile is applied after super.onMeasure, so the GridLayout cells
            // take this size rather than the children's wrapped size.
            setMeasuredDimension(getDp(85), getDp(79))
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            icon.layout(horizontalCenterX(this, icon), getDp(20))
            // The caption is placed from icon.bottom, so the icon must be laid out first. Its 20dp
            // top plus its 20dp height give a bottom of 40dp and a caption top of 48dp, which
            // leaves 31dp of the 79dp tile for the text.
            title.layout(horizontalCenterX(this, title), icon.bottom + getDp(8))
        }

    }
}
