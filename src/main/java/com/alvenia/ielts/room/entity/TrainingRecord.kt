/*
 * Room row for t_training_record, holding the answer and useTime for a questionId within a user's
 * task.
 */
package com.alvenia.ielts.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_training_record")
class TrainingRecord {
    @PrimaryKey (autoGenerate = true)
    var id = 0L

    var userId = ""
    var type = ""
    var officalId = ""
    var taskId = ""
    var questionId = ""
    /**
     * answer and flag are nullable, so their columns accept NULL.
     */
    var answer: String? = ""
    var useTime = 0L
    var flag:Int? = 0
}
