/*
 * Receives the loaded question list and launches OralFragmentNewInitListerClosure1x3x1 in the
 * fragment's lifecycleScope, passing the intent, both references, the fragment and the questions.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * 模考题目加载完成后打开AI口语模考页
 */
internal class OralFragmentNewInitListerClosure1x3(
    private val fragment: OralFragmentNew,
    private val intent: Intent,
    private val spokenListBean: AtomicReference<SpokenListBean?>,
    private val mCreateAiSpokenRecordResp: AtomicReference<CreateAiSpokenRecordResp?>
) : (ArrayList<SpokenQuestionInfoBean>) -> Unit {

    override fun invoke(mSpokenQuestionInfoBeans: ArrayList<SpokenQuestionInfoBean>) {
        // lifecycleScope cancels the work once the fragment's lifecycle is destroyed; the
        // AtomicReferences are passed as holders, so the block reads their contents when it runs.
        fragment.lifecycleScope.launch(
            block = OralFragmentNewInitListerClosure1x3x1(intent, spokenListBean, mCreateAiSpokenRecordResp, fragment, mSpokenQuestionInfoBeans)
        )
    }
}
