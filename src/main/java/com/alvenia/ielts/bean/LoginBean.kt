package com.alvenia.ielts.bean

/**
 * 登录返回数据
 */
data class LoginBean(val token: String, val isNew: Int, val userId: Int, val inside: Int)
