/*
 * Draws a white footer for one price choice: a dark rounded bar with the struck-through list
 * price, the amount due and a teal button, and under it a notice line whose bracketed title opens
 * the agreement. Every label and amount comes from the passed VipPrice, so the caller switches
 * plans by recomposing with another value. Taps are only forwarded to the two callbacks, and the
 * only state kept here is the remembered interaction source.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvenia.ielts.R

// The bottom bar of the VIP screen, showing the price lines, the purchase button
// and the membership agreement link.
@Composable
fun BottomAppbar(vipPrice: VipPrice, receiveEvent: () -> Unit, agreementOnClick: () -> Unit) {
    // Remembered so it survives recomposition; both clickables below share it and pass indication
    // = null, so neither tap draws a ripple.
    val interactionSource =  remember { MutableInteractionSource() }
    // The height stays at 140 dp whatever the content, so the bar and notice line sit at the top
    // with the rest left blank.
    Column(modifier = Modifier
        .fillMaxWidth()
        .height(140.dp)
        .background(Color(0xFFFFFFFF)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier
            .padding(top = 8.dp)
            .size(343.dp, 54.dp)
            .background(Color(0xFF141623), RoundedCornerShape(16.dp))
            .align(Alignment.CenterHorizontally), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = "应付:", modifier = Modifier
                .padding(start = 20.dp)
                .align(Alignment.CenterVertically), color = Color(0xFFFFFFFF), fontSize = 12.sp)
            // The list price from vipPrice.price is drawn with a line through it, beside the
            // amount-due label.
            Text(text = vipPrice.price, modifier = Modifier.align(Alignment.CenterVertically), color = Color(0xFFFFFFFF), fontSize = 12.sp, textDecoration = TextDecoration.LineThrough)
            Text(text = "实付:", modifier = Modifier
                .padding(start = 30.dp)
                .align(Alignment.CenterVertically), color = Color(0xFFFFFFFF), fontSize = 14.sp)
            Text(text = "￥", modifier = Modifier.align(Alignment.CenterVertically), color = Color(0xFFFFFFFF), fontSize = 12.sp)
            // WEEK shows 0 instead of its realPrice, so that plan reads as free; weight(1f) gives
            // this amount all width left in the 343 dp bar, which pushes the button to the right
            // edge.
            Text(text = if (vipPrice == VipPrice.WEEK) "0" else vipPrice.realPrice, modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f)
                .align(Alignment.CenterVertically), color = Color(0xFFFFFFFF), fontSize = 20.sp, fontFamily = FontFamily(
                Font(
                    R.font.misans_heavy)
            ))
            // The whole 124 by 54 dp box is the tap target for receiveEvent, not only its label.
            Box(modifier = Modifier
                .background(Color(0xFF00CCCF), RoundedCornerShape(16.dp))
                .size(124.dp, 54.dp)
                .clickable(interactionSource = interactionSource, indication = null, onClick = receiveEvent), contentAlignment = Alignment.TopStart) {
                // The label uses the same WEEK check as the amount, so the free plan gets a
                // claim-for-free wording and every other plan an open-now wording.
                Text(text = if (vipPrice == VipPrice.WEEK) "立即免费领取" else "立即开通", modifier = Modifier.align(Alignment.Center), color = Color(0xFFFFFFFF), fontSize = 14.sp, fontFamily = FontFamily(
                    Font(
                        R.font.misans_heavy)
                ))
            }
        }
        Row(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Text(text = "开通即代表已阅读", color = Color(0xFF9395A4), fontSize = 12.sp)
            // Only the bracketed agreement title is clickable; the leading notice text ignores
            // taps.
            Text(text = "《会员服务协议》", modifier = Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = agreementOnClick), color = Color(0xFF141623), fontSize = 12.sp)
        }
    }
}
