package com.alvenia.ielts.utils

/**
 * token为空
 */
class TokenIsNull: java.lang.IllegalArgumentException("token为空")
