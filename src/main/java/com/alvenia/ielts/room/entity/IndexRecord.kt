/*
 * Room row for t_index_record; an id of 0 gets a generated key, and lookups use userId, type,
 * mainIndex and subIndex.
 */
package com.alvenia.ielts.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_index_record")
class IndexRecord {
    @PrimaryKey (autoGenerate = true)
    var id = 0L

    var userId = ""
    var type = 0
    var testpart = ""
    var mainIndex = 0
    var subIndex = 0
}
