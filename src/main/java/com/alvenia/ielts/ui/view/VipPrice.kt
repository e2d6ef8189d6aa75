/*
 * Lists the four membership tiers with their price strings and member type codes, and opens the
 * payment page for a chosen tier.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.content.Intent
import com.alvenia.ielts.ui.page.PayPageActivity
import com.alvenia.ielts.utils.WXUtil

enum class VipPrice(val price:String, val realPrice:String, val memberType:String) {


    WEEK("¥48", "20","0"),

    MONTH("¥88","78","1"),

    SEASON("¥268","248","2"),

    YEAR("¥1056","868","3"),


}

// 购买会员：打开支付页，在那里下单并拉起微信支付
fun WXUtil.pay(context: Context, price: VipPrice) {
    // The extra carries the constant's name, so renaming a constant changes the value sent.
    context.startActivity(Intent(context, PayPageActivity::class.java).putExtra("vipPrice", price.name))
}
