/*
 * Room DAO declaring no queries, handed out by AppDatabase.dataDao().
 */
package com.alvenia.ielts.room.dao

import androidx.room.Dao

@Dao
interface DataDao {

}
