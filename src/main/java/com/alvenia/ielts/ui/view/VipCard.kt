/*
 * Renders a column of four selectable membership cards (month, season, week and year) and keeps a
 * single key string as the current choice. Each card's clickable writes its own key into that
 * state, and each card compares the state with its key to decide whether it draws as selected. A
 * LaunchedEffect keyed on the state passes the value to the caller. Taps show no ripple on any
 * card because all four share one interaction source with a null indication.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvenia.ielts.R

// Lists the membership options and reports the chosen one through vipSelect.
@Composable
fun VipCard(vipSelect: (String) -> Unit) {
    // Starts as "month", so the caller gets "month" on first composition before any tap. The key
    // strings here must match the literals compared below, or no card shows as selected.
    var option by remember { mutableStateOf("month") }
    // Runs on first composition and then only when option changes, so tapping the card that is
    // already selected does not call vipSelect again.
    LaunchedEffect(option) { vipSelect(option) }
    // One source is shared by all four clickables, and remember keeps the same instance across
    // recompositions.
    val source = remember {
        MutableInteractionSource()
    }
    Column(
        modifier = Modifier.padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "续费多次元会员",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        val selectedMonth = option == "month"
        MonthCard(select = selectedMonth, modifier = Modifier
            .padding(top = 8.dp)
            .clickable(interactionSource = source, indication = null) {
                option = "month"
            })

        val selectedSeason = option == "season"
        SeasonCard(
            selectedSeason, modifier = Modifier
                .padding(top = 16.dp)
                .clickable(interactionSource = source, indication = null) {
                    option = "season"
                }
        )
        Row(
            modifier = Modifier.padding(top = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fixed 173 by 120 dp box lets the 60 dp badge at TopEnd overlap the week card,
            // which sits at the bottom of the box.
            Box(
                modifier = Modifier
                    .size(173.dp, 120.dp),
                contentAlignment = Alignment.TopStart
            ) {
                WeekCard(
                    CardType.WEEK,
                    select = option == "week",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .clickable(interactionSource = source, indication = null) {
                            option = "week"
                        },
                )
                // The badge swaps its image with the selection, using the selected icon only while
                // "week" is chosen.
                if (option == "week") {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_vip_free_selected),
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.TopEnd)
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_vip_free),
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }
            // Reuses WeekCard with CardType.YEAR, and Alignment.Bottom lines it up with the bottom
            // edge of the week card's box in the Row.
            WeekCard(
                CardType.YEAR,
                select = option == "year",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .align(Alignment.Bottom)
                    .clickable(interactionSource = source, indication = null) {
                        option = "year"
                    }
            )
        }
    }
}
