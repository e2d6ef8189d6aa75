/*
 * Builds a separate word database seeded from a bundled file and shares one instance through
 * WordDataBase.mAppDatabase; lookups go through wordDao().
 */
package com.alvenia.ielts.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.alvenia.ielts.App
import com.alvenia.ielts.room.dao.WordDao
import com.alvenia.ielts.room.entity.Word

@Database(entities = [Word::class], version = 1, exportSchema = false)
abstract class WordDataBase : RoomDatabase() {
    abstract fun wordDao(): WordDao

    companion object {
        /**
         * A version change drops this database and copies word.db in again, and that file's schema
         * must match Word or Room fails on open.
         */
        private object SingleInstance {
            // Prepopulated from the bundled word.db asset
            val sin = Room.databaseBuilder(App.instance, WordDataBase::class.java, "db_word")
                    .createFromAsset("word.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }

        val mAppDatabase: WordDataBase = SingleInstance.sin
    }

}
