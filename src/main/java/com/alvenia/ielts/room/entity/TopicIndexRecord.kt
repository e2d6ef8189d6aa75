/*
 * Room row for t_topic_index_record, found by userId and type; idTopicIndex is the generated key
 * and is separate from the id field.
 */
package com.alvenia.ielts.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_topic_index_record")
class TopicIndexRecord {
    @PrimaryKey (autoGenerate = true)
    var idTopicIndex = 0L

    var userId = ""
    var type = ""
    var id = -1
    var parentId = -1
}
