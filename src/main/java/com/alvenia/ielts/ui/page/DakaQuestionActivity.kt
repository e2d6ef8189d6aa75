/*
 * Runs a check-in screen that times a microphone session and then asks the user to confirm
 * submission. Tapping the record icon requests the RECORD_AUDIO permission. Once it is granted,
 * the screen starts the chronometer, swaps the record icon for the stop panel, starts the pulse
 * and frame animations, and shows the overlay. Cancel undoes those view changes, stops both
 * animations and saves the elapsed milliseconds in rangeTime. Submitting opens a confirmation
 * dialog whose confirm button shows a share popup.
 */
package com.alvenia.ielts.ui.page

import android.Manifest
import android.animation.ObjectAnimator
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityDakaQuestionBinding
import com.alvenia.ielts.ui.dialog.DakaShareDlg
import com.alvenia.ielts.ui.dialog.ExitDialog
import com.alvenia.ielts.utils.RecorderUtil
import com.alvenia.ielts.utils.click
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup

class DakaQuestionActivity : BaseActivity() {


    private val mRecorderUtil by lazy { RecorderUtil() }


    /**
     * Built on first use and then reused, so the isShowing check in the submit listener always
     * sees this same dialog. Only the confirm button ("提交") has an action; the cancel handler is
     * empty.
     */
    private val mDlg by lazy {
        ExitDialog.Builder(mContext)
            .setContentColor(getColor(R.color.c_141623))
            .setContent("确认提交本次打卡记录吗？")
            .setMessage("确认打卡")
            .setQXClick { }
            .setRightTxt("提交").setQdClickListener {

                // isDestroyOnDismiss(true) means each confirm builds and shows a fresh
                // DakaShareDlg, centered horizontally and offset 250 vertically.
                XPopup.Builder(mContext).isDestroyOnDismiss(true)
                    .isCenterHorizontal(true).offsetY(250)
                    .asCustom(DakaShareDlg(mContext))
                    .show()


            }.create()
    }
    private val viewBinding by lazy {
        ActivityDakaQuestionBinding.inflate(layoutInflater)
    }

    override fun layoutView(): View {
        return viewBinding.getRoot()
    }

    override fun initView(savedInstanceState: Bundle?) {


    }
    //时间差 执行时间
    private var rangeTime = 0

    override fun initLister() {

        // The empty listener makes the overlay consume taps that land on it while it is shown
        // during timing.
        viewBinding.viewBg.setOnClickListener { }
        viewBinding.dakaBar.llToobarBack.setOnClickListener { onBackPressed() }

        //完成打卡
        viewBinding.tvOk.setOnClickListener {

            // Repeated taps do not call show again on a dialog that is already open.
            if (!mDlg.isShowing) {
                mDlg.show()
            }
        }



        viewBinding.ivRecord.click { startRecord() }
        viewBinding.tvCancel.click { stopRecord() }

    }

    private fun startRecord() {
        XXPermissions.with(mContext)
            .permission(Manifest.permission.RECORD_AUDIO)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // On a partial grant nothing starts; the UI switches only when every requested
                    // permission, here just RECORD_AUDIO, is granted.
                    if (!all) {
                        return
                    }
                    startTimer()
                    viewBinding.ivRecord.visibility = View.GONE
                    viewBinding.llRecordStop.visibility = View.VISIBLE
                    startAnimationSet()
                    viewBinding.viewBg.visibility = View.VISIBLE
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // If the denial is permanent, the permission settings page opens so the user
                    // can grant it by hand; an ordinary denial does nothing.
                    if (never) {
                        XXPermissions.startPermissionActivity(mContext, permissions)
                    }
                }
            })
    }

    override fun initData() {
    }

    private fun startTimer() {
        // Rebasing to now makes the display count up from 00:00.
        viewBinding.chronometer.base = SystemClock.elapsedRealtime()
        viewBinding.chronometer.start()
    }


    /**
     * 暂停计时
     */
    private fun stopTimer() {
        // Elapsed time is now minus base: with a base of 10000 and a current time of 73500,
        // rangeTime becomes 63500, which is 63.5 s.
        rangeTime = (SystemClock.elapsedRealtime() - viewBinding.chronometer.base).toInt()
        viewBinding.chronometer.stop()//计时停止
    }

    /**
     * Makes tvDot pulse by scaling it from 0.5714286 to full size around its center while fading
     * it to 0.3 alpha, repeating every 1250 ms. It also starts the frame animation, which requires
     * ivStop's background to be an AnimationDrawable or the cast throws.
     */
    private fun startAnimationSet() {
        // 缩放动画
        val scaleAnimation = ScaleAnimation(
            0.5714286f, 1f,  // 初始 X 缩放和目标 X 缩放
            0.5714286f, 1f,  // 初始 Y 缩放和目标 Y 缩放
            Animation.RELATIVE_TO_SELF, 0.5f,  // 缩放中心点 X 坐标（相对于自身的中心点）
            Animation.RELATIVE_TO_SELF, 0.5f   // 缩放中心点 Y 坐标（相对于自身的中心点）
        )

        val alphaAnimation = AlphaAnimation(1.0f, 0.3f)
        scaleAnimation.repeatCount = ObjectAnimator.INFINITE
        alphaAnimation.repeatCount = ObjectAnimator.INFINITE

        // Passing true makes the children share the set's interpolator, so the
        // DecelerateInterpolator below applies to both the scale and the fade.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.fillAfter = false
        animationSet.duration = 1250
        viewBinding.tvDot.startAnimation(animationSet)

        (viewBinding.ivStop.background as AnimationDrawable).start()
    }

    private fun stopRecord() {
        viewBinding.ivRecord.visibility = View.VISIBLE
        viewBinding.llRecordStop.visibility = View.GONE
        // Because fillAfter is false, cancelling lets the dot return to its unscaled, opaque
        // state.
        viewBinding.tvDot.animation.cancel()
        (viewBinding.ivStop.background as AnimationDrawable).stop()

        stopTimer()

        viewBinding.viewBg.visibility = View.GONE
    }


    /**
     * Leaves the chronometer stopped and showing 00:00, rebased so a later start counts from zero.
     */
    private fun resetTimer() {
        viewBinding.chronometer.text = "00:00"
        viewBinding.chronometer.base = SystemClock.elapsedRealtime()
        viewBinding.chronometer.stop()
    }


}
