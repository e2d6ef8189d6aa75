/*
 * Runs an intensive-listening practice screen. It takes a ChildrenBean from the launching intent,
 * shows question, transcript and record pages in a ViewPager2 tied to tabs, and drives a player
 * bar through IntensiveListeningViewModel. A coroutine counter shows elapsed seconds in the
 * toolbar and keeps them in endTime, which is sent along when answers are submitted. The selected
 * tab sets the bottom button's label, and that label decides what the button does. Back presses go
 * through an exit dialog before the screen closes.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.databinding.ActivityListenQuestionInfoBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.ExitDialog
import com.alvenia.ielts.ui.fragments.ListenOriginalFragment
import com.alvenia.ielts.ui.fragments.ListenQuestionFragment
import com.alvenia.ielts.ui.fragments.ListenRecordFragment
import com.alvenia.ielts.ui.viewmodel.IntensiveListeningViewModel
import com.alvenia.ielts.utils.ExoPlayUtils
import com.alvenia.ielts.utils.ext.InjectorUtils
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.formatAudioTime
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.alvenia.ielts.utils.initRightTitleColor
import com.alvenia.ielts.widget.BaseTabSelectListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 练习-精听-题目
 */
class ListenQuestionInfoActivity : BaseActivity() {

    private val viewBinding by lazy { ActivityListenQuestionInfoBinding.inflate(layoutInflater) }
    private lateinit var mListenQuestionFragment: ListenQuestionFragment
    private lateinit var mListenOriginalFragment: ListenOriginalFragment
    private lateinit var mListenRecordFragment: ListenRecordFragment
    private lateinit var mChildrenBean: ChildrenBean
    /**
     * The confirm action calls super.onBackPressed() rather than this class's override, because
     * the override only shows this dialog and calling it would reopen the dialog.
     */
    private val exitDlg: ExitDialog by lazy {
        ExitDialog.Builder(mContext)
            .setQXClick {
            }
            .setQdClickListener {
                super.onBackPressed()
            }.create()
    }

    private val viewModel: IntensiveListeningViewModel by viewModels {
        InjectorUtils.provideNowPlayingFragmentViewModel(this)
    }

    private var curSpeed: Float = 1.0f
    private var endTime = 0
    private var startTime = 0
    private lateinit var mCountJob: Job


