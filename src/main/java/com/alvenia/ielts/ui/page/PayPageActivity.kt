/*
 * Shows the chosen membership and its price, places an order on tap, and turns the returned order
 * into a WeChat pay request. The tier comes from the intent as a VipPrice name and falls back to
 * MONTH when the extra is absent.
 */
package com.alvenia.ielts.ui.page

import android.os.Bundle
import android.view.View
import com.alvenia.ielts.base.BaseVmActivity
import com.alvenia.ielts.databinding.ActivityPayBinding
import com.alvenia.ielts.ui.view.VipPrice
import com.alvenia.ielts.ui.viewmodel.VIPViewModel
import com.alvenia.ielts.utils.WXUtil
import com.alvenia.ielts.utils.initCenterTitle
import com.alvenia.ielts.utils.initCustomBar
import com.alvenia.ielts.utils.initRightTitle
import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * 支付页：显示所购会员和实付金额，下单后拉起微信支付；支付成功后由 WXPayEntryActivity 关闭本页
 */
class PayPageActivity : BaseVmActivity<VIPViewModel>() {

    private val viewBinding by lazy { ActivityPayBinding.inflate(layoutInflater) }
    private val wxUtil by lazy { WXUtil(this) }
    /**
     * valueOf throws if the extra holds a name that is not a VipPrice constant.
     */
    private val vipPrice by lazy { VipPrice.valueOf(intent.getStringExtra("vipPrice") ?: VipPrice.MONTH.name) }

    override fun layoutView(): View = viewBinding.root

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.appListBar.toolbar.initCustomBar { onBackPressed() }.initRightTitle("").initCenterTitle("支付")
        // memberType converted to Int indexes the four labels, so it must be 0 to 3; e.g. 1 shows
        // VIP月卡.
        viewBinding.viptype.text = "VIP" + listOf("周卡", "月卡", "季卡", "年卡")[vipPrice.memberType.toInt()]
        viewBinding.integralNum.text = "¥${vipPrice.realPrice}"
    }

    override fun initLister() {
        viewBinding.pay.setOnClickListener {
            // When WeChat is not installed, no order is created.
            if (!wxUtil.api.isWXAppInstalled) {
                showToast("请首先安装微信!")
                return@setOnClickListener
            }
            mViewModel.pay(vipPrice.realPrice, "1", vipPrice.memberType)
        }
        mViewModel.mAPlayOrderBean.observe(this) {
            // Each order result becomes one pay request: body is sent as prepayId, packageValue is
            // fixed text, and the nonce, timestamp and sign are copied as received.
            val req = PayReq()
            req.appId = WXUtil.appId
            req.prepayId = it.body
            req.packageValue = "Sign=WXPay"
            req.nonceStr = it.nonceStr
            req.timeStamp = it.timeStamp
            req.sign = it.sign
            wxUtil.api.sendReq(req)
        }
    }
}
