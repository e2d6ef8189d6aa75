/*
 * Shows a waiting screen while a report is produced. A coroutine polls mService.getRecordInfo for
 * the passed record id, and a main-thread Handler loop advances a percentage in tipstr. The two
 * share only isConditionMet and pollingTimes. Once the flag is set, the loop shows 100% and
 * reveals the compose button. If polling runs out first, the loop stops at 80%. onDestroy clears
 * the Handler queue.
 */
package com.alvenia.ielts.ui.page

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.databinding.ActivityAiPingguBinding
import com.alvenia.ielts.utils.clickableNoRipple
import com.alvenia.ielts.utils.initCustomBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Random

class AiPingGuActivity : BaseActivity() {

    /**
     * Bound to the main looper, so the progress runnable can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A simulated value kept within 0..80; the 100% is only ever written as text.
     */
    private var progress = 0
    private var isConditionMet = false // 用于跟踪条件是否达成

    private val viewBinding: ActivityAiPingguBinding by lazy { ActivityAiPingguBinding.inflate(layoutInflater) }


    override fun initLister() {

    }



    override fun layoutView(): View {
        return viewBinding.root
    }

    /**
     * This poll budget is shared by both loops. The poller takes one unit for each empty result,
     * and the progress loop stops rescheduling at 80% once it reaches zero.
     */
    var pollingTimes:Int = 10

    var rid:String = "-1"
    override fun initView(savedInstanceState: Bundle?) {
        // The "rid" extra is required, and !! throws if it is missing. initData reads rid, so it
        // must run after this.
        rid = intent.getStringExtra("rid")!!

        viewBinding.aipigaiing.root.setBackgroundColor(getColor(R.color.transparent))
        initCustomBar(viewBinding.aipigaiing.toolbar) {
            onBackPressed()
        }
        viewBinding.aipigaiing.toolbarRightFy.visibility = View.GONE
        viewBinding.aipigaiing.toolbarTitle.text = "评估报告"

        // The button becomes visible only when the progress loop sees isConditionMet.
        viewBinding.composeView.setContent {
            Column (modifier = Modifier.fillMaxWidth()){

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(start = 16.dp, end = 16.dp)
                    .clickableNoRipple {
                        val context = mContext

                        val intent =
                            Intent(mContext, PingGuBaoGaoActivity::class.java).apply {
                                putExtra("id", rid)
                            }
                        // The report screen receives rid under the key "id", and this screen is
                        // finished so it does not stay behind it.
                        finish()
                        context.startActivity(intent)
                    }
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        colorResource(id = R.color.c_141623)
                    ), contentAlignment = Alignment.Center) {
                    Text("🎉查看评估报告", color = Color.White, fontSize = 13.sp)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }

        }



    }



    override fun initData() {




        startProgressUpdate()

        // 轮询逻辑

        lifecycleScope.launch {

            if(pollingTimes <= 0){
                return@launch
            }

            // With pollingTimes at 10, the first request goes out at 0 s. Each empty result costs
            // one unit plus a 5 s wait. The tenth request goes out at 45 s, and its empty result
            // drops the count to 0. The coroutine then returns at 50 s without setting the flag.
            var result = mService.getRecordInfo(rid)
            while (result.data == null) {
                pollingTimes -= 1
                delay(5000) // 每5秒轮询一次
                if(pollingTimes <=0){
                    return@launch
                }
                result = mService.getRecordInfo(rid)
            }
            // This is reached only when data arrives. The next progress tick, at most 500 ms
            // later, jumps to 100%.
            isConditionMet = true // 条件达成时设置标志位为true
        }


    }


    private fun startProgressUpdate_() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (progress < 80) {
                    progress += 1 // 每次递进一个百分比

                    viewBinding.tipstr.text = "快马加鞭为您生成报告中：${progress}%"
                    handler.postDelayed(this, 200) // 每0.2秒更新一次
                }else{

                    if(isConditionMet){ // 当80%时检查条件是否达成
                        viewBinding.tipstr.text = "快马加鞭为您生成报告中：100%"
                        viewBinding.composeView.visibility = View.VISIBLE
                    }else{
                        viewBinding.tipstr.text = "快马加鞭为您生成报告中：80%"
                        handler.postDelayed(this, 200) // 每0.2秒更新一次
                    }
                }
            }
        }, 200)
    }

    private fun startProgressUpdate() {
        // 先停止0.5秒

        handler.postDelayed(object : Runnable {
            override fun run() {

                if (isConditionMet) { // 检查条件是否达成
                    viewBinding.tipstr.text = "快马加鞭为您生成报告中：100%"
                    viewBinding.composeView.visibility = View.VISIBLE

                } else {
                    if(progress < 80){
                        // Each tick adds 1 to 4, so reaching 80 takes 20 to 80 ticks (10 to 40 s).
                        // For example, 78 + 4 = 82 is clamped to 80.
                        val randomIncrement = Random().nextInt(4)+1
                        progress += randomIncrement
                        if (progress > 80) progress = 80
                        viewBinding.tipstr.text = "快马加鞭为您生成报告中：${progress}%"
                        handler.postDelayed(this, 500) // 每0.5秒更新一次
                    }else{
                        viewBinding.tipstr.text = "快马加鞭为您生成报告中：80%"
                        // Without this check, the loop would never stop once polling gives up.
                        if (pollingTimes > 0) handler.postDelayed(this, 500) // 每0.5秒更新一次
                    }


                }
            }
        }, 500)
    }

    override fun onDestroy() {
        // Passing null drops every pending runnable, so no tick touches views after destruction;
        // lifecycleScope cancels the poller.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
