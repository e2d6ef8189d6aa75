/*
 * Immutable record of a plan's id, prices and type strings; only membershipTypes and
 * priceReduction may be null, and both prices are Double.
 */
package com.alvenia.ielts.bean

data class VipBean(
    val createTime: String,
    val id: Int,
    val membershipTypes: String?,
    val originalPrice: Double,
    val priceReduction: String?,
    val questionType: String,
    val sellingPrice: Double,
    val type: String
)
