/*
 * Collects a typed writing answer, keeps a live word count and submits it together with the time
 * spent. afterTextChanged enables the submit button only for non-empty text and stores the word
 * count in count. The submit click builds a WriteAnswerBean from intent extras, that count and
 * getDurationTime(), then sends it through the view model in lifecycleScope. The chronometer is
 * started in onResume, and the duration is measured from its base.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.base.BaseActivity
import com.alvenia.ielts.network.resp.WriteAnswerBean
import com.alvenia.ielts.ui.view.WritingInputView
import com.alvenia.ielts.ui.viewmodel.WritingInputViewModel
import com.alvenia.ielts.utils.DataBus
import kotlinx.coroutines.launch

class WritingInputActivity : BaseActivity() {

    /**
     * Latest word count written by afterTextChanged and sent on submit; it stays 0 until the text
     * is first edited.
     */
    var count = 0

    val view: WritingInputView by lazy {
        WritingInputView(this)
    }

    override fun layoutView(): View {
        return view
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    private val viewModel: WritingInputViewModel by viewModels()

    override fun initLister() {
        view.inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {

                if (text == null || text.isEmpty()) {
                    view.setButtonClickable(false)
                } else {
                    view.setButtonClickable(true)
                }

                val str = text.toString()
                val wordList = str.split(Regex("\\s+")).filter {
                    it != ""
                }
                val size = wordList.size
                count = size
                view.count.text = "Word count：$count"
            }

        })

        // Both extras are read once, when the listeners are wired. titleId defaults to 0 and is
        // sent as a string, while practiceId defaults to 1.
        val titleId = intent.getIntExtra("titleId", 0).toString()
        val practiceId = intent.getIntExtra("practiceId", 1)
        view.button.setOnClickListener {
            val text = view.inputView.text.toString()
            val answer = WriteAnswerBean(titleId, text, count, getDurationTime(), practiceId)
            lifecycleScope.launch {
                val code = viewModel.sendAnswer(answer)
                // Only a result of 200 counts as success. Any other code shows the failure toast
                // and keeps the screen open, so the answer can be sent again.
                if (code == 200) {
                    ToastUtils.showShort("提交成功")
                    // Posts 1 on the "CommitWrite" channel before finishing, so other screens can
                    // react to the submission.
                    DataBus.with<Any>("CommitWrite").postStickyData(1)
                    finish()
                } else {
                    ToastUtils.showShort("提交失败")
                }
            }
        }

        view.back.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        view.chronometer.start()
    }

    /**
     * Returns elapsedRealtime minus the chronometer base, in milliseconds. For example, a base of
     * 10000 and a current time of 70000 gives 60000.
     */
    fun getDurationTime(): Long {
        val currentTime = SystemClock.elapsedRealtime()
        return currentTime - view.chronometer.base
    }
}
