/*
 * Base view model that runs a suspending API call on the IO dispatcher, then switches to Main and
 * routes the result by its code. A 200 result goes to the caller's LiveData in launch, or to an
 * optional callback in launchByCallBack. Any other code, and any thrown Throwable, is posted to
 * the shared errorData. loadingStatus is shared by all requests and is cleared when each one
 * finishes. The extra launch overloads only reorder arguments and forward to the first launch.
 */
package com.alvenia.ielts.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.MyHttpCallBack
import com.alvenia.ielts.utils.ExceptionUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    /**
     * Built on first access by the lazy initializer and then reused for the life of the view
     * model.
     */
    val mService: ApiService by lazy(BaseViewModelMServiceClosure2)

    /**
     * Set true only when a request starts with loading enabled, but set false after every finished
     * or failed request, even when showLoading was false.
     */
    var loadingStatus = MutableLiveData<Boolean>()
    var loginEd = MutableLiveData<Boolean>()
    /**
     * Receives one ErrorResultBean per failed request; code -1 marks a thrown exception rather
     * than a server code.
     */
    var errorData = MutableLiveData<ErrorResultBean>()

    fun <T> launch(
        api: suspend CoroutineScope.() -> BaseResult<out T?>,
        liveData: MutableLiveData<out T>,
        showLoading: Boolean = true
    ) {


        // Assigning LiveData.value directly requires the main thread, so launch must be called
        // from the main thread.
        if (showLoading) {
            loadingStatus.value = true
        }

        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val result = api()
                    // Back on Main because the LiveData writes below use value, not postValue.
                    withContext(Dispatchers.Main) {

                        loadingStatus.value = false


                        when (result.code) {
                            200 -> {

                                // The parameter is out-projected, so it is cast to write
                                // result.data, which may be null.
                                @Suppress("UNCHECKED_CAST")
                                (liveData as MutableLiveData<T?>).value = result.data

                            }
                            // Codes 501, 401 and 500 post an empty message; every other non-200
                            // code forwards the server text, e.g. code 403 with msg "x" gives
                            // ErrorResultBean(403, "x").
                            501 -> {

                                errorData.value = ErrorResultBean(result.code, "")
                            }
                            401 -> {

                                errorData.value = ErrorResultBean(result.code, "")

                            }
                            500 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                            }
                            else -> {
                                errorData.value = ErrorResultBean(result.code, result.msg)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Catches failures from api() and from the dispatch above, so loading is still
                // cleared.
                loadingStatus.value = false

                errorData.value = ErrorResultBean(-1, ExceptionUtil.catchException(e))
            }
        }
    }


    // The same request under the argument names some callers use:
    // launch(block = …, success = …, showLoading = …) and launch(api = …, data = …, loading = …)
    fun <T> launch(
        success: MutableLiveData<out T>,
        block: suspend CoroutineScope.() -> BaseResult<out T?>,
        showLoading: Boolean = true
    ) = launch(block, success, showLoading)

    /**
     * Takes the loading flag first and forwards with the arguments reordered.
     */
    fun <T> launch(
        loading: Boolean,
        data: MutableLiveData<out T>,
        api: suspend CoroutineScope.() -> BaseResult<out T?>
    ) = launch(api, data, loading)

    @Suppress("UNCHECKED_CAST")
    fun <T> launchByCallBack(
        api: suspend CoroutineScope.() -> BaseResult<out T?>,
        showLoading: Boolean = true,
        callBack: MyHttpCallBack<T>? = null
    ) {
        // The callback is optional; with null, failures still reach errorData but success has no
        // effect beyond clearing loading.
        val myHttpCallBack = callBack


        if (showLoading) {
            loadingStatus.value = true
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val result = api()
                    withContext(Dispatchers.Main) {

                        loadingStatus.value = false

                        when (result.code) {
                            200 -> {
                                // Data is passed with a fixed message string, only for code 200.
                                myHttpCallBack?.onSuccess(result.data as T, "请求成功")
                            }
                            501 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                                // Every non-200 code also calls onFail with an empty message, in
                                // addition to posting errorData.
                                myHttpCallBack?.onFail("")
                            }
                            401 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                                myHttpCallBack?.onFail("")

                            }
                            500 -> {
                                errorData.value = ErrorResultBean(result.code, "")
                                myHttpCallBack?.onFail("")
                            }
                            else -> {
                                errorData.value = ErrorResultBean(result.code, result.msg)
                                myHttpCallBack?.onFail("")
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                loadingStatus.value = false

                errorData.value = ErrorResultBean(-1, ExceptionUtil.catchException(e))
            }

        }
    }


    // Starts the request in viewModelScope and returns without waiting for it
    suspend fun <T> launchRequest(
        isShowLoading: Boolean = true,
        request: suspend () -> BaseResult<T?>
    ) {
        // The closure receives the loading flag, this view model and the request, so the request's
        // result handling happens inside it.
        viewModelScope.launch(block = BaseViewModelLaunchRequestClosure2(isShowLoading, this@BaseViewModel, request))
    }


}
