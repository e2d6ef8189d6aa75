/*
 * Finishes launching an activity by serializing the question list to JSON on the IO dispatcher. It
 * then puts that string and the current contents of both references into the intent and starts it
 * from the fragment. The references are read only after serialization, so they carry whatever the
 * success callback stored by then.
 */
package com.alvenia.ielts.ui.fragments

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.bean.SpokenListBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.network.resp.CreateAiSpokenRecordResp
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OralFragmentNewInitListerClosure1x3x1(
    private val intent: Intent,
    private val spokenListBean: AtomicReference<SpokenListBean?>,
    private val mCreateAiSpokenRecordResp: AtomicReference<CreateAiSpokenRecordResp?>,
    private val fragment: OralFragmentNew,
    private val mSpokenQuestionInfoBeans: ArrayList<SpokenQuestionInfoBean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Serialize the question list off the main thread
        val jsonStr = withContext(Dispatchers.IO) {
            GsonUtils.toJson(mSpokenQuestionInfoBeans)
        }
        // A reference that has not been set yet is sent as a null extra.
        intent.putExtra("spokenListBean", spokenListBean.get())
        intent.putExtra("jsonStr", jsonStr)
        intent.putExtra("mCreateAiSpokenRecordResp", mCreateAiSpokenRecordResp.get())
        fragment.startActivity(intent)
    }
}
