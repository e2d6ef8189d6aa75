/*
 * Queries and changes b_review_word rows, each scoped by a time key in k1 and a user in k3, with
 * word ids in k2. Column c2 holds a known flag that splits a scope into finished and still-to-do
 * words, c1 holds an error count and c3 holds a right flag. The counts and lists only agree when
 * the same flag value is passed to each method.
 */
package com.alvenia.ielts.words

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface BReviewWordDao {
    /**
     * Returns a list holding at most one row; an empty list means no match.
     */
    @Query("select * from b_review_word where `k1` = :timeKey and `k2` = :wordId and `k3` = :userId limit 1")
    fun getOneBWordEntity(timeKey: String, wordId: Long, userId: String): List<BWordEntity>


    @Query("select * from b_review_word where `k1` = :timeKey and `k3` = :userId order by `k3`")
    fun getBWordEntityList(timeKey: String, userId: String): MutableList<BWordEntity>


    @Query("select * from b_review_word where `k1` = :timeKey and `k3` = :userId and `c2`!= :kownFlag order by `k2` ")
    fun getNeedDoBWordEntityList(timeKey: String, userId: String, kownFlag: Int): MutableList<BWordEntity>


    @Query("select * from b_review_word where `k1` = :timeKey and `k3` = :userId and `c2`!= :kownFlag order by `k2` ")
    fun getDoNBWordEntityList(timeKey: String, userId: String, kownFlag: Int): MutableList<BWordEntity>

    /**
     * Of the rows carrying the flag, returns only the one with the smallest c3; for c3 values 2
     * and 0 it returns the row with 0.
     */
    @Query("select * from b_review_word where `k1` = :timeKey and `k3` = :userId and `c2`= :kownFlag order by `c3` limit 1")
    fun getKonwWordEntityList(timeKey: String, userId: String, kownFlag: Int): MutableList<BWordEntity>


    @Query("select * from b_review_word where `k1` = :timeKey and `k3` = :userId and `c2`= :kownFlag ")
    fun getAllKonwWordEntityList(timeKey: String?, userId: String?, kownFlag: Int): MutableList<BWordEntity>

    @Query("select count(*) from b_review_word where `k1` = :timeKey and `k3` = :userId ")
    fun findAllWCount(timeKey: String, userId: String): Int

    /**
     * Rows whose c2 is NULL match neither this = test nor the != test of the to-do lists, yet the
     * total count still includes them.
     */
    @Query("select count(*) from b_review_word where `k1` = :timeKey and `k3` = :userId and `c2`= :kownFlag")
    fun findFinishCount(timeKey: String, userId: String, kownFlag: Int): Int

    /**
     * 增
     * 删
     * 改
     * 查
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOneBWordEntity(vararg mBWordEntity: BWordEntity)

    @Delete
    fun deleteOneBWordEntity(mBWordEntity: BWordEntity)

    /**
     * 批量操作
     */
    @Transaction
    fun insetAll(trainingRecords: List<BWordEntity?>) {
        // A null element throws at the !! and, since this runs in one transaction, the rows
        // already inserted by the loop are rolled back.
        for (sessionInfo in trainingRecords) {
            // 更新或插入逻辑
            insertOneBWordEntity(sessionInfo!!)
        }
    }


    @Query("delete from b_review_word where `k1` = :timeKey and `k2` = :wordId and `k3` = :userId")
    fun delOneBWordEntity(timeKey: String, wordId: Long, userId: String)

    @Query("delete  from b_review_word where `k1` = :timeKey and `k3` = :userId")
    fun delBWordEntityByOp(timeKey: String, userId: String)

    @Query("update b_review_word set `c1`= :errorCount where `k1` = :timeKey and `k2` = :wordId and `k3` = :userId")
    fun updateBWordErrorCount(errorCount: Int, wordId: String, timeKey: String, userId: String): Int

    /**
     * Adds one to c1 inside SQL, so no read is needed first; the returned count is 0 when no row
     * matches.
     */
    @Query("update b_review_word set `c1`= c1+1 where `k1` = :timeKey and `k2` = :wordId and `k3` = :userId")
    fun updateBWordErrorCountExt(wordId:Long, timeKey:String, userId: String): Int


    /**
     * Sets the known flag and the right flag together in one statement.
     */
    @Query("update b_review_word set `c2`= :kownFlag, `c3` = :rightFlag where `k1` = :timeKey and `k2` = :wordId and `k3` = :userId")
    fun updateBWordKownFlag(kownFlag: Int, wordId: Long, timeKey: String, userId: String, rightFlag: Int): Int

    @Update
    fun updateOneBWordEntity(vararg mBWordEntity: BWordEntity)


    @Query("update b_review_word set  `c3` = :rightFlag where `k1` = :timeKey and `k2` = :wordId and `k3` = :userId")
    fun updateRightFlag(wordId: Long, timeKey: String, userId: String, rightFlag: Int): Int


    @Query("delete  from b_review_word")
    fun clearTable()


}
