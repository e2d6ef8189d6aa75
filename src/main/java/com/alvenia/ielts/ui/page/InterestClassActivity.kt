/*
 * Shows a two-pane course catalogue: a column of category tabs beside a list of courses grouped by
 * category, plus a video player that plays the tapped course. initData asks InterestClassViewModel
 * for the catalogue of the intent's type, and every emission of viewModel.list makes initLister
 * build both adapters from the same CourseBean list and link them. Tapping a tab scrolls the
 * course list to that category's first row, scrolling the course list moves the tab highlight, and
 * tapping a course loads its video into view.player. After the first build, the course whose id
 * came in the intent is scrolled to the top and clicked. The floating tip calls wxUtil.jump2WX()
 * when tapped and is started by checkVersionTask once checkVersion runs its callback.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.Course
import com.alvenia.ielts.bean.CourseBean
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.InterestClassActivityView
import com.alvenia.ielts.ui.viewmodel.InterestClassViewModel
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.getDp
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InterestClassActivity : BaseActivity() {
    /**
     * Built lazily on first access, so layoutView, the listeners and checkVersionTask all share
     * this one view instance.
     */
    val view: InterestClassActivityView by lazy { InterestClassActivityView(this) }
    val viewModel: InterestClassViewModel by viewModels()
    val wxUtil: WXUtil by lazy { WXUtil(this) }

    override fun layoutView(): View {
        // The screen stays on while this page is shown, so a playing video is not interrupted by
        // the display timing out.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        view.exit.setOnClickListener { finish() }
        // checkVersionTask is launched on the IO dispatcher and then switches to Main itself,
        // because it touches views.
        checkVersion {
            lifecycleScope.launch(Dispatchers.IO) {
                checkVersionTask(this@InterestClassActivity)
            }
        }
    }

    override fun initData() {
        // When the intent has no "type" extra, category type 1 is requested.
        val type = intent.getIntExtra("type", 1)
        viewModel.getClassList(type)
    }

    override fun initLister() {
        view.floatingTip.bg.setOnClickListener {
            wxUtil.jump2WX()
        }
        view.floatingTip.close.setOnClickListener {
            view.floatingTip.deleteMove()
        }
        // Enlarges the close button's touch area by getDp(5), making the small icon easier to hit.
        expendTouchArea(view.floatingTip.close, getDp(5))
        //获取传递的课程id 用于定位页面展示的点击项
        val id = intent.getIntExtra("id", -1)
        // Each emission replaces both adapters and registers a fresh item decoration and scroll
        // listener on the course list.
        viewModel.list.observe(this) {
            val adapter = InterestClassTabLayoutAdapter(it)
            view.tabLayout.adapter = adapter
            view.tabLayout.layoutManager = LinearLayoutManager(this)
            view.tabLayout.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            val interestClassAdapter = InterestClassAdapter(it)
            view.recycler.adapter = interestClassAdapter
            val manager = LinearLayoutManager(this)
            view.recycler.layoutManager = manager
            view.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {})
            // Turns a tab index into the course-list index of that category's first row. For
            // example, with categories of 3 and 2 courses, tab 1 scrolls to row 3.
            adapter.setClickItemListener(object : InterestClassTabLayoutAdapter.ClickItem {
                override fun onClick(position: Int) {
                    smoothMoveToPosition(view.recycler, interestClassAdapter.getGoPosition(position))
                }
            })
            // Tracks the last highlighted tab, so selectItem (and its two redraws) runs only when
            // the category under the first visible row changes.
            var currentIndex = 0
            view.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Maps the topmost visible course row to its category. With categories of 3
                    // and 2 courses, rows 0–2 give tab 0 and rows 3–4 give tab 1.
                    val tabPosition =
                        interestClassAdapter.getTabPosition(manager.findFirstVisibleItemPosition())
                    if (tabPosition != currentIndex) {
                        currentIndex = tabPosition
                        adapter.selectItem(tabPosition)
                    }
                }
            })
            // Course taps arrive here with the course's videoUrl. The player is set up with an
            // empty title and started immediately.
            interestClassAdapter.setItemClickListener(object : InterestClassAdapter.ItemClickListener {
                override fun onClick(url: String) {
                    view.player.setUp(url, "")
                    view.player.startVideo()
                }
            })
            // The tab highlight and the scroll offset are both derived from the same row index, so
            // the initial tab always matches the row placed at the top.
            val positionFromId = interestClassAdapter.getPositionFromId(id)
            adapter.selectItem(interestClassAdapter.getTabPosition(positionFromId))
            manager.scrollToPositionWithOffset(positionFromId, 0)
            // Posted to the list's message queue so the click happens after the scroll request
            // above has been laid out.
            view.recycler.post {
                //等待列表完成布局后再点击定位项
                Thread.sleep(50)
                // findViewByPosition returns null if the row has not been laid out yet, and then
                // no click happens. Otherwise the click goes through InterestClassAdapter's
                // listener, which starts the video and marks the row as playing.
                manager.findViewByPosition(positionFromId)?.performClick()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player when the page loses focus, so audio does not
        // continue in the background.
        Jzvd.releaseAllVideos()
    }

    /**
     * Brings the row at position to the top of the list, choosing the scroll method by where that
     * row sits relative to the rows currently attached.
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // Layout positions of the first and last attached children, which bound the range that can
        // be reached by a plain pixel scroll.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(
                mRecyclerView.childCount - 1
            )
        )
        //然后区分情况
        if (position < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            val movePosition = position - firstItem
            // Converts the adapter position to a child index. For example, with the first visible
            // row at 5 and a target of 7, child 2 is used, and its top offset in pixels is
            // scrolled away.
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.smoothScrollBy(0, top)
            }
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    private var mToPosition = 0
    private var mShouldScroll = false

    /**
     * Category tab list. Each row shows a category name and a side indicator, and exactly one row
     * is highlighted after the first selectItem call.
     */
    class InterestClassTabLayoutAdapter(val list: List<CourseBean>) :
        RecyclerView.Adapter<InterestClassTabLayoutAdapter.ViewHolder>() {
        private var clickItem: ClickItem? = null
        /**
         * Holds one flag per category, indexed the same as list. Only the entry set by selectItem
         * is true.
         */
        var selectList = ArrayList<Boolean>()//记录选择的项

        //每个分类初始为未选中
        init {
            list.forEach { _ ->
                selectList.add(false)
            }
        }

        class ViewHolder(itemView: InterestClassItemView) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = itemView.title
            val index: View = itemView.view
        }

        interface ClickItem {
            fun onClick(position: Int)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(InterestClassItemView(parent.context))
        }

        fun setClickItemListener(clickItem: ClickItem) {
            this.clickItem = clickItem
        }

        /**
         * Fixed 80dp x 40dp tab cell. The title is centred, and the 4dp x 24dp indicator bar sits
         * at the left edge, vertically centred on the title.
         */
        class InterestClassItemView @JvmOverloads constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
        ) :
            CustomLayout(context, attrs, defStyleAttr) {
            val title = TextView(context).apply {
                text = "考级"
                textSize = 14f
                setTextColor(getColor(R.color.main_home_text_color))
                addView(this, -2, -2)
            }
            val view = View(context).apply {
                background = getDrawable(R.drawable.interset_class_tablayout_index)
                addView(this, getDp(4), getDp(24))
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure(this)
            }

            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                // Overrides whatever size the parent measured with the fixed tab size.
                setMeasuredDimension(getDp(80), getDp(40))
            }

            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                title.layout(horizontalCenterX(this, title), verticalCenterTop(this, title))
                // The indicator is placed at x = 0 and aligned vertically to the title's centre,
                // independent of the title's width.
                view.layout(0, inControlsVerticalCenter(view, title))
            }
        }

        /**
         * The "考级" text set in the item view is only a placeholder, replaced here by the category
         * name.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = list[position].name
            // The click captures position at bind time. The scroll callback runs first, then the
            // highlight moves, and nothing happens until setClickItemListener has been called.
            holder.itemView.setOnClickListener {
                clickItem?.let { clickItem ->
                    clickItem.onClick(position)
                    selectItem(position)
                }
            }
            // The selected tab shows its indicator and uses main_home_text_color. The others hide
            // the indicator and use black.
            if (selectList[position]) {
                holder.index.visibility = View.VISIBLE
                holder.title.setTextColor(holder.itemView.context.getColor(R.color.main_home_text_color))
            } else {
                holder.index.visibility = View.GONE
                holder.title.setTextColor(holder.itemView.context.getColor(R.color.black))
            }
        }

        /**
         * Moves the single highlight to position and redraws only the previously selected row and
         * the new one.
         */
        fun selectItem(position: Int) {
            // Out-of-range positions are ignored, so callers may pass any index without a bounds
            // check.
            if (position !in selectList.indices) return
            // Stays 0 when nothing was selected yet, so on the first call row 0 is redrawn along
            // with the new row, which costs one extra rebind.
            var oldIndex = 0
            //因为position与List从0 开始一致，所以可以直接在外部进行控制
            selectList.forEachIndexed { index, b ->
                if (b) oldIndex = index
                selectList[index] = false
            }
            selectList[position] = true
            //使用局部更新方式改变像素点
            notifyItemChanged(oldIndex)
            notifyItemChanged(position)
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * Flattens every category's courses into one list and records where each category starts. This
     * lets the activity convert between course rows and tab indexes in both directions.
     */
    class InterestClassAdapter(list: List<CourseBean>) :
        RecyclerView.Adapter<InterestClassAdapter.ViewHolder>() {
        private var itemClickListener: ItemClickListener? = null
        /**
         * All courses in category order. Row indexes of this adapter are indexes into this list.
         */
        private var itemList = ArrayList<Course>()
        /**
         * Start row of each category, in tab order. With categories of 3, 0 and 2 courses this
         * becomes [0, 3, 3].
         */
        private val itemPosition = ArrayList<Int>()
        /**
         * One "playing" flag per course row. At most one is true, after a click.
         */
        private val itemSelect = ArrayList<Boolean>()
        /**
         * Last result of getTabPosition. It is kept between calls and returned unchanged when no
         * category start is at or before the queried row.
         */
        var oldIndex = 0


        init {
            var index = 0
            list.forEach {
                itemPosition.add(index)
                it.courseList.forEach { item ->
                    item.tag = it.name
                    // Each course is tagged with its category name so that the first row of a
                    // category can show it as a header.
                    itemList.add(item)
                    itemSelect.add(false)
                    index++
                }
            }
        }

        /**
         * Linear search for the first course with a matching id. The row index is returned, or 0
         * if none matches.
         */
        fun getPositionFromId(id: Int): Int {
            itemList.forEachIndexed { index, course ->
                if (course.id == id) return index
            }
            return 0
        }

        /**
         * Throws if index is not a valid tab index, because it reads itemPosition directly.
         */
        fun getGoPosition(index: Int): Int {
            return itemPosition[index]
        }

        /**
         * Scans all category starts and keeps the last one not after position. Empty categories
         * share a start with the next one, so the later tab wins. For row -1 nothing matches and
         * the previous oldIndex is returned.
         */
        fun getTabPosition(position: Int): Int {
            //position展示项的上一级总分类
            itemPosition.forEachIndexed { index, i ->
                if (i <= position) {
                    oldIndex = index
                }
            }
            return oldIndex
        }

        //设置itemView的点击回调
        interface ItemClickListener {
            fun onClick(url: String)

        }

        class ViewHolder(itemView: InterestClassItemView) : RecyclerView.ViewHolder(itemView) {
            val image: ShapeableImageView = itemView.image
            val content: TextView = itemView.content
            val topText: TextView = itemView.topText
            val button: TextView = itemView.button
            val icon: ImageView = itemView.icon
            val describe: TextView = itemView.describe
            val memberNumber: TextView = itemView.member
            val avatar1: ShapeableImageView = itemView.avatar1
            val avatar2: ShapeableImageView = itemView.avatar2
            val avatar3: ShapeableImageView = itemView.avatar3
        }

        /**
         * Type 2 marks a row that begins a category, and type 1 marks any other row.
         */
        override fun getItemViewType(position: Int): Int {
            itemPosition.forEach {
                if (position == it) return 2
            }
            return 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            when (viewType) {
                2 -> {
                    return ViewHolder(InterestClassItemView(parent.context))
                }
                else -> {
                    return ViewHolder(InterestClassItemView(parent.context))
                }
            }
        }

        fun setItemClickListener(itemClickListener: ItemClickListener) {
            this.itemClickListener = itemClickListener
        }


        /**
         * Rows are rebound to different courses as they scroll, so the header, colours and
         * visibility are all reset here on every bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val course = itemList[position]
            // The header is hidden first and shown again only for category start rows. Without
            // this reset, recycled rows would keep a stale category title.
            holder.topText.visibility = View.GONE
            holder.itemView.invalidate()
            Glide.with(holder.itemView)
                .load(course.cover)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(getDp(12))))//设置圆角弧度
                .into(holder.image)
            holder.content.text = course.title
            // For the first row of a category, the header shows the course's tag, which the init
            // block set to the category name.
            itemPosition.forEach {
                if (it == position) {
                    holder.topText.text = course.tag
                    holder.topText.visibility = View.VISIBLE
                }
            }
            // The click reports the course's videoUrl, then marks the row as playing. When no
            // listener is set, the tap does nothing.
            holder.itemView.setOnClickListener {
                itemClickListener?.let {
                    it.onClick(course.videoUrl)
                    itemSelect(position)
                }
            }
            // The playing row gets highlighted text, the "正在播放" badge and the learning icon. The
            // icon's visibility also shifts the title in onLayout.
            if (itemSelect[position]) {
                holder.content.setTextColor(
                    holder.itemView.context.getColor(
                        R.color.main_home_text_color
                    )
                )
                holder.button.visibility = View.VISIBLE
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.content.setTextColor(holder.itemView.context.getColor(R.color.black))
                holder.button.visibility = View.GONE
                holder.icon.visibility = View.GONE
            }
            holder.describe.text = course.describe
            holder.memberNumber.text = MyStringUtil.getLearningNumStr(course.studentsNum, "学习")
            // Reads avatar indexes 0 to 2 unconditionally, so each course's avatar list needs at
            // least three entries.
            Glide.with(holder.itemView).load(course.avatar[0]).into(holder.avatar1)
            Glide.with(holder.itemView).load(course.avatar[1]).into(holder.avatar2)
            Glide.with(holder.itemView).load(course.avatar[2]).into(holder.avatar3)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        /**
         * Clears every flag and sets the tapped one, then rebinds all rows, because the previously
         * playing row is not tracked.
         */
        private fun itemSelect(position: Int) {
            for (i in itemSelect.indices) {
                itemSelect[i] = false
            }
            itemSelect[position] = true
            notifyDataSetChanged()
        }

        /**
         * Course row with an optional category header above a 96dp-high card. The card holds a
         * cover image with a playing badge, a title, a description and a strip of three
         * overlapping avatars next to a learner count.
         */
        class InterestClassItemView @JvmOverloads constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
        ) : CustomLayout(context, attrs, defStyleAttr) {
            /**
             * The category header. Its 16dp bottom padding counts in its measured height and so
             * adds to the row height.
             */
            val topText = TextView(context).apply {
                text = "旅游"
                visibility = View.GONE
                textSize = 16f
                setPadding(0, 0, 0, getDp(16))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.black))
                addView(this, -2, -2)
            }
            /**
             * Invisible 282dp x 96dp spacer that marks the card area. The title is positioned from
             * its top.
             */
            val bg = View(context).apply {
                addView(this, getDp(282), getDp(96))
            }
            val image = ShapeableImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(getDp(10).toFloat())
                    .build()
                addView(this, getDp(72), getDp(96))
            }
            val icon = ImageView(context).apply {//正在学习的图标
                setImageResource(R.mipmap.interset_icon)
                addView(this, getDp(14), getDp(14))
            }
            val content = TextView(context).apply {
                text = "跟随摇曳露营，我们看到了富士山脚下最美夕阳"
                textSize = 13f
                maxWidth = getDp(168)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(getColor(R.color.black))
                addView(this, -2, -2)
            }
            val button = TextView(context).apply {
                visibility = View.GONE
                text = "正在播放"
                textSize = 8f
                setTextColor(getColor(R.color.white))
                gravity = Gravity.CENTER
                background = getDrawable(R.drawable.interset_playing)
                addView(this, getDp(45), getDp(19))
            }
            val describe = TextView(context).apply {
                text = "了解托福是什么？"
                textSize = 12f
                setTextColor(getColor(R.color.c_CCCDD6))
                addView(this, -2, -2)
            }
            val avatar1 = ShapeableImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()

                strokeWidth = getDp(1).toFloat()
                strokeColor = getColorList(R.color.white)
                addView(this, getDp(18), getDp(18))
            }
            val avatar2 = ShapeableImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()
                strokeWidth = getDp(1).toFloat()
                strokeColor = getColorList(R.color.white)
                addView(this, getDp(18), getDp(18))
            }
            val avatar3 = ShapeableImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                shapeAppearanceModel = ShapeAppearanceModel.Builder()
                    .setAllCornerSizes(RelativeCornerSize(0.5f))
                    .build()
                strokeWidth = getDp(1).toFloat()
                strokeColor = getColorList(R.color.white)
                addView(this, getDp(18), getDp(18))
            }
            val member = TextView(context).apply {//学习统计成员数量
                text = ""
                textSize = 11f
                setTextColor(getColor(R.color.text_black))
                addView(this, -2, -2)
            }

            override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                forEachAutoMeasure(this)
            }

            /**
             * Width is fixed at 315dp. The height becomes 96dp, plus the header's measured height
             * and 20dp when that height is nonzero. For example, a 50px header gives getDp(96) +
             * 50 + getDp(20).
             */
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val h =
                    if (topText.measuredHeight != 0) getDp(96) + topText.measuredHeight + getDp(20) else
                        getDp(96)
                setMeasuredDimension(getDp(315), h)
            }

            /**
             * Every child is placed below topText.bottom, so showing or hiding the header shifts
             * the whole card down or up.
             */
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                topText.layout(0, getDp(16))
                bg.layout(0, topText.bottom)
                image.layout(0, topText.bottom)
                icon.layout(image.right + getDp(15), image.top + getDp(10))
                // When the learning icon is visible, the title starts 4dp after it. Otherwise it
                // takes the icon's slot, 15dp right of the cover.
                if (icon.visibility == View.VISIBLE)
                    content.layout(icon.right + getDp(4), bg.top + getDp(10))
                else
                    content.layout(image.right + getDp(15), bg.top + getDp(10))
                // The playing badge overlays the cover's top-left corner.
                button.layout(
                    image.left,
                    image.top
                )
                describe.layout(
                    image.right + getDp(15),
                    content.bottom + getDp(6)
                )
                avatar1.layout(
                    image.right + getDp(15),
                    image.top + getDp(71)
                )
                // Each avatar starts 11dp after the previous one while being 18dp wide, so
                // neighbours overlap by 7dp. The white stroke separates them visually.
                avatar2.layout(
                    avatar1.left + getDp(11),
                    image.top + getDp(71)
                )
                avatar3.layout(
                    avatar2.left + getDp(11),
                    image.top + getDp(71)
                )
                // The learner count starts 6dp after the last avatar and is centred vertically on
                // it.
                member.layout(avatar3.right + getDp(6), inControlsVerticalCenter(member, avatar3))
            }
        }

    }
}

// 版本审核通过后滑出“领取更多技巧”浮窗
private suspend fun checkVersionTask(activity: InterestClassActivity) = withContext(Dispatchers.Main) {
    // Runs on Main because the slide animation changes views. It is called from the IO coroutine
    // launched in initView.
    activity.view.floatingTip.startMove()
}
