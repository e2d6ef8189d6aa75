/*
 * Stores answers in t_training_record; every query is scoped by user, type, officalId and taskId,
 * and questionId narrows it to one question.
 */
package com.alvenia.ielts.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.alvenia.ielts.room.entity.TrainingRecord

@Dao
interface TrainingRecordDao{
    /**
     * Records with id 0 get generated ids, while a clashing explicit id aborts the insert.
     */
    @Insert
    fun insertAnswer(vararg trainingRecord: TrainingRecord)

    /**
     * Matches rows by id, so a record still holding id 0 updates nothing.
     */
    @Update
    fun updateAnswer(vararg trainingRecord: TrainingRecord)

    @Insert
    fun insetAll(trainingRecords: List<TrainingRecord>)


    @Query("SELECT * FROM t_training_record WHERE userId=:userId and type=:type and officalId=:officalId and taskId=:taskId")
    fun getTaskTraningRecodrd(userId: String, type: String, officalId: String, taskId: String): List<TrainingRecord>

    /**
     * Returns null without a match, or the first row if a question was saved twice.
     */
    @Query("SELECT * FROM t_training_record WHERE userId=:userId and type=:type and officalId=:officalId and taskId=:taskId and questionId=:questionId")
    fun getTaskTrainingRecord(userId: String, type: String, officalId: String, taskId: String, questionId: String): TrainingRecord?

    @Query("SELECT * FROM t_training_record WHERE userId=:userId and type=:type and officalId=:officalId and taskId=:taskId")
    fun getTaskTrainingRecordList(userId: String, type: String, officalId: String, taskId: String): List<TrainingRecord>

    /**
     * Clears the task's answers for this user.
     */
    @Query("DELETE from t_training_record WHERE userId=:userId and type=:type and officalId=:officalId and taskId=:taskId")
    fun delRecodrds(userId: String, type: String, officalId: String, taskId: String): Unit

}
