/*
 * Reads and writes b_review rows, each keyed by the pair of time key and user, stored in columns
 * k1 and k2.
 */
package com.alvenia.ielts.words

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BReviewDao {
    @Query("select * from b_review where k1 = :timeKey and k2 = :userId limit 1")
    fun getOneEntity(timeKey: String, userId: String): BReviewEntity?

    /**
     * 增
     * 删
     * 改
     * 查
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEntity(vararg mBReviewEntity: BReviewEntity)

    /**
     * Finds the row to remove by its k1 and k2 key alone; the other fields of the passed entity
     * play no part.
     */
    @Delete
    fun deleteEntity(mBReviewEntity: BReviewEntity)


    @Query("delete  from b_review where k1 = :timeKey and k2 = :userId")
    fun delOneEntity(timeKey: String, userId: String)


    /**
     * Changes only rows whose key already exists; unlike the replacing insert, it never adds a
     * row.
     */
    @Update
    fun updateEntity(vararg mBReviewEntity: BReviewEntity)


    @Query("delete  from b_review")
    fun clearTable()

}
