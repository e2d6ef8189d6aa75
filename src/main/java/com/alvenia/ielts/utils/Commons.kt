/*
 * Draws a horizontally scrollable row of text tabs in Compose, styling the tab whose position
 * equals index as selected and reporting taps through onTabSelected. The component keeps no
 * selection state of its own: the caller owns index and must pass a new value after the callback
 * for the highlight to move.
 */
package com.alvenia.ielts.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TextTabBar(
    index: Int, //默认选中index
    tabTexts: List<TabTitle>, //tab列表
    modifier: Modifier = Modifier,
    contentAlign: Alignment = Alignment.CenterStart,
    bgColor: Color = Color.White, //背景色
    contentColor: Color = Color.Black, //字体颜色
    onTabSelected: ((Int) -> Unit)? = null,
    selectTextSize: TextUnit = 20.sp,
    unSelectTextSize: TextUnit = 14.sp,
) {
    // The box has a fixed height of 54dp and scrolls sideways, so tabs wider than the screen stay
    // reachable, while contentAlign places the row inside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(bgColor)
            .horizontalScroll(rememberScrollState())  // 使其能够水平滚动
    ) {
        Row(
            modifier = Modifier.align(contentAlign)
        ) {
            // Tabs are matched to index by position, so an index outside the list leaves every tab
            // unselected. The selected tab gets contentColor, selectTextSize and semi-bold weight.
            // The others get a fixed color, unSelectTextSize and normal weight.
            tabTexts.forEachIndexed { i, text ->
                //如果index和默认选中的index相等，则使用默认选中颜色
                val weight = if (index == i) {
                    FontWeight.SemiBold
                } else {
                    FontWeight.Normal
                }
                Text(
                    text = text.text,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 10.dp)
                        .clickable {
                            // A null callback makes taps do nothing, and the tapped position is
                            // passed rather than the TabTitle.
                            onTabSelected?.invoke(i)
                        },
                    color = if (index == i) {
                        contentColor
                    } else {
                        Color(0xFF979797)
                    },
                    fontSize = if (index == i) {
                        selectTextSize
                    } else {
                        unSelectTextSize
                    }, fontWeight = weight
                )
            }
        }
    }
}
