/*
 * Shows the questions of one spoken-exam topic as pages of a ViewPager2, one OralQuestionFragment
 * per question, and lets the user record, upload and save an audio answer to the page in view. The
 * topic arrives as an intent extra, the question list comes from the view model's LiveData, and
 * mPosition, set by the page callback, picks the question that every toolbar action, note request
 * and recording uses. A recording runs startRecord, then stopRecord, then either the result bottom
 * sheet or saveRecord. saveRecord asks for an upload token, the authData observer uploads the
 * file, and the userAnswerSaveData observer shows the save dialog and reloads the fragment's
 * answers.
 */
package com.alvenia.ielts.ui.page

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvenia.ielts.App
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.databinding.ActivityOralQuestionInfoBinding
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.AudioResultBottomDlg
import com.alvenia.ielts.ui.dialog.NoteBottomSheetDialog
import com.alvenia.ielts.ui.dialog.RecordSaveDialog
import com.alvenia.ielts.ui.fragments.OralQuestionFragment
import com.alvenia.ielts.ui.viewmodel.NoteViewModel
import com.alvenia.ielts.ui.viewmodel.OralQuestionInfoViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.RecorderUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import java.util.Date

class OralQuestionInfoActivity : BaseVmActivity<OralQuestionInfoViewModel>() {
    /**
     * Inflated lazily on first access, so layoutView and every later viewBinding use share one
     * binding.
     */
    private val viewBinding by lazy { ActivityOralQuestionInfoBinding.inflate(layoutInflater) }
    override fun layoutView(): View {
        return viewBinding.root
    }

    lateinit var mSpokenBean: SpokenListBean
    override fun initView(savedInstanceState: Bundle?) {
        // The "spokenListBean" extra must be present; the !! throws a NullPointerException when it
        // is missing.
        mSpokenBean = intent.getParcelableExtra<SpokenListBean>("spokenListBean")!!
        viewBinding.questionInfoToolbar.tvTitle.text = mSpokenBean.title
    }

    override fun initData() {
        // Reads mSpokenBean, so it depends on initView having already run.
        mViewModel.getSpokenQuestionInfoList(mSpokenBean.id)
    }

    /**
     * Kept parallel to mSpokenQuestionInfoBeans: index i holds the fragment for question i, and
     * that index is also the pager position.
     */
    val fragments = ArrayList<Fragment>()
    var mSpokenQuestionInfoBeans = ArrayList<SpokenQuestionInfoBean>()
    private lateinit var mMyViewPagerAdapter: MyViewPagerAdapter
    /**
     * Index of the page in view. onPageSelected writes it, and every action that needs "the
     * current question" reads it.
     */
    internal var mPosition = 0
    val mRecorderUtil: RecorderUtil by lazy(OralQuestionInfoActivityMRecorderUtilClosure2)
    internal val mNoteModel: NoteViewModel by lazy { ViewModelProvider(this).get(NoteViewModel::class.java) }
    private val mNoteDlg: NoteBottomSheetDialog by lazy {
        NoteBottomSheetDialog(this, mNoteModel).apply {
            setSaveNoteListener(OralQuestionInfoActivityMNoteDlgClosure2x1x1(this@OralQuestionInfoActivity))
        }
    }
    internal val wxUtil: WXUtil by lazy { WXUtil(mContext) }

