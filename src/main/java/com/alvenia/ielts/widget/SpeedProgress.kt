/*
 * Draws a speed gauge by stacking a background image, two labels at the bottom and a canvas that
 * places a needle bitmap on a half-circle arc according to progress. Progress is clamped to 50–250
 * only for the needle angle, while the number label shows the unclamped value cut to an integer.
 */
package com.alvenia.ielts.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvenia.ielts.R
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SpeedProgress(
    progress: Float = 150f,
    modifier: Modifier = Modifier.size(172.dp, 86.dp),
) {
    val density = LocalDensity.current
    // Arc radius in pixels, converted from 45dp with the current density.
    val radius = with(density) { 45.dp.toPx() }
    val imageBitmap = ImageBitmap.imageResource(R.drawable.img_speaking_bg_zhizhen)

    Box(modifier = Modifier.wrapContentSize()) {

        Image(painter = painterResource(id = R.drawable.img_speaking_bg_yusu), null,
            modifier = Modifier.width(172.dp), contentScale = ContentScale.FillWidth)

        // Padded 20dp up so it sits above the smaller label pinned to the bottom edge; a progress
        // of 150.9 is shown as 150.
        Text(text = "${progress.toInt()}词/分", modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 20.dp), fontSize = 12.sp)

        Text(text = "语速", modifier = Modifier
            .align(Alignment.BottomCenter), fontSize = 10.sp, color = Color(0xFF9395A4))
        
        // The caller's modifier sizes only this canvas, not the Box or the background image.
        Canvas(modifier = modifier) {
            // Maps 50..250 linearly onto 180..360 degrees, the upper half-circle in screen
            // coordinates. For example, 150 gives 180 + 100/200*180 = 270, where cos is 0 and sin
            // is -1. Adding size.height / 2 puts the arc centre on the canvas bottom edge, so the
            // needle centre sits radius pixels straight above the bottom middle.
            val radianEnd = 180f + (progress.coerceIn(50f, 250f) - 50f) / (250f - 50f) * 180f
            // The same angle drives both the needle's place on the arc and its rotation.
            val rotate = radianEnd

            // 指针图标大小
            val w = 5.dp.toPx().toInt()
            val h = 15.dp.toPx().toInt()

            // 指针图标圆心坐标
            val centerOfIcon = Offset(x = center.x + radius * cos(Math.toRadians(radianEnd.toDouble())).toFloat(),
                y = center.y + size.height / 2f + radius * sin(Math.toRadians(radianEnd.toDouble())).toFloat())

            // 左上⻆坐标
            val ox = centerOfIcon.x - imageBitmap.width / 2f
            val oy = centerOfIcon.y - imageBitmap.height / 2f

            // Translation is applied first, so the rotation pivot is given relative to the new
            // origin. Subtracting 270 leaves the needle upright at 150, turns it -90 degrees at 50
            // and +90 degrees at 250.
            withTransform({
                translate(ox, oy)
                // 以图标中心为轴旋转指针
                this.rotate(rotate - 270f, Offset(imageBitmap.width / 2f, imageBitmap.height / 2f))
            }) {
                // The bitmap is scaled to 5x15dp when drawn.
                drawImage(image = imageBitmap, dstSize = IntSize(w, h))
            }
        }
    }

}
