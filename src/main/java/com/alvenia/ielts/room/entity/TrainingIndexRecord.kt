/*
 * Serializable Room row for t_training_index_record, looked up by userId, type, officalId and
 * taskId.
 */
package com.alvenia.ielts.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "t_training_index_record")
class TrainingIndexRecord : Serializable {
    @PrimaryKey (autoGenerate = true)
    var id = 0L

    var userId = ""
    var type = ""
    var officalId = ""
    var taskId = ""
    var qIndex = -1
    /**
     * Nullable, so a stored NULL loads as null instead of -1.
     */
    var finishQuestion:Int? = -1
}
