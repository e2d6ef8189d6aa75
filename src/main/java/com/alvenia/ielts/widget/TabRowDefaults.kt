/*
 * Supplies the default parts of a scrollable tab row: a thin divider, a solid indicator bar, and a
 * modifier that slides the indicator under the selected tab. The divider and the indicator read
 * LocalContentColor at composition, so they follow the content colour around them. The modifier
 * animates both position and width from a TabPosition, so the indicator glides between tabs of
 * different widths instead of jumping.
 */
package com.alvenia.ielts.widget

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Divider, indicator and indicator placement of MyScrollableTabRow
 */
object TabRowDefaults {
    /**
     * The default colour keeps the hue of the surrounding content colour and only replaces its
     * alpha with DividerOpacity, so black content gives a line of black at 12% opacity.
     */
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerThickness,
        color: Color = LocalContentColor.current.copy(alpha = DividerOpacity)
    ) {
        HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
    }

    @Composable
    fun Indicator(
        modifier: Modifier = Modifier,
        height: Dp = IndicatorHeight,
        color: Color = LocalContentColor.current
    ) {
        // The bar fills whatever width it is given. Its width and horizontal place come from the
        // modifier passed in, usually one built with tabIndicatorOffset.
        Box(modifier.fillMaxWidth().height(height).background(color = color))
    }

    /** Moves the indicator under [currentTabPosition], animating its offset and width when the tab changes */
    fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier = composed {
        // The width and the offset each run their own 250 ms tween toward the new tab's values.
        // Both use the same easing, so they finish together.
        val currentTabWidth by animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
            label = "tabWidth"
        )
        val indicatorOffset by animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
            label = "tabOffset"
        )
        // wrapContentSize(BottomStart) pins the bar to the bottom-left of a full-width slot, so
        // the offset counts from the row's left edge. A tab at left 100dp with width 60dp gives a
        // bar from 100dp to 160dp.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset)
            .width(currentTabWidth)
    }

    const val DividerOpacity = 0.12f

    val DividerThickness = 1.dp

    val IndicatorHeight = 2.dp

    val ScrollableTabRowPadding = 52.dp
}
