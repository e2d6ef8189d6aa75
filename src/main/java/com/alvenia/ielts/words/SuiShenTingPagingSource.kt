/*
 * Loads pages of word beans from the API service for the Paging library, starting at defaultPage
 * when no key is given. Page keys are one-based page numbers, and each page's result decides
 * whether a next page exists.
 */
package com.alvenia.ielts.words

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alvenia.ielts.network.ApiService
import com.alvenia.ielts.words.bean.BWordBean
import com.alvenia.ielts.words.bean.WListResp

class SuiShenTingPagingSource(
    val mService: ApiService,
    private val defaultPage: Int
) : PagingSource<Int, BWordBean>() {

    override fun getRefreshKey(state: PagingState<Int, BWordBean>): Int? {
        // Returning null makes every refresh start again from defaultPage.
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BWordBean> {
        val page = params.key ?: defaultPage
        try {
            val result = mService.wordWordList("TOEFL_2", 0, page, params.loadSize)
            val data = result.data as WListResp

            val words = data.twordRecites!!.toList()
            // The end is detected from countNum: with loadSize 20, a countNum of 12 gives no next
            // key, while 20 gives page + 1.
            val next = if (data.countNum!! < params.loadSize) {
                null
            } else {
                page + 1
            }

            return LoadResult.Page(
                data = words,
                prevKey = if (page > 1) page -1 else null,
                nextKey = next
            )
        } catch (e: Exception) {
            // Any failure, including a failed cast or a null countNum or list, is reported as a
            // load error instead of being thrown.
            return LoadResult.Error(e)
        }
    }
}
