/*
 * Displays one saved writing record, passed in the intent, in read-only form: its word count,
 * answer text, formatted answer time and the title from the "title" extra. The share button sends
 * a link carrying the Base64-encoded cached token, the record id and the question id through
 * WXUtil.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.network.resp.WriteRecordList
import com.alvenia.ielts.ui.view.WriteInfoView
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.utils.MyStringUtil
import com.alvenia.ielts.utils.WXUtil
import java.util.Base64

class WriteInfoActivity : BaseActivity() {

    val view: WriteInfoView by lazy { WriteInfoView(this) }
    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {
        val data = intent.getParcelableExtra<WriteRecordList>("WriteRecordList")!!
        val title = intent.getStringExtra("title")
        view.count.setText("Word count：${data.wordCount}")
        view.inputView.setText(data.answer)
        // answerTime is converted to Long before formatting, so it must be numeric.
        val parseDuration = MyStringUtil.parseDuration(data.answerTime.toLong())
        view.chronometer.text = parseDuration
        view.title.text = title
        view.back.setOnClickListener { finish() }
        val s = "https://app.example/h5x/h5/writeShare.html?token=${Base64.getEncoder().encodeToString(MyCacheUtil.getToken().toByteArray())}&id=${data.id}&questionid=${data.titleId}"
        view.share.setOnClickListener { wxUtil.shareH5toWx(s,1) }
    }

    /**
     * WXUtil is created lazily, on the first share tap.
     */
    val wxUtil: WXUtil by lazy { WXUtil(this) }

}
