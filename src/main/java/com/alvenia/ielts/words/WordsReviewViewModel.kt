/*
 * Backs a word-review screen by combining remote calls with a local review store. The network
 * methods hand a service call to BaseViewModel's launch helpers, which put each result into one of
 * the LiveData fields or pass it to a callback. The suspend methods are thin wrappers that run a
 * BReviewDao or BReviewWordDao query on Dispatchers.IO, keyed by a time or record key plus a
 * userId. currentIndex is the only mutable plain state, and screens read and advance it
 * themselves.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.words.bean.AddWordNewReq
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.alvenia.ielts.words.bean.UserConfigBean
import com.alvenia.ielts.words.bean.WordsMainResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordsReviewViewModel : BaseViewModel() {
    /**
     * Each LiveData and DAO below is built by its initializer only on first access, so unused
     * fields cost nothing.
     */
    val listData: MutableLiveData<ArrayList<BWordBean>> by lazy(WordsReviewViewModelListDataClosure2)
    val addNewWordsResp: MutableLiveData<Any> by lazy(WordsReviewViewModelAddNewWordsRespClosure2)
    val reviewWordlsResp: MutableLiveData<ReviewWordsResp> by lazy(WordsReviewViewModelReviewWordlsRespClosure2)
    private val mBReviewDaoImpl: BReviewDao by lazy(WordsReviewViewModelMBReviewDaoImplClosure2)
    private val mBReviewWordDaoImpl: BReviewWordDao by lazy(WordsReviewViewModelMBReviewWordDaoImplClosure2)

    val muserconfig: MutableLiveData<UserConfigBean> by lazy(WordsReviewViewModelMuserconfigClosure2)
    /**
     * A plain var rather than LiveData, so changing it notifies no observer. Because it lives in
     * the ViewModel, it survives configuration changes.
     */
    var currentIndex = 0

    fun getreviewBWord(
        bookId: String,
        showLoading: Boolean = true

    ) {
        // The response goes to reviewWordlsResp. showLoading lets a silent refresh skip the
        // loading indicator.
        launch(api = { mService.getreviewBWord(bookId) }, data = reviewWordlsResp, loading = showLoading)
    }

    fun addNewWord(
        req: AddWordNewReq

    ) {
        // Always runs without a loading indicator, and the untyped reply is posted to
        // addNewWordsResp.
        launch(api = { mService.addWordNew(req) }, data = addNewWordsResp, loading = false)
    }

    suspend fun getBReviewEntity(key: String, userId: String): BReviewEntity? {
        // Adding viewModelScope's context makes the query a child of that scope's job, so it is
        // cancelled when the ViewModel is cleared. The caller only suspends until it finishes.
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewDaoImpl.getOneEntity(key,userId)
        }
    }

    suspend fun doAddEntity(mBean: BReviewEntity) {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewDaoImpl.insertEntity(mBean)
        }
    }

    suspend fun addAllWordEntity(mBeans:ArrayList<BWordEntity>) {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
           mBReviewWordDaoImpl.insetAll(mBeans)
        }
    }

    suspend fun getBWordEntityList(key: String,userId :String): MutableList<BWordEntity> {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewWordDaoImpl.getBWordEntityList(key,userId)
        }
    }

    suspend fun getNeedDoBWordEntityList(key: String, userId: String, flag: Int): MutableList<BWordEntity> {
        return withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewWordDaoImpl.getNeedDoBWordEntityList(key,userId,flag)
        }
    }

    suspend fun updateBWordErrorCountExt(wordId: Long,  timeKey: String, userId: String) {
        // From here on only the dispatcher is switched, so these calls stay under the caller's own
        // job rather than viewModelScope's.
        return withContext( Dispatchers.IO) {
            mBReviewWordDaoImpl.updateBWordErrorCountExt(wordId,timeKey,userId)
        }
    }
    suspend fun updateRightFlag(wordId: Long,timeKey: String, userId: String,flag:Int) {
        return withContext( Dispatchers.IO) {
            mBReviewWordDaoImpl.updateRightFlag(wordId,timeKey,userId,flag)
        }
    }
    /**
     * rightFlag defaults to 0, so a caller that marks only the known state still writes 0 as the
     * right flag.
     */
    suspend fun updateBWordKownFlag(kownflag:Int, wordId: Long, timeKey: String, userId: String,rightFlag:Int =0) {
        return withContext( Dispatchers.IO) {
            mBReviewWordDaoImpl.updateBWordKownFlag(kownflag,wordId,timeKey,userId,rightFlag)
        }
    }
    suspend fun getDoNBWordEntityList(timeKey: String,userId :String, kownFlag: Int): MutableList<BWordEntity> {
        return withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.getDoNBWordEntityList(timeKey,userId, kownFlag)
        }
    }
    suspend fun getAllKonwWordEntityList(timeKey: String, userId: String, kownFlag: Int): MutableList<BWordEntity> {
        return withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.getAllKonwWordEntityList(timeKey,userId, kownFlag)
        }
    }

    suspend fun getKonwWordEntityList(timeKey: String, userId: String, kownFlag: Int): MutableList<BWordEntity> {
        return withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.getKonwWordEntityList(timeKey,userId, kownFlag)
        }
    }

    /**
     * Returns the DAO's count directly, which suits progress figures such as finished out of
     * findAllWCount.
     */
    suspend fun findFinishCount(timeKey: String,userId :String,kownFlag:Int): Int {
        return withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.findFinishCount(timeKey, userId, kownFlag)
        }
    }
    suspend fun findAllWCount(timeKey: String, userId: String): Int {
        return withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.findAllWCount(timeKey, userId)
        }
    }

    fun userconfig(
        bookId: String
    ) {
        // Shows the loading indicator and posts the user configuration for bookId to muserconfig.
        launch(api = { mService.userconfig( bookId) }, data = muserconfig, loading = true)
    }

    fun wordhome(
        callBack: MyHttpCallBack<WordsMainResp>
    ) {
        // Unlike the other network calls, the result goes to the given callback instead of a
        // LiveData, with no loading indicator.
        launchByCallBack(api = { mService.wordhome() }, showLoading = false, callBack = callBack)
    }
}
