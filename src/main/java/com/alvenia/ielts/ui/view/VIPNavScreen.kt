/*
 * Renders the VIP membership page: a status card, a grid of member benefits and a list of common
 * questions, stacked in one vertically scrolling column. The card reads the current account
 * through the private `user` getter at the end of the file. Whether `vip` is true picks its
 * colors, height, icon and button label, and what a tap does: a VIP user is passed to
 * `CurrentAccountNumber.updateUser`, anyone else is sent to the `Routh2VIPConvert` route. The
 * benefit and question sections each index parallel lists by position, so each item count must
 * match those lists.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.UserInfoBean

/**
 * Entry composable for the page; `navController` is only used by the status card, to navigate away
 * when a non-VIP user taps it.
 */
@Composable
fun VIPScreen(navController: NavHostController) {
    LaunchedEffect(Unit) {

    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {

        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .background(color = Color(0xFFF0F2F5))
        ) {
            // The Scaffold padding is applied after `verticalScroll`, so it becomes inner padding
            // of the scrolled content rather than shrinking the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
            ) {
                // Sections are drawn top to bottom in this order; the two list sections below have
                // fixed heights, so the page scrolls as one column.
                SwitchVip(navController = navController)
                VipRecycler()
                VipQuestionRecycler()
            }
        }
    }
}

/**
 * Builds the status card from the current `user`; a null user is treated the same as a non-VIP
 * user in every branch.
 */
@Composable
private fun SwitchVip(
    navController: NavHostController
) {
    // Box stacks its children, so the gradient Column below is drawn over the image; both use the
    // same height condition so the overlay covers it exactly.
    Box(modifier = Modifier
        .padding(10.dp)
    )
    {
        // `user?.vip ?: false` gives false for a null user, picking the second color pair. `endY`
        // is in pixels and the default clamp mode repeats the last color past it: at density 3 a
        // 140dp card is 420px tall, so its lower 120px are a flat fill.
        val verticalGradientBrush = Brush.verticalGradient(
            colors = if (user?.vip ?: false) {
                listOf(
                    Color(0xffFFD700),
                    Color(0xFFA16A12),
                )
            } else {
                listOf(
                    Color(0xFFF5C4CE),
                    Color(0xFFA7483B),
                )
            },
            endY = 300f
        )
        // Cropping lets the image fill the full width at either height without distortion.
        Image(
            painter = painterResource(id = R.mipmap.bg_vip),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(if (user?.vip == true) 172.dp else 140.dp),
            contentScale = ContentScale.Crop
        )
        // Height must stay in step with the Image above, or part of the image would show without
        // the gradient over it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (user?.vip == true) 172.dp else 140.dp)
                .background(verticalGradientBrush)
                .padding(
                    start = 12.dp,
                    top = 16.dp,
                    end = 16.dp
                )
        ) {
            Text(
                text = "VIP会员专属权益",
                modifier = Modifier.padding(
                    start = 5.dp
                ),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Weighted spacer takes all leftover height, pushing the row to the card's bottom
            // edge; there is no bottom padding.
            Spacer(modifier = Modifier.weight(1f))
            // The whole row is tappable with no ripple, because `indication` is null.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            if (user?.vip == true) {
                                // `apply` on the null-safe `user` means nothing is called if the
                                // account reads null at tap time.
                                user?.apply {
                                    CurrentAccountNumber.updateUser(this)
                                }
                            } else {
                                // The route string is the enum constant's name, so it must match
                                // the name the destination is registered under.
                                navController.navigate(
                                    route = Routh.Routh2VIPConvert.name
                                )
                            }
                        },
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only VIP users get the expiry block to the left of the icon.
                if (user?.vip == true) {
                    Column(
                        modifier = Modifier
                    ) {
                        // `vipEndTime` is non-null, so the fallback text appears only if `user`
                        // reads null at this point.
                        Text(
                            text = user?.vipEndTime ?: "跟老师联则发放",
                            fontSize = 16.sp,
                            color = Color(0xFF252525)
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = "VIP截止时间",
                            color = Color(0xFF252525),
                            fontSize = 12.sp
                        )
                    }
                }
                // Icon choice follows the same `vip` test as the rest of the card.
                Image(
                    painter = painterResource(id = if (user?.vip == true) R.mipmap.bg_vip_head else R.mipmap.vip_icons),
                    contentDescription = null,
                    modifier = Modifier.height(80.dp)
                )
                // Pushes the button to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // Repeats the outer row's handler, so a tap on the button does the same as a tap
                // elsewhere in the row; the inner clickable gets the tap first.
                Row(
                    modifier = Modifier.clickable(
                        onClick = {
                            if (user?.vip == true) {
                                user?.apply {
                                    CurrentAccountNumber.updateUser(this)
                                }
                            } else {
                                navController.navigate(
                                    route = Routh.Routh2VIPConvert.name
                                )
                            }
                        },
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    )
                )
                {
                    // Spaces inside the label widen it; label, text color and background all
                    // switch on `vip`.
                    Text(
                        text = if (user?.vip == true) "刷      新" else "开      通",
                        fontSize = 14.sp,
                        color = if (user?.vip == true) Color.White else Color(
                            0xffcf823b
                        ),
                        modifier = Modifier
                            .background(
                                color = if (user?.vip == true) Color(0xFF686960) else Color(
                                    0xfffef2df
                                ),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(
                                horizontal = 10.dp,
                                vertical = 5.dp
                            )
                    )
                }
            }
        }
    }
}

