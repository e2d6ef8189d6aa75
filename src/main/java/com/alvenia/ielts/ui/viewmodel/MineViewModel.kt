/*
 * Loads the user's target data and profile into LiveData through the base class's launch. It also
 * turns a loaded target response into the two cards shown on the "mine" screen.
 */
package com.alvenia.ielts.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.network.resp.UserTargetResp
import com.alvenia.ielts.ui.adpater.MineCardItemAdapter
import java.util.concurrent.TimeUnit

class MineViewModel : BaseViewModel() {

    /**
     * 用户目标
     */
    val mUserTargetResp by lazy { MutableLiveData<UserTargetResp>() }
    val userInfoBean = MutableLiveData<UserInfoBean>()

    /**
     * 获取用户目标
     */
    fun getUserTarget() {
        launch({
            mService.userTarget()
        }, mUserTargetResp, false)
    }


    /**
     * 获取我的界面 数据 小卡片item
     */
    fun getMineCardItemData(resp: UserTargetResp): ArrayList<MineCardItemAdapter.MyData> {
        val sec = resp.practice
        val seconds = TimeUnit.MILLISECONDS.toSeconds(sec)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(sec)
        val list = ArrayList<MineCardItemAdapter.MyData>()
        // TextUtils.isEmpty is true for null or zero-length text, so a missing collection count
        // shows "0" 题.
        list.add(
            MineCardItemAdapter.MyData(
                R.mipmap.icon_mine_collect, "收藏/错题本", if (TextUtils.isEmpty(resp.collectionNum)) "0" else resp.collectionNum, "题"
            )
        )
        // The same fallback applies to the target, so an absent target shows "0" 分.
        list.add(
            MineCardItemAdapter.MyData(
                R.mipmap.icon_mine_target, "我的目标", if (!TextUtils.isEmpty(resp.target)) resp.target else "0", "分"
            )
        )
        return list
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        launch({
            mService.getUserInfo()
        }, userInfoBean, false)
    }
}
