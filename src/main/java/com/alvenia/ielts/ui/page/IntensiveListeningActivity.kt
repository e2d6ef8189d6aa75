/*
 * Plays a listening lesson and lets the learner switch between a sentence-by-sentence listening
 * page and a read-aloud page that scores spoken attempts. The activity wires the view's controls
 * to IntensiveListeningViewModel, which holds playback position, play mode, the collected state
 * and the sentence list. The pager adapter builds exactly two pages, and each page's inner adapter
 * observes the same view-model LiveData to track the current sentence. On the read-aloud page,
 * stored XML results are parsed with XStream and coloured word by word by score band. The coloured
 * text is then posted through a main-looper Handler as a change payload for the current row, while
 * a separate ExoPlayer plays the learner's own recordings until onDestroy releases it.
 */
package com.alvenia.ielts.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.bean.IntensiveListenBeanItem
import com.alvenia.ielts.bean.ScoreColorBean
import com.alvenia.ielts.bean.xmlbean.SentenceBean
import com.alvenia.ielts.bean.xmlbean.WordBean
import com.alvenia.ielts.bean.xmlbean.XmlResultBean
import com.alvenia.ielts.ui.custom.FollowReadItem
import com.alvenia.ielts.ui.custom.ListenTextView
import com.alvenia.ielts.ui.dialog.FollowDialog
import com.alvenia.ielts.ui.view.CustomLayout
import com.alvenia.ielts.ui.view.IntensiveListeningView
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningViewModel
import com.alvenia.ielts.ui.viewmodel.Interval
import com.alvenia.ielts.ui.viewmodel.PlayMode
import com.alvenia.ielts.ui.viewmodel.Score
import com.alvenia.ielts.ui.viewmodel.Speed
import com.alvenia.ielts.utils.expendTouchArea
import com.alvenia.ielts.utils.dp
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.ext.InjectorUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.iflytek.cloud.SpeechEvaluator
import com.iflytek.cloud.SpeechUtility
import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.io.naming.NoNameCoder
import com.thoughtworks.xstream.io.xml.MXParserDriver

/**
 * Silences deprecation warnings for the whole class, which covers calls such as
 * getParcelableExtra(String) in initView.
 */
@Suppress("DEPRECATION")
class IntensiveListeningActivity : BaseActivity() {

    /**
     * Built on first access, which layoutView triggers, so every later view lookup in this class
     * and its inner adapters goes through this one instance.
     */
    val view: IntensiveListeningView by lazy { IntensiveListeningView(this) }

    /**
     * Obtained through viewModels with a factory from InjectorUtils, so the instance outlives
     * configuration changes and is reached by all inner adapters through the outer class.
     */
    val viewModel: IntensiveListeningViewModel by viewModels {
        InjectorUtils.provideNowPlayingFragmentViewModel(this)
    }

