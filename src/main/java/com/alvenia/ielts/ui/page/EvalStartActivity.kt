/*
 * Builds a timed evaluation as a single ViewPager2 of pages: an intro page, then the listening
 * pages, a reading intro, the reading pages, a grammar-and-vocabulary intro and its question
 * pages. All pages come from the parcelable passed in the launch intent. Swiping is off, so pages
 * change only through switchCurrent, nextPage and startReadPage. Each page selection updates the
 * toolbar and starts the chronometer; flag and recordingTime carry its state between startTimer,
 * stopTimer, onRecordPause and resetTimer. Back on any page past the first asks for confirmation
 * before finishing.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.eval.GrammarVocabulary
import com.alvenia.ielts.bean.eval.Listen
import com.alvenia.ielts.bean.eval.ListenEvalFragment
import com.alvenia.ielts.bean.eval.Read
import com.alvenia.ielts.bean.eval.ReadEvalFragment
import com.alvenia.ielts.databinding.ActivityEvalStartBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.ContinueDialog
import com.alvenia.ielts.ui.fragments.EvalStartFragment
import com.alvenia.ielts.ui.fragments.GrammarAndVocabularyOneQuestionFragment
import com.alvenia.ielts.ui.fragments.GrammarAndVocabularyTwoQuestionFragment
import com.alvenia.ielts.ui.fragments.GrammarThreeQuestionFragment
import com.alvenia.ielts.ui.viewmodel.EvalStartViewModel
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar

class EvalStartActivity : BaseVmActivity<EvalStartViewModel>() {
    override fun layoutView(): View = viewBinding.root

    // 计时器暂停时记录的时间
    private var recordingTime = 0L
    private val viewBinding: ActivityEvalStartBinding by lazy {
        ActivityEvalStartBinding.inflate(layoutInflater)
    }
    /**
     * Pages in display order; the index fields below are positions in this list, so adding a page
     * shifts every later position.
     */
    val fgs = ArrayList<Fragment>()
    var listenQuestins = ArrayList<Listen>()
    var readQuestins = ArrayList<Read>()
    var grammarAndVocabularyQuestins = ArrayList<GrammarVocabulary>()

    //开始听力的道数位置
    var startListenIndex = 0

    //开始阅读的道数位置
    var startReadPageIndex = 0

    //开始词汇的道数位置
    var startCiHuiPageIndex = 0


    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(initCustomBar(viewBinding.toolbar) { onBackPressed() }, "")
        // When the extra is missing, mEvaluaData stays null, no pages are built and no adapter is
        // set.
        mViewModel.mEvaluaData = intent.getParcelableExtra(
            "mEvaluaData"
        )
        viewBinding.chronometer.format = "总时长: %s"
        // Keeps one neighbouring page on each side of the current one alive.
        viewBinding.vpQuestion.offscreenPageLimit = 1
        viewBinding.vpQuestion.isUserInputEnabled = false
        if (mViewModel.mEvaluaData != null) {
            startListenIndex = 0
            fgs.add(EvalStartFragment.newInstance(4))
            listenQuestins.addAll(mViewModel.mEvaluaData!!.listen)
            val list = mViewModel.conVertListenBeans(listenQuestins)
            for (dto in list) {
                val fragment: ListenEvalFragment =
                    ListenEvalFragment.newInstance()
                fragment.listQuestionDto = dto
                fgs.add(fragment)
            }
            // Position 0 is the intro and the listening pages fill 1..list.size, so the reading
            // intro lands one past them: with 5 listening pages it is at 6.
            startReadPageIndex = list.size +1
            fgs.add(EvalStartFragment.newInstance(2))
            readQuestins.addAll(mViewModel.mEvaluaData!!.read)
            for (dto in mViewModel.conVertReadBeans(readQuestins)) {
                val fragment: ReadEvalFragment =
                    ReadEvalFragment.newInstance()
                fragment.mReadDto = dto
                fgs.add(fragment)
            }
            startCiHuiPageIndex = startReadPageIndex + 1
            fgs.add(EvalStartFragment.newInstance(6))
            grammarAndVocabularyQuestins.addAll(mViewModel.mEvaluaData!!.grammarAndVocabulary)
            val list2 = mViewModel.conVertGrammarAndVocabularyBeans(grammarAndVocabularyQuestins)
            for (dto in list2) {
                // The grammar page type is chosen by the default field; any value other than 1, 2
                // or 3 adds no page, which shifts later positions.
                if (dto.default == 1) {
                    val fragment1 =
                        GrammarAndVocabularyOneQuestionFragment.newInstance()
                    fgs.add(fragment1)
                } else if (dto.default == 2) {
                    val fragment2 =
                        GrammarAndVocabularyTwoQuestionFragment.newInstance()
                    fgs.add(fragment2)
                } else if (dto.default == 3) {
                    val fragment2 =
                        GrammarThreeQuestionFragment.newInstance()
                    fgs.add(fragment2)
                }
            }
            viewBinding.vpQuestion.adapter = MyViewPagerAdapter(this, fgs)
        }
    }

    override fun initLister() {
        mViewModel.sendEvalData.observe(this) {
        }
        viewBinding.chronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener { }
        viewBinding.vpQuestion.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // These fixed positions are intro pages only for the layout with 5 listening pages
                // (1..5) and 2 reading pages (7..8). Other counts give different titles. Both
                // branches start the timer; only the chronometer and title visibility differ.
                if (0 == position || 6 == position || 9 == position) {
                    viewBinding.chronometer.visibility = View.GONE
                    viewBinding.toolbarTitle.visibility = View.GONE
                    startTimer()
                } else {
                    viewBinding.chronometer.visibility = View.VISIBLE
                    viewBinding.toolbarTitle.visibility = View.VISIBLE
                    if (position in 1..5) {
                        viewBinding.toolbarTitle.text = "听力部分"
                    } else if (position in 7..8) {
                        viewBinding.toolbarTitle.text = "阅读部分"
                    } else {
                        viewBinding.toolbarTitle.text = "语法+词汇"
                    }
                    startTimer()
                }
            }
        })
    }

    /**
     * 跳转到指定的page
     * @param index 0开始
     */
    fun switchCurrent(index: Int) {
        // Out-of-range indexes are handled by ViewPager2 itself.
        viewBinding.vpQuestion.setCurrentItem(index)
    }

    fun nextPage() {
        switchCurrent(viewBinding.vpQuestion.currentItem + 1)
    }
    fun startReadPage() {
        switchCurrent(startReadPageIndex)
    }
    /**
     * True while the timer counts; startTimer sets it and stopTimer and resetTimer clear it.
     */
    private var flag = false


    /**
     * Built lazily on the first back press past page 0; only the exit button finishes the
     * activity, and continue just closes the dialog.
     */
    private val mContinueDialog: ContinueDialog by lazy {
        ContinueDialog.Builder(mContext, true, 0)
            .setTitileTxt("是否中途退出测评?\n退出不保存本次测评数据")
            .setContinueTxt("继续测评")
            .setExitTxt("忍心退出")
            .setContinueTo {}
            .setRedoClickListener {}
            .setSaveOrExitClickListener {
                this@EvalStartActivity.finish()
            }.create(false)
    }
    private val mTimeEndDialog: ContinueDialog by lazy {
        ContinueDialog.Builder(mContext, true, 0)
            .setTitileTxt("30分钟测试时间到！")
            .setSubTxt("请停止作答，并提交你的试卷～")
            .setContinueTxt("提交")
            .setExitTxt("忍心退出")
            .setContinueTo {
                // Sends the collected answers through the view model; the result arrives through
                // the sendEvalData observer.
                mViewModel.sendEvalData(mViewModel.evalAnsers)
            }
            .setRedoClickListener {}
            .setSaveOrExitClickListener {
                this@EvalStartActivity.finish()
            }.create(false)
    }
    fun startTimer() {
        // Only a start from the stopped state moves base; a repeat call just calls start() again.
        if (!flag) {
            flag = !flag
            // After stopTimer, recordingTime is the stop instant, so base moves forward by the
            // pause length to exclude it. Example: base 40 s, stopped at 100 s (shows 60 s),
            // restarted at 130 s, so base becomes 70 and the display stays at 60 s.
            if (recordingTime != 0L) {
                viewBinding.chronometer.base += SystemClock.elapsedRealtime() - recordingTime
            } else {
                viewBinding.chronometer.base = SystemClock.elapsedRealtime()
            }
        }
        viewBinding.chronometer.start()
    }

    fun onRecordPause() {
        viewBinding.chronometer.stop()
        // Stores the elapsed duration, not an instant as stopTimer does, and leaves flag set. A
        // later startTimer therefore does not move base, and the paused time still shows.
        recordingTime = SystemClock.elapsedRealtime() - viewBinding.chronometer.base
    }

    fun stopTimer() {
        if (flag) {
            flag = !flag
            viewBinding.chronometer.stop()
            // Stores the stop instant, which startTimer later uses to measure the pause.
            recordingTime = SystemClock.elapsedRealtime()
        }
    }

    fun resetTimer() {
        viewBinding.chronometer.stop()
        viewBinding.chronometer.base = SystemClock.elapsedRealtime()
        // A zero recordingTime with a cleared flag makes the next startTimer count from zero.
        recordingTime = 0L
        flag =false
    }


    override fun initData() {
    }

    override fun onBackPressed() {
        // Page 0 closes at once; any later page needs confirmation, since leaving discards the
        // answers.
        if (viewBinding.vpQuestion.currentItem > 0) {
            mContinueDialog.show()
        } else {
            super.onBackPressed()
        }
    }
}
