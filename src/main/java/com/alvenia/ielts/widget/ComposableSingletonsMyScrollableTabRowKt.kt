package com.alvenia.ielts.widget

import androidx.compose.runtime.Composable

/**
 * Keeps lambda1 as one shared instance instead of building a new lambda on each use.
 */
object ComposableSingletonsMyScrollableTabRowKt {
    // Default divider drawn below the scrollable tab row
    internal var lambda1: @Composable () -> Unit = {
        TabRowDefaults.Divider()
    }
}
