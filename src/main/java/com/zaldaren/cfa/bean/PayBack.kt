/*
 * Pairs a payment type with its payment id, both as non-null strings.
 */
package com.zaldaren.cfa.bean

data class PayBack(
    val type: String,
    val payId: String,
)
