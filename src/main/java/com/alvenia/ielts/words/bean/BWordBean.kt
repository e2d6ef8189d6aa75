/*
 * Holds one word with its translations, options, phrases, related words, sentences, synonyms,
 * phonetics and audio. It also carries mutable study state such as counts and selection.
 */
package com.alvenia.ielts.words.bean

data class BWordBean (
    var recordCount: Int = 0,  //学习次数
    val trans: List<Tran>?,
    val twordOptions:  ArrayList<TwordOption>,
    var twordPhrases: ArrayList<TwordPhrase> = ArrayList<TwordPhrase>(),
    val twordRels: ArrayList<TwordRel>,
    val twordSentences: ArrayList<TwordSentence>? = ArrayList<TwordSentence>(),
    val twordSynos:  ArrayList<TwordSyno>,
    val ukAudio: String,
    val ukphone: String,
    val usAudio: String,
    val usphone: String,
    val wordHead: String,
    val wordId: Long,
    var bookId: String,
    var key: String,
    var serverKey: String,
    var errorTimes: Int = 0, //当前学习错误次数
    var showHideText: Boolean = false,
    var errorNum: Int = 0,  //总错误学习次数
    var isSelect: Boolean = false,
){
    var showTranFlag = 0//0 不隐藏单词的释义 1是隐藏状态 根据类型判断


    /**
     * It is declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var errorCountReview = 0
    /**
     * Builds a new WordDTO on every read from the current fields, so a changed recordCount appears
     * on the next access.
     */
    val wordDTO: WordDTO get() {

        return WordDTO(wordHead, usphone,ukphone,usAudio,ukAudio, recordCount)
    }
}
