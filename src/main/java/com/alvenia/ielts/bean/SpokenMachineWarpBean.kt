/*
 * Wraps a test string with a reassignable, mutable list of SpokenListBean entries.
 */
package com.alvenia.ielts.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpokenMachineWarpBean(
    val test: String,
    var list: ArrayList<SpokenListBean>
) : Parcelable
