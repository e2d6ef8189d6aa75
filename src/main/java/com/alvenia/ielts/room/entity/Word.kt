/*
 * Immutable Room row for the prepopulated t_word table; its snake_case property names are the
 * column names WordDao queries, and every field except id is nullable.
 */
package com.alvenia.ielts.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_word")
data class Word constructor(
    @PrimaryKey (autoGenerate = true)
    val id: Long,
    val word: String?,
    val word_id: Int?,
    val pron: String?,
    val pron_url: String?,
    val bref_cn: String?,
    val bref_en: String?,
    val chin_word: String?,
    val audio_word: String?,
    val pron_qiniu: String?,
    val package_id: Int?

)
