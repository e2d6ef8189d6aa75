/*
 * Supplies an ApiService on every invocation by calling create on RetrofitManager's shared
 * instance.
 */
package com.alvenia.ielts.base

import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.RetrofitManager

// 通过 RetrofitManager 创建 ApiService
internal object BaseViewModelMServiceClosure2 : () -> ApiService {
    override fun invoke(): ApiService =
        RetrofitManager.getInstance().create()
}
