/*
 * Starts a word review for a fetched review set, run as a suspend function inside a coroutine
 * scope. It looks up a stored review record by the set's key and the cached user id. If there is
 * none, it stores the record plus one word row per word and passes the full response on. Otherwise
 * it builds a new response from the stored words still due. Both paths save the data in
 * BigPojoDataHolder under "reviewWords", then start ReviewWordsActivity and finish this activity,
 * so the review screen has to read that key.
 */
package com.alvenia.ielts.words

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.alvenia.ielts.utils.BigPojoDataHolder
import com.alvenia.ielts.utils.MyCacheUtil
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.ReviewWordsResp
import kotlinx.coroutines.CoroutineScope

internal class ClockTodayActivityInitListerClosure5x1(
    private val activity: ClockTodayActivity,
    private val resp: ReviewWordsResp
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = MyCacheUtil.getUserId()
        val book = activity.mViewModel.getBReviewEntity(resp.key, userId)
        if (book == null) {
            // First review of this set: store the record and all of its words
            val json = GsonUtils.toJson(resp)
            val reviewEntity = BReviewEntity(resp.key, json, userId, activity.selBookId, resp.serverKey)
            activity.mViewModel.doAddEntity(reviewEntity)
            val wordWords = ArrayList<BWordEntity>()
            for (bean in resp.list) {
                // Each word gets the set's key, book id and server key before it is serialised, so
                // its stored JSON carries them too.
                bean.key = resp.key
                bean.bookId = activity.selBookId
                bean.serverKey = resp.serverKey
                val json = GsonUtils.toJson(bean)
                wordWords.add(BWordEntity(bean.wordId, bean.key, bean.wordHead, json, 0, 0, userId, 0, activity.selBookId, bean.serverKey))
            }
            activity.mViewModel.addAllWordEntity(wordWords)
        } else {
            // Set already stored: review only the words still due
            val list = activity.mViewModel.getNeedDoBWordEntityList(resp.key, userId, 1)
            val wordWords = ArrayList<BWordBean>()
            list?.forEach {
                val bean = GsonUtils.fromJson(it.wJson, BWordBean::class.java)
                bean.key = resp.key
                bean.bookId = activity.selBookId
                bean.serverKey = resp.serverKey
                wordWords.add(bean)
            }
            // If no words are due, a toast is shown and the method returns. Nothing is saved and
            // the activity stays open.
            if (wordWords.isEmpty()) {
                activity.showToast("还没有复习的单词")
                return
            }

            // The new response keeps the set's key and server key but holds only the due words.
            val rr = ReviewWordsResp(resp.key, wordWords, resp.serverKey)
            BigPojoDataHolder.getInstance().saveData("reviewWords", rr)

            activity.startActivity(Intent(activity.mContext, ReviewWordsActivity::class.java))
            activity.finish()
            return
        }

        BigPojoDataHolder.getInstance().saveData("reviewWords", resp)

        activity.startActivity(Intent(activity.mContext, ReviewWordsActivity::class.java))
        activity.finish()
    }
}
