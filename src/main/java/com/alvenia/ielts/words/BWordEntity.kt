/*
 * A Room row of table b_review_word: one word in one review run for one user. The primary key
 * combines time key, word id and user id, so the same word may appear once per run and per user.
 */
package com.alvenia.ielts.words

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 复习单词：某次复习(timeKey)里某个用户的一个单词
 */
@Entity(
    tableName = "b_review_word",
    primaryKeys = ["k1", "k2", "k3"]
)
data class BWordEntity(
    @ColumnInfo(name = "k2")
    var wordId: Long,
    @ColumnInfo(name = "k1")
    var timeKey: String,
    var wordHead: String,
    var wJson: String,
    @ColumnInfo(name = "c1")
    var errorCount: Int,
    @ColumnInfo(name = "c2")
    var kownFlag: Int,
    @ColumnInfo(name = "k3")
    var userId: String,
    @ColumnInfo(name = "c3")
    var rightFlag: Int,
    var bookId: String,
    var exta: String = "",
    var extb: String = ""
)
