/*
 * Runs a review screen for a word list taken from a shared data holder, showing the word at
 * currentIndex with its phonetic text and pronunciation audio played through StarrySky. setTopData
 * picks a word and plays it, and the pronunciation button switches between US and UK audio using
 * ukAudioFlag. Toolbar buttons add the current word to a new-word book through the view model, or
 * mark it as known, sometimes after a confirmation dialog whose checkbox choice is cached. The
 * toolbar title shows known/total counts for the current word's key, loaded when the content
 * fragment is replaced.
 */
package com.alvenia.ielts.words

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityReviewBwordsBinding
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.lzx.starrysky.StarrySky
import kotlinx.coroutines.launch

class ReviceBWordsActivity : BaseVmActivity<WordsReviewViewModel>() {

    var listData = ArrayList<BWordBean>()
    lateinit var activityInstance:ReviceBWordsActivity

    /**
     * 当前展示的单词索引
     */
    var currentIndex = 0
    var rightDatas = ArrayList<BWordBean>()
    var errorDatas = ArrayList<BWordBean>()

    /**
     * Picks the next accent to play: 1 plays US audio and then sets 0, and 0 plays UK audio and
     * then sets 1, so each tap switches accent.
     */
    var ukAudioFlag = 1

    private val viewBinding by lazy { ActivityReviewBwordsBinding.inflate(layoutInflater) }

    private val mDlg by lazy { BiaoShouDialog.Builder(this@ReviceBWordsActivity) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = this
    }

    override fun layoutView(): View {
        StarrySky.with().setRepeatMode(100, false)

        // Unchecked cast of whatever was stored under "dolistData". Each index used later must be
        // within this list, so an empty list fails on the first setTopData.
        listData = BigPojoDataHolder.getInstance().getData("dolistData") as ArrayList<BWordBean>
        return viewBinding.root
    }

    override fun initData() {
       setTopData(currentIndex)
    }

    override fun initLister() {
        viewBinding.tvUk.setOnClickListener {
            playWord(listData[currentIndex])
        }

        viewBinding.bcToolbar.llToobarBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.bcToolbar.toolbarRightB.setOnClickListener {
            // A cached "1" skips the dialog. Any other value shows it, and its OK action saves the
            // checkbox state before marking the word.
            if ("1" == MyCacheUtil.getStringValue("noShowScDlg")){
                updateBWordKownFlag(1)
            }else{
                mDlg.setokListener {
                    val statues = mDlg.checked
                    if (statues){
                        MyCacheUtil.saveStringValue("noShowScDlg","1")
                    }else{
                        MyCacheUtil.saveStringValue("noShowScDlg","0")
                    }
                    updateBWordKownFlag(1)
                }.setContinueTo{

                }.setNoTipListener {

                }.create().show()
            }
        }

        viewBinding.bcToolbar.toolbarRightA.setOnClickListener {
            mViewModel.addNewWord(AddWordNewReq(listData[currentIndex].wordId,""))
        }

        // Shows the success toast on every new value of addNewWordsResp.
        mViewModel.addNewWordsResp.observe(this@ReviceBWordsActivity){
            showToast("加入生词本成功")
        }
    }

    fun setTopData(cIndex:Int){
        // Resetting to 1 makes each newly shown word start with US audio. A later tap on tvUk then
        // plays UK.
        ukAudioFlag = 1
        currentIndex = cIndex
        val dataBasic = listData[cIndex]
        viewBinding.tvWordsName.text = dataBasic.wordHead


        playWord(dataBasic)
    }

    fun playWord(dataBasic:BWordBean){
        // Clears the queue so the new URL is the only track.
        StarrySky.with().clearPlayList()

        if (1 == ukAudioFlag){
            StarrySky.with().playMusicByUrl(dataBasic.usAudio)
            viewBinding.tvPhone.text = "/${dataBasic.usphone}/"
            viewBinding.tvUk.text = "美"
            ukAudioFlag = 0
        }else{
            StarrySky.with().playMusicByUrl(dataBasic.ukAudio)
            viewBinding.tvPhone.text = "/${dataBasic.ukphone}/"
            viewBinding.tvUk.text = "英"
            ukAudioFlag = 1
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        replaceFg(ReviewBWordsFragment.newInstance(currentIndex))
    }

    fun replaceFg(mFragment: Fragment){
        if (!isFinishing){
            FragmentUtils.replace(supportFragmentManager,mFragment,R.id.fl_bc_content,false)
            // Loads counts for the word at currentIndex, not for the fragment's own index.
            setKnowNum(listData[currentIndex].key)

        }
    }

    override fun onPause() {
        // Stops playback so audio does not continue after the screen leaves the foreground.
        StarrySky.with().stopMusic()
        super.onPause()
    }

    override fun onBackPressed() {
        finish()

    }



    /**
     * 认识
     */
    fun updateBWordKownFlag(knowFlag:Int){
        // Reads the word before launching, so the update uses the word shown at tap time.
        val bean = listData[currentIndex]
       lifecycleScope.launch {
           mViewModel.updateBWordKownFlag(knowFlag,bean.wordId,bean.key, MyCacheUtil.userId)

       }
    }

    fun setKnowNum(keyStr:String){
        lifecycleScope.launch {
            val mWordAllcount = mViewModel.findAllWCount(keyStr, MyCacheUtil.userId).toInt()
            // Flag 1 counts known words. For example, 12 known out of 40 shows "12/40".
            val mKnowCCocunt = mViewModel.findFinishCount(keyStr, MyCacheUtil.userId,1).toInt()

            viewBinding.bcToolbar.toolbarTitle.text = "${mKnowCCocunt}/${mWordAllcount}"
        }
    }


}
