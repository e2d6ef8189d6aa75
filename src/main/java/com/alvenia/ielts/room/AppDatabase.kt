/*
 * Defines the app's main Room database, holding the training, index, topic and review tables, and
 * shares one instance through AppDatabase.mAppDatabase. That instance is built when the companion
 * is first touched, so App.instance must already be set by then. Callers get their DAOs from that
 * instance, and queries are allowed on the main thread.
 */
package com.alvenia.ielts.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.alvenia.ielts.App
import com.alvenia.ielts.room.dao.DataDao
import com.alvenia.ielts.room.dao.IndexRecordDao
import com.alvenia.ielts.room.dao.TopicIndexRecordDao
import com.alvenia.ielts.room.dao.TrainingIndexRecordDao
import com.alvenia.ielts.room.dao.TrainingRecordDao
import com.alvenia.ielts.room.entity.IndexRecord
import com.alvenia.ielts.room.entity.TopicIndexRecord
import com.alvenia.ielts.room.entity.TrainingIndexRecord
import com.alvenia.ielts.room.entity.TrainingRecord
import com.alvenia.ielts.words.BReviewDao
import com.alvenia.ielts.words.BReviewWordDao
import com.alvenia.ielts.words.BReviewEntity
import com.alvenia.ielts.words.BWordEntity

/**
 * Version 2 needs a migration path from every older version, because no destructive fallback is
 * set here and Room throws on open without one.
 */
@Database(entities = [TrainingRecord::class, TrainingIndexRecord::class, IndexRecord::class, TopicIndexRecord::class, BReviewEntity::class, BWordEntity::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun mTrainingIndexRecordDao(): TrainingIndexRecordDao
    abstract fun mTrainingRecordDao(): TrainingRecordDao
    abstract fun mIndexRecordDao(): IndexRecordDao
    abstract fun mTopicIndexRecordDao(): TopicIndexRecordDao

    abstract fun mBReviewDao(): BReviewDao
    abstract fun mBReviewWordDao(): BReviewWordDao
    abstract fun dataDao(): DataDao


    companion object {
        private object SingleInstance {
            val sin = Room.databaseBuilder(App.instance, AppDatabase::class.java, "db_ielts")
                    .allowMainThreadQueries()
                    .addMigrations(object : Migration(1, 2) {
                        // Version 2 adds the review record and review word tables
                        override fun migrate(database: SupportSQLiteDatabase) {
                                // IF NOT EXISTS keeps this step from failing when a table is
                                // already there. These columns, types, NOT NULL flags and keys
                                // must match the entities Room validates after migrating, or
                                // opening the database fails.
                                database.execSQL("CREATE TABLE IF NOT EXISTS t_review_record (alljson TEXT NOT NULL, timeKey TEXT PRIMARY KEY NOT NULL,userId TEXT NOT NULL,bookId TEXT NOT NULL ,exta TEXT NOT NULL,extb TEXT NOT NULL)")
                                database.execSQL("CREATE TABLE IF NOT EXISTS t_review_word (timeKey TEXT NOT NULL, wordId INTEGER PRIMARY KEY NOT NULL,wordHead TEXT NOT NULL,wJson TEXT NOT NULL,errorCount INTEGER NOT NULL,kownFlag INTEGER NOT NULL,userId TEXT NOT NULL,rightFlag INTEGER NOT NULL,bookId TEXT NOT NULL,exta TEXT NOT NULL,extb TEXT NOT NULL)")

                        }
                    })
                    .build()
        }
        /**
         * Reading this forces SingleInstance to initialise, so every caller shares the one built
         * database.
         */
        val mAppDatabase: AppDatabase = SingleInstance.sin
    }
}
