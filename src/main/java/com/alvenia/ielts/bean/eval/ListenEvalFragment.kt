/*
 * Shows one listening question and plays its audio. initData fills the hint and the question view
 * from listQuestionDto and prepares the ExoPlayer. The first visible onResume waits the reading
 * time, then starts playback. A player listener starts and stops a once-per-second handler loop
 * that moves the progress bar. The commit button turns the answers into EvalAnserBean records in
 * the shared view model and asks the host activity for the next page. listQuestionDto must be set
 * before onResume, which dereferences it with !!.
 */
package com.alvenia.ielts.bean.eval

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseFragment
import com.alvenia.ielts.databinding.FragmentEvalListenQuestionBinding
import com.alvenia.ielts.ui.page.EvalStartActivity
import com.alvenia.ielts.ui.view.ReadQuestionFragmentView
import com.alvenia.ielts.ui.viewmodel.EvalStartViewModel
import com.alvenia.ielts.utils.formatAudioTime
import com.alvenia.ielts.widget.MultipleChoiceQuestionAdapter
import com.alvenia.ielts.widget.PairQuestionViewOne
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.net.URLDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListenEvalFragment : BaseFragment() {

    /**
     * Set by the caller before the lifecycle runs; initData skips its work when it is null, but
     * onResume and commitAnswer throw.
     */
    var listQuestionDto: ListenerDto? = null
    /**
     * Cleared in onPause. onResume checks it both before and after the reading delay, so a pause
     * during the wait keeps playback from starting.
     */
    private var playNeed = true
    /**
     * Main-looper handler that runs the progress loop, so each tick updates views on the UI
     * thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Built lazily with the fragment's context on first access and released in onDestroy.
     */
    private val exoPlay: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }
    /**
     * Shared with the host activity; the cast requires the host to be EvalStartActivity, or first
     * access throws ClassCastException.
     */
    private val mModel: EvalStartViewModel by lazy {
        (activity as EvalStartActivity).mViewModel
    }
    /**
     * Assigned in initView; the progress methods read it, so they must not run before initView.
     */
    private lateinit var changeSeekBarRunnable: Runnable


    companion object {
        /**
         * Arguments are an empty bundle; the question data reaches the fragment through
         * listQuestionDto instead.
         */
        fun newInstance(): ListenEvalFragment {
            val args = Bundle()
            val fragment = ListenEvalFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_eval_listen_question
    }

    /**
     * Inflated once per fragment instance; onCreateView returns the same root each time.
     */
    private val viewBinding: FragmentEvalListenQuestionBinding by lazy {
        FragmentEvalListenQuestionBinding.inflate(layoutInflater)
    }

    /**
     * Built lazily and kept for the fragment's lifetime; both callbacks only toggle whether commit
     * is enabled.
     */
    val viewFg: ReadQuestionFragmentView by lazy {
        ReadQuestionFragmentView(requireContext()).also {
            it.setListCallBack(object : MultipleChoiceQuestionAdapter.CompleteListener {
                // Commit is enabled exactly when the adapter reports that every answer is filled.
                override fun isFull(isFull: Boolean) {
                    if (isFull) {
                        viewBinding.tvCommit.isEnabled = isFull
                    } else {
                        viewBinding.tvCommit.isEnabled = isFull
                    }
                }
            })

            it.setOnSelAnserCallBack(object : PairQuestionViewOne.SelAnserCallBack {
                override fun onSelAnserEd() {
                    // After a pairing selection the answers are read again, and the Boolean half
                    // of the pair decides whether commit is enabled.
                    listQuestionDto!!.let { qs ->
                        val pair = it.getAnswer(
                            4,
                            qs.aListener.id,
                            qs.aListener.id
                        )
                        viewBinding.tvCommit.isEnabled = pair.second
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (viewFg.parent as? ViewGroup)?.removeView(viewFg)
        // viewFg outlives view recreation, so the previous line first detaches it from any old
        // parent; adding a view that still has a parent throws IllegalStateException.
        viewBinding.llQuestionContent.addView(viewFg)
        return viewBinding.root
    }

    override fun initView(rootView: View) {
        // The question view's own commit control is hidden; submission goes through tvCommit.
        viewFg.commit.visibility = View.GONE
        // The runnable calls startWatchProgress, which posts the runnable again, forming a
        // one-second loop.
        changeSeekBarRunnable = Runnable {
            startWatchProgress()
        }
    }

    /**
     * 改变seekBar
     */
     fun startWatchProgress() {
        // The loop runs only while playWhenReady is true; otherwise nothing is reposted. The last
        // progress value is the raw position in milliseconds, matching the max set from the
        // duration. For example, at 65000 ms of a 180000 ms track the bar shows 65000 of 180000.
        if (exoPlay.playWhenReady) {
            // 每一秒更新一次 progress
            mainHandler.postDelayed(changeSeekBarRunnable, 1000)
            viewBinding.pbContentTime.progress =
                (exoPlay.currentPosition * 100 / exoPlay.duration).toInt()
            viewBinding.pbContentTime.progress = exoPlay.currentPosition.toInt()
            viewBinding.tvContentTimea.text = formatAudioTime(exoPlay.currentPosition)
        }
    }

    /**
     * 停止更新进度
     */
     fun endWatchProgress() {
        // Drops any queued tick so the loop stops; when nothing is queued this has no effect.
        mainHandler.removeCallbacks(changeSeekBarRunnable)
    }

    override fun initData() {
        listQuestionDto?.let {
            // The number of seconds shown is the same listeningDuration that onResume waits before
            // auto-play.
            viewBinding.tvMiao.text = "温馨提示：请先读题，${it.aListener.listeningDuration}秒后音频将自动播放"
            viewFg.setTest(arrayListOf(it.mQuestionBean))
            initExoPlay(it.aListener.audioUrl)
        }
    }

    override fun initLister() {
        // A keyboard height of 0 means the keyboard has closed; answers are read again so typed
        // input updates the commit state.
        KeyboardUtils.registerSoftInputChangedListener(activity!!) {
            if (it == 0) {
                val pair = viewFg.getAnswer(4, 1, 1)
                viewBinding.tvCommit.isEnabled = pair.second
            }
        }

        exoPlay.addListener(object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // Once media is ready, the bar's max and the total-time label are both set
                    // from the duration in milliseconds.
                    Player.STATE_READY -> {
                        val duration: Long = exoPlay.duration
                        viewBinding.pbContentTime.max = duration.toInt()
                        viewBinding.tvContentTime.text = formatAudioTime(duration)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // The progress loop follows the player's actual playing state, so buffering or
                // pausing stops the ticks.
                if (isPlaying) {
                    startWatchProgress()
                } else {
                    endWatchProgress()
                }
            }
        })

        viewBinding.tvCommit.setOnClickListener {
            // Answers are recorded in the view model before the activity switches pages.
            commitAnswer(1000, 0)
            (activity as EvalStartActivity).nextPage()
        }
    }

    /**
     * 提交答案
     */
    fun commitAnswer(pDuration: Int, particleId: Int) {
        listQuestionDto!!.let { listTemp ->
            val pair = viewFg.getAnswer(
                4,
                listTemp.aListener.id, particleId
            )
            val choiceAnswers = pair.first
            val answers = choiceAnswers.answers
            val anserDef = listTemp.anserDef

            // Grading mode is chosen by anserDef. In mode 1 the first answer is correct when it
            // equals "Browne", ignoring case, and is labelled "1". Every later answer is compared
            // to "63 Beeton" and labelled "2", so "browne" at position 0 counts as correct.
            if (anserDef == 1) {
                answers.forEachIndexed { pos, it ->
                    if (pos == 0) {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer,
                                "Browne".equals(it.answer, ignoreCase = true), "1", listTemp.type
                            )
                        )
                    } else {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer,
                                "63 Beeton".equals(it.answer, ignoreCase = true),
                                "2", listTemp.type
                            )
                        )
                    }
                }
            } else if (listTemp.anserDef == 2) {
                // Mode 2 keeps each answer's own isCorrect; the first answer is labelled "8" and
                // the rest "9".
                answers.forEachIndexed { pos, it ->
                    if (pos == 0) {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer,
                                it.isCorrect,
                                "8",
                                listTemp.type
                            )
                        )
                    } else {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer,
                                it.isCorrect,
                                "9",
                                listTemp.type
                            )
                        )
                    }
                }
            } else if (listTemp.anserDef == 3) {
                // Mode 3 compares the uppercased answer with a fixed letter for each position: D,
                // A, then B. For example, "a" at position 1 becomes "A" and is correct. Positions
                // 3 and later keep isCorrect and are labelled "9".
                answers.forEachIndexed { pos, it ->
                    val uAnser = it.answer.uppercase()
                    if (pos == 0) {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer, uAnser == "D", it.questionId, listTemp.type
                            )
                        )
                    } else if (pos == 1) {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer, uAnser == "A", it.questionId, listTemp.type
                            )
                        )
                    } else if (pos == 2) {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer, uAnser == "B", it.questionId, listTemp.type
                            )
                        )
                    } else {
                        mModel.addEvalAnsers(
                            EvalAnserBean(
                                it.answer,
                                it.isCorrect,
                                "9",
                                listTemp.type
                            )
                        )
                    }
                }
            } else {
                // Any other mode records each answer with its own isCorrect and questionId.
                answers.forEachIndexed { pos, it ->
                    mModel.addEvalAnsers(
                        EvalAnserBean(
                            it.answer,
                            it.isCorrect,
                            it.questionId,
                            listTemp.type
                        )
                    )
                }
            }

        }
    }

    private fun initExoPlay(audioPath: String) {
        // A null or empty path leaves the player idle, so STATE_READY never fires and the bar
        // keeps its defaults.
        if (TextUtils.isEmpty(audioPath)) return
        exoPlay.repeatMode = Player.REPEAT_MODE_OFF
        val mediaItem: MediaItem =
            MediaItem.fromUri(URLDecoder.decode(audioPath, "UTF-8"))
        exoPlay.setMediaItem(mediaItem)
        // prepare loads the media asynchronously; the listener later receives STATE_READY.
        exoPlay.prepare()
    }

    override fun onPause() {
        playNeed = false
        exoPlay.pause()
        super.onPause()
    }

    override fun onResume() {
        // The isLoaded gate schedules auto-play only on the first resume while the fragment is
        // visible. A hidden fragment defers this to a later resume.
        if (!isLoaded && !isHidden) {
            listQuestionDto!!.let {
                // Only type 1 questions auto-play.
                if (it.type == 1) {
                    if (exoPlay.isPlaying) {
                        exoPlay.pause()
                    }
                    // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled
                    // when the fragment is destroyed.
                    lifecycleScope.launch {
                        if (playNeed) {
                            // A listeningDuration of 30 gives a 30000 ms wait.
                            delay(listQuestionDto!!.aListener.listeningDuration * 1000L)
                            // Setting playWhenReady starts playback once the media is prepared;
                            // onIsPlayingChanged then starts the progress loop.
                            if (playNeed) exoPlay.playWhenReady = true
                        } else {
                            exoPlay.pause()
                        }
                    }
                }
            }
            // Set for every question type, so later resumes never schedule playback again.
            isLoaded = true
        }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player cannot be used after release; the progress runnable is not removed here.
        exoPlay.release()
        isLoaded = false
    }

    /**
     * Starts false for each new instance and is reset in onDestroy.
     */
    private var isLoaded = false
}
