/*
 * Groups a mutable list of ChildrenBean under a test string; the last field defaults to null.
 */
package com.alvenia.ielts.bean

import java.util.ArrayList

data class ModelBean(val test: String, var list: ArrayList<ChildrenBean>, var a: String? = null)
