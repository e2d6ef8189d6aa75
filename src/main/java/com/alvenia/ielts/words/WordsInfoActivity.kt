/*
 * Shows the detail screen for one word, read from a shared data holder under the key "cBean" and
 * handed to an embedded detail fragment. cBean is lateinit, so layoutView must assign it before
 * initView, initLister or initData read it. Toolbar buttons either ask the view model to add the
 * word to the new-word list, mark it as known (optionally after a confirm dialog whose "don't show
 * again" choice is cached), or open a popup menu leading to other screens. Tapping the accent
 * label alternates US and UK pronunciation through StarrySky, and ukAudioFlag is the state shared
 * by both play methods; playback stops on pause.
 */
package com.alvenia.ielts.words

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.FragmentUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityWordsInfoBinding
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lzx.starrysky.StarrySky

import kotlinx.coroutines.launch

class WordsInfoActivity : BaseVmActivity<WordsReviewViewModel>() {
    override fun layoutView(): View {
        // Defaults to true when the extra is absent; initView uses it to decide whether the
        // add-to-word-list button is shown.
        showSc = intent.getBooleanExtra("showSc", true)
        val data = (BigPojoDataHolder.getInstance().getData("cBean"))
        // The unchecked cast throws if the holder has nothing, or something other than a
        // BWordBean, under "cBean".
        cBean = data as BWordBean
        StarrySky.with().setRepeatMode(100, false)
        return viewBinding.root
    }
    lateinit var cBean: BWordBean
    /**
     * 1 means the next tap on tvUk plays the US audio and 0 means it plays the UK audio.
     */
    var ukAudioFlag = 1

    override fun initLister() {
        viewBinding.apply {
            tvUk.setOnClickListener {
                playWord(cBean)
            }
            llPlay.setOnClickListener {
                playWord2(cBean)
            }
            bcToolbar.llToobarBack.setOnClickListener {
                onBackPressed()
            }
            bcToolbar.toolbarRightC.setOnClickListener {
                showPop()
                toggleBright()
            }
            bcToolbar.toolbarRightB.setOnClickListener {
                // A cached "1" skips the dialog and marks the word known at once.
                if ("1" == MyCacheUtil.getStringValue("noShowScDlg")) {
                    updateBWordKownFlag(1)
                } else {
                    // The checkbox state is saved as "1" or "0" on confirm, so only a checked box
                    // suppresses the dialog next time.
                    mDlg.setokListener {
                        val checked = mDlg.checked
                        if (checked) {
                            MyCacheUtil.saveStringValue("noShowScDlg", "1")
                        } else {
                            MyCacheUtil.saveStringValue("noShowScDlg", "0")
                        }
                        updateBWordKownFlag(1)
                        showToast("操作成功")
                    }.setContinueTo {

                    }.setNoTipListener {

                    }.create().show()
                }
            }
            bcToolbar.toolbarRightA.setOnClickListener {
                mViewModel.addNewWord(AddWordNewReq(cBean.wordId, ""))
            }
        }
        // Shows the toast on every value the view model posts to addNewWordsResp.
        mViewModel.addNewWordsResp.observe(this) {
            showToast("加入生词本成功")
        }
    }

    /**
     * The single lazily built builder is reused, and its listeners are set again on every tap.
     */
    private val mDlg by lazy { BiaoShouDialog.Builder(this) }

    fun setTopData() {
        // Resetting to 1 makes the first accent tap play US audio, matching the US phonetic shown
        // below.
        ukAudioFlag = 1
        viewBinding.tvWordsName.text = cBean.wordHead
        viewBinding.tvPhone.text = "/" + cBean.usphone + "/"
    }


