/*
 * Holds the LiveData that the VIP screen observes, and fills it from mService calls run in
 * viewModelScope. Some requests go through the shared launch helper with a target LiveData. Others
 * call mService directly and post a result only when the response code is 200. A successful
 * activation chains into a user info reload, so userInfoBean changes only after activation
 * succeeds.
 */
package com.alvenia.ielts.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.APlayOrderBean
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.bean.VipBean
import com.alvenia.ielts.network.resp.Banner
import com.zaldaren.cfa.bean.PayBack
import com.zaldaren.cfa.bean.PayVipTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class VIPViewModel : BaseViewModel() {

    //用户信息数据
    val userInfoBean = MutableLiveData<UserInfoBean>()

    //通用网络请求
    val sendData by lazy { MutableLiveData<Any>() }

    //轮播图
    val bannerList by lazy { MutableLiveData<List<Banner>>() }

    // 会员权益
    val vipList = MutableLiveData<List<VipBean>>()

    // 支付token
    val payToken = MutableLiveData<PayBack>()

    // 支付返回对象
    val mAPlayOrderBean = MutableLiveData<APlayOrderBean>()

    //激活会员
    fun activateMember(code: String) {
        // The code is sent as a JSON body with a single code field, for example {"code":"ABC"}.
        val body = JSONObject().put("code", code).toString().toRequestBody("application/json".toMediaTypeOrNull())
        viewModelScope.launch(Dispatchers.IO) {
            val result = mService.activateMember(body)
            // Only code 200 counts as success. A null code, or any other code such as 500, takes
            // the else branch and shows the same used-code toast.
            if (result.code!=null && result.code==200) {
                // Switches to Main before calling the shared launch helper, which then refreshes
                // userInfoBean from getUserInfo.
                withContext(Dispatchers.Main) {
                    launch({ mService.getUserInfo() }, userInfoBean, true)
                }
            }else{
                ToastUtils.showShort("激活码已被使用")
            }
        }
    }

    // 点击跳转统计
    fun sendClickBanner(id: Int, type: Int) {
        launch({ mService.clickBanner(id, type) }, sendData, false)
    }

    // 获取banner
    fun getBanner() {
        launch({ mService.getBannerList(6) }, bannerList, false)
    }

    /**
     * 获取会员权益
     */
    fun getVipList_2() {
        viewModelScope.launch{
            val result = mService.getVipList()
            // Null entries are dropped before posting. If data is null, vipList is posted null.
            if (result.code!=null && result.code==200) vipList.postValue(result.data?.filterNotNull())
        }
    }

    /**
     * 获取支付token
     */
    fun payVip(memberType: String, openType: String) {
        viewModelScope.launch{
            val body = PayVipTask(memberType, openType)
            val result = mService.payVip(body)
            // When the code is not 200, nothing is posted, so payToken observers see no change.
            if (result.code!=null && result.code==200) payToken.postValue(result.data)
        }
    }

    /**
     * 支付
     */
    fun pay(integralNum: String, openType: String, memberType: String) {
        // These fields are sent as a form body, not as JSON as in activateMember.
        val body =
            FormBody.Builder().add("integralNum", integralNum).add("openType", openType).add("memberType", memberType).build()
        launch({ mService.pay(body) }, mAPlayOrderBean, true)
    }
}
