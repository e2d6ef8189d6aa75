/*
 * Builds one tab per title and selects the one whose index equals the pager's current page. The
 * selected tab shows black, bold 14 sp text, and the others show grey, normal 12 sp text. Tapping
 * a tab launches a coroutine on the given scope that animates the pager to that index.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AISpokenWidgetTeacherDemonstrationClosure3x3x1x1x2 (
    private val titles: List<String>,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tab index comes from list order, so titles must line up one-to-one with pager pages.
        titles.forEachIndexed{ index, title ->
            // The title is placed in the tab's icon slot
            Tab(selected = pagerState.currentPage == index, onClick = {
                coroutineScope.launch{
                    // animateScrollToPage suspends, hence the launch, so the click handler returns
                    // at once.
                    pagerState.animateScrollToPage(index)
                }
            }, modifier = Modifier.padding(
                end = 30.dp
            ), selectedContentColor = Color.Black, unselectedContentColor = Color(0xFF8E8E8E), icon = {
                Text(text = title, modifier = Modifier.padding(horizontal = 0.dp),fontSize = if(pagerState.currentPage==index)14.sp else 12.sp, fontWeight = if(pagerState.currentPage==index)FontWeight.Bold else FontWeight.Normal)
            })
        }
    }
}
