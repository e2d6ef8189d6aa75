/*
 * Each composable takes only its display strings and keeps no state. VipItem places an icon beside
 * a title stacked over a description, all inside a fixed-size card. VipQuestionItem draws a
 * question over a short accent bar and puts the answer below it at full width.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composables that draw a VIP benefit row with an icon, title and description,
// and a question with its answer.
@Composable
fun VipItem(imageRes: Int, title: String, des: String) {
    // The card is fixed at 168 by 78 dp, so longer text does not make it bigger. The icon and its
    // padding take 12 + 40 + 8 = 60dp of width, which leaves 108dp for the text column.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .size(168.dp, 78.dp)
            .background(Color(0xFFF9F9F9), shape = RoundedCornerShape(16.dp))
    ) {
        // The 19dp top padding, the 40dp icon and the 19dp bottom padding add up to 78dp, the
        // card's full height, so the icon sits centred vertically.
        Image(painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 12.dp, top = 19.dp, bottom = 19.dp)
                .size(40.dp))
        // This uses the same 19dp top padding as the icon, so the title lines up with the top of
        // the icon.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 8.dp, top = 19.dp)
        ) {
            Text(text = title,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp)
            Text(text = des,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp),
                color = Color(0xFF9395A4))
        }
    }
}

@Composable
fun VipQuestionItem(question: String, answer: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Question title with a short gradient bar along its bottom
        Box(modifier = Modifier,
            contentAlignment = Alignment.TopStart) {
            val colors = listOf<Color>(Color(0x4D00CCCF), Color.Transparent)
            // No start or end is given, so the gradient runs from the bar's top-left corner to its
            // bottom-right. The bar is declared first, so the question text, drawn later in the
            // Box, lies on top of it.
            Box(modifier = Modifier
                .size(56.dp, 8.dp)
                .background(brush = Brush.linearGradient(colors))
                .align(Alignment.BottomStart),
            )
            Text(text = question,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp)
        }
        // The answer uses the same size and grey as the description in VipItem and sits 12dp below
        // the question.
        Text(text = answer,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 12.dp),
            color = Color(0xFF9395A4))
    }
}
