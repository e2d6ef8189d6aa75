/*
 * Jetpack Compose pieces for a membership purchase screen. BuyButton maps a selection flag and a
 * price to a CardType and shows that card's price with a caller-supplied label and expiry text.
 * WeekCard draws one CardType as a bordered tile, in one of two color schemes picked by its select
 * flag. getImageResByName turns a drawable name into a resource id at runtime. CardType itself is
 * supplied elsewhere, and these composables read only its constants and its title, price, redText
 * and realPrice strings.
 */
package com.alvenia.ielts.ui.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.alvenia.ielts.R

@Composable
fun VIPPage(navController: NavController) {
}

/**
 * Shows a fixed-size button whose price line comes from the CardType derived here, not from the
 * price argument directly. The text and expire strings are shown as given.
 */
@Composable
fun BuyButton(text: String, selectState: MutableState<Boolean> , price: Int, expire: String) {
    // Cached by remember and recomputed only when selectState.value changes. A true flag always
    // yields EMPTY. A false flag matches the price exactly: 60 gives TWO_WEEK, while 50 gives
    // EMPTY.
    val selectCardType = remember(selectState.value){
        when (selectState.value) {
            true -> CardType.EMPTY
            false -> when(price){
                40 -> CardType.ONE_WEEK
                60 -> CardType.TWO_WEEK
                100 -> CardType.ONE_MONTH
                else -> CardType.EMPTY
            }
        }
    }

    // The 20dp top padding sits inside the 129dp height, leaving about 109dp for the content. The
    // 104dp Column fits in that space.
    Button(
        onClick = {
        },
        modifier = Modifier
            .height(129.dp)
            .width(180.dp)
            .padding(top = 20.dp),
        shape = RoundedCornerShape(36.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(0xFF81FCA5),
            disabledBackgroundColor = Color(0xffe4e4e4),
            disabledContentColor = Color(0xffafafaf),
        ),
    ) {
        //中间段
        Column(
            modifier = Modifier
                .height(104.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(top = 15.dp, end = 10.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF006400),
            )
            // The first dollar sign is a literal character and the second starts the template, so
            // a CardType price string follows a "$".
            Text(
                text = "$${selectCardType.price}",
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF006400),
            )
            Text(
                text = expire,
                modifier = Modifier.padding(top = 3.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF006400),
            )
        }

    }
}

// Resolves a drawable resource id from its name
@SuppressLint("DiscouragedApi")
fun getImageResByName(context: Context, name: String): Int =
    context.resources.getIdentifier(name, "drawable", context.packageName)

/**
 * The select flag switches both the outer rim color and the inner fill, so a selected and an
 * unselected card differ only in color. The caller's modifier is applied before the fixed 164 by
 * 110dp size.
 */
@Composable
fun WeekCard(cardType: CardType, select : Boolean,modifier: Modifier= Modifier){
    // This Surface color shows only as a 2dp rim, because the Column below is padded 2dp before
    // painting its own background. The inner corner radius of 16dp is the 18dp outer radius minus
    // that 2dp.
    Surface(
        modifier = modifier.size(164.dp,110.dp),
        shape = RoundedCornerShape(18.dp),
        color = when(select){
            true -> Color(0xFF7FECFF)
            false -> Color(0xFFEEEEEE)
        }
    ) {
        Column(
            modifier = Modifier
                .padding(2.dp)
                .background(
                    color = when (select) {
                        true -> Color(0xFFEEFFF9)
                        false -> Color(0xFFF9F9F9)
                    },
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = cardType.title,
                modifier = Modifier.padding(start = 18.dp, top = 14.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.padding(start = 18.dp, top = 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ){
                // Drawn with a strike-through line as the crossed-out price, next to the red tag.
                Text(
                    text = cardType.price,
                    modifier = Modifier.alignByBaseline(),
                    color = Color(0xFF9395A4),
                    fontSize = 11.sp,
                    textDecoration = TextDecoration.LineThrough
                )
                // Modifier order matters here: the first 4dp padding is a gap outside the pink
                // background, and the second adds 4dp on each side inside it.
                Text(
                    text = cardType.redText,
                    modifier = Modifier.padding(start=4.dp).background(Color(0xFFFFE3E5), RoundedCornerShape(4.dp)).padding(start=4.dp, end = 4.dp),
                    color = Color(0xFFFF717B),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Row(
                modifier = Modifier.padding(start = 18.dp, top = 11.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both texts in this Row use alignByBaseline, so the 12sp currency sign and the
                // 20sp price sit on one shared baseline instead of both being top-aligned.
                Text(
                    text = "¥",
                    modifier = Modifier.alignByBaseline(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = cardType.realPrice,
                    modifier = Modifier.alignByBaseline().padding(start=4.dp),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.misans_heavy))
                )
            }
        }
    }
}
