/*
 * Runs a sign-up questionnaire and then shows a result screen. Answers from q1 to q3 are copied
 * into one shared RegisterBean, and each first answer reveals the next question. The button on q4
 * sends the bean through LoginViewModel.guideInfo. When guide data arrives, the activity swaps in
 * a loading view that fills from 0 to 100 percent. It then shows a materials view with the
 * returned image and a ten-minute countdown.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.network.req.RegisterBean
import com.alvenia.ielts.ui.view.NewNewRegisterView
import com.alvenia.ielts.ui.view.RegisterLoadingView
import com.alvenia.ielts.ui.view.RegisterMaterialsView
import com.alvenia.ielts.ui.viewmodel.LoginViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat

class NewRegisterActivity : BaseActivity() {

    val view: NewNewRegisterView by lazy { NewNewRegisterView(this) }
    val viewModel by viewModels<LoginViewModel>()
    val registerBean by lazy { RegisterBean() }
    val wxUtil by lazy { WXUtil(this) }
    override fun layoutView(): View = view

    override fun initView(savedInstanceState: Bundle?) {
        view.q1.isSelect().observe(this, {
            registerBean.identity = it.toString()
            // The visibility check limits the reveal and scroll to the first answer; later changes
            // only overwrite the bean field. post delays the scroll until the new layout is
            // measured.
            if (view.q2.visibility != View.VISIBLE) {
                view.q2.visibility = View.VISIBLE
                view.scrollView.post { view.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        })
        view.q2.isSelect().observe(this, {
            registerBean.basics = it.toString()
            if (view.q3.visibility != View.VISIBLE) {
                view.q3.visibility = View.VISIBLE
                view.scrollView.post { view.scrollView.fullScroll(View.FOCUS_DOWN) }
            }
        })
        view.q3.isSelect.observe(this, {
            registerBean.objective = it.toString()

            if (view.q4.visibility != View.VISIBLE) {
                view.q4.visibility = View.VISIBLE
                view.scrollView.post { view.scrollView.fullScroll(View.FOCUS_DOWN) }

            }
        })
        // Submits the bean with whichever answers have been set so far.
        view.q4.button.setOnClickListener {
            viewModel.guideInfo(registerBean)
        }
    }

    override fun initLister() {
        val loadingView = RegisterLoadingView(this)
        // Each emission replaces the content with the same loading view and starts a new timer.
        viewModel.guide.observe(this) {
            setContentView(loadingView)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(500)
                object : CountDownTimer(2000, 10) {
                    override fun onTick(p0: Long) {
                        Log.d("TAG", "onTick: $p0")
                        // Progress is the elapsed milliseconds divided by 20, so 2000 ms maps to
                        // 100; for example, p0 = 1000 gives 50.
                        val i = (2000 - p0).div(20).toInt()
                        loadingView.process.setProgress(i)
                        loadingView.text2.text = "${i}%"

                    }

                    override fun onFinish() {
                        // The isDestroyed check stops a late timer from building views on a
                        // destroyed activity. it is the guide value captured by the observer.
                        if (!isDestroyed) finishView(it.img)
                    }

                }.start()
            }
        }

    }

    private fun finishView(img: String) {
        val materialsView = RegisterMaterialsView(this)
        materialsView.skip.setOnClickListener { startActivity(Intent(this, MainActivity::class.java)) }
        materialsView.button.setOnClickListener {
            wxUtil.jump2WX()
        }

        // Loads the image at 375dp wide and keeps its original height.
        Glide.with(this).load(img).override(375.dp, Target.SIZE_ORIGINAL).into(materialsView.image.image)
        setContentView(materialsView)
        object : CountDownTimer(10 * 60 * 1000L, 1000) {
            override fun onTick(p0: Long) {
                val df = DecimalFormat("00")
                // Example: p0 = 599000 gives 599 seconds, 9 minutes and 0 hours, shown as
                // 00:09:59.
                val seconds = p0 / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val hh = df.format(hours)
                val mm = df.format(minutes % 60)
                val ss = df.format(seconds % 60)
                materialsView.timeText.text = "$hh:$mm:$ss"
            }

            // The text keeps its last value when the countdown ends.
            override fun onFinish() {

            }
        }.start()
    }
}
