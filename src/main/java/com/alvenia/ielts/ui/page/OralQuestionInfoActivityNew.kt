/*
 * Shows the practice questions of one spoken item, one per ViewPager2 page, and lets the user
 * record, save and upload an answer to the visible question. initView reads the SpokenListBean
 * from the intent, initData requests data through the view model, and the mSpokenQuestionInfoBeans
 * observer in initLister builds one OralQuestionFragmentNew per question. mPosition, set by the
 * page callback, is the index that the collect, note, record and upload handlers share, so they
 * all act on the visible question. Saving runs stopRecord, then saveRecord from the dialog, then
 * getAuth, then the authData observer's upload, and ends in userAnswerSaveData, which reloads the
 * current fragment's answers.
 */
package com.alvenia.ielts.ui.page

import android.Manifest
import android.content.Intent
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
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvenia.ielts.App
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.databinding.ActivityOralQuestionInfoNewBinding
import com.alvenia.ielts.network.req.CreateAiSpokenRecordeq
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import com.alvenia.ielts.ui.adpater.MyViewPagerAdapter
import com.alvenia.ielts.ui.dialog.AudioResultBottomDlg
import com.alvenia.ielts.ui.dialog.NoteBottomSheetDialog
import com.alvenia.ielts.ui.dialog.RecordSaveDialog
import com.alvenia.ielts.ui.fragments.OralQuestionFragment
import com.alvenia.ielts.ui.fragments.OralQuestionFragmentNew
import com.alvenia.ielts.ui.viewmodel.NoteViewModel
import com.alvenia.ielts.ui.viewmodel.OralQuestionInfoViewModel
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.RecorderUtil
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * 口语信息详情(操练二级页)
 */
class OralQuestionInfoActivityNew : BaseVmActivity<OralQuestionInfoViewModel>() {
    /**
     * Set in initView from the "spokenListBean" extra. initData and initLister read it, so reading
     * it before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var mSpokenBean: SpokenListBean
    private val viewBinding: ActivityOralQuestionInfoNewBinding by lazy {ActivityOralQuestionInfoNewBinding.inflate(layoutInflater)}
    override fun layoutView(): View {
        return viewBinding.root
    }

    /**
     * Created on first use. startRecording, stopRecording and getFilePath all go through this one
     * instance, so the path given to the result dialog and to the upload comes from the recorder
     * that recorded.
     */
    val mRecorderUtil: RecorderUtil by lazy(OralQuestionInfoActivityNewMRecorderUtilClosure2)
    /**
     * Index of the visible page, starting at 0 and written only in onPageSelected. Collect, note,
     * record and upload all read the question at this index.
     */
    var mPosition: Int = 0
    /**
     * Set to the question count by the list observer. The prev/next handlers and setPreNextStatus
     * compare positions with totalSize - 1 to detect the last page.
     */
    private var totalSize: Int = 0//总的大小
    /**
     * Recording length in milliseconds, written by stopTimer. The result dialog gets rangeTime /
     * 1000 as whole seconds, so 12,850 ms gives 12.
     */
    var rangeTime: Int = 0
    /**
     * Rebuilt by the list observer in the same order as mSpokenQuestionInfoBeans, so one page
     * index selects both the fragment and its bean.
     */
    val fragments = ArrayList<Fragment>()
    private lateinit var mMyViewPagerAdapter: MyViewPagerAdapter
    /**
     * Starts empty and is replaced as a whole by the list observer. In kymk mode it holds the
     * sorted copy, not the list the observer received.
     */
    var mSpokenQuestionInfoBeans: List<SpokenQuestionInfoBean> = mutableListOf<SpokenQuestionInfoBean>()
    /**
     * Scoped to this activity through ViewModelProvider. Its noteBean LiveData drives the note
     * dialog.
     */
    internal val mNoteModel: NoteViewModel by lazy {
        ViewModelProvider(this).get(NoteViewModel::class.java)
    }
    /**
     * Built on first show, so its save listener is attached only once.
     */
    private val mNoteDlg: NoteBottomSheetDialog by lazy {
        NoteBottomSheetDialog(this, mNoteModel).apply { setSaveNoteListener(OralQuestionInfoActivityNewMNoteDlgClosure2x1x1(this@OralQuestionInfoActivityNew)) }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // The !! makes a missing extra fail here, before any handler can use mSpokenBean.
        mSpokenBean = intent.getParcelableExtra<SpokenListBean>("spokenListBean")!!
        viewBinding.questionInfoToolbar.tvTitle.text = mSpokenBean.title
    }
    /**
     * Written only in kymk mode, by the fetchData callback. It stays null until that callback
     * runs, or if the callback passes null.
     */
    var mCreateAiSpokenRecordResp_mk:CreateAiSpokenRecordResp ?= null
    override fun initData() {
        // kymk items store the fetchData response. Other items request their question list by id,
        // and the list arrives through the mSpokenQuestionInfoBeans observer in initLister.
        if(mSpokenBean.kymk){
            mViewModel.fetchData {resp :CreateAiSpokenRecordResp? ->
                mCreateAiSpokenRecordResp_mk = resp 
            }
        }else{
            mViewModel.getSpokenQuestionInfoList(mSpokenBean.id)
        }
    }


