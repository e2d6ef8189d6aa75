/*
 * Top-level view helpers: size constants, a transparent background, and the parent cast to
 * ViewGroup.
 */
@file:JvmName("CustomLayoutKt")

package com.alvenia.ielts.ui.view

import android.view.View
import android.view.ViewGroup

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT

const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

fun View.transparentBackground() {
    setBackgroundColor(0x00000000)
}

fun View.getParentView() = this.parent as ViewGroup
