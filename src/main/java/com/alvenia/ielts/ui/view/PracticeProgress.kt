/*
 * Draws a step progress bar: a light grey rounded track of the given size, a teal fill that grows
 * with progress and, for fewer than nine steps, a row of 4 dp white dots. The fill width and the
 * dot positions use the same spacing value, so the fill's right end lands just past the dot for
 * the current step.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PracticeProgress(width: Dp, height: Dp, max: Int, progress: Int, modifier: Modifier = Modifier) {
    // Inset before the first dot. It is subtracted once for each end when the spacing is computed,
    // and it is added to the fill when progress reaches max.
    val topBottom = 10.dp
    // Gap between dots: width minus both insets and all dot sizes, split over the gaps
    val dotSpacing = if (max > 1) {
        (width - (topBottom * 2)).minus(4.dp.times(max)).div(max - 1)
    } else {
        // With a single step, max - 1 is zero and there is no gap to divide by, so the whole width
        // is used instead.
        width
    }
    Box(
        modifier = modifier
            .width(width)
            .height(height)
            .background(
                color = Color(0xffe5e5ea),
                shape = RoundedCornerShape(100.dp)
            )
    ) {
        // Dot k spans 10 + k·(4 + spacing) to 14 + k·(4 + spacing), so this width ends 2 dp past
        // dot progress − 1. In the preview the spacing is (177 − 20 − 32) / 7 ≈ 17.86 dp, and
        // progress 5 gives 16 + 4·21.86 ≈ 103.4 dp.
        Box(
            Modifier
                .width(16.dp + dotSpacing.times((progress - 1)) + 4.dp.times((progress - 1)) + if(progress == max) 10.dp else 0.dp)
                .height(height)
                .background(
                    color = Color(0xff00cccf),
                    shape = RoundedCornerShape(100.dp)
                )
        )
        // From 9 steps upward the dots are left out and only the track and fill are drawn.
        if(max < 9) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                repeat(max) {

                    // Each dot carries the gap after it as end padding. Only the first dot also
                    // gets the start inset, and the last gets no padding, so the row ends at the
                    // last dot. With max 1, the 0 branch matches first.
                    val modifier = when (it) {
                        0 -> {
                            Modifier
                                .padding(start = topBottom, end = dotSpacing)
                                .size(4.dp)
                                .background(color =  if (progress > it) Color.White else Color.White, shape = CircleShape)
                        }

                        max - 1 -> {
                            Modifier
                                .size(4.dp)
                                .background(color =  if (progress > it) Color.White else Color.White, shape = CircleShape)
                        }


                        else -> {
                            Modifier
                                .padding(end = dotSpacing)
                                .size(4.dp)
                                .background(color =  if (progress > it) Color.White else Color.White, shape = CircleShape)
                        }

                    }

                    Box(modifier = modifier)
                }
            }
        }
    }

}

@Preview(name = "课程进度")
@Composable
fun PreProgress() {
    PracticeProgress(width = 177.dp, height = 8.dp, max = 8, progress = 5)
}
