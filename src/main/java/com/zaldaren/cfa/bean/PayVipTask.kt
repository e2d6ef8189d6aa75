/*
 * Carries a member id and an open type, both as plain strings.
 */
package com.zaldaren.cfa.bean

data class PayVipTask(val memberId: String, val openType: String)
