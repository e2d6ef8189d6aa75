/*
 * Pairs a business card with a tag string in one response.
 */
package com.alvenia.ielts.network.resp

data class Data(
    val businessCard: BusinessCard,
    val wxTag: String
)
