/*
 * Returns the IndexRecordDao from the shared AppDatabase instance each time it is invoked.
 */
package com.alvenia.ielts.ui.fragments

import com.alvenia.ielts.room.AppDatabase
import com.alvenia.ielts.room.dao.IndexRecordDao

internal object ModeReadlInfoFragmentMIndexRecordDaoImplClosure2 : () -> IndexRecordDao {
    override fun invoke(): IndexRecordDao {
        return AppDatabase.mAppDatabase.mIndexRecordDao()
    }
}
