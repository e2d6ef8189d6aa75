/*
 * Connects the daily clock-in and word-review screens to both the remote service and the local
 * review database. Remote requests are handed to the base class: `launch` receives a LiveData to
 * fill, and `launchByCallBack` receives a callback. Every remote call here passes `false` as the
 * loading flag, except `getreviewBWord`, which takes it from its caller. Local queries and updates
 * are suspend functions that switch to `Dispatchers.IO` and return the DAO result directly to the
 * calling coroutine, so callers must run them from a coroutine.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.words.bean.ReviewWordsResp
import com.alvenia.ielts.words.bean.WordsMainResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClockTodyViewModel : BaseViewModel() {

    /**
     * Each LiveData is created only on first access, and the screen observes it for the result
     * that `launch` posts.
     */
    val mClockTodyBean: MutableLiveData<ClockTodyBean> by lazy { MutableLiveData<ClockTodyBean>() }

    val clockListDatas: MutableLiveData<ArrayList<String>> by lazy { MutableLiveData<ArrayList<String>>() }

    /**
     * Typed `Any?` so that whatever the clock-in request yields, including null, can be posted
     * without a dedicated response type.
     */
    val mclockIn: MutableLiveData<Any?> by lazy { MutableLiveData<Any?>() }


    val reviewWordlsResp: MutableLiveData<ReviewWordsResp> by lazy { MutableLiveData<ReviewWordsResp>() }




    /**
     * Both DAOs are built lazily by their given initializers, so no database object is created
     * until a local method first runs.
     */
    private val mBReviewDaoImpl: BReviewDao by lazy(ClockTodyViewModelMBReviewDaoImplClosure2)
    private val mBReviewWordDaoImpl: BReviewWordDao by lazy(ClockTodyViewModelMBReviewWordDaoImplClosure2)


    fun clockInfo(date: String) {
        launch({ mService.clockInfo(date) }, mClockTodyBean, false)
    }

    fun clockList() {
        launch({ mService.clockList() }, clockListDatas, false)
    }

    fun clockIn() {
        launch({ mService.clockIn() }, mclockIn, false)
    }


    /**
     * Unlike the one-argument overload, this delivers the clock info to `callBack` and leaves
     * `mClockTodyBean` untouched.
     */
    fun clockInfo(dateStr:String,callBack: MyHttpCallBack<ClockTodyBean>) {
        launchByCallBack({ mService.clockInfo(dateStr) }, false,callBack)
    }







    /**
     * 按词书获取复习单词
     */
    fun getreviewBWord(bookId: String, showLoading: Boolean = false) {
        launch({ mService.getreviewBWord(bookId) }, reviewWordlsResp, showLoading)
    }

    /**
     * Runs the lookup on IO with `viewModelScope`'s context added; the nullable return passes on
     * whatever `getOneEntity` yields for this key and user.
     */
    suspend fun getBReviewEntity(key: String, userId: String): BReviewEntity? =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewDaoImpl.getOneEntity(key, userId)
        }

    suspend fun doAddEntity(mBean: BReviewEntity) = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
        mBReviewDaoImpl.insertEntity(mBean)
    }

    suspend fun addAllWordEntity(mBeans: ArrayList<BWordEntity>) =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewWordDaoImpl.insetAll(mBeans)
        }

    suspend fun getBWordEntityList(key: String, userId: String): List<BWordEntity> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewWordDaoImpl.getBWordEntityList(key, userId)
        }

    suspend fun getNeedDoBWordEntityList(key: String, userId: String, flag: Int): List<BWordEntity> =
        withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
            mBReviewWordDaoImpl.getNeedDoBWordEntityList(key, userId, flag)
        }

    /**
     * These update and query methods switch to `Dispatchers.IO` alone, without adding
     * `viewModelScope`'s context as the methods above do.
     */
    suspend fun updateBWordErrorCountExt(wordId: Long, timeKey: String, userId: String) = withContext(Dispatchers.IO) {
        mBReviewWordDaoImpl.updateBWordErrorCountExt(wordId, timeKey, userId)
    }

    suspend fun updateRightFlag(wordId: Long, timeKey: String, userId: String, flag: Int) = withContext(Dispatchers.IO) {
        mBReviewWordDaoImpl.updateRightFlag(wordId, timeKey, userId, flag)
    }

    /**
     * `rightFlag` defaults to 0, so a caller that sets only the known flag also writes 0 as the
     * right flag.
     */
    suspend fun updateBWordKownFlag(kownflag: Int, wordId: Long, timeKey: String, userId: String, rightFlag: Int = 0) = withContext(Dispatchers.IO) {
        mBReviewWordDaoImpl.updateBWordKownFlag(kownflag, wordId, timeKey, userId, rightFlag)
    }

    suspend fun getDoNBWordEntityList(timeKey: String, userId: String, kownFlag: Int): List<BWordEntity> =
        withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.getDoNBWordEntityList(timeKey, userId, kownFlag)
        }

    suspend fun getAllKonwWordEntityList(timeKey: String, userId: String, kownFlag: Int): List<BWordEntity> =
        withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.getAllKonwWordEntityList(timeKey, userId, kownFlag)
        }

    suspend fun getKonwWordEntityList(timeKey: String, userId: String, kownFlag: Int): List<BWordEntity> =
        withContext(Dispatchers.IO) {
            mBReviewWordDaoImpl.getKonwWordEntityList(timeKey, userId, kownFlag)
        }

    /**
     * Both counts come straight from the DAO; for example, `findFinishCount` divided by
     * `findAllWCount` gives the share of the day's words finished.
     */
    suspend fun findFinishCount(timeKey: String, userId: String, kownFlag: Int): Int = withContext(Dispatchers.IO) {
        mBReviewWordDaoImpl.findFinishCount(timeKey, userId, kownFlag)
    }

    suspend fun findAllWCount(timeKey: String, userId: String): Int = withContext(Dispatchers.IO) {
        mBReviewWordDaoImpl.findAllWCount(timeKey, userId)
    }



    /**
     * The word home data goes only to `callBack`, with loading turned off.
     */
    fun wordhome(callBack: MyHttpCallBack<WordsMainResp>) {
        launchByCallBack({ mService.wordhome() }, false,callBack)
    }

}