    override fun layoutView(): View {
        // The !! throws if the launching intent lacks the "mChildrenBean" extra. initView reads
        // this field, so it relies on layoutView having run first.
        mChildrenBean =
            intent.getParcelableExtra<ChildrenBean>("mChildrenBean")!!
        mListenQuestionFragment = ListenQuestionFragment.newInstance(mChildrenBean)
        mListenOriginalFragment = ListenOriginalFragment.newInstance(mChildrenBean)
        mListenRecordFragment = ListenRecordFragment.newInstance(mChildrenBean)
        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titles = arrayListOf("题目", "原文", "记录")
        var mTopTitle = mChildrenBean.belongName
        viewBinding.listenToolbar.toolbar.initRightTitleColor(R.color.red)
        viewBinding.listenToolbar.toolbar
            .initCustomBar {
                this@ListenQuestionInfoActivity.onBackPressed()
            }.initRightTitle("00:00").initCenterTitle(
                (if (!TextUtils.isEmpty(mTopTitle)) {
                    // With belongName "Book A", test "Test 1" and part "Part 2", the title is
                    // "Book A Test 1 Part 2". When practiceId is 2 or belongName is empty, it
                    // becomes "Test 1 Part 2".
                    if (mChildrenBean.practiceId != 2) {
                        "${mChildrenBean.belongName} "
                    } else {
                        ""
                    }
                } else {
                    ""
                }) + "${mChildrenBean.test} ${mChildrenBean.part}"
            )
        startCountTimer()

        // A limit of 2 keeps all three pages alive from any position, so switching tabs does not
        // recreate the fragments or lose their state.
        viewBinding.rvListenQuestion.offscreenPageLimit = 2
        viewBinding.rvListenQuestion.adapter = MyViewPagerAdapter(this,
            arrayListOf(mListenQuestionFragment, mListenOriginalFragment, mListenRecordFragment)
        )
        TabLayoutMediator(
            viewBinding.myTopTablayout, viewBinding.rvListenQuestion, true, true
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initLister() {
        viewModel.mediaButtonRes.observe(this) {
            viewBinding.listening.ivPlayAudio.setImageResource(it)
        }

        viewBinding.listening.ivPlayAudio.click {
            viewModel.play()
        }

        viewBinding.listening.llCommit.click {
            // The action follows the label set by the tab listener, so it must match those
            // literals exactly. "提交答案" submits and any other label opens the intensive-listening
            // screen.
            var isTab = viewBinding.listening.tvCommit.text == "提交答案"
            if(isTab){
                // endTime counts seconds, so it is scaled to milliseconds: after 95 seconds, 95000
                // is passed.
                mListenQuestionFragment.commitAnswer((endTime*1000),mChildrenBean.id)
            }else{
                val intent = Intent(mContext, IntensiveListeningActivity::class.java)
                intent.putExtra("mChildrenBean", mChildrenBean)
                startActivity(intent)
            }
        }

        viewBinding.myTopTablayout.addOnTabSelectedListener(object : BaseTabSelectListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        viewBinding.llWrapListen.visibility = View.VISIBLE
                        viewBinding.listening.tvCommit.text = "提交答案"
                    }

                    1 -> {
                        viewBinding.llWrapListen.visibility = View.VISIBLE
                        viewBinding.listening.tvCommit.text = "精听学习"
                    }
                    else -> {
                        // The record tab hides the whole player bar, so the commit button cannot
                        // be pressed there.
                        viewBinding.llWrapListen.visibility = View.GONE
                    }
                }
            }
        })

        viewModel.mediaPosition.observe(this) { pos ->
            viewBinding.listening.tvCurTime.text =
                IntensiveListeningViewModel.NowPlayingMetadata.timestampToMSS(this, pos)
            // The seek bar works in whole seconds: a position of 83500 ms sets progress 83.
            viewBinding.listening.sbListening.progress = (pos / 1000).toInt()
        }

        viewModel.mediaMetadata.observe(this) { metadata ->
            viewBinding.listening.tvTotaltime.text = metadata.duration
            viewBinding.listening.sbListening.max = metadata.durationProgress
        }

        viewBinding.listening.sbListening.setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {


            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.run {
                    // Converts the second-based progress back to milliseconds, so 83 seeks to
                    // 83000 ms. Seeking happens only when the drag ends.
                    seekTo(seekBar.progress * 1000L)
                }
            }
        })

        viewBinding.listening.llSpeed.setOnClickListener {
            curSpeed = ExoPlayUtils.getSpeed(curSpeed)
            // The new speed goes to the view model and the label at once, without waiting for the
            // observer.
            viewModel.changeSpeed(curSpeed)
            viewBinding.listening.tvSpeed.text = "${curSpeed.toString()}x"
        }

        viewModel.speed.observe(this){
            // Keeps curSpeed in step with the speed the view model reports, so the next tap steps
            // on from the actual speed.
            curSpeed = it.speed
        }
    }

    /**
     * Counts from [start] to [total] on the main dispatcher, calling [onTick] for each value.
     */
    private fun countDownCoroutines(
        start: Int,
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        return flow(ListenQuestionInfoActivityCountDownCoroutinesClosure(start, total))
            .flowOn(Dispatchers.Main)
            .onStart(ListenQuestionInfoActivityCountDownCoroutinesClosure2(onStart))
            .onCompletion(ListenQuestionInfoActivityCountDownCoroutinesClosure3(onFinish))
            .onEach(ListenQuestionInfoActivityCountDownCoroutinesClosure4(onTick))
            .launchIn(scope)
    }

    private fun startCountTimer(){
        // The count starts at endTime, 0 on first launch, and each tick overwrites endTime. The
        // label and the submitted time therefore always show the last value reached.
        // lifecycleScope ends the job when the activity is destroyed.
        mCountJob = countDownCoroutines(endTime, Int.MAX_VALUE, lifecycleScope,{
            viewBinding.listenToolbar.toolbarRight.text = (it * 1000L).formatAudioTime()
            endTime = it
        },{
            // Records the value the count started from when the flow begins.
            startTime = endTime
        },ListenQuestionInfoActivityStartCountTimerClosure3)

    }

    /**
     * Public so other pages can switch tabs. It also pauses playback and has the record page
     * reload, so it shows current data.
     */
    fun setTabIndex(tabIndex: Int) {
        viewBinding.rvListenQuestion.setCurrentItem(tabIndex, true)
        viewModel.pause()
        mListenRecordFragment.reLoadData()
    }

    override fun onPause() {
        // Stops audio when the screen leaves the foreground, so playback does not continue behind
        // other screens.
        viewModel.pause()
        super.onPause()
    }

    override fun onBackPressed() {

        // The activity is not closed here. Leaving happens only through the dialog's confirm
        // action.
        exitDlg.show()

    }


}