/**
 * Lays out six benefit tiles in a two-column grid, taking each tile's icon, title and tip from
 * three lists at the same index.
 */
@Composable
fun VipRecycler() {
    // `titles`, `tips` and `imageId` are read in parallel by position, so they must keep the same
    // order and length.
    val titles = arrayListOf(
        "题目解析",
        "答题思路",
        "参考词汇/句型",
        "外教示范",
        "写作范文",
        "精听跟读"
    )
    val tips = arrayListOf(
        "剖析题目含义",
        "举一反三",
        "高分词语/句子",
        "示范原文/音频",
        "雅思高分范文",
        "口语能力提升"
    )
    val imageId = arrayListOf(
        R.mipmap.icon_quetionebank_takenotes,
        R.mipmap.icon_quetionbank_test,
        R.mipmap.icon_incorrect_zhangjie,
        R.mipmap.icon_questionbank_topic,
        R.mipmap.icon_questionbank_note,
        R.mipmap.icon_questionbank_note
    )
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "雅思会员权益",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp
                ),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // A lazy grid inside a vertically scrolling Column needs a bounded height, which the fixed
        // 268dp provides. Six items in two columns give three rows: 3×56dp + 2×8dp gaps + 2×5dp
        // padding = 194dp. Top padding sits outside the height, so the grid takes 288dp in all.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .imePadding()
                .padding(top = 20.dp)
                .height(268.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            content = {
                items(6) {
                    // `it` runs 0 to 5; the fixed count of 6 must not exceed the size of any of
                    // the three lists.
                    VipRecyclerItem(it, imageId, titles, tips)
                }
            }
        )
    }
}

//VIP权益
@Composable
fun VipRecyclerItem(
    position: Int,
    imageId: ArrayList<Int>,
    titles: ArrayList<String>,
    tips: ArrayList<String>
) {
    // Tile size is fixed rather than taken from the grid cell, so on narrow screens it may not
    // match the cell width.
    Row(
        modifier = Modifier
            .width(168.dp)
            .height(56.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `position` must be a valid index in all three lists, or the lookups throw.
        Image(
            painter = painterResource(id = imageId[position]),
            contentDescription = null,
            modifier = Modifier.size(34.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = titles[position],
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xff252525)
            )
            Text(
                text = tips[position],
                fontSize = 12.sp,
                color = Color(0xff929292),
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    }
}

/**
 * Shows three question-and-answer cards, pairing `questions` and `answers` by index.
 */
@Composable
fun VipQuestionRecycler() {
    val questions = arrayListOf(
        "Q：怎么获得VIP兑换码",
        "Q：怎么兑换VIP",
        "Q：兑换了，但未开通VIP"
    )
    // Each answer must sit at the same index as its question.
    val answers = arrayListOf(
        "A：添加多次元助教老师或在小红书中分享使用心得等多种分享方式都可获取VIP兑换码。VIP兑换码由助教老师发放。",
        "A：在页面右上角，有一个【VIP兑换】按钮，点击按钮，输入兑换码，点击【兑换】按钮即可。",
        "A：如遇到此情况，请先完全关闭【多次元雅思】APP，重新打开APP，看是否已开通，如还未开通请联系发放兑换码老师。"
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "常见问题",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp
                ),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Same reason as the benefit grid: a lazy column inside a scrolling parent needs a fixed
        // height, here 262dp.
        LazyColumn(
            modifier = Modifier
                .imePadding()
                .padding(top = 15.dp)
                .height(262.dp),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = {
                items(3) {
                    // `it` runs 0 to 2; the count of 3 must match both lists.
                    VipQuestionItem(it, questions, answers)
                }
            }
        )
    }
}

//VIP问题解答
@Composable
fun VipQuestionItem(
    position: Int,
    questions: ArrayList<String>,
    answers: ArrayList<String>
) {
    // Card padding has no end inset; the texts add their own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
    ) {
        // The start padding adds to the card's, so text sits 32dp from the card's left edge and
        // 16dp from its right.
        Text(
            text = questions[position],
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xff252525)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The phrase and the route are passed as one-element lists for every card, though the
        // phrase only appears in the first answer.
        TextViews(
            text = answers[position],
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            color = Color(0xff252525),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            domainText = arrayListOf("添加多次元助教老师"),
            domainRoute = arrayListOf(Routh.RouthAssistantTeahcerAdd),
            maxLines = 13
        )
    }
}

// The account the VIP card shows
private val user: UserInfoBean? get() = CurrentAccountNumber.user
/**
 * Maps the bean's `isMember` flag to the `vip` name used throughout the card.
 */
private val UserInfoBean.vip: Boolean get() = isMember
/**
 * Gives non-null expiry text, so the fallback on the card depends only on `user` being null.
 */
private val UserInfoBean.vipEndTime: String get() = expireTime
