/*
 * Draws a 343 by 120 dp membership card in Compose whose look depends only on the select flag,
 * while every text and amount is fixed. A background frame image sits underneath a rounded panel.
 * The panel holds a row with the price and a struck-through badge, then a title and a note. The
 * select flag swaps the frame image, the panel fill, the price colour and the badge colours. The
 * card's size is chained after the caller's modifier.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvenia.ielts.R

// Membership month card with its price, crossed-out original price, title and note.
@Composable
fun MonthCard(select:Boolean,modifier: Modifier){
    // Uses the default start and end of linearGradient, so the two colours blend diagonally across
    // whatever bounds the panel background is drawn in.
    val selectedBrush =Brush.linearGradient(
        colors = listOf(
        Color(0xFFFEFFEC),
        Color(0xFFB6FFFA)
        )
    ) // 渐变
    // Box stacks its children, so the frame image is drawn first and the panel Column is painted
    // over it.
    Box(modifier = modifier.size(343.dp,120.dp)){
        // FillWidth scales the image to the card width while keeping its aspect ratio; no height
        // is set on the image.
        Image(painter = if (select) painterResource(id = R.mipmap.icon_vip_dikuang_selected) else painterResource(id = R.mipmap.icon_vip_dikuang),
            contentDescription = null,contentScale = ContentScale.FillWidth, modifier = Modifier.fillMaxWidth())
        // Padding comes before background, so the fill is inset: 22 dp at the top leaves the frame
        // image's top strip visible, and 2 dp on the other sides shows a thin edge.
        Column(modifier = if (select) Modifier.padding(start = 2.dp, end = 2.dp, top = 22.dp, bottom = 2.dp).fillMaxSize().background(selectedBrush, shape = RoundedCornerShape(16.dp)) else Modifier.padding(start = 2.dp, end = 2.dp, top = 22.dp, bottom = 2.dp).fillMaxSize().background(Color(0xFFF9F9F9), shape = RoundedCornerShape(16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // The badge follows the price column with no spacing, so its horizontal position
            // shifts with the width of the price text.
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Column(modifier = Modifier.padding(start = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // alignByBaseline on both Texts puts the 12 sp sign and the 20 sp amount on
                    // one baseline, overriding the row's top alignment.
                    Row(modifier = Modifier.padding(top = 25.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(text = "¥", modifier = Modifier.alignByBaseline(), color = if (select) Color(0xFF00CBEF) else Color(0xFF000000), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Text(text = "78", modifier = Modifier.alignByBaseline().padding(start = 4.dp), color = if (select) Color(0xFF00CBEF) else Color(0xFF000000), fontSize = 20.sp, fontFamily = FontFamily(Font(R.font.misans_heavy)))
                    }
                }
                // The badge's 8 dp top padding places it above the price, which starts 25 dp down.
                Box(modifier = if (select) Modifier.padding(top = 8.dp).size(38.dp,16.dp).background(Color(0xFFFFEBB9), shape = RoundedCornerShape(4.dp)) else Modifier.padding(top = 8.dp).size(38.dp,16.dp).background(Color(0xFFFFE3E5), shape = RoundedCornerShape(4.dp))) {
                    Text(text = "¥88", modifier = Modifier.align(Alignment.Center), color = if (select) Color(0xFFF0AF0C) else Color(0xFF9395A4), fontSize = 10.sp, fontWeight = FontWeight.Bold, textDecoration = TextDecoration.LineThrough)
                }
            }
            Column(modifier = Modifier.padding(start = 21.dp, top = 20.dp)) {
                Text(text = "VIP月卡", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The 236 dp width caps the line length, so the note wraps onto more lines instead
                // of running under the frame's edge.
                Text(text = "领取后可获得30天会员，到期自动结束，不会产生额外费用", modifier = Modifier.width(236.dp).padding(top = 4.dp), color = Color(0xFF9395A4), fontSize = 11.sp)
            }
        }
    }
}
