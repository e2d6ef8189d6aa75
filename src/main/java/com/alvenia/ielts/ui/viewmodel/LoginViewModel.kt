/*
 * Drives the login screens: it requests SMS verification codes, loads international dialing codes,
 * logs in with phone and captcha, runs one-pass login through the OneLogin SDK, then fetches user
 * info and submits guide data. Each request is run either through the base class launch helper or
 * in a plain coroutine, and its response lands in one of the MutableLiveData fields the screen
 * observes. One-pass login has two stages: the SDK callback yields a token, which is then
 * exchanged with the backend, and the result goes to onePassData rather than loginData.
 */
package com.alvenia.ielts.ui.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alvenia.ielts.R
import com.alvenia.ielts.base.BaseViewModel
import com.alvenia.ielts.bean.CityPhoneBean
import com.alvenia.ielts.bean.LoginBean
import com.alvenia.ielts.bean.OnePassTokenBean
import com.alvenia.ielts.bean.RegisterResponse
import com.alvenia.ielts.bean.UserInfoBean
import com.alvenia.ielts.common.Constant
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.network.RetrofitManager
import com.alvenia.ielts.network.req.RegisterBean
import com.alvenia.ielts.utils.getDp
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.config.OneLoginThemeConfig
import com.geetest.onelogin.listener.AbstractOneLoginListener
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginViewModel : BaseViewModel() {

    /**
     * Receives the phone-and-captcha login result; one-pass results go to onePassData instead.
     */
    val loginData = MutableLiveData<LoginBean>()


    val onePassData = MutableLiveData<LoginBean>()

    val userInfoBean = MutableLiveData<UserInfoBean>()


    /**
     * Built on first access; requestCode, internationalCode and phoneLogin use it, while the later
     * methods call mService.
     */
    val service by lazy {
        RetrofitManager.getInstance().create<ApiService>()
    }

    val guide = MutableLiveData<RegisterResponse>()

    /**
     * 国际码
     */
    val cityData = MutableLiveData<ArrayList<CityPhoneBean>>()

    /**
     * 请求验证码
     */
    fun requestCode(mobile: String, codeType: String) {
        // Launched directly in viewModelScope rather than through the helper, so no LiveData
        // receives the response.
        viewModelScope.launch {
            val body =
                JSONObject().put("phone", mobile).put("codeType", codeType).toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
            // Exceptions are caught and dropped, so this method reports neither success nor
            // failure.
            try {
                service.requestVerificationCode(body)
            } catch (e: Exception) {
            }
        }
    }

    fun internationalCode() {
        // The returned dialing-code list is posted into cityData by the base helper.
        launch({
            service.internationalCode()
        }, cityData)
    }


    /**
     * 手机号登录
     */
    fun phoneLogin(phone: String, captcha: String) {
        // The body is a JSON object with phone and captcha keys, sent as application/json.
        val body =
            JSONObject().put("phone", phone).put("captcha", captcha).toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

        launch({
            service.userLogin(body)
        }, loginData, true)
    }

    @SuppressLint("ResourceType")
    fun onePass() {
        // Twelve entries are handed as one array to setPrivacyClauseTextStrings; each agreement
        // title is followed by its link.
        val privacyUrl = arrayOf(
            "请阅读并同意",
            "", "", "", "和",
            "《用户协议》", "https://app.example/h5x/userAgreement.html",
            "",
            "以及",
            "《隐私协议》", Constant.privacyUrl,
            ""
        )

        // Drawable resource ids are passed as their toString() values because these builder
        // parameters take strings.
        val build = OneLoginThemeConfig.Builder().setLogoImgView(R.drawable.one_pass_logo.toString(), 144, 144, false, 100, 0, 0).setLogBtnLayout(
            R.drawable.button_round_bg_home_color.toString(),
            R.drawable.button_bg_login_gray.toString(),
            268,
            40,
            324,
            0,
            0
        ).setAuthBGImgPath(R.drawable.onepass_bg_white.toString()).setSloganView(R.color.text_gray, 10, 386, 0, 0).setPrivacyClauseTextStrings(privacyUrl)
            .setPrivacyClauseView(R.color.text_gray, R.color.main_home_text_color, 12)
            .setPrivacyCheckBox(
                R.mipmap.icon_login_unselect.toString(),
                R.mipmap.icon_login_select.toString(),
                false,
                getDp(5),
                getDp(5)
            ).build()

        OneLoginHelper.with().requestToken(build, object : AbstractOneLoginListener() {
            override fun onResult(json1: JSONObject) {
                try {
                    val errorCode = json1.getString("errorCode")

                    // Every branch, including the else, calls dismissAuthActivity. If getString
                    // throws because the errorCode key is missing, the catch skips the dismissal.
                    if (errorCode != null) {
                        val i: String = errorCode
                        when (i) {
                            "-20301" -> {
                                OneLoginHelper.with().dismissAuthActivity()
                            }
                            "-20302" -> {
                                OneLoginHelper.with().dismissAuthActivity()
                            }
                            "-20303" -> {
                                OneLoginHelper.with().dismissAuthActivity()
                            }
                            else -> {
                                OneLoginHelper.with().dismissAuthActivity()
                            }
                        }
                    } else {
                        OneLoginHelper.with().dismissAuthActivity()
                    }
                } catch (e: Exception) {
                }
                // Only a status of 200 leads to the backend exchange; any other status ends the
                // flow here.
                if (json1.getInt("status") == 200) {
                    val token = json1.getString("token")
                    val processID = json1.getString("process_id")
                    val authCode = json1.getString("authcode")

                    // Only the token, process id and auth code come from the SDK result; the other
                    // two constructor arguments are empty strings.
                    val bean =
                        OnePassTokenBean(token, processID, "", authCode, "")

                    // The backend's answer to the token exchange is delivered to onePassData.
                    launch({
                        mService.onePass(bean)
                    }, onePassData, true)
                }
            }
        })

    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Posts the profile into userInfoBean. Nothing in this class ties the call to a completed
        // login, so the caller decides when it runs.
        launch({
            mService.getUserInfo()
        }, userInfoBean, true)
    }


    fun guideInfo(registerBean: RegisterBean) {
        // Sends the given RegisterBean and posts the response into guide.
        launch({
            mService.guideInfo(registerBean)
        }, guide, true)
    }
}
