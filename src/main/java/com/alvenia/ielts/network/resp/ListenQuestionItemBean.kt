/*
 * Groups a mutable list of listening items with optional, nullable match options.
 */
package com.alvenia.ielts.network.resp

import com.alvenia.ielts.bean.ListenVoBean

import java.util.ArrayList

data class ListenQuestionItemBean(
    val list: MutableList<ListenVoBean>,
    val matchOptions: ArrayList<MatchOptions>?
)
