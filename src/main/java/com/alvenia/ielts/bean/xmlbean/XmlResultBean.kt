/*
 * XStream mapping for the result root element. The Kotlin property read_sentence is bound to the
 * read_chapter element. The lateinit fields are filled only when the matching element is present,
 * so reading one that the XML lacked throws. ReadChapter carries the scores as attributes and its
 * sentence children as a list.
 */
package com.alvenia.ielts.bean.xmlbean

import com.thoughtworks.xstream.annotations.XStreamAlias
import com.thoughtworks.xstream.annotations.XStreamAsAttribute
import com.thoughtworks.xstream.annotations.XStreamImplicit

/**
 * 讯飞语音评测（ISE）篇章朗读结果：
 * xml_result > read_chapter > rec_paper > read_chapter(得分) > sentence > word > syll > phone
 */
@XStreamAlias("xml_result")
class XmlResultBean {
    @XStreamAlias("read_chapter")
    lateinit var read_sentence: ReadSentence

    class ReadSentence {
        lateinit var rec_paper: RecPaper
    }

    class RecPaper {
        lateinit var read_chapter: ReadChapter
    }

    class ReadChapter {
        @XStreamAsAttribute
        var content: String? = null

        @XStreamAsAttribute
        @XStreamAlias("is_rejected")
        var isIs_rejected = false

        @XStreamAsAttribute
        var except_info = 0

        @XStreamAsAttribute
        var total_score = 0.0

        @XStreamAsAttribute
        var fluency_score = 0.0

        @XStreamAsAttribute
        var accuracy_score = 0.0

        @XStreamAsAttribute
        var standard_score = 0.0

        @XStreamAsAttribute
        var integrity_score = 0.0

        @XStreamImplicit(itemFieldName = "sentence")
        var sentence: List<SentenceBean> = ArrayList()
    }
}
