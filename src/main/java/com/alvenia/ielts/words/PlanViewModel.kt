/*
 * Sends word-plan updates and home-data requests through the inherited service and launch helpers,
 * and builds the lists for a daily-quota picker. Both update overloads give the same LiveData to
 * launch, so one observer sees the results of either.
 */
package com.alvenia.ielts.words

import androidx.lifecycle.MutableLiveData

import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.words.bean.WordsMainResp
import com.alvenia.ielts.words.bean.WordsUpdateReq

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class PlanViewModel : BaseViewModel() {

    val mWordsUpdateReq by lazy { MutableLiveData<Any>() }

    fun update(req: WordsUpdateReq) {
        launch({ mService.update(req) }, mWordsUpdateReq, true)
    }

    /**
     * Builds the JSON body by hand and sends currentBook as a string, not a number.
     */
    fun update(bookId: String, currentBook: Int) {
        val json = JSONObject()
            .put("bookId", bookId)
            .put("currentBook", currentBook.toString())
            .toString()
        val body = json.toRequestBody("application/json".toMediaTypeOrNull())
        launch({
            mService.update(body)
        }, mWordsUpdateReq, true)
    }

    /**
     * Returns two parallel lists of 100 entries, one for each i = 5, 10, … 500. The second list
     * holds the ceiling of wSize / i. For example, wSize 23 gives 5 at i = 5 and 3 at i = 10, and
     * wSize 0 gives "0" at every step.
     */
    fun getAdata(wSize: Int): Pair<ArrayList<String>, ArrayList<String>> {
        val aData = ArrayList<String>()
        val sizeMeitianXuexi = ArrayList<String>()

        var i = 5
        while (i <= 500) {
            if (wSize % i != 0) {
                sizeMeitianXuexi.add("" + (wSize / i + 1))
            } else {
                sizeMeitianXuexi.add("" + wSize / i)
            }
            aData.add("" + i)
            i += 5
        }
        return Pair(aData, sizeMeitianXuexi)
    }


    /**
     * The result goes to the given callback instead of to a LiveData.
     */
    fun wordhome(callBack: MyHttpCallBack<WordsMainResp>) {
        launchByCallBack({
            mService.wordhome()
        }, false, callBack)
    }

}
