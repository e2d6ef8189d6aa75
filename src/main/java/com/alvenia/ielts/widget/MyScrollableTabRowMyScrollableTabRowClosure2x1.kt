/*
 * Measures a scrollable tab row inside a subcompose layout. It subcomposes the tabs slot and
 * measures each tab with the incoming constraints, but with a minimum width of minItemWidth in
 * pixels. The row width is the sum of the tab widths plus the start and end edge padding, and the
 * row height is the tallest tab. Placement is handed to
 * MyScrollableTabRowMyScrollableTabRowClosure2x1x2, together with the measured tabs, both running
 * totals and the divider, indicator, scroll data and selected index, which this class passes
 * through unchanged.
 */
package com.alvenia.ielts.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

internal class MyScrollableTabRowMyScrollableTabRowClosure2x1(
    val minItemWidth: Dp,
    val edgePadding: PaddingValues,
    val tabs: (@Composable () -> Unit),
    val divider: (@Composable () -> Unit),
    val scrollableTabData: ScrollableTabData,
    val selectedTabIndex: Int,
    val indicator: (@Composable (tabPositions: List<TabPosition>) -> Unit)
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val minItemWidthPx = scope.run { minItemWidth.roundToPx() }
        // Start and end padding are resolved for the current layout direction, added in Dp, then
        // rounded once, so a padding of 16.dp on each side at density 2 gives 64 px.
        val edgePaddingPx =
            scope.run { (edgePadding.calculateStartPadding(scope.layoutDirection) + edgePadding.calculateEndPadding(scope.layoutDirection)).roundToPx() }
        // Only minWidth changes, so every tab is at least minItemWidthPx wide while keeping the
        // parent's maximum and height bounds.
        val tabConstraints = constraints.copy(minWidth = minItemWidthPx)
        val tabPlaceables =
            scope.subcompose(TabSlots.Tabs, tabs).map { it.measure(tabConstraints) }

        // The totals live in AtomicReference objects because the same references go to the
        // placement block, which reads the finished values. With 64 px of padding and tabs 90 and
        // 120 px wide, the width ends at 274. With no tabs, the width is just the padding and the
        // height is 0.
        val layoutWidth = AtomicReference<Int?>(edgePaddingPx)
        val layoutHeight = AtomicReference<Int?>(0)
        tabPlaceables.forEach { placeable ->
            layoutWidth.set(layoutWidth.get()!! + placeable.width)
            layoutHeight.set(max(layoutHeight.get()!!, placeable.height))
        }

        val placement: Placeable.PlacementScope.() -> Unit =
            MyScrollableTabRowMyScrollableTabRowClosure2x1x2(
                scope = scope,
                edgePadding = edgePadding,
                tabPlaceables = tabPlaceables,
                divider = divider,
                scrollableTabData = scrollableTabData,
                edgePaddingPx = edgePaddingPx,
                selectedTab = selectedTabIndex,
                constraints = constraints,
                layoutWidth = layoutWidth,
                layoutHeight = layoutHeight,
                indicator = indicator
            )

        // The reported size is the raw sum and is not clamped to constraints.maxWidth here.
        return scope.layout(layoutWidth.get()!!, layoutHeight.get()!!, placementBlock = placement)
    }
}