    override fun initLister() {
        // getNote (from the edit icon) feeds this observer, which opens the note sheet with the
        // loaded content for the current question's spokenId.
        mNoteModel.noteBean.observe(this) {
            val bean = mSpokenQuestionInfoBeans[mPosition];
            mNoteDlg.show(it.content, bean.spokenId)

        }

        // An empty listener makes the overlay clickable. While it is visible during recording it
        // takes the taps, so views underneath do not get them.
        viewBinding.viewBg.setOnClickListener { }
        viewBinding.questionInfoToolbar.llToobarBack.click { onBackPressed() }
        viewBinding.questionInfoToolbar.ivCollect.click {

            val bean = mSpokenQuestionInfoBeans[mPosition]
            // The result comes back through collectResult, which stores it on this same bean and
            // updates the icon.
            mViewModel.collectQuestion(bean.id, 1)

        }

        viewBinding.questionInfoToolbar.ivBianji.setOnClickListener {
            val bean = mSpokenQuestionInfoBeans[mPosition]
            mNoteModel.getNote(bean.spokenId)
        }
        // Each emission rebuilds the whole fragment list and installs a new adapter. totalSize is
        // refreshed here and bounds the next button and setPreNextStatus.
        mViewModel.mSpokenQuestionInfoBeans.observe(this) { spokenQuestionInfoBeans ->
            fragments.clear()
            mSpokenQuestionInfoBeans = spokenQuestionInfoBeans
            totalSize = spokenQuestionInfoBeans.size
            var size = spokenQuestionInfoBeans.size
            // Part2 questions are left out of the question count
            val part2Beans = spokenQuestionInfoBeans.filter {
                it.module == "Part2"
            }
            // Labels start at 1 when there is no Part2 question and at 0 otherwise. For example,
            // [Part2, Part3, Part3] gives part12Size 2 and labels "Part2 Question 0/2", "Part3
            // Question 1/2" and "Part3 Question 2/2".
            var part2Position: Int = if (part2Beans.isEmpty()) 1 else 0
            val part12Size = size - part2Beans.size

            spokenQuestionInfoBeans.forEachIndexed { index, spokenQuestionInfoBean ->
                spokenQuestionInfoBean.rightStr =
                    "${spokenQuestionInfoBean.module} Question ${index + part2Position}/${part12Size}"

                fragments.add(OralQuestionFragment.newInstance(spokenQuestionInfoBean))
            }


            mMyViewPagerAdapter = MyViewPagerAdapter(this, fragments)
            viewBinding.vpQuestionInfo.setAdapter(mMyViewPagerAdapter)

            // Swiping is turned off, so pages change only through llPre and llNext.
            viewBinding.vpQuestionInfo.setUserInputEnabled(false)

        }
        viewBinding.vpQuestionInfo.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mPosition = position
                val bean = mSpokenQuestionInfoBeans[mPosition]
                // Restores the collect icon from the bean, which collectResult keeps up to date,
                // so the icon is right when the user comes back to a page.
                setIvCollectImg(bean.isCollect)


            }
        })
        viewBinding.llPre.click {
            // Moves back only when not already on the first page, then recolours the arrows from
            // mPosition as onPageSelected sets it.
            if (mPosition != 0) {
                viewBinding.vpQuestionInfo.setCurrentItem(mPosition - 1, true)
            }

            setPreNextStatus(mPosition)

        }
        viewBinding.llNext.click {
            // Moves forward only when not already on the last page (index totalSize - 1).
            if (totalSize - 1 != mPosition) {
                viewBinding.vpQuestionInfo.setCurrentItem(mPosition + 1, true)
            }
            setPreNextStatus(mPosition)
        }

        viewBinding.ivRecord.click { startRecord() }
        viewBinding.tvCancel.click { stopRecord() }
        viewBinding.llSaveAudio.click {
            // Stopping first fixes rangeTime, which is passed in seconds by integer division. For
            // example, 12,345 ms becomes 12.
            stopRecord()
            XPopup.Builder(mContext).enableDrag(true)
                .hasShadowBg(true)
                .setPopupCallback(OralQuestionInfoActivityInitListerClosure12x1())
                .asCustom(
                    AudioResultBottomDlg(
                        mContext,
                        mRecorderUtil.getFilePath(),
                        rangeTime / 1000L,
                        OralQuestionInfoActivityInitListerClosure12x2(this@OralQuestionInfoActivity)
                    )
                ).show()
        }
        mViewModel.collectResult.observe(this) {
            // Stored on the current bean so that onPageSelected shows the right icon later.
            mSpokenQuestionInfoBeans[mPosition].isCollect = it
            setIvCollectImg(it)

        }
        mViewModel.authData.observe(this) { token ->
            val id = mSpokenQuestionInfoBeans[mPosition].id

            // The object name is the date path, then "/<userId>_" followed by the question id and
            // the current millis with no separator, ending in ".mp3". For example, id 57 gives
            // ".../<userId>_57<millis>.mp3".
            val userRecordObjectName =
                TimeUtils.date2String(
                    Date(),
                    "yyyy/MM/dd"
                ) + "/" + MyCacheUtil.getUserId() + "_" + id + System.currentTimeMillis() + ".mp3"
            val filePath = mRecorderUtil.getFilePath()
            App.mQiNiuService.upload(
                token, userRecordObjectName, filePath,
                OralQuestionInfoActivityInitListerClosure14x1(this, id, userRecordObjectName)
            )
        }
        mViewModel.userAnswerSaveData.observe(this) {
            // Ends the loading state that saveRecord turned on before requesting the token.
            mViewModel.loadingStatus.value = false

            mRecordSaveDialog.show()

            val currentItem = viewBinding.vpQuestionInfo.currentItem
            // fragments is indexed by pager position, so this is the fragment in view, and its
            // answers are reloaded to show the new one.
            val fragment = fragments[currentItem]
            if (fragment is OralQuestionFragment) {
                fragment.reLoadAnser()
            }


        }
    }

    /**
     * Stops the recorder before checking for the file, so the file is complete. Uploading happens
     * only when the file exists; otherwise loading is cleared and a toast is shown.
     */
    internal fun saveRecord() {
        stopRecord()
        if (FileUtils.isFileExists(mRecorderUtil.getFilePath())) {
            mViewModel.loadingStatus.value = true
            mViewModel.getAuth()
        } else {
            mViewModel.loadingStatus.value = false
            showToast("文件不存在")
        }
    }

    /**
     * Built once on first use and reused for every save result. The left button does nothing
     * beyond the dialog's own handling.
     */
    private val mRecordSaveDialog: RecordSaveDialog by lazy {
        RecordSaveDialog.Builder(this)
            .setLeftClick {}
            .setRightClickListener {
                checkVersion(
                    OralQuestionInfoActivityMRecordSaveDialogClosure2x2x1(this),
                    OralQuestionInfoActivityMRecordSaveDialogClosure2x2x2(this)
                )

            }
            .create()
    }

    /**
     * Length of the last recording in milliseconds, written by stopTimer.
     */
    internal var rangeTime: Int = 0
    /**
     * Stops playback in the fragment in view so that it does not overlap a new recording.
     */
    internal fun stopFgPlay() {
        val currentItem = viewBinding.vpQuestionInfo.currentItem
        val fragment = fragments[currentItem]
        if (fragment is OralQuestionFragment) {
            fragment.stopPlay()
        }
    }


    internal fun startRecord() {
        // With the permission already held, it stops playback, starts the chronometer, swaps the
        // nav and record controls for the stop bar, sets a length hint for the question's module
        // and starts recording under the question id.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            stopFgPlay()
            startTimer()
            viewBinding.llPrenext.visibility = View.GONE
            viewBinding.ivRecord.visibility = View.GONE
            viewBinding.llRecordStop.visibility = View.VISIBLE
            val bean = mSpokenQuestionInfoBeans[mPosition]
            // The match ignores case, so "Part1" and "part1" pick the same hint. Any module other
            // than part1 or part2 falls to the else branch.
            when (bean.module.lowercase()) {
                "part1" -> {
                    viewBinding.tvRecordingDuration.text = "建议录制时长：10～20 s"
                }

                "part2" -> {
                    viewBinding.tvRecordingDuration.text = "建议录制时长2分钟以内"
                }

                else -> {
                    viewBinding.tvRecordingDuration.text = "建议录制时长30s以内"
                }

            }
            startAnimationSet()
            mRecorderUtil.startRecording(bean.id.toString())
            viewBinding.viewBg.visibility = View.VISIBLE

        } else {
            // Without the permission, it asks for it. The recording setup runs only in onGranted,
            // and only when every requested permission was granted.
            XXPermissions.with(mContext).interceptor(OralQuestionInfoActivityStartRecordClosure(this))
                .permission(Manifest.permission.RECORD_AUDIO).request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            return
                        }

                        startTimer()
                        viewBinding.llPrenext.visibility = View.GONE
                        viewBinding.ivRecord.visibility = View.GONE
                        viewBinding.llRecordStop.visibility = View.VISIBLE
                        val bean = mSpokenQuestionInfoBeans[mPosition]
                        when (bean.module.lowercase()) {
                            "part1" -> {
                                viewBinding.tvRecordingDuration.text = "建议录制时长：10～20 s"
                            }

                            "part2" -> {
                                viewBinding.tvRecordingDuration.text = "建议录制时长2分钟以内"
                            }

                            else -> {
                                viewBinding.tvRecordingDuration.text = "建议录制时长30s以内"
                            }

                        }
                        startAnimationSet()
                        mRecorderUtil.startRecording(bean.id.toString())
                        viewBinding.viewBg.visibility = View.VISIBLE

                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // After a permanent denial the request cannot be shown again, so the
                        // permission settings screen is opened instead.
                        if (doNotAskAgain) {
                            XXPermissions.startPermissionActivity(mContext, permissions)
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        // Stops the recorder before the activity is torn down, so a recording does not outlive the
        // screen.
        mRecorderUtil.stopRecording()

        super.onDestroy()

    }

    private var totalSize = 0
    private fun startAnimationSet() {

        // Scales the dot from 4/7 of its size up to full size around its centre while fading it
        // from 1 to 0.3 alpha. A repeatCount of -1 means infinite, and each cycle lasts 1250 ms
        // with a shared decelerate interpolator.
        val scaleAlpha = ScaleAnimation(
            4f / 7f,
            1f,
            4f / 7f,
            1f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        val alphaAnimation2 = AlphaAnimation(1f, 0.3f)
        scaleAlpha.repeatCount = -1
        alphaAnimation2.repeatCount = -1
        val alphaAnimationSet = AnimationSet(true)
        alphaAnimationSet.addAnimation(scaleAlpha)
        alphaAnimationSet.addAnimation(alphaAnimation2)
        alphaAnimationSet.interpolator = DecelerateInterpolator()
        alphaAnimationSet.fillAfter = false
        alphaAnimationSet.duration = 1250
        viewBinding.tvDot.startAnimation(alphaAnimationSet)
        // The stop icon's background must be an AnimationDrawable, or this cast throws.
        val drawable = viewBinding.ivStop.background as AnimationDrawable
        drawable.start()
    }

    /**
     * Undoes startRecord's UI changes and stops the timer, which records rangeTime, before the
     * recorder is stopped.
     */
    private fun stopRecord() {
        viewBinding.llPrenext.visibility = View.VISIBLE
        viewBinding.ivRecord.visibility = View.VISIBLE
        viewBinding.llRecordStop.visibility = View.GONE
        viewBinding.tvDot.animation.cancel()
        val drawable = viewBinding.ivStop.background as AnimationDrawable
        drawable.stop()
        stopTimer()


        mRecorderUtil.stopRecording();
        viewBinding.viewBg.visibility = View.GONE
    }

    /**
     * Greys the previous arrow on the first page and the next arrow on the last page. The
     * first-page check comes first, and both arrows are dark otherwise.
     */
    private fun setPreNextStatus(p: Int) {
        if (p == 0) {
            viewBinding.tvPre.setTextColor(getColor(com.alvenia.ielts.R.color.c_CCCDD6))
            viewBinding.ivPre.setImageResource(com.alvenia.ielts.R.mipmap.icon_speaking_upgrey)
            viewBinding.tvNext.setTextColor(getColor(com.alvenia.ielts.R.color.c_141623))
            viewBinding.ivNext.setImageResource(com.alvenia.ielts.R.mipmap.icon_speaking_nextblack)
        } else if (p == totalSize - 1) {
            viewBinding.tvNext.setTextColor(getColor(com.alvenia.ielts.R.color.c_CCCDD6))
            viewBinding.ivNext.setImageResource(com.alvenia.ielts.R.mipmap.icon_speaking_nextgrey)
            viewBinding.tvPre.setTextColor(getColor(com.alvenia.ielts.R.color.c_141623))
            viewBinding.ivPre.setImageResource(com.alvenia.ielts.R.mipmap.icon_speaking_upblack)
        } else {
            viewBinding.tvPre.setTextColor(getColor(com.alvenia.ielts.R.color.c_141623))
            viewBinding.ivPre.setImageResource(com.alvenia.ielts.R.mipmap.icon_speaking_upblack)
            viewBinding.tvNext.setTextColor(getColor(com.alvenia.ielts.R.color.c_141623))
            viewBinding.ivNext.setImageResource(com.alvenia.ielts.R.mipmap.icon_speaking_nextblack)
        }

    }

    private fun setIvCollectImg(collect: Boolean) {
        viewBinding.questionInfoToolbar.ivCollect.setImageResource(if (collect) com.alvenia.ielts.R.mipmap.icon_spaeking_collect_selectde else com.alvenia.ielts.R.mipmap.icon_spaeking_collect)
    }

    private fun startTimer() {
        viewBinding.chronometer.setBase(SystemClock.elapsedRealtime());
        viewBinding.chronometer.start();

    }

    private fun stopTimer() {
        // Elapsed time since the chronometer base was set in startTimer, in milliseconds, narrowed
        // to Int.
        rangeTime =
            (SystemClock.elapsedRealtime() - viewBinding.chronometer.base)
                .toInt()
        viewBinding.chronometer.stop();
    }

    private fun continueTimer() {

        // Moves the base back by rangeTime so the display resumes from the stored length instead
        // of zero.
        viewBinding.chronometer.setBase(SystemClock.elapsedRealtime() - rangeTime);
        viewBinding.chronometer.start();
    }

    private fun resetTimer() {
        // Shows zero and resets the base, so a later start counts from now.
        viewBinding.chronometer.setText("00:00");
        viewBinding.chronometer.base = SystemClock.elapsedRealtime();
        viewBinding.chronometer.stop();
    }
}
