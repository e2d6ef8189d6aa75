/*
 * The base for question models; describe turns stored paragraph HTML into break-separated text,
 * e.g. "<p>A</p><p>B</p>" becomes "A<br/><br/>B".
 */
package com.alvenia.ielts.bean

abstract class QuestionBean {
    enum class QuestionType {COMPLETION, SINGLE_CHOICE, MULTIPLE_CHOICE, PAIR, MAP}

    abstract var type: QuestionType
    var describe = ""
        get() = field.substringBeforeLast("</p>")
            .replace("<p>", "")
            .replace("</p>", "<br/><br/>")
}
