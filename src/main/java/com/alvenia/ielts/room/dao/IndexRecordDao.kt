/*
 * Saves and looks up t_index_record rows by type, user and index pair.
 */
package com.alvenia.ielts.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.alvenia.ielts.room.entity.IndexRecord

@Dao
interface IndexRecordDao{
    /**
     * With id 0 a new row and id are created, while a nonzero id that already exists replaces that
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) // saveIndex updates the record it found
    fun insertOne(pIndexRecord: IndexRecord): Long

    /**
     * Returns null when nothing matches, or the first row if several do.
     */
    @Query("SELECT * FROM t_index_record WHERE  type=:type and userId= :userId and mainIndex=:mainIndex and subIndex=:subIndex")
    fun findIndexRecord(type: Int, userId: String , mainIndex: Int ,subIndex: Int): IndexRecord?


}
