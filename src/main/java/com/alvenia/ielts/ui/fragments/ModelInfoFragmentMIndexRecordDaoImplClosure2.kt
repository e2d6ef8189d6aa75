/*
 * Returns ModelInfoFragment's IndexRecordDao, read from the shared AppDatabase.mAppDatabase each
 * time it is invoked.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.room.AppDatabase
import com.alvenia.ielts.room.dao.IndexRecordDao

/**
 * 提供给ModelInfoFragment
 */
object ModelInfoFragmentMIndexRecordDaoImplClosure2 : () -> IndexRecordDao {
    override fun invoke(): IndexRecordDao {
        val appDatabase = AppDatabase.mAppDatabase
        return appDatabase.mIndexRecordDao()
    }
}
