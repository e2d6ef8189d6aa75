/*
 * Defines a b_review row, keyed by time key and user in columns k1 and k2, and holding JSON text
 * and a book id.
 */
package com.alvenia.ielts.words

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "b_review",
    primaryKeys = ["k1", "k2"]
)
data class BReviewEntity(
    @ColumnInfo(name = "k1")
    var timeKey: String,
    var alljson: String,
    @ColumnInfo(name = "k2")
    var userId: String,
    var bookId: String,
    var exta: String = "",
    var extb: String = ""
)
