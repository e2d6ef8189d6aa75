package com.alvenia.ielts.ui.view

enum class VipPrice(val price:String, val realPrice:String, val memberType:String) {


    WEEK("¥48", "20","0"),

    MONTH("¥88","78","1"),

    SEASON("¥268","248","2"),

    YEAR("¥1056","868","3"),


}
