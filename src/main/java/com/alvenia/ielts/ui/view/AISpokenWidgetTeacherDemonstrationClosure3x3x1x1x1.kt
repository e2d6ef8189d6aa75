/*
 * Draws the tab-row indicator as a 3 dp tall black bar with 8 dp rounded corners, positioned over
 * the tab that matches the pager's current page.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

import androidx.compose.ui.unit.dp

import com.alvenia.ielts.widget.TabPosition
import com.alvenia.ielts.widget.TabRowDefaults.tabIndicatorOffset

internal class AISpokenWidgetTeacherDemonstrationClosure3x3x1x1x1(
    private val pagerState: PagerState
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // currentPage indexes tabPositions directly, so there must be a position for every page,
        // or get throws IndexOutOfBoundsException; clip precedes background so the fill takes the
        // rounded shape.
        Box(modifier = Modifier.tabIndicatorOffset(tabPositions.get(pagerState.currentPage)).height(3.dp).clip(shape = RoundedCornerShape(8.dp)).background(Color.Black))
    }
}
