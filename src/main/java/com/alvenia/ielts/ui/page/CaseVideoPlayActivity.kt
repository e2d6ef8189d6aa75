/*
 * Plays a video whose URL and title come from intent extras, and offers a tip panel whose tap
 * calls wxUtil.jump2WX. onCreate registers the activity with MyActivityManager, sets the bound
 * layout, then runs initView before initLister, and onDestroy removes it from the manager.
 * Playback is released through JzvdStd.releaseAllVideos on both pause and stop.
 */
package com.alvenia.ielts.ui.page

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.jzvd.JzvdStd
import com.alvenia.ielts.R
import com.alvenia.ielts.databinding.ActivityCaseVideoPlayBinding
import com.alvenia.ielts.utils.MyActivityManager
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.click
import com.alvenia.ielts.utils.dp

class CaseVideoPlayActivity : AppCompatActivity() {

    var vUrl: String? = ""
    var softwareName: String? = ""
    var vTitleStr: String? = ""

    private val wxUtil: WXUtil by lazy {
        WXUtil(this)
    }

    fun initView() {
        vUrl = intent.getStringExtra("vUrl")
        softwareName = intent.getStringExtra("softwareName")
        vTitleStr = intent.getStringExtra("vTitleStr")

        val tvTitle = findViewById<TextView>(R.id.tv_v_title)

        // The title is replaced only when the extra is non-empty; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(vTitleStr)) tvTitle.text = vTitleStr

        //设置播放地址和标题
        viewBinding.videoView.setUp(vUrl, "")
        viewBinding.videoView.startVideo()
    }

    /**
     * Lazy, so inflation waits until onCreate, where setContentView first touches it and
     * layoutInflater can be used.
     */
    private val viewBinding: ActivityCaseVideoPlayBinding by lazy {
        ActivityCaseVideoPlayBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyActivityManager.getInstance().addActivity(this)
        setContentView(viewBinding.root)
        actionBar?.hide()
        this.initView()
        this.initLister()
    }

    fun initLister() {
        viewBinding.llBack.setOnClickListener {
            finish()
        }

        viewBinding.ivClose.click {
            flTypeTipeAnimator.reverse()
        }

        viewBinding.fyTypeTip.setOnClickListener {
            wxUtil.jump2WX()
        }

    }

    /**
     * Built on the first close tap. It targets the tip panel's translationX toward -168dp over
     * 500ms, and the close handler only ever calls reverse() on it.
     */
    private val flTypeTipeAnimator by lazy {
        ObjectAnimator.ofFloat(viewBinding.fyTypeTip, "translationX", -168.dp.toFloat()).apply {
            duration = 500L
        }
    }

    override fun onPause() {
        super.onPause()
        JzvdStd.releaseAllVideos()
    }

    override fun onStop() {
        super.onStop()
        JzvdStd.releaseAllVideos()
    }

    override fun onDestroy() {
        MyActivityManager.getInstance().removeAct(this)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Hides the back bar in landscape and shows it again in any other orientation.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            viewBinding.llBack.visibility = View.GONE
        }else{
            viewBinding.llBack.visibility = View.VISIBLE
        }
    }
}
