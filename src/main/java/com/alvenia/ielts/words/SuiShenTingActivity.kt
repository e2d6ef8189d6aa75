/*
 * Plays a book's words aloud. It reads a book id and type from the launching intent and asks the
 * view model for the first page. Every page the view model loads, whether first, previous or next,
 * goes into both a ViewPager2 adapter and a list adapter shown in a popup, so the two views use
 * the same indices. Reaching either end of the pager or of the popup list requests more pages.
 * Buttons move the pager and call playMusic, while the view model's currentPosition and playIcon
 * LiveData feed back into the pager, the list highlight and the play button. A stored play mode is
 * applied on every resume and after the mode popup closes, and a timing popup schedules or cancels
 * a delayed WorkManager job.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.BWordBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lzx.starrysky.StarrySky
import java.util.concurrent.TimeUnit

class SuiShenTingActivity : BaseActivity() {
    lateinit var bookId: String
    lateinit var dialog: BasePopupView
    var mtype: Int = 0
    val view by lazy {
        SuiShenTingActivityView(this)
    }
    lateinit var dlgView: SuiShenTingDlg
    val adapter = PagingAdapter()
    var isPlay = false
    val viewModel by viewModels<SuiShenTingViewModel>()
    val viewPagerAdapter = SuiShenTingPagingAdapter()
    private val dataList: ArrayList<BWordBean> = arrayListOf()

    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // `!!` throws if the launching intent has no "bookId" extra; the callback given to
        // getDefaultData shows a no-data toast and closes the screen.
        bookId = intent.getStringExtra("bookId")!!
         mtype = intent.getIntExtra("mtype", 0)
        viewModel.getDefaultData(bookId, 1, mtype) {
            ToastUtils.showShort("暂无数据")
            finish()
        }
        view.modeOne.adapter = viewPagerAdapter
        view.modeOne.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The posted position reaches the currentPosition observer below, which moves the
                // list highlight.
                viewModel.currentPosition.postValue(position)
                // With 10 items loaded, selecting position 8 requests the next page, and selecting
                // position 0 requests the previous page, so the pager prefetches at both ends.
                if (viewPagerAdapter.mList.size - 2 == position) {
                    viewModel.getNextPage()
                }
                if (position == 0) {
                    viewModel.getPrePage()
                }
            }
        })
        // Each load feeds the same list to both adapters, and refreshList then copies the list
        // adapter's items into dataList.
        viewModel.dataList.observe(this) {
            viewPagerAdapter.bindData(it)
            adapter.bindData(it)
            Glide.with(this).load(viewModel.cover).circleCrop()
                .into(view.modeTwo.circleImg)
            refreshList(adapter.mList)
        }
        viewModel.preList.observe(this) {
            viewPagerAdapter.preData(it)
            adapter.preData(it)
            refreshList(adapter.mList)
        }
        viewModel.nextList.observe(this) {
            viewPagerAdapter.nextData(it)
            adapter.nextData(it)
            refreshList(adapter.mList)
        }
        dlgView = SuiShenTingDlg(this, adapter)
        // post defers this until dlgView is laid out, so that rvCity's LinearLayoutManager exists
        // when the cast runs.
        dlgView.post {
            val manger = dlgView.rvCity.layoutManager as LinearLayoutManager
            dlgView.rvCity.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val childCount = manger.childCount // 屏幕上可见的条目数
                    val itemCount = manger.itemCount // 总的条目数
                    // 屏幕上第一个可见的 Item 的位置
                    val firstVisibleItemPosition = manger.findFirstVisibleItemPosition()
                    // 已滚动到底部
                    if (childCount + firstVisibleItemPosition >= itemCount) {
                        if (firstVisibleItemPosition >= 0) { // 存在可见条目
                            viewModel.getNextPage()
                        }
                    }
                    // This runs on every scroll event while the first row is visible, so
                    // getPrePage can be called many times in a row.
                    if (firstVisibleItemPosition == 0) {
                        viewModel.getPrePage()
                    }
                }
            })
        }
        dialog =
            XPopup.Builder(this).enableDrag(false).hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                    }
                })
                .asCustom(dlgView)

        // Moves the pager one page ahead and starts that word's audio; the page change also posts
        // currentPosition through the callback above.
        view.playControl.next.setOnClickListener {
            val index = view.modeOne.currentItem + 1
            view.modeOne.currentItem = index
            viewModel.playMusic(index)
        }

        view.playControl.previous.setOnClickListener {
            val index = view.modeOne.currentItem - 1
            view.modeOne.currentItem = index
            viewModel.playMusic(index)
        }
        viewModel.playIcon.observe(this) {
            view.playControl.play.setImageResource(it)
            // isPlay is true exactly when the button shows icon_beici_play1. In that state a click
            // plays the current page; otherwise the click pauses StarrySky and switches the icon
            // back to icon_beici_play1.
            isPlay = (it == R.mipmap.icon_beici_play1)
        }
        view.playControl.play.setOnClickListener {
            if (isPlay) {
                viewModel.playMusic(view.modeOne.currentItem)
            } else {
                StarrySky.with().pauseMusic()
                viewModel.playIcon.postValue(R.mipmap.icon_beici_play1)
            }
        }
        // distinctUntilChanged drops repeated positions, so the highlight and the non-animated
        // pager jump run once for each new position.
        viewModel.currentPosition.distinctUntilChanged().observe(this) {
            adapter.changeItemStatues(it)
            view.modeOne.setCurrentItem(it,false)
        }
        view.more.setOnClickListener {
            showBottomMode()
        }
        view.playControl.clockButton.setOnClickListener{
            showTimeDialog()
        }
        view.back.setOnClickListener{
            finish()
        }
    }

    /**
     * REPLACE under the fixed name "sleep_count_down" makes a new timer cancel any pending one;
     * time is counted in minutes.
     */
    fun setCountDown(time:Long) {
        val request: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(MyWorker::class.java)
                .setInitialDelay(time, TimeUnit.MINUTES) //设置延迟的时间
                .build()
        WorkManager.getInstance(this)
            .enqueueUniqueWork("sleep_count_down", ExistingWorkPolicy.REPLACE, request)
    }

    /**
     * Mode "0" shows sentences and "1" hides them for the current page, and both hide modeTwo; "2"
     * shows modeTwo; any other value only reaches the view model.
     */
    fun setModeFun() {
        val mode = MyCacheUtil.getStringValueByDafualStr("play_mode", "0")
        viewModel.setMode(mode = mode)
        when (mode) {
            "0" -> {
                viewPagerAdapter.showSentence(true, view.modeOne.currentItem)
                view.modeTwo.visibility = View.GONE
            }
            "1" -> {
                viewPagerAdapter.showSentence(false, view.modeOne.currentItem)
                view.modeTwo.visibility = View.GONE
            }
            "2" -> {
                view.modeTwo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * cancelAllWork cancels every WorkManager job this app has enqueued, not only the countdown.
     */
    fun closeCountDown() {
        WorkManager.getInstance(this).cancelAllWork()
    }

    private fun showTimeDialog() {
        val builder = XPopup.Builder(this).enableDrag(false).hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                }

                override fun beforeShow(popupView: BasePopupView) {
                    super.beforeShow(popupView)
                }
            })

        val dlg = TimingDlg(this)
        dlg.mBottomItemClick = object : TimingDlg.BottomItemClick {
            override fun onBottomItemClick(v: View, valueContent: Long) {
                // A value of 0 from TimingDlg cancels the timer; any other value is used as
                // minutes of delay.
                if (valueContent == 0L) {
                    closeCountDown()
                } else {
                    setCountDown(valueContent)
                }
            }
        }
        builder.asCustom(dlg).show()
    }

    /**
     * Runs on each resume, so a mode stored while the screen was hidden is applied on return.
     */
    override fun onResume() {
        super.onResume()
        setModeFun()
    }

    /**
     * dataList is cleared and refilled with the list adapter's full current list, never appended
     * to.
     */
    private fun refreshList(list: List<BWordBean>) {
        dataList.clear()
        dataList.addAll(list)
    }


    private fun showBottomMode() {
        XPopup.Builder(this).enableDrag(false).hasShadowBg(true)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    // Re-reads the stored mode once the mode popup closes, so the choice made
                    // there takes effect at once.
                    setModeFun()
                }

                override fun beforeShow(popupView: BasePopupView) {
                    super.beforeShow(popupView)

                }
            })
            .asCustom(ModeSwitchingDlg(this))
            .show()
    }

    override fun initLister() {
        view.playControl.listButton.setOnClickListener {
            // Highlights the pager's current word and scrolls the popup list to it with zero
            // offset, so the list opens at the word on screen.
            adapter.changeItemStatues(view.modeOne.currentItem)
            dialog.show()
            dlgView.manger.scrollToPositionWithOffset(view.modeOne.currentItem, 0)
        }
        adapter.setPlayClickListener(object : PagingAdapter.Click {
            override fun onPlayClick(position: Int) {
                // Tapping a list row jumps the pager to that row without animation and plays its
                // word.
                adapter.changeItemStatues(position)
                view.modeOne.setCurrentItem(position,false)
                viewModel.playMusic(position)
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
