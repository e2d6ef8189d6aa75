/*
 * Holds shared composable lambdas in singleton objects, so each access returns the same instance.
 * One is a lazy-list item that draws a 34dp spacer, and two draw nothing.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Its lambda has LazyItemScope as receiver, so it can only run as a lazy list item.
 */
internal object `ComposableSingletons$AISpokenScreenKt` {
    // List item that only adds a 34dp high spacer
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxSize().height(34.dp))
    }
}

internal object `ComposableSingletons$AISpokenWidgetKt` {
    // Empty content
    internal val lambda_1: @Composable () -> Unit = {}

    // Empty content
    internal val lambda_2: @Composable () -> Unit = {}
}