    /**
     * Clears the play list first so only the new URL is queued. Trace: with flag 1 it plays US
     * audio, shows 美 and sets the flag to 0; the next tap plays UK audio, shows 英 and sets it back
     * to 1.
     */
    fun playWord(bean: BWordBean) {
        StarrySky.with().clearPlayList()
//        播放   美 -> 英 -> 美
        if (1 == ukAudioFlag) {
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

    /**
     * Plays whichever accent the flag currently selects without flipping it or changing the
     * labels.
     */
    fun playWord2(bean: BWordBean) {
        if (1 == ukAudioFlag) {
            StarrySky.with().playMusicByUrl(bean.usAudio)
        } else {
            StarrySky.with().playMusicByUrl(bean.ukAudio)
        }
    }

    override fun initData() {
        setTopData()
    }

    private val viewBinding by lazy { ActivityWordsInfoBinding.inflate(layoutInflater) }


    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.bcToolbar.toolbarTitle.visibility = View.GONE
        // Button A is visible only when the caller allowed it through showSc; the other toolbar
        // items are hidden here.
        viewBinding.bcToolbar.toolbarRightA.visibility = if (showSc) View.VISIBLE else View.GONE
        viewBinding.bcToolbar.toolbarRightB.visibility = View.GONE
        viewBinding.bcToolbar.toolbarRightC.visibility = View.GONE
        replaceFg(CommDetailsFragment.newInstance(cBean, false))
    }

    var showSc = true

    fun replaceFg(mFragment: Fragment) {
        FragmentUtils.replace(
            supportFragmentManager,
            mFragment,
            R.id.fl_detail_content,
            false
        )
    }

    /**
     * Stops audio before the base class pauses, so sound does not continue after the screen leaves
     * the foreground.
     */
    override fun onPause() {
        StarrySky.with().stopMusic()
        super.onPause()
    }

    /**
     * Both counts are read inside a coroutine and shown as finished/total, e.g. 3 known out of 20
     * gives "3/20"; finished counts use flag value 1.
     */
    fun setKnowNum(keyStr: String) {
        lifecycleScope.launch {
            val i = mViewModel.findAllWCount(keyStr, MyCacheUtil.userId)
            val intValue = mViewModel.findFinishCount(keyStr, MyCacheUtil.userId, 1)
            viewBinding.bcToolbar.toolbarTitle.setText("$intValue/$i")
        }
    }

    //更改成功单词已掌握
    fun updateBWordKownFlag(knowFlag: Int) {
        // Runs in lifecycleScope, so the update is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            mViewModel.updateBWordKownFlag(knowFlag, cBean.wordId, cBean.key, MyCacheUtil.userId)
        }
    }

    private val mPopupWindow by lazy {
        PopupWindow(this)
    }

    /**
     * The content view is inflated anew on every call, so the three menu click listeners are bound
     * to the fresh view each time; the popup is shifted 260 px left of the anchor.
     */
    private fun showPop() {

        val view = LayoutInflater.from(this).inflate(R.layout.pop_add, null)
        mPopupWindow.contentView = view

        mPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow.animationStyle = R.style.pop_add
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.showAsDropDown(viewBinding.bcToolbar.toolbarRightC, -260, 0)

        view.findViewById<LinearLayout>(R.id.ll_pc).setOnClickListener {
            startActivity(Intent(mContext, TipsActivity::class.java))
        }
        view.findViewById<LinearLayout>(R.id.ll_jc).setOnClickListener {
            startActivity(Intent(mContext, ErrorCorrectionActivity::class.java).putExtra("wName", cBean.wordHead).putExtra("bookId", cBean.bookId).putExtra("wId", cBean.wordId.toString()))
        }
        view.findViewById<LinearLayout>(R.id.ll_bcsetting).setOnClickListener {
            XPopup.Builder(mContext)
                .enableDrag(false)
                .hasShadowBg(true)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                    }

                })
                .asCustom(BcSettingDlg(mContext))
                .show()
        }
    }

    private fun backgroundAlpha(bgAlpha: Float) {
    }

    private val DURATION = 100L

    private val START_ALPHA = 0.7f
    private val END_ALPHA = 1f
    /**
     * The current dim level fed to backgroundAlpha during the animation.
     */
    private var bgAlpha = 1f
    /**
     * Whether the last finished animation ended in the bright state; the end listener flips it.
     */
    private var bright = false

    /**
     * Dims or brightens the background. When bright is false, alpha is 1.7 minus progress, so
     * progress 0.7 to 1.0 maps to alpha 1.0 down to 0.7; for example, progress 0.8 gives 0.9. When
     * bright is true, alpha follows progress upward.
     */
    private fun toggleBright() {
        //三个参数，第一个是初始的透明度，第二个是达到的透明度，第三个是动画的时长
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION)
        //监听动画的时候执行操作
        animUtil.addUpdateListener(object : AnimUtil.UpdateListener {
            override fun progress(progress: Float) {
                //此处是true 已经是变亮状态了
                bgAlpha = if (bright) {
                    progress
                } else {
                    START_ALPHA + END_ALPHA - progress
                }
                backgroundAlpha(bgAlpha)
            }
        })
        //动画执行完毕的操作
        animUtil.addEndListner(object : AnimUtil.EndListener {
            override fun endUpdate(animator: Animator) {
                //改成相反的状态
                bright = !bright
            }
        })
        animUtil.startAnimator()
    }


    private val animUtil by lazy {
        AnimUtil()
    }
}
