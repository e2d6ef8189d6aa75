/*
 * Remembers the last selected index it handled. On each layout that reports a new one, it computes
 * the offset that centres that tab and animates the shared ScrollState there over 250 ms.
 */
package com.alvenia.ielts.widget

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls MyScrollableTabRow so that a newly selected tab is centred, as far as the row allows
 */
internal class ScrollableTabData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {
    private var selectedTab: Int? = null

    fun onLaidOut(density: Density, edgeOffset: Int, tabPositions: List<TabPosition>, selectedTab: Int) {
        // The same selection on later layouts does nothing, so a user's scroll is not undone on
        // relayout. The first call always goes on, since the field starts null.
        if (this.selectedTab == selectedTab) return
        this.selectedTab = selectedTab
        // An out-of-range index is still recorded, but nothing scrolls.
        val position = tabPositions.getOrNull(selectedTab) ?: return
        val offset = position.calculateTabOffset(density, edgeOffset, tabPositions)
        if (scrollState.value != offset) {
            coroutineScope.launch {
                scrollState.animateScrollTo(offset, animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing))
            }
        }
    }

    /**
     * maxValue is content width minus viewport, so visibleWidth is the viewport. For example, with
     * ten 100 px tabs, edgeOffset 0 and a 400 px viewport, the total is 1000 and maxValue 600. Tab
     * 5 gives 500 - (200 - 50) = 350; tab 0 gives -150, clamped to 0; tab 9 gives 750, clamped to
     * 600.
     */
    private fun TabPosition.calculateTabOffset(density: Density, edgeOffset: Int, tabPositions: List<TabPosition>): Int =
        with(density) {
            val totalTabRowWidth = tabPositions.last().right.roundToPx() + edgeOffset
            val visibleWidth = totalTabRowWidth - scrollState.maxValue
            val centeredTabOffset = left.roundToPx() - (visibleWidth / 2 - width.roundToPx() / 2)
            val availableSpace = (totalTabRowWidth - visibleWidth).coerceAtLeast(0)
            centeredTabOffset.coerceIn(0, availableSpace)
        }
}