    override fun initLister() {
        viewBinding.llB.setOnClickListener {
            //空实现，拦住触摸，防止穿透
        }
        // kymk items launch a main-thread coroutine with the prepared intent. Other items first
        // call createAiSpokenRecord with the item id and 1, and pass the intent to its callback.
        viewBinding.aiPart.setOnClickListener{
            val intent = Intent(mContext, AIpartInfoActivity::class.java)
            if (mSpokenBean.kymk){
                lifecycleScope.launch(Dispatchers.Main, block = OralQuestionInfoActivityNewInitListerClosure2x1(intent, this@OralQuestionInfoActivityNew))
            }else{
                mViewModel.createAiSpokenRecord(CreateAiSpokenRecordeq(mSpokenBean.id,1),OralQuestionInfoActivityNewInitListerClosure2x2(this@OralQuestionInfoActivityNew,intent))
            }
        }
        // Opening a note takes two steps: ivBianji requests the note for the current spokenId, and
        // this observer shows the content once noteBean changes. mPosition is read again at that
        // moment.
        mNoteModel.noteBean.observe(this){
            //打开恰当的笔记
            val bean = mSpokenQuestionInfoBeans[mPosition]
            mNoteDlg.show(it.content, bean.spokenId)
        }
        viewBinding.viewBg.setOnClickListener {
            //空页面，防穿透
        }

        viewBinding.questionInfoToolbar.llToobarBack.click {
            onBackPressed()
        }

        viewBinding.questionInfoToolbar.ivCollect.click {
            // Sends the current question id with 1. The collectResult observer below writes the
            // returned flag back to the bean and the icon.
            val id = mSpokenQuestionInfoBeans[mPosition].id
            mViewModel.collectQuestion(id, 1)
        }
        viewBinding.questionInfoToolbar.ivBianji.setOnClickListener {
            val bean = mSpokenQuestionInfoBeans[mPosition]
            //打开笔记
            mNoteModel.getNote(bean.spokenId)
        }


        // Passed to the comparator that sorts the list in kymk mode.
        val order = listOf("Part1", "Part2", "Part3")
        mViewModel.mSpokenQuestionInfoBeans.observe(this) {
            // Clearing first keeps fragments in step with the list each time new data arrives.
            fragments.clear()
            mSpokenQuestionInfoBeans = if (mSpokenBean.kymk) it.sortedWith(OralQuestionInfoActivityNewInitListerInvokeInlinedSortedByClosure8x1(order)) else it
            totalSize = it.size
            // part1Size is the total count, and part2Size is the list of Part2 questions. With no
            // Part2, numbering starts at 1; otherwise it starts at 0. The denominator is the count
            // of non-Part2 questions. For example, 5 questions with no Part2 give 1/5 to 5/5, and
            // 5 questions with one Part2 give 0/4 to 4/4.
            val part1Size = it.size
            val part2Size = it.filter { it.module.equals("Part2")  }
            var index: Int
            if (part2Size.isEmpty()){
                index = 1
            }else{
                index = 0
            }
            val totalQuestions = part1Size - part2Size.size
            mSpokenQuestionInfoBeans.forEachIndexed { _, bean ->
                bean.rightStr = "${bean.module} Question ${index}/$totalQuestions"
                index++;
                // 将新的 Bean 数据传递给 Fragment
                fragments.add(OralQuestionFragmentNew.newInstance(bean))
            }
            // A new adapter replaces the pager content each time. User swiping is turned off, so
            // pages change only through llShang and llXia.
            mMyViewPagerAdapter = MyViewPagerAdapter(this, fragments);
            viewBinding.vpQuestionInfo.apply {
                // 设置适配器
                adapter = mMyViewPagerAdapter
                isUserInputEnabled = false
            }
        }


        viewBinding.vpQuestionInfo.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps mPosition in step with the pager and refreshes the collect icon from the new
            // bean's isCollect.
            override fun onPageSelected(position: Int)  {
                mPosition = position

                setIvCollectImg(mSpokenQuestionInfoBeans[position].isCollect)
            }
        })

        viewBinding.llShang.click {
            //点击上一条
            if (0 != mPosition) {
                viewBinding.vpQuestionInfo.setCurrentItem(mPosition - 1, true);
            }
            setPreNextStatus(mPosition)
        }

        viewBinding.llXia.click {
            //点击下一条
            if ((totalSize - 1) != mPosition) {
                viewBinding.vpQuestionInfo.setCurrentItem(mPosition + 1, true);
            }
            setPreNextStatus(mPosition)
        }

        // Initial state: previous greyed, next active.
        setPreNextStatus(0)


        // 按下开始录制
        viewBinding.ivRecord.click {
            startRecord()
        }

        // 结束录制按钮
        viewBinding.tvCancel.click {
            stopRecord()
        }

        // 完成
        viewBinding.llSaveAudio.click {
            // Stopping first fixes rangeTime and the file before AudioResultBottomDlg receives the
            // path and the whole seconds.
            stopRecord()
            // 显示录音保存输入报告的 PopupWindow
            XPopup.Builder(mContext)
                .enableDrag(true)
                .hasShadowBg(true)
                .setPopupCallback(OralQuestionInfoActivityNewInitListerClosure14x1())
                .asCustom(
                    AudioResultBottomDlg(
                        mContext,
                        mRecorderUtil.getFilePath(),
                        rangeTime / 1000.toLong(),
                        OralQuestionInfoActivityNewInitListerClosure14x2(this@OralQuestionInfoActivityNew)
                    )
                ).show()
        }

        // Writes the server's collect flag to the visible question so that later page changes show
        // the right icon.
        mViewModel.collectResult.observe(this) {
            mSpokenQuestionInfoBeans[mPosition].isCollect = it
            setIvCollectImg(it)
        }

        //鉴权结果成功
        mViewModel.authData.observe(this) {
            // tempAnswerId and saveAnswerKey are taken now and handed to the upload callback, so
            // it refers to this question even if the page changes during the upload. The key is a
            // yyyy/MM/dd folder, then userId_answerId directly followed by the current
            // milliseconds, then .mp3. The milliseconds keep repeated uploads for one answer
            // apart.
            val tempAnswerId = mSpokenQuestionInfoBeans[mPosition].id
            // prefix + / + userId_answerId + timestempStr + .mp3
            val saveAnswerKey = "${TimeUtils.date2String(Date(), "yyyy/MM/dd")}/${MyCacheUtil.getUserId()}_${tempAnswerId}${System.currentTimeMillis()}.mp3"
            val answerSavePath = mRecorderUtil.getFilePath()
            App.mQiNiuService.upload(it, saveAnswerKey, answerSavePath, OralQuestionInfoActivityNewInitListerClosure16x1(this@OralQuestionInfoActivityNew, tempAnswerId, saveAnswerKey))
        }

        //保存回答上传anser返回成功
        mViewModel.userAnswerSaveData.observe(this){
            // Clears the loading flag set in saveRecord and shows the save dialog. If the current
            // fragment is an OralQuestionFragmentNew, it also asks that fragment to reload its
            // answers.
            mViewModel.loadingStatus.value = false
            mRecordSaveDialog.show()
            // 弹窗

            //当前看到的答案
            val fg = fragments[viewBinding.vpQuestionInfo.currentItem]
            (fg as? OralQuestionFragmentNew)?.reLoadAnser()
        }
    }

    /**
     * The left button adds no action of its own. The right button calls checkVersion with two
     * callbacks bound to this activity.
     */
    private val mRecordSaveDialog: RecordSaveDialog by lazy {
        RecordSaveDialog.Builder(this)
            .setLeftClick {
            }
            .setRightClickListener {
               checkVersion(OralQuestionInfoActivityNewMRecordSaveDialogClosure2x2x1(this@OralQuestionInfoActivityNew), OralQuestionInfoActivityNewMRecordSaveDialogClosure2x2x2(this@OralQuestionInfoActivityNew))
            }.create()
    }

    /**
     * Stops recording and checks the file. Only if the file exists does it set loading and request
     * auth; the authData observer then uploads it. Without a file it clears loading and shows a
     * toast.
     */
    internal fun saveRecord() {
        stopRecord()
        if (FileUtils.isFileExists(mRecorderUtil.getFilePath())) {
            mViewModel.loadingStatus.value = true
            mViewModel.getAuth()
        } else {
            mViewModel.loadingStatus.value = false
            showToast("文件不存在");
        }
    }

    internal val wxUtil by lazy {
        WXUtil(mContext)
    }

    internal fun stopFgPlay() {
        // getOrNull and the as? cast make this do nothing when the list is empty, the index is out
        // of range or the fragment is not an OralQuestionFragment.
        val itemIndex = viewBinding.vpQuestionInfo.currentItem
        (fragments.takeIf { it.isNotEmpty() }?.getOrNull(itemIndex) as? OralQuestionFragment)?.stopPlay()
    }

    internal fun startRecord() {
        // When permission is already held, it stops playback, starts the chronometer and shows the
        // recording controls. It then picks the suggested length from the module, matched in
        // lowercase: anything other than part1 or part2 gets the Part3 hint. Finally it animates,
        // records under the bean id and shows viewBg to block touches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            stopFgPlay()
            startTimer()
            viewBinding.llPrenext.visibility = View.GONE // 隐藏按钮
            viewBinding.ivRecord.visibility = View.GONE
            viewBinding.llRecordStop.visibility = View.VISIBLE
            val bean = mSpokenQuestionInfoBeans[mPosition]
            when(bean.module.lowercase()){
                "part1"->{
                    //10-20s建议录制时间
                    viewBinding.tvRecordingDuration.text = "建议录制时长：10～20 s"
                }
                "part2"->{
                    //2分钟以内
                    viewBinding.tvRecordingDuration.text = "建议录制时长2分钟以内"
                }else ->{
                //Part3
                viewBinding.tvRecordingDuration.text = "建议录制时长30s以内"
            }
            }
            // 根据实际需求定义动画
            startAnimationSet()
            mRecorderUtil.startRecording(bean.id.toString())
            viewBinding.viewBg.visibility = View.VISIBLE
        } else {
            // Otherwise it requests RECORD_AUDIO. The granted branch repeats the steps above
            // except stopFgPlay, and returns without recording if not every permission was
            // granted.
            XXPermissions.with(mContext)
                .interceptor(OralQuestionInfoActivityNewStartRecordClosure(this@OralQuestionInfoActivityNew))
                .permission(Manifest.permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            return
                        }
                        startTimer()
                        viewBinding.llPrenext.visibility = View.GONE // 隐藏按钮
                        viewBinding.ivRecord.visibility = View.GONE
                        viewBinding.llRecordStop.visibility = View.VISIBLE
                        val bean = mSpokenQuestionInfoBeans[mPosition]
                        when(bean.module.lowercase()){
                            "part1"->{
                                //10-20s建议录制时间
                                viewBinding.tvRecordingDuration.text = "建议录制时长：10～20 s"
                            }
                            "part2"->{
                                //2分钟以内
                                viewBinding.tvRecordingDuration.text = "建议录制时长2分钟以内"
                            }else ->{
                            //Part3
                            viewBinding.tvRecordingDuration.text = "建议录制时长30s以内"
                        }
                        }
                        // 根据实际需求定义动画
                        startAnimationSet()
                        mRecorderUtil.startRecording(bean.id.toString())
                        viewBinding.viewBg.visibility = View.VISIBLE
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        // Only a permanent denial opens the settings page. An ordinary denial
                        // leaves the screen unchanged.
                        if (never) {
                            // If the permission is permanently denied, guide the user to the settings page
                            XXPermissions.startPermissionActivity(mContext, permissions)
                        }
                    }
                })
        }
    }

    /**
     * The dot pulses without end, scaling from 4/7 to full size about its centre while fading from
     * 1 to 0.3, over 1250 ms with deceleration. ivStop's background must be an AnimationDrawable,
     * or the cast throws.
     */
    private fun startAnimationSet() {
        // 缩放动画
        val scaleAnimation = ScaleAnimation(
            4f / 7f, 1f, 4f / 7f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        // 透明度动画
        val alphaAnimation = AlphaAnimation(1f, 0.3f)

        // 设置重复次数 (-1 表示无限循环)
        scaleAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatCount = Animation.INFINITE

        // 将动画添加到 AnimationSet 中
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)

        // 设置插值器和动画时间
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = false
        animationSet.duration = 1250

        // 应用动画到需要动画的View
        viewBinding.tvDot.startAnimation(animationSet)


        // 获取 AnimationDrawable的 实例
        val animationDrawable = viewBinding.ivStop.background as AnimationDrawable
        animationDrawable.start()
    }

    /**
     * Reverses startRecord. stopTimer runs before the recorder stops, so rangeTime is set by the
     * time the result dialog or saveRecord runs.
     */
    private fun stopRecord() {
        viewBinding.llPrenext.visibility = View.VISIBLE // 显示按钮
        viewBinding.ivRecord.visibility = View.VISIBLE
        viewBinding.llRecordStop.visibility = View.GONE
        viewBinding.tvDot.animation.cancel()

        // 获取AnimationDrawable的实例
        val animationDrawable = viewBinding.ivStop.background as AnimationDrawable
        animationDrawable.stop()

        stopTimer()
        mRecorderUtil.stopRecording()

        viewBinding.viewBg.visibility = View.GONE
    }

    /**
     * Greys the previous controls on page 0 and the next controls on page totalSize - 1, and
     * enables both otherwise. With totalSize 1, the p == 0 branch wins, so next stays active.
     */
    private fun setPreNextStatus(p: Int) {
        if (p == 0) {
            viewBinding.tvPre.setTextColor(getColor(R.color.c_CCCDD6))
            viewBinding.ivPre.setImageResource(R.mipmap.icon_speaking_upgrey)
            viewBinding.tvNext.setTextColor(getColor(R.color.c_141623))
            viewBinding.ivNext.setImageResource(R.mipmap.icon_nva_back12)
        } else if (p == totalSize - 1) {
            viewBinding.tvNext.setTextColor(getColor(R.color.c_CCCDD6))
            viewBinding.ivNext.setImageResource(R.mipmap.icon_speaking_nextgrey)
            viewBinding.tvPre.setTextColor(getColor(R.color.c_141623))
            viewBinding.ivPre.setImageResource(R.mipmap.icon_nva_back11)

        } else {
            viewBinding.tvPre.setTextColor(getColor(R.color.c_141623))
            viewBinding.ivPre.setImageResource(R.mipmap.icon_nva_back11)
            viewBinding.tvNext.setTextColor(getColor(R.color.c_141623))
            viewBinding.ivNext.setImageResource(R.mipmap.icon_nva_back12)

        }

    }

    private fun setIvCollectImg(f: Boolean) {
        viewBinding.questionInfoToolbar.ivCollect.setImageResource(if (f) R.mipmap.icon_spaeking_collect_selectde else R.mipmap.icon_spaeking_collect)

    }

    /**
     * Resetting base to now makes the display count from 00:00.
     */
    private fun startTimer() {
        viewBinding.chronometer.base = SystemClock.elapsedRealtime()
        viewBinding.chronometer.start()
        // 启动定时任务/计时器
    }

    private fun stopTimer() {
        // 停止计时器
        rangeTime = (SystemClock.elapsedRealtime() - viewBinding.chronometer.base).toInt()
        viewBinding.chronometer.stop()
    }

    /**
     * Moving base back by rangeTime makes the chronometer resume from the stopped value instead of
     * from zero.
     */
    private fun continueTimer() {
        // 继续计时器
        viewBinding.chronometer.base = SystemClock.elapsedRealtime() - rangeTime
        viewBinding.chronometer.start()
    }

    private fun resetTimer() {
        // 重置计时器
        viewBinding.chronometer.text = "00:00"
        viewBinding.chronometer.base = SystemClock.elapsedRealtime()
        viewBinding.chronometer.stop()
    }
    override fun onDestroy() {
        // Stops any recording in progress so that it does not outlive the activity.
        mRecorderUtil.stopRecording()
        super.onDestroy()
    }
}
