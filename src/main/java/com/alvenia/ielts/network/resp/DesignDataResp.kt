/*
 * Serializable response holding design data items with their branch id and name.
 */
package com.alvenia.ielts.network.resp

import java.io.Serializable

data class DesignDataResp(
    val list: ArrayList<DesignDataBean>,
    val branchId: Int,
    val name: String,
) : Serializable
