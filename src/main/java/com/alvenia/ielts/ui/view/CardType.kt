package com.alvenia.ielts.ui.view

// Membership cards: title, crossed-out price, price paid and the red tag beside the price
enum class CardType(val title: String, val price: String, val realPrice: String, val redText: String) {
    EMPTY("", "", "", ""),
    WEEK("VIP周卡", "¥48", "0", "限时免费"),
    ONE_WEEK("一周", "40", "40", ""),
    TWO_WEEK("两周", "60", "60", ""),
    ONE_MONTH("一个月", "100", "100", ""),
    YEAR("VIP年卡", "¥1056", "868", "省¥188"),
}
