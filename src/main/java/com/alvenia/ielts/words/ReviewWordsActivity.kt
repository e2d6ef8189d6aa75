/*
 * Runs one word review session over the ReviewWordsResp stored in BigPojoDataHolder under
 * "reviewWords". Its list becomes listData, which every index in this class and in
 * ReviewKnowFragment refers to. The header shows the current word and plays its audio. replaceFg
 * swaps the content area and then refreshes the finished/total count in the title. setTopData
 * moves currentIndex, and ukAudioFlag switches between US and UK audio on each playWord call. The
 * toolbar buttons either mark the current word as known, behind a confirmation dialog that can be
 * turned off, or add it to the new-word list.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityReviewWordsBinding
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.launch

class ReviewWordsActivity : BaseVmActivity<WordsReviewViewModel>() {
    private val viewBinding by lazy { ActivityReviewWordsBinding.inflate(layoutInflater) }
    private val mDlg by lazy { BiaoShouDialog.Builder(this) }
    override fun layoutView(): View {
        StarrySky.with().setRepeatMode(100, false)
        //获取传递过来的数据
        mReviewWordsResp = BigPojoDataHolder.getInstance().getData("reviewWords") as ReviewWordsResp
        listData = mReviewWordsResp.list
        return viewBinding.root
    }

    override fun initData() {
        // currentIndex starts at 0, so the first word is shown, matching the fragment for index 0
        // created in initView.
        setTopData(currentIndex)
    }

    override fun initLister() {
        viewBinding.tvUk.setOnClickListener {
            //两次播放，美音与英音
            playWord(listData[currentIndex])
        }
        viewBinding.bcToolbar.llToobarBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.bcToolbar.toolbarRightB.setOnClickListener {
            val noShowScDlg = MyCacheUtil.getStringValue("noShowScDlg")
            // Only the stored value "1" skips the dialog. Any other value, including none, shows
            // it.
            if ("1" == noShowScDlg) {
                updateBWordKownFlag(1)
            } else {
                mDlg.setokListener {
                    // The checkbox state is saved as "1" or "0", so later taps skip the dialog
                    // only if it was ticked.
                    val checked = mDlg.checked
                    if (checked) {
                        MyCacheUtil.saveStringValue("noShowScDlg", "1")
                    } else {
                        MyCacheUtil.saveStringValue("noShowScDlg", "0")
                    }
                    updateBWordKownFlag(1)
                    showToast("操作成功")
                }.setContinueTo { }.setNoTipListener { }.create().show()
            }
        }

        viewBinding.bcToolbar.toolbarRightA.setOnClickListener {
            val bean = listData[currentIndex]
            mViewModel.addNewWord(AddWordNewReq(bean.wordId, ""))
        }

        // The observer is registered once here, and a toast is shown for every response the view
        // model emits.
        mViewModel.addNewWordsResp.observe(this){
            showToast("加入生词本成功")
        }
    }

    fun setTopData(cIndex:Int) {
        // Resetting to 1 means each new word first plays US audio. playWord then sets the flag to
        // 0, so the next tvUk tap plays UK audio.
        ukAudioFlag = 1
        currentIndex = cIndex

        val bean = listData[cIndex]
        viewBinding.tvWordsName.text = bean.wordHead
        playWord(bean)
    }

    /**
     * 按 ukAudioFlag 播放美音或英音，并切换到另一种
     */
    fun playWord(bean: BWordBean) {
        // Clearing the list first makes only the chosen URL play.
        StarrySky.with().clearPlayList()
        if (1==ukAudioFlag) {
            StarrySky.with().playMusicByUrl(bean.usAudio)
            viewBinding.tvPhone.text = "/" + bean.usphone + "/"
            viewBinding.tvUk.text = "美"
            ukAudioFlag = 0
        } else {
            StarrySky.with().playMusicByUrl(bean.ukAudio)
            viewBinding.tvPhone.text = "/" + bean.ukphone + "/"
            viewBinding.tvUk.text = "英"
            ukAudioFlag = 1
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        replaceFg(ReviewKnowFragment.newInstance(0))
    }

    lateinit var mReviewWordsResp: ReviewWordsResp
    var ukAudioFlag = 1//1表示美音，0表示英音
    private var currentIndex = 0
    var listData: ArrayList<BWordBean> = ArrayList()
    var unkonwOrBlur: ArrayList<BWordBean> = ArrayList()
    fun replaceFg(mFragment: Fragment) {
        FragmentUtils.replace(supportFragmentManager, mFragment, R.id.fl_bc_content, false)
        // Runs after every fragment swap, so the title is refreshed on first show and after each
        // assessment.
        setKnowNum(mReviewWordsResp.key)
    }

    override fun onPause() {
        // Stops playback whenever the activity leaves the foreground.
        StarrySky.with().stopMusic()
        super.onPause()
    }

    fun setKnowNum(keyStr: String) {
        lifecycleScope.launch {
            // Both counts are fetched one after the other in the same coroutine. For example, a
            // finished count of 3 and a total of 20 show "3/20".
            val allNum = mViewModel.findAllWCount(keyStr, MyCacheUtil.userId)
            val finishNum = mViewModel.findFinishCount(keyStr, MyCacheUtil.userId, 1)
            viewBinding.bcToolbar.toolbarTitle.text = "${finishNum}/${allNum}"
        }
    }

    /**
     * //1认识 2模糊 3不认识
     */
    fun updateBWordKownFlag(knowFlag:Int) {
        // Uses the activity's currentIndex, not a fragment's wIndex, and reads the word before the
        // coroutine starts.
        val bean = listData[currentIndex]
        lifecycleScope.launch {
            mViewModel.updateBWordKownFlag(knowFlag, bean.wordId, bean.key, MyCacheUtil.userId)
        }
    }
}
