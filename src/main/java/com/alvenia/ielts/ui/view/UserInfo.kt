/*
 * Renders a profile header row from a single UserInfoBean. A circular avatar loaded by Coil sits
 * on the left, and beside it a column shows the nickname, a member or non-member badge, and one
 * grey status line. isMember decides both the badge icon and which status text is drawn, while
 * expireTime only feeds the text. No state is remembered, so the whole layout is rebuilt from the
 * bean on each recomposition.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.UserInfoBean

// Composable that draws a user's avatar, nickname, membership status and expiry line.
@Composable
fun UserInfo(userInfoBean: UserInfoBean) {
    // Status text is chosen in priority order: isMember first, then a non-empty expireTime, and
    // otherwise the default prompt.
    var userState = ""
    if (userInfoBean.isMember) {
        userState = "有效期至：${userInfoBean.expireTime}"
    } else if (userInfoBean.expireTime != "") {
        userState = "您的会员已于 ${userInfoBean.expireTime} 过期"
    } else {
        userState = "未开通·开通会员，享受更多权益"
    }

    // Only start and top are padded, so the avatar sits 16dp in from the left and top edges with
    // no right or bottom inset.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The border uses the same CircleShape as the clip, so its 2dp white ring follows the edge
        // of the 54dp circle.
        AsyncImage(
            model = userInfoBean.avatar,
            contentDescription = null,
            modifier = Modifier
                .size(54.dp)
                .clip(CircleShape)
                .border(2.dp, Color.White, CircleShape)
        )
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 8dp start padding here is repeated on the status Text below, so both lines share
            // one left edge beside the avatar.
            Row(
                Modifier.padding(start = 8.dp, top = 7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(userInfoBean.nickName, fontSize = 16.sp)
                // The badge resource comes from isMember, the same flag that chooses the status
                // branch below.
                val icon =
                    if (userInfoBean.isMember) R.mipmap.icon_mine_vip else R.mipmap.icon_mine_novip
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    Modifier
                        .padding(start = 4.dp)
                        .size(20.dp)
                )
            }
            // Members get userState, the valid-until line built from expireTime above.
            if (userInfoBean.isMember) {
                Text(
                    userState,
                    Modifier.padding(start = 8.dp),
                    color = Color(0xFF9395A4),
                    fontSize = 12.sp
                )
            } else {
                Text(
                    "未开通·开通会员，享受更多权益",
                    Modifier.padding(start = 8.dp),
                    color = Color(0xFF9395A4), fontSize = 12.sp
                )
            }
        }
    }
}
