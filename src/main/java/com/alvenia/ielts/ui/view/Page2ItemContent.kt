/*
 * Renders one lazy-list item: a header row with an image and two tappable toggles, a body text, a
 * divider and a closing image. The toggle state sits in pigaiState, which the caller supplies and
 * can share. The first toggle sets it to true and the second sets it to false. Because the value
 * is read during composition, each change recomposes the item. When the state is true the body
 * shows the styled text from annotatedStringState; otherwise it shows userAudioTextAll. Both
 * states are read fresh on every composition, so the caller can replace the annotated text at any
 * time.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.clickableNoRipple
import com.alvenia.ielts.widget.TabRowDefaults
import kotlin.text.trimIndent

/**
 * Implementing the composable function type lets an instance be passed directly as the content of
 * a lazy-list item.
 */
class Page2ItemContent(
    private val userAudioTextAll: String,
    private val pigaiState: MutableState<Boolean>,
    private val annotatedStringState: MutableState<AnnotatedString>
) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) = scope.run {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_tikuvip3),
                    contentDescription = null,
                    modifier = Modifier
                        .width(56.dp)
                        .height(19.dp)
                )
                // The weighted spacer takes all the width left over, so the header image stays at
                // the start and both toggles are pushed to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Tapping sets the state to true with no ripple; tapping again while it is already
                // true changes nothing.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.clickableNoRipple { pigaiState.value = true }
                ) {
                    // The icons are mirrored between the two toggles: when the state is true this
                    // one shows icon_xiugai_1 and the other shows icon_xiugai_2, so exactly one
                    // looks selected.
                    Image(
                        painter = painterResource(id = if (pigaiState.value) R.mipmap.icon_xiugai_1 else R.mipmap.icon_xiugai_2),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = "\u4ec5\u770b\u6279\u6539",
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color(0xFF141623),
                        fontSize = 10.sp
                    )
                }
                // The 16dp start padding is inside the clickable area, so tapping the gap between
                // the toggles also switches the state to false.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickableNoRipple { pigaiState.value = false }
                ) {
                    Image(
                        painter = painterResource(id = if (pigaiState.value) R.mipmap.icon_xiugai_2 else R.mipmap.icon_xiugai_1),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp)
                    )
                    Text(
                        text = "\u4ec5\u770b\u539f\u6587",
                        modifier = Modifier.padding(start = 4.dp),
                        color = Color(0xFF141623),
                        fontSize = 10.sp
                    )
                }
            }
            // Only one of the two body texts is composed at a time, chosen by the same state that
            // drives the toggle icons.
            if (pigaiState.value) {
                Text(
                    text = annotatedStringState.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = Color(0xFF141623),
                    fontSize = 14.sp
                )
            } else {
                // trimIndent drops a blank first and last line and removes the smallest shared
                // indent; for example, "  a\n  b" becomes "a\nb".
                Text(
                    text = userAudioTextAll.trimIndent(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    color = Color(0xFF141623),
                    fontSize = 14.sp
                )
            }
            TabRowDefaults.Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp), color = Color(0xFFE6E6E6)
            )
            Image(
                painter = painterResource(id = R.mipmap.icon_tikuvip4),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 20.dp)
                    .width(56.dp)
                    .height(19.dp)
            )
        }
    }

}
