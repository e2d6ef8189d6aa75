/*
 * XStream mapping of one sentence element. content and total_score are read from its attributes,
 * and each child word element is collected into word.
 */
package com.alvenia.ielts.bean.xmlbean

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute
import com.thoughtworks.xstream.annotations.XStreamImplicit

/**
 * ISE 结果中的一句
 */
@XStreamAlias("sentence")
class SentenceBean {
    @XStreamAsAttribute
    var content: String = ""

    @XStreamAsAttribute
    var total_score = 0.0

    @XStreamImplicit(itemFieldName = "word")
    var word: List<WordBean> = ArrayList()
}
