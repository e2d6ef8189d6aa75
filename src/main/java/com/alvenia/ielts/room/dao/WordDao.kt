/*
 * Searches t_word for rows where word or word_id equals the input, or where chin_word or bref_cn
 * contain it, returning at most 80 rows ordered by word_id; a null input matches none.
 */
package com.alvenia.ielts.room.dao

import androidx.room.Dao
import androidx.room.Query

import com.alvenia.ielts.room.entity.Word

@Dao
interface WordDao {

    //找回单词根据单词
    @Query("select * from t_word where word=:word or word_id=:word or chin_word like '%' || :word || '%' or bref_cn like '%' || :word || '%' order by word_id asc   LIMIT 80")
    fun getWordList(word: String?): List<Word>


}
