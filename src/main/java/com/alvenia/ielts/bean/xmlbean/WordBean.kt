/*
 * XStream mapping of a word element and its nested syll and phone children. Each level reads
 * content from an attribute and gathers repeated children into a list; total_score is read only at
 * word level.
 */
package com.alvenia.ielts.bean.xmlbean

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute
import com.thoughtworks.xstream.annotations.XStreamImplicit

/**
 * ISE 结果中的一个词，含音节与音素
 */
@XStreamAlias("word")
class WordBean {
    @XStreamAsAttribute
    var content: String = ""

    @XStreamAsAttribute
    var total_score = 0.0

    @XStreamImplicit(itemFieldName = "syll")
    var syll: List<Syll> = ArrayList()

    class Syll {
        @XStreamAsAttribute
        var content: String = ""

        @XStreamImplicit(itemFieldName = "phone")
        var phone: List<Phone> = ArrayList()
    }

    class Phone {
        @XStreamAsAttribute
        var content: String = ""
    }
}
