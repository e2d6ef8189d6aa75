/*
 * Not a data class, so equality is by reference; it groups JtingChildrenBean items with id, name
 * and two totals.
 */
package com.alvenia.ielts.bean

class JtingOriginalListBean(
    val children: ArrayList<JtingChildrenBean>,
    val id: Int,
    val total: Int,
    val name: String,
    val myTotal: Int
)
