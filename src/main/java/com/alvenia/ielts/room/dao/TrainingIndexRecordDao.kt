/*
 * Keeps t_training_index_record rows addressed by user, type, officalId and taskId; a row can be
 * inserted, fetched, or deleted along with every row sharing that key.
 */
package com.alvenia.ielts.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.alvenia.ielts.room.entity.TrainingIndexRecord

@Dao
interface TrainingIndexRecordDao{
    /**
     * Plain insert with a generated id, and nothing stops two rows sharing the same four-field
     * key.
     */
    @Insert
    fun insertOne(pTrainingIndexRecord: TrainingIndexRecord): Long

    /**
     * Returns null when no row matches, or the first row when several do.
     */
    @Query("SELECT * FROM t_training_index_record WHERE userId=:userId and type=:type and officalId=:officalId and taskId=:taskId")
    fun findTrainingIndexRecord(userId: String, type: String,officalId: String, taskId: String): TrainingIndexRecord?


    @Query("DELETE from t_training_index_record WHERE userId=:userId and type=:type and officalId=:officalId and taskId=:taskId")
    fun delIndexRecodrds(userId: String, type: String,officalId: String, taskId: String): Unit
}
