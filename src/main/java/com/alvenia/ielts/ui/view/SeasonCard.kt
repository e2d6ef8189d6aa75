/*
 * Draws a fixed-size membership offer card with a current price, a struck-through earlier price, a
 * title and a description, all hard-coded. The one `select` flag picks between two palettes at
 * each coloured element. The layout and text are the same in both states. Only the outer Box
 * receives the caller's modifier, and nothing here handles taps, so the caller must own the
 * selection state and switch it.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvenia.ielts.R

// Season-pass card whose colours depend on whether it is selected.
@Composable
fun SeasonCard(select: Boolean, modifier: Modifier){
    // The caller's modifier is applied before the fixed 343×100dp size, so any padding it adds
    // lies outside that area. Both branches differ only in the fill colour.
    Box(
        modifier = if (select) modifier
            .size(width = 343.dp, height = 100.dp)
            .background(
                color = Color(0xFF6DF0E6),
                shape = RoundedCornerShape(18.dp)
            ) else  modifier
            .size(width = 343.dp, height = 100.dp)
            .background(
                color = Color(0xFFEEEEEE),
                shape = RoundedCornerShape(18.dp)
            )
    ) {
        // The inner fill is inset 2dp with a 16dp radius, which is 18 minus 2. Its curve follows
        // the outer 18dp corner, so an even 2dp ring of the outer colour shows as a border.
        Column(
            modifier = if (select) Modifier
                .padding(2.dp)
                .fillMaxSize()
                .background(
                    color = Color(0xFFC6FFFD),
                    shape = RoundedCornerShape(16.dp)
                )else Modifier
                .padding(2.dp)
                .fillMaxSize()
                .background(
                    color = Color(0xFFF9F9F9),
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The top row puts the price block and the old-price tag side by side, both aligned to
            // the top edge.
            Row(horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(start = 22.dp)
                ) {
                    // The 25dp top padding pushes the price well below the tag, which is only
                    // offset 8dp.
                    Row(horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(top = 25.dp)){
                        // alignByBaseline lines up the 12sp symbol with the 20sp number on a
                        // shared text baseline rather than on their top edges.
                        Text(
                            text = "¥",
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            color = if (select)Color(0xFF00CBEF)else Color(0xFF000000),
                            modifier = Modifier.alignByBaseline()
                        )
                        // The start padding comes after alignByBaseline, so it adds a 4dp gap
                        // without changing the baseline match.
                        Text(
                            text = "248",
                            fontFamily = FontFamily(Font(R.font.misans_heavy)),
                            fontSize = 20.sp,
                            color = if (select)Color(0xFF05D1C1)else Color(0xFF000000),
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(start = 4.dp)
                        )
                    }
                }
                // Padding comes before size here, so the Box is 38×24dp overall. The coloured
                // 38×16dp tag is drawn below the 8dp gap.
                Box(
                    modifier = if (select)Modifier
                        .padding(top= 8.dp)
                        .size(width = 38.dp, height = 16.dp)
                        .background(
                            color = Color(0xFF93FFFB),
                            shape = RoundedCornerShape(4.dp)
                        ) else
                        Modifier
                            .padding(top= 8.dp)
                            .size(width = 38.dp, height = 16.dp)
                            .background(
                                color = Color(0xFFFFE3E5),
                                shape = RoundedCornerShape(4.dp)
                            )
                ) {
                    // The text is centred inside the 16dp tag, and its line-through marks it as
                    // the earlier price.
                    Text(
                        text = "¥268",
                        fontSize = 10.sp,
                        color = if (select)Color(0xFF05D1C1)else Color(0xFF9395A4),
                        textDecoration = TextDecoration.LineThrough,
                        fontWeight = FontWeight(700),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
            // This block sits below the price row in the outer Column. Its 20dp top padding is
            // measured from the bottom of that row, not from the card's top edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(start = 21.dp, top = 20.dp)
            ){
                Text(
                    text = "VIP季卡",
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700)
                )
                // The 236dp width forces the long description to wrap. The top padding is applied
                // after the width, so it spaces the text from the title without widening it.
                Text(
                    text = "领取后可获得90天会员，到期自动结束，不会产生额外费用",
                    fontSize = 11.sp,
                    color = Color(0xFF9395A4),
                    modifier = Modifier
                        .width(236.dp)
                        .padding(top= 4.dp)
                )
            }
        }
    }
}
