/*
 * Receives the WeChat SDK's result when WeChat hands control back to the app. onCreate builds an
 * IWXAPI and passes it the launching intent, and the SDK then calls onReq or onResp on this
 * activity. onResp acts only on pay-type responses: it shows a toast for each known error code,
 * closes PayPageActivity on success, and then finishes itself.
 */
package com.alvenia.ielts.wxapi

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.alvenia.ielts.ui.page.PayPageActivity
import com.alvenia.ielts.utils.Logger
import com.alvenia.ielts.utils.MyActivityManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var wxApi: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // wxApi must be assigned before this call, because the SDK reads the intent and reports
        // back through this activity's handler callbacks.
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null)
            return
        // Responses of any other type are ignored and leave this activity open, because finish is
        // only reached inside this branch.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    Logger.e("支付成功")
                    ToastUtils.showShort("支付成功")
                    // Success closes the payment page through MyActivityManager's activity
                    // tracking.
                    MyActivityManager.getInstance().finishActivity(PayPageActivity::class.java)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtils.showShort("用户取消")
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    ToastUtils.showShort("认证被拒绝")
                }
                else -> {
                    Logger.e("其他错误")
                }
            }
            finish()
        }
    }
}
