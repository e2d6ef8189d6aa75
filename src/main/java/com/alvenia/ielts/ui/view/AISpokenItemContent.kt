/*
 * Renders item i of the list inside a lazy list as a classic Android view. Page2ItemFactory
 * creates the view and AISpokenItemBinder fills it at full width.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.alvenia.ielts.bean.AiResultBean

class AISpokenItemContent(
    private val items: List<AiResultBean>,
    private val context: Context
) {
    @Composable
    fun invoke(scope: LazyItemScope, i: Int) {
        // This throws if i is not below items.size; scope is not used.
        val item = items[i]
        AndroidView(
            factory = Page2ItemFactory,
            modifier = Modifier.fillMaxWidth(),
            update = AISpokenItemBinder(item, context)
        )
    }
}
