/*
 * Shows a promotional screen. It asks the view model for image data, and each value that arrives
 * through imgUrl loads the picture with Glide, animates the content in, fills and starts two
 * auto-scrolling chat lists, and starts a ten-minute countdown text. Skip opens MainActivity, and
 * the button hands off to WXUtil.jump2WX.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.ui.adpater.AutoPollAdapterOne
import com.alvenia.ielts.ui.view.RegisterMaterialsView
import com.alvenia.ielts.ui.viewmodel.RegisterMaterialsViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.getDp
import java.text.DecimalFormat

class RegisterMaterialsActivity : BaseActivity() {
    val view by lazy { RegisterMaterialsView(this) }
    val wxUtil by lazy { WXUtil(this) }
    val viewModel: RegisterMaterialsViewModel by viewModels()
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts the request; the result comes back only through the imgUrl observer below.
        viewModel.getImage()
        view.skip.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
        view.button.setOnClickListener {
            wxUtil.jump2WX()
        }
        viewModel.imgUrl.observe(this) {
            Glide.with(this)
                .load(it.img)
                .override(375.getDp(), Target.SIZE_ORIGINAL)
                .into(view.image.image)
            // The cast needs the view to already have a parent; the transition animates the layout
            // change that follows.
            TransitionManager.beginDelayedTransition(view.parent as ViewGroup)
            setContentView(view)
            view.image.chat1.adapter = AutoPollAdapterOne(it.chats1)
            view.image.chat2.adapter = AutoPollAdapterOne(it.chats2)
            // Rolling starts only while a context exists and the activity is not finishing.
            if (mContext != null && !isFinishing) {
                view.image.chat1.startRoll()
                view.image.chat2.startRoll()
            }
            // Ten-minute countdown shown as hh:mm:ss
            object : CountDownTimer(600000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val decimalFormat = DecimalFormat("00")
                    // Whole seconds left; for example 599000 ms gives 599, which formats as
                    // 00:09:59 (599/60%60 = 9, 599%60 = 59).
                    val temp = millisUntilFinished / 1000
                    val hours = decimalFormat.format(temp / 60 / 60)
                    val minutes = decimalFormat.format(temp / 60 % 60)
                    val seconds = decimalFormat.format(temp % 60)
                    view.timeText.text = hours.plus(":").plus(minutes).plus(":").plus(seconds)
                }

                override fun onFinish() {

                }

            }.start()
        }
    }
}
