/*
 * Mutable, Serializable holder of one child item's counts, flags and labels; every field has a
 * default, so a no-argument instance can be built.
 */
package com.alvenia.ielts.bean

import java.io.Serializable

class JtingChildrenBean : Serializable {
    var id: Int = 0
    var answerNum = 0
    var appNameSub: String = ""
    /**
     * The private setter lets code outside the class read difficulty but not assign it.
     */
    var difficulty: String? = null
        private set
    var lastSeq = false
    var lastSequence = false
        private set
    var problemNum: Int = 0
    var sentenceTotal: Int = 0
    var total: Int = 0
    var userPracticeSentenceTotal: Int = 0
    var userTotal: Int = 0
    var name: String = ""
    val passage: String = ""
    /**
     * Starts at -1.0 and, as a val, has no setter.
     */
    val score: Double = -1.0
    val parentName: String = ""
    var type: String = ""
    var officalId = 0

}
