/*
 * Inserts and looks up t_topic_index_record rows by type and user.
 */
package com.alvenia.ielts.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.alvenia.ielts.room.entity.TopicIndexRecord

@Dao
interface TopicIndexRecordDao{
    /**
     * Conflicts abort by default, but an idTopicIndex of 0 gets a fresh key, so repeated inserts
     * add rows.
     */
    @Insert
    fun insertOne(pTopicIndexRecord: TopicIndexRecord): Long

    /**
     * Returns null without a match, or the first of several matches.
     */
    @Query("SELECT * FROM t_topic_index_record WHERE type=:type and userId= :userId ")
    fun findTopicIndexRecord(type: String,userId: String): TopicIndexRecord?


}
