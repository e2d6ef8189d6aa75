package com.alvenia.ielts.utils

/**
 * token失效
 */
class TokenInvalid: java.lang.IllegalArgumentException("token失效")
