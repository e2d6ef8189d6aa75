/*
 * Carries an integral count, open type and member type, all as strings.
 */
package com.zaldaren.cfa.bean

data class PayTask(val integralNum: String, val openType: String, val memberType: String)
