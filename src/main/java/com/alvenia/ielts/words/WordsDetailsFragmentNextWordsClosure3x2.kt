/*
 * Coroutine body that loads the user's stored entries for the fragment's current bean key from the
 * view model, with the flag 1. It turns each stored JSON into a BWordBean tagged with that key and
 * its error count. It then puts the list in BigPojoDataHolder, opens WordsSummaryActivity and
 * finishes the host activity. A null or empty query result does nothing.
 */
package com.alvenia.ielts.words

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.BWordBean
import kotlinx.coroutines.CoroutineScope

internal class WordsDetailsFragmentNextWordsClosure3x2 internal constructor(
    private val fragment: WordsDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws if the fragment has no current bean.
        val bean = fragment.getCBean()!!
        val key = bean.key
        val uid = MyCacheUtil.getUserId()
        val datas = fragment.mViewModel.getAllKonwWordEntityList(key, uid, 1)
        if (!datas.isNullOrEmpty()) {
            val list = ArrayList<BWordBean>()
            for (data in datas) {
                val bWordBean: BWordBean = GsonUtils.fromJson(
                    data.wJson,
                    BWordBean::class.java
                )
                bWordBean.key = bean.key
                bWordBean.errorCountReview = data.errorCount
                list.add(bWordBean)
            }

            // The list goes through the holder under "dolistData" rather than as an Intent extra;
            // only the key goes in the Intent.
            BigPojoDataHolder.getInstance().saveData("dolistData", list)
            val intent = Intent(fragment.activity, WordsSummaryActivity::class.java);
            // list is non-empty here and every entry carries bean.key, so index 0 is as good as
            // any.
            intent.putExtra("keyTime", list[0].key)
            fragment.startActivity(intent)
            fragment.activity?.finish()
        }
    }
}