    /**
     * Player for the learner's recordings, used by the imageMine taps. Lesson playback in this
     * class goes through viewModel.play and viewModel.pause instead.
     */
    val exoPlay: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build()
    }

    val wxUtil: WXUtil by lazy { WXUtil(this) }

    /**
     * Read from the intent in initView and handed to collectListen on each collect tap. It stays
     * null when the extra is absent.
     */
    var mChildrenBean: ChildrenBean? = null

    /**
     * Created on first tap of the tip icon and reused for later taps.
     */
    val dialog: FollowDialog by lazy { FollowDialog.Builder(this).create() }

    /**
     * Tab titles indexed by pager position, so the list must hold one entry per page that
     * ViewPagerAdapter.getItemCount reports (two).
     */
    val tabList = arrayListOf("精听", "跟读")

    /**
     * Guards the collect icon. A tap clears it before collectListen, and any emission of collected
     * sets it again, so repeat taps are ignored until the view model answers.
     */
    var canClick = true

    override fun layoutView(): View = view

    override fun initView(savedInstanceState: Bundle?) {
        // Initialises the speech utility before anything else runs, ahead of the first use of the
        // lazily created SpeechEvaluator in FollowAdapter.
        SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APPID")
        // SequenceId defaults to 0 and Type defaults to 1 when the extras are missing.
        val id = intent.getIntExtra("SequenceId", 0)
        mChildrenBean = intent.getParcelableExtra("mChildrenBean")
        val type = intent.getIntExtra("Type", 1)
        // Loading is deferred to the isConnected observer, which receives the type, this activity
        // and the sequence id.
        viewModel.isConnected.observe(this, Observer(IntensiveListeningActivityInitViewClosure(type, this, id)))
        viewModel.isEmpty.observe(this, Observer {
            // Comparing with true treats a null emission the same as false, so the empty view is
            // hidden.
            view.emptyView.visibility = if (true == it) View.VISIBLE else View.GONE
        })
    }


    /**
     * Attaches every click listener and LiveData observer. The adapter must be set on the pager
     * before TabLayoutMediator.attach, which throws if the pager has no adapter.
     */
    override fun initLister() {
        view.tipIcon.setOnClickListener {
            dialog.show()
        }
        view.viewPager.adapter = ViewPagerAdapter().apply {
            setMyScrollListener(object : MyScrollListener {
                override fun scrollState(state: Int) {
                    when (state) {
                        // While an inner list is being dragged the float circle is hidden, and it
                        // is restored once scrolling settles to idle. Settling states change
                        // nothing.
                        RecyclerView.SCROLL_STATE_IDLE -> view.floatCircle.restore()
                        RecyclerView.SCROLL_STATE_DRAGGING -> view.floatCircle.hide()
                    }
                }
            })
        }
        view.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Turns off swiping of the pager as soon as a drag starts and turns it back on for
                // every other scroll state.
                view.viewPager.isUserInputEnabled = state != RecyclerView.SCROLL_STATE_DRAGGING
            }
        })

        TabLayoutMediator(view.tab, view.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()

        view.controller.play.setOnClickListener {
            viewModel.play()
        }
        view.controller.next.setOnClickListener {
            viewModel.next()
        }
        view.controller.previous.setOnClickListener {
            viewModel.previous()
        }
        view.back.setOnClickListener {
            finish()
        }
        view.floatCircle.setOnClickListener {
            view.controller.showString()
        }
        view.controller.dialogString.iconRes.observe(this, Observer {
            // The !! throws if iconRes ever emits null.
            view.floatCircle.icon.setImageResource(it!!)
        })
        view.controller.progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is kept in whole seconds, because the mediaPosition observer divides
                // milliseconds by 1000. Multiplying back gives milliseconds for seekTo, so
                // progress 75 becomes 75000. Seeking happens only on release, not during the drag.
                viewModel.seekTo((seekBar.progress * 1000L))
            }
        })
        viewModel.collected.observe(this, Observer {
            if (it!!) {
                view.collectIcon.setImageResource(R.mipmap.icon_spaeking_collect_selectde)
                if (!canClick) {
                    // The toast appears only when canClick is false, meaning this emission answers
                    // a tap. An initial emission of true only sets the icon.
                    ToastUtils.showShort("收藏成功，请到【个人中心】查看")
                }
            } else {
                view.collectIcon.setImageResource(R.mipmap.icon_spaeking_collect)
            }
            // Any answer from the view model, collected or not, unlocks the icon again.
            canClick = true
        })

        view.collectIcon.setOnClickListener {
            if (canClick) {
                canClick = false
                viewModel.collectListen(mChildrenBean)
            }
        }

        viewModel.mediaButtonRes.observe(this, Observer {
            view.controller.play.setImageResource(it!!)
        })
        viewModel.mediaPosition.observe(this, Observer {
            // Formats the millisecond position for the label. The seek bar gets whole seconds, so
            // 83500 ms sets progress 83.
            view.controller.currentPosition.text =
                IntensiveListeningViewModel.NowPlayingMetadata.timestampToMSS(this, it!!)
            view.controller.progress.progress = (it / 1000).toInt()
        })
        viewModel.mediaMetadata.observe(this, Observer {
            view.controller.duration.text = it.duration
            // The maximum must use the same seconds unit as the progress set from mediaPosition.
            view.controller.progress.max = it.durationProgress
        })

        // Binding waits until the posted runnable runs. The playMode observer is registered only
        // after bindDialog has set every group's default check.
        view.controller.dialogSetting.post {
            bindDialog()
            viewModel.playMode.observe(this, Observer(IntensiveListeningActivityInitListerClosure17x1(this)))
        }
        viewModel.refreshList.observe(this, Observer {
            // Each list refresh resets the counter to the first sentence over the new list size.
            view.progress.text = "1/" + viewModel.list.size
        })
        view.controller.dialogMode.mode.observe(this, Observer {
            // The ic_jingting icon selects page 0, the listening list, and any other icon selects
            // page 1. Both jump without smooth scrolling, and the counter label is shown only on
            // page 0.
            if (it == R.mipmap.ic_jingting) {
                view.viewPager.setCurrentItem(0, false)
                view.title.text = "精听模式"
                view.progress.visibility = View.VISIBLE
            } else {
                view.viewPager.setCurrentItem(1, false)
                view.title.text = "跟读模式"
                view.progress.visibility = View.GONE
            }
        })
    }

    /**
     * Re-enables every child of the group and hides both hint views. The hint views are shared
     * across groups, so enabling any group hides them.
     */
    fun enableRadioGroup(radioGroup: RadioGroup) {
        for (i in 0 until radioGroup.childCount) {
            radioGroup.getChildAt(i).isEnabled = true
        }
        view.controller.dialogSetting.toast.visibility = View.GONE
        view.controller.dialogSetting.toast1.visibility = View.GONE
    }

    /**
     * Disables every child of the group and shows both hint views, mirroring enableRadioGroup.
     */
    fun disableRadioGroup(radioGroup: RadioGroup) {
        for (i in 0 until radioGroup.childCount) {
            radioGroup.getChildAt(i).isEnabled = false
        }
        view.controller.dialogSetting.toast.visibility = View.VISIBLE
        view.controller.dialogSetting.toast1.visibility = View.VISIBLE
    }

    /**
     * Each group is checked to its default before its listener is attached, so these default
     * checks never reach the view model. Only later user changes call changeSpeed, changeMode,
     * changeInterval or setDefaultLoopTimes.
     */
    private fun bindDialog() {
        view.controller.dialogSetting.speed.check(R.id.speed_mode_3)
        view.controller.dialogSetting.speed.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.speed_mode_1 -> viewModel.changeSpeed(Speed.SPEED_1.speed)
                R.id.speed_mode_2 -> viewModel.changeSpeed(Speed.SPEED_2.speed)
                R.id.speed_mode_3 -> viewModel.changeSpeed(Speed.SPEED_3.speed)
                R.id.speed_mode_4 -> viewModel.changeSpeed(Speed.SPEED_4.speed)
                R.id.speed_mode_5 -> viewModel.changeSpeed(Speed.SPEED_5.speed)
            }
        }

        view.controller.dialogSetting.mode.check(R.id.mode_3)
        view.controller.dialogSetting.mode.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mode_1 -> viewModel.changeMode(PlayMode.MODE_1)
                R.id.mode_2 -> viewModel.changeMode(PlayMode.MODE_2)
                R.id.mode_3 -> viewModel.changeMode(PlayMode.MODE_3)
                R.id.mode_4 -> viewModel.changeMode(PlayMode.MODE_4)
            }
        }

        view.controller.dialogSetting.interval.check(R.id.interval_2)
        view.controller.dialogSetting.interval.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.interval_1 -> viewModel.changeInterval(Interval.INTERVAL_1)
                R.id.interval_2 -> viewModel.changeInterval(Interval.INTERVAL_2)
                R.id.interval_3 -> viewModel.changeInterval(Interval.INTERVAL_3)
                R.id.interval_4 -> viewModel.changeInterval(Interval.INTERVAL_4)
                R.id.interval_5 -> viewModel.changeInterval(Interval.INTERVAL_5)
            }
        }

        view.controller.dialogSetting.circulateTimes.check(R.id.loop_time_3)
        view.controller.dialogSetting.circulateTimes.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Maps each loop button to a count from 1 to 5.
                R.id.loop_time_1 -> viewModel.setDefaultLoopTimes(1)
                R.id.loop_time_2 -> viewModel.setDefaultLoopTimes(2)
                R.id.loop_time_3 -> viewModel.setDefaultLoopTimes(3)
                R.id.loop_time_4 -> viewModel.setDefaultLoopTimes(4)
                R.id.loop_time_5 -> viewModel.setDefaultLoopTimes(5)
            }
        }
    }

    override fun onStop() {
        // Pauses view-model playback before the base onStop runs.
        viewModel.pause()
        super.onStop()
    }

    override fun onDestroy() {
        // Frees the player's resources. Because exoPlay is lazy, this access builds a player first
        // if none was ever used.
        exoPlay.release()
        super.onDestroy()
    }

    /**
     * Single-method callback through which the pager adapter reports inner-list scroll states to
     * the activity.
     */
    interface MyScrollListener {
        fun scrollState(state: Int)
    }


    /**
     * Holds exactly two pages. getItemViewType returns the position, so page 0 uses a bare
     * RecyclerView in ViewHolder and page 1 uses a header plus a RecyclerView in ViewHolder1.
     */
    inner class ViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set by the activity right after construction. Reading it before setMyScrollListener
         * throws UninitializedPropertyAccessException.
         */
        lateinit var scrollListener: MyScrollListener
        /**
         * Each bind of the matching page replaces these managers with new ones.
         */
        lateinit var linearLayoutManager1: LinearLayoutManager
        lateinit var linearLayoutManager2: LinearLayoutManager

        override fun getItemViewType(position: Int): Int {
            return position
        }

        init {
            // distinctUntilChanged means the observer fires only when the position value actually
            // changes, not on repeated emissions of the same index.
            viewModel.currentPosition.distinctUntilChanged()
                .observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterClosure(this)))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // View type 0 is the listening page: a full-size RecyclerView with no header.
            if (viewType == 0) return ViewHolder(RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            })
            // The header title holds placeholder text that onBindViewHolder replaces with the
            // current index over the list size.
            val title = TextView(parent.context).apply {
                text = "1/35"
                textSize = 12f
                setTextColor(parent.context.getColor(R.color.black))
                layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                    setMargins(26.dp, 10.dp, 0, 0)
                }
            }

            val toolTip = TextView(parent.context).apply {
                text = "查看使用技巧"
                textSize = 12f
                setTextColor(parent.context.getColor(R.color.text_gray))
                layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                    setMargins(4.dp, 10.dp, 0, 0)
                }
            }

            val icon = ImageView(parent.context).apply {
                setImageResource(R.mipmap.ic_question)
                layoutParams = ViewGroup.MarginLayoutParams(11.dp, 11.dp).apply {
                    setMargins(2.dp, 13.dp, 0, 0)
                }
            }

            // LinearLayout defaults to horizontal, so title, tip text and icon sit in one row.
            val top = LinearLayout(parent.context).apply {
                addView(title)
                addView(toolTip)
                addView(icon)
            }

            val rootView = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
            val rl = RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
            rootView.addView(top)
            rootView.addView(rl)

            // ViewHolder1 finds its views by child index. The header must stay at index 0, with
            // the title at 0 and the icon at 2, and the list at index 1, or its casts fail.
            return ViewHolder1(rootView)
        }

        fun setMyScrollListener(scrollListener: MyScrollListener) {
            this.scrollListener = scrollListener
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind creates a new layout manager and a new inner adapter. The inner adapter
            // registers its LiveData observers in its constructor.
            if (position == 0) {
                val h = holder as ViewHolder
                linearLayoutManager1 = LinearLayoutManager(h.itemView.context)
                h.recyclerView.layoutManager = linearLayoutManager1
                h.recyclerView.adapter = ListenAdapter()
                h.recyclerView.addOnScrollListener(IntensiveListeningActivityViewPagerAdapterOnBindViewHolderClosure(this))
            } else {
                val h = holder as ViewHolder1
                linearLayoutManager2 = LinearLayoutManager(h.itemView.context)
                h.recyclerView.layoutManager = linearLayoutManager2
                h.recyclerView.adapter = FollowAdapter()
                // FollowAdapter uses only the default view type 0. This lets up to 10 detached
                // read-aloud rows be kept for reuse.
                h.recyclerView.recycledViewPool.setMaxRecycledViews(0, 10)
                // Enlarges the small 11dp icon's touch area by 5dp.
                h.icon.expendTouchArea(5.dp)
                h.icon.setOnClickListener {
                    startActivity(Intent(this@IntensiveListeningActivity, ListenInstructionsActivity::class.java))
                }
                h.recyclerView.addOnScrollListener(IntensiveListeningActivityViewPagerAdapterOnBindViewHolderClosure3(this))
                // Shows the current index plus one over the list size, so index 4 of 35 items
                // reads "5/35". A null position gives "null/35".
                h.title.text = (viewModel.currentPosition.value?.plus(1)).toString() + "/" + viewModel.list.size
            }
        }

        /**
         * Any non-empty payload is treated as a header refresh and cast to ViewHolder1, so
         * payloads on this adapter must target position 1 only.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                val h = holder as ViewHolder1
                h.title.text = (viewModel.currentPosition.value?.plus(1)).toString() + "/" + viewModel.list.size
            }
        }

        override fun getItemCount(): Int = 2

        inner class ListenAdapter : RecyclerView.Adapter<ListenAdapter.ViewHolder>() {

            /**
             * Takes viewModel.list when the adapter is built and uses it for item count and
             * binding.
             */
            val list: ArrayList<IntensiveListenBeanItem> = viewModel.list

            /**
             * Applied to every row on bind to show or hide the translation line.
             */
            var cnIsShow = false

            /**
             * Compared with each row's position on bind to decide which sentence is highlighted.
             */
            var currentPosition = 0


            init {
                // Observers are tied to the activity lifecycle and registered once per adapter
                // instance.
                viewModel.refreshList.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterListenAdapterClosure(this)))
                viewModel.currentPosition.distinctUntilChanged().observe(
                    this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterListenAdapterClosure2(this, this@ViewPagerAdapter, this@IntensiveListeningActivity))
                )
                view.controller.dialogString.cnIsSelect.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterListenAdapterClosure3(this)))
                view.controller.dialogString.enIsSelect.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterListenAdapterClosure4(this)))
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val listenItemView = ListenItemView(parent.context)
                return ViewHolder(listenItemView)
            }

            inner class ViewHolder(itemView: ListenItemView) : RecyclerView.ViewHolder(itemView) {
                val listeningView: ListenItemView = itemView
            }

            /**
             * Tapping the current row reveals its English text and records enIsShow so later binds
             * keep it shown. Tapping any other row seeks to that sentence's start and resumes
             * playback.
             */
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = list[position]
                holder.listeningView.enText.text = item.entext
                holder.listeningView.enText.isSelect(position == currentPosition, item.enIsShow)
                holder.listeningView.enText.setOnClickListener {
                    if (position == currentPosition) {
                        item.enIsShow = true
                        holder.listeningView.enText.showText()
                    } else {
                        viewModel.seekTo(item.start)
                        viewModel.transportPlay()
                    }
                }
                holder.listeningView.cnText.text = item.cntext
                holder.listeningView.cnText.visibility = if (true == cnIsShow) View.VISIBLE else View.GONE
            }

            /**
             * Payload "0" refreshes only the highlight state without rebinding text or listeners.
             * Other payloads are ignored.
             */
            override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
                val item = list[position]
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    for (i in payloads) {
                        if (i is String && i == "0") {
                            holder.listeningView.enText.isSelect(position == currentPosition, item.enIsShow)
                        }
                    }
                }
            }

            override fun getItemCount(): Int = list.size

            /**
             * Row layout with the English line above the optional translation line, both measured
             * by the CustomLayout helpers.
             */
            inner class ListenItemView(
                context: Context,
                attrs: AttributeSet? = null,
                defStyleAttr: Int = 0
            ) : CustomLayout(context, attrs, defStyleAttr) {
                /**
                 * Fixed 326dp wide with wrapped height. The sample text is replaced on every bind.
                 */
                val enText: ListenTextView = ListenTextView(context).apply {
                    text = "Narrator: Listen to a conversation between a student and an employee in the university's historical library."
                    textSize = 16f
                    setTextColor(getColor(R.color.text_black))
                }.also { addView(it, 326.dp, -2) }

                val cnText: ListenTextView = ListenTextView(context).apply {
                    text = "叙述者。请听一个学生和一个员工在大学历史图书馆的对话。"
                    textSize = 14f
                    setTextColor(getColor(R.color.text_gray))
                }.also { addView(it, 326.dp, -2) }

                override fun onMeasureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    forEachAutoMeasure()
                }

                /**
                 * Height is derived from the children. With an English line of 60px, a 40px
                 * translation and a 2x density, the row measures 60 + 40 + 56 = 156px. When the
                 * translation is gone, the same English line gives 60 + 48 = 108px.
                 */
                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    val height =
                        if (cnText.visibility == View.VISIBLE) enText.measuredHeight + cnText.measuredHeight + 28.dp
                        else enText.measuredHeight + 24.dp
                    setMeasuredDimension(
                        widthMeasureSpec, height
                    )
                }

                override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                    // The English line starts 17dp from the top and the translation starts 6dp
                    // below it. That leaves 7dp of bottom space in the 24dp case and 5dp in the
                    // 28dp case.
                    enText.layout(horizontalCenterX(enText), 17.dp, false)
                    cnText.layout(horizontalCenterX(cnText), enText.bottom + 6.dp, false)
                }
            }

        }

        /**
         * Read-aloud list. Each row plays the lesson sentence, records the learner, and shows a
         * score and per-word colouring for the current sentence.
         */
        inner class FollowAdapter : RecyclerView.Adapter<FollowAdapter.ViewHolder>() {

            val list: ArrayList<IntensiveListenBeanItem> = viewModel.list

            var cnIsShow = false

            /**
             * When true, a record tap goes straight to startEvaluation. Payload "1" copies this
             * state onto the row's icon and label.
             */
            var isRecording = false

            var currentPosition = 0

            private val listenList: ArrayList<XmlResultBean> = viewModel.listenList

            /**
             * Created on first use, after initView has set up the speech utility.
             */
            val mIse: SpeechEvaluator by lazy(IntensiveListeningActivityViewPagerAdapterFollowAdapterMIseClosure2(this@IntensiveListeningActivity))

            /**
             * NoNameCoder leaves tag names as written, so underscored tags such as read_chapter
             * map straight to fields. XStream builds only permitted types, and the wildcard limits
             * these to classes under the xmlbean package.
             */
            internal val xStream = XStream(MXParserDriver(NoNameCoder())).apply {
                allowTypesByWildcard(arrayOf("com.alvenia.ielts.bean.xmlbean.**"))
                processAnnotations(XmlResultBean::class.java)
            }

            val mEvaluatorListener = IntensiveListeningActivityViewPagerAdapterFollowAdapterMEvaluatorListenerClosure(this@IntensiveListeningActivity, this)

            // Posts score updates back to the current row as a change payload
            private val handler = Handler(Looper.getMainLooper()) {
                // Runs on the main thread. currentPosition is read when the message is handled,
                // not when it is sent, and the ScoreColorBean in obj becomes a payload handled by
                // the payload bind.
                notifyItemChanged(currentPosition, it.obj)
                true
            }

            init {
                viewModel.refreshList.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure(this)))
                viewModel.currentPosition.distinctUntilChanged()
                    .observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure2(this, this@ViewPagerAdapter, this@IntensiveListeningActivity)))
                view.controller.dialogString.cnIsSelect.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure3(this)))
                view.controller.dialogString.enIsSelect.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure4(this)))
                // Receives playback events from the player used for the learner's recordings.
                exoPlay.addListener(IntensiveListeningActivityViewPagerAdapterFollowAdapterClosure5(this))
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val followReadItem = FollowReadItem(parent.context)
                return ViewHolder(followReadItem)
            }

            inner class ViewHolder(itemView: FollowReadItem) : RecyclerView.ViewHolder(itemView) {
                val followReadItem: FollowReadItem = itemView
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = list[position]
                holder.followReadItem.enText.text = item.entext
                holder.followReadItem.enText.listenShow(position == currentPosition, item.enIsShow)
                holder.followReadItem.enText.setOnClickListener {
                    // Unlike the listening list, tapping another sentence here only seeks and does
                    // not resume playback.
                    if (position == currentPosition) {
                        item.enIsShow = true
                        holder.followReadItem.enText.listenShowText()
                    } else {
                        viewModel.seekTo(item.start)
                    }
                }
                holder.followReadItem.cnText.text = item.cntext
                holder.followReadItem.cnText.visibility = if (true == cnIsShow) View.VISIBLE else View.GONE

                viewModel.mediaButtonRes.observe(this@IntensiveListeningActivity, Observer(IntensiveListeningActivityViewPagerAdapterFollowAdapterOnBindViewHolderClosure2(holder, this@IntensiveListeningActivity)))

                holder.followReadItem.imageOriginal.setOnClickListener {
                    viewModel.play()
                }

                holder.followReadItem.record.setOnClickListener {
                    // While recording, a tap goes to startEvaluation. Otherwise lesson playback is
                    // paused and findMembers is called with a callback that receives the item,
                    // this adapter and the row position.
                    if (isRecording) {
                        startEvaluation(this@IntensiveListeningActivity, item, this, position)
                    } else {
                        viewModel.pause()
                        viewModel.findMembers(5, 1, IntensiveListeningActivityViewPagerAdapterFollowAdapterOnBindViewHolderClosure4x1(this@IntensiveListeningActivity, item, this, position))
                    }
                }

                // Without a recording, the play-mine button keeps its current visibility and only
                // shows a toast.
                if (item.audio.isNullOrEmpty()) {
                    holder.followReadItem.imageMine.setOnClickListener {
                        ToastUtils.showShort("暂无录音")
                    }
                } else {
                    holder.followReadItem.imageMine.visibility = View.VISIBLE
                    holder.followReadItem.imageMine.setOnClickListener {
                        if (viewModel.isPlaying()) viewModel.pause()
                        // Pauses lesson playback first so the two players do not sound together,
                        // then plays the stored recording from its URI.
                        exoPlay.setMediaItem(MediaItem.fromUri(item.audio!!))
                        exoPlay.prepare()
                        exoPlay.play()
                    }
                }
                holder.followReadItem.scoreText.text = item.score.toString()
                // Passes true for every row except the current one.
                holder.followReadItem.onlyShowText(position != currentPosition)
                // Only the current row with a stored result is recoloured. updateTextView then
                // posts a payload for that row instead of setting text here, and every other row
                // has its score view reset.
                if (!item.color.isNullOrEmpty() && position == currentPosition) {
                    // The stored result uses a sentence root; rename it to the chapter root XmlResultBean maps
                    val changeValue = item.color?.replace("<read_sentence", "<read_chapter")
                        ?.replace("</read_sentence>", "</read_chapter>")
                    val mXmlResultBean = xStream.fromXML(changeValue) as XmlResultBean
                    updateTextView(mXmlResultBean)
                } else {
                    holder.followReadItem.scoreView.reset()
                }
            }

            /**
             * Builds a per-attempt PCM path in the app's music directory, such as
             * "<millis>_42.pcm" for item 42. The millisecond prefix keeps repeated attempts on one
             * sentence apart, and the audio permission request hands the path, item and row to its
             * callback.
             */
            fun startEvaluation(activity: IntensiveListeningActivity, item: IntensiveListenBeanItem, adapter: FollowAdapter, i: Int) {
                val pcmPath: String =
                    activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString() + "/" + System.currentTimeMillis() + "_" + item.id + ".pcm"
                XXPermissions.with(activity)
                    .permission(Permission.RECORD_AUDIO)
                    .request(IntensiveListeningActivityViewPagerAdapterFollowAdapterOnBindViewHolderCepingClosure(adapter, pcmPath, item, activity, i))
            }

            /**
             * Handles four kinds of payload. String "0" and "1" carry row state, Int 1 and 0 set
             * the play-state icon, and any other object is cast to ScoreColorBean, which throws
             * for unexpected types.
             */
            override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads)
                } else {
                    val activity = this@IntensiveListeningActivity
                    for (i in payloads) {
                        when {
                            i is String -> {
                                when (i) {
                                    "0" -> {
                                        // Non-current rows fall back to plain English text,
                                        // dropping any colouring. The current row is recoloured
                                        // from its stored result when one exists.
                                        holder.followReadItem.onlyShowText(position != currentPosition)
                                        if (position != currentPosition) {
                                            holder.followReadItem.enText.text = list[position].entext
                                        } else {
                                            if (!list[position].color.isNullOrEmpty()) {
                                                val changeValue = list[position].color
                                                    ?.replace("<read_sentence", "<read_chapter")
                                                    ?.replace("</read_sentence>", "</read_chapter>")
                                                val mXmlResultBean = xStream.fromXML(changeValue) as XmlResultBean
                                                updateTextView(mXmlResultBean)
                                            } else {
                                                holder.followReadItem.enText.text = list[position].entext
                                            }
                                        }
                                    }
                                    "1" -> {
                                        // Mirrors isRecording on the row's icon, label and
                                        // recording state.
                                        if (isRecording) {
                                            holder.followReadItem.record.setImageResource(R.mipmap.icon_gendu_stop)
                                            holder.followReadItem.startText.text = "正在测评"
                                        } else {
                                            holder.followReadItem.record.setImageResource(R.mipmap.icon_gendu_recording)
                                            holder.followReadItem.startText.text = holder.itemView.context.getString(R.string.start_evaluation)
                                        }
                                        holder.followReadItem.isRecording(isRecording)
                                    }
                                }
                            }
                            i is Int -> {
                                when (i) {
                                    // 1 and 0 select the two play-state icons. Other integers
                                    // leave the icon unchanged.
                                    1 -> holder.followReadItem.playState.setImageResource(R.mipmap.ic_genduzangting)
                                    0 -> holder.followReadItem.playState.setImageResource(R.mipmap.ic_gengduheitou)
                                }
                            }
                            else -> {
                                // Result posted from updateTextView. It carries the coloured text
                                // and subscores, and the same score value feeds both the fluency
                                // meter and the score label.
                                val scoreColorBean: ScoreColorBean = i as ScoreColorBean
                                holder.followReadItem.enText.setText(scoreColorBean.string, TextView.BufferType.SPANNABLE)
                                holder.followReadItem.scoreView.setFluencyScore(scoreColorBean.score)
                                holder.followReadItem.scoreView.setStandardScore(scoreColorBean.standardScore)
                                holder.followReadItem.scoreView.setAccuracyScore(scoreColorBean.accuracyScore)

                                // Re-reads item.audio here, so a recording saved since the last
                                // full bind becomes playable from this row.
                                val item = list[position]
                                if (item.audio.isNullOrEmpty()) {
                                    holder.followReadItem.imageMine.setOnClickListener {
                                        ToastUtils.showShort("暂无录音")
                                    }
                                } else {
                                    holder.followReadItem.imageMine.visibility = View.VISIBLE
                                    holder.followReadItem.imageMine.setOnClickListener {
                                        if (activity.viewModel.isPlaying()) activity.viewModel.pause()
                                        activity.exoPlay.setMediaItem(MediaItem.fromUri(item.audio!!))
                                        activity.exoPlay.prepare()
                                        activity.exoPlay.play()
                                    }
                                }
                                holder.followReadItem.scoreText.text = scoreColorBean.score.toString()
                            }
                        }
                    }
                }
            }

            override fun getItemCount(): Int = list.size

            /**
             * Walks the result's words in order, finding each in the sentence text
             * case-insensitively from the end of the previous match. In "the cat saw the dog" the
             * second "the" is found at index 12, not 0. Words that are not found are skipped
             * without moving the search point, and scores outside all three ranges get no colour.
             * Any exception ends the update before posting, so the row keeps its earlier text and
             * scores.
             */
            fun updateTextView(mXmlResultBean: XmlResultBean) {
                try {
                    // Reads the sentence at currentPosition, not the bound row. Callers invoke
                    // this only when the bound row is the current one.
                    val changeText = list[currentPosition].entext
                    val string = SpannableStringBuilder(changeText)
                    var findStringPosition = 0
                    var wordStartPosition: Int
                    val activity = this@IntensiveListeningActivity
                    mXmlResultBean.read_sentence.rec_paper.read_chapter.sentence.forEach { sentenceBeans: SentenceBean ->
                        sentenceBeans.word.forEach { wordBeans: WordBean ->
                            wordStartPosition = changeText.indexOf(wordBeans.content, findStringPosition, true)
                            if (wordStartPosition != -1) {
                                findStringPosition = wordStartPosition + wordBeans.content.length
                                when (wordBeans.total_score) {
                                    in Score.HIGH.scoreRange -> {
                                        string.setSpan(
                                            ForegroundColorSpan(activity.getColor(Score.HIGH.color)),
                                            wordStartPosition, findStringPosition, SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    in Score.MID.scoreRange -> {
                                        string.setSpan(
                                            ForegroundColorSpan(activity.getColor(Score.MID.color)),
                                            wordStartPosition, findStringPosition, SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    in Score.LOW.scoreRange -> {
                                        string.setSpan(
                                            ForegroundColorSpan(activity.getColor(Score.LOW.color)),
                                            wordStartPosition, findStringPosition, SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // A rejected result with except_info 28676 shows the coloured text with zero scores
                    if (mXmlResultBean.read_sentence.rec_paper.read_chapter.isIs_rejected && mXmlResultBean.read_sentence.rec_paper.read_chapter.except_info == 28676) {
                        // All four scores are zero here, but the coloured text is still posted.
                        val obj = ScoreColorBean(0, 0, 0, string, 0)
                        val message = Message.obtain()
                        message.obj = obj
                        handler.sendMessage(message)
                    } else {
                        // Each chapter score is converted with toInt before posting.
                        val obj = ScoreColorBean(
                            mXmlResultBean.read_sentence.rec_paper.read_chapter.fluency_score.toInt(),
                            mXmlResultBean.read_sentence.rec_paper.read_chapter.standard_score.toInt(),
                            mXmlResultBean.read_sentence.rec_paper.read_chapter.accuracy_score.toInt(),
                            string,
                            mXmlResultBean.read_sentence.rec_paper.read_chapter.total_score.toInt()
                        )
                        val message = Message.obtain()
                        message.obj = obj
                        handler.sendMessage(message)
                    }

                } catch (e: Exception) {
                }
            }
        }

        /**
         * Page 0 holder. The item view is itself the list.
         */
        inner class ViewHolder(itemView: RecyclerView) : RecyclerView.ViewHolder(itemView) {
            val recyclerView: RecyclerView = itemView
        }

        /**
         * Page 1 holder. Its views are found by child index, matching the build order in
         * onCreateViewHolder.
         */
        inner class ViewHolder1(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
            val title: TextView = (itemView.getChildAt(0) as LinearLayout).getChildAt(0) as TextView
            val icon: ImageView = (itemView.getChildAt(0) as LinearLayout).getChildAt(2) as ImageView
            val recyclerView: RecyclerView = itemView.getChildAt(1) as RecyclerView
        }
    }
}

// 开始跟读测评（会员校验通过后）
fun ceping(
    activity: IntensiveListeningActivity,
    bean: IntensiveListenBeanItem,
    followAdapter: IntensiveListeningActivity.ViewPagerAdapter.FollowAdapter,
    position: Int
) = followAdapter.startEvaluation(activity, bean, followAdapter, position)
