/*
 * Pairs a test string with ChildrenReadBean items and an optional score text that is null when
 * omitted.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

data class ModelReadBean(val test: String, var list: ArrayList<ChildrenReadBean>, var score: String? = null)
