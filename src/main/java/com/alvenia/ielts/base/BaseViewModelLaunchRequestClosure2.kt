/*
 * Runs a request as a suspend function of a CoroutineScope: when asked, it first sets the view
 * model's loading flag to true, then sets it to false once the request returns or throws.
 */
package com.alvenia.ielts.base

import kotlinx.coroutines.CoroutineScope

/**
 * 请求包装：
 * 1. 状态管理：按需显示加载状态，请求结束后关闭加载状态
 * 2. 错误处理：统一捕获请求中的所有异常
 */
internal class BaseViewModelLaunchRequestClosure2(
    private val isShowLoading: Boolean,
    private val viewModel: BaseViewModel,
    private val request: suspend () -> BaseResult<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isShowLoading) {
            viewModel.loadingStatus.value = true
        }

        // 使用封装的请求方法调用API
        runCatching {
            // Any throwable, cancellation included, is caught here, and the request's result is
            // dropped.
            request()
        }.onSuccess {
            //请求成功，关闭加载状态
            viewModel.loadingStatus.value = false
        }.onFailure { throwable ->
            //请求失败，同样关闭加载状态
            viewModel.loadingStatus.value = false
        }
    }
}
