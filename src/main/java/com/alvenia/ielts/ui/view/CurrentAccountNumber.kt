/*
 * Holds the current user as Compose state, initialised from the cached userInfo, so composables
 * that read user recompose when it changes. updateUser shows the given user at once, then fetches
 * fresh info on the IO dispatcher. On code 200 with data, it writes the cache and replaces user on
 * the main thread. Any exception or other response leaves the passed-in user in place.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.RetrofitManager
import com.alvenia.ielts.utils.MyCacheUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 当前账号：VIP 卡片显示的用户，点“刷新”时从服务端重新获取并写入缓存
 */
object CurrentAccountNumber {
    var user: UserInfoBean? by mutableStateOf(MyCacheUtil.userInfo)

    private val mService: ApiService by lazy { RetrofitManager.getInstance().create() }

    fun updateUser(user: UserInfoBean) {
        this.user = user
        // Each call starts a new scope not tied to any lifecycle, so overlapping calls can finish
        // in any order, and the last fetch to finish wins.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = mService.getUserInfo()
                val info = result.data
                if (result.code == 200 && info != null) {
                    MyCacheUtil.userInfo = info
                    // The state is written on Main so Compose sees the change on the UI thread.
                    withContext(Dispatchers.Main) { this@CurrentAccountNumber.user = info }
                }
            } catch (e: Exception) {
            }
        }
    }
}
