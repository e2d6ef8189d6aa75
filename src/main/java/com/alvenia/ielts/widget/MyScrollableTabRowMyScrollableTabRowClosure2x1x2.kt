/*
 * Runs as the placement lambda of the tab row's layout. It reads the width and height stored
 * earlier in the two AtomicReferences and places each tab along the top. While doing so it records
 * each tab's left edge and width in Dp, then subcomposes and places the divider and the indicator.
 * The recorded positions feed both the indicator and ScrollableTabData, which may start a scroll
 * toward the selected tab.
 */
package com.alvenia.ielts.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import java.util.concurrent.atomic.AtomicReference

/**
 * Placement of MyScrollableTabRow: the tabs side by side after the start padding, the divider along the bottom,
 * the indicator over the whole row; then the row scrolls to the selected tab
 */
internal class MyScrollableTabRowMyScrollableTabRowClosure2x1x2(
    val scope: SubcomposeMeasureScope,
    val edgePadding: PaddingValues,
    val tabPlaceables: List<Placeable>,
    val divider: (@Composable () -> Unit),
    val scrollableTabData: ScrollableTabData,
    val edgePaddingPx: Int,
    val selectedTab: Int,
    val constraints: Constraints,
    val layoutWidth: AtomicReference<Int?>,
    val layoutHeight: AtomicReference<Int?>,
    val indicator: (@Composable (tabPositions: List<TabPosition>) -> Unit)
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placement: Placeable.PlacementScope) {
        // Both must be set before placement runs; !! throws if either is still null.
        val width = layoutWidth.get()!!
        val height = layoutHeight.get()!!
        val start = with(scope) { edgePadding.calculateStartPadding(layoutDirection).roundToPx() }
        val tabPositions = mutableListOf<TabPosition>()
        var left = start
        with(placement) {
            tabPlaceables.forEach {
                // For example, a 16 px start padding and tab widths of 100 and 80 place the tabs
                // at 16 and 116.
                it.placeRelative(left, 0)
                tabPositions.add(with(scope) { TabPosition(left = left.toDp(), width = it.width.toDp()) })
                left += it.width
            }
            scope.subcompose(TabSlots.Divider, divider).forEach {
                // The width is forced to the full row, while minHeight 0 lets the divider keep its
                // own height; it is then set flush with the bottom.
                val placeable = it.measure(constraints.copy(minHeight = 0, minWidth = width, maxWidth = width))
                placeable.placeRelative(0, height - placeable.height)
            }
            scope.subcompose(TabSlots.Indicator) { indicator(tabPositions) }.forEach {
                // The indicator gets the whole row as a fixed size, so it draws its own bar from
                // tabPositions.
                it.measure(Constraints.fixed(width, height)).placeRelative(0, 0)
            }
        }
        // the end padding follows the last tab
        scrollableTabData.onLaidOut(scope, edgePaddingPx - start, tabPositions, selectedTab)
    }
}
