/*
 * Compose UI for an AI speaking mock exam driven by AISpokenViewModel. AISpokenScreen collects the
 * items flow and the finished LiveData, plays the examiner audio for each newly added item and the
 * closing audio once finished, and lays out a header, the looping examiner video, the dialogue
 * list and the bottom bar. States it creates are shared with child composables: the playing URL,
 * the current video clip, text and translation visibility, and the evaluation popup. AIBottomBar
 * runs the recording countdown; PingFen shows three evaluation pages for one answer; QuestionList
 * overlays the question list.
 */
package com.alvenia.ielts.ui.view

import android.Manifest
import android.app.Activity
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alvenia.ielts.R
import com.alvenia.ielts.utils.AppPlayer
import com.alvenia.ielts.utils.clickableNoRipple
import com.alvenia.ielts.ui.viewmodel.AISpokenViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** AI 口语模考：考官视频、问答对话、录音作答、单题评估和总评估报告 */
@Composable
fun AISpokenScreen(model: AISpokenViewModel) {
    val context = LocalContext.current
    val items by model.items.collectAsState()
    val finished by model.showPingGuBaoGaoBtn.observeAsState(false)
    // URL now playing, empty for none. IconPlay compares its own URL with this, so only the icon
    // whose URL matches shows stop.
    val currentlyPlayingString = remember { mutableStateOf("") }
    // Raw video resource shown by VideoPlayer; starts as man_no and is swapped by the playback
    // closures passed below.
    val videoId = remember { mutableStateOf(R.raw.man_no) }
    val showText = remember { mutableStateOf(true) }
    val showTranslate = remember { mutableStateOf(false) }
    val showPingGu = remember { mutableStateOf(false) }
    // temp is the key looked up in model.hashMap when the evaluation popup opens; aiUrl and
    // userAnswerAudio are read and passed to that popup.
    val temp = remember { mutableStateOf("") }
    val aiUrl = remember { mutableStateOf("") }
    val userAnswerAudio = remember { mutableStateOf("") }
    val showList = remember { mutableStateOf(false) }

    // Fetches questions only when the list is empty, so recomposing with items already loaded
    // sends no new request.
    LaunchedEffect(Unit) { if (model.items.value.isEmpty()) model.getQuestion() }
    // 新题目出现时播放考官提问
    LaunchedEffect(items.size) {
        // Keyed on items.size, so the audio plays again only when the count changes, using the
        // last item's questionAudio; an empty list plays nothing.
        items.lastOrNull()?.let {
            AppPlayer.instance().playByUrl(it.questionAudio, AISpokenScreenAISpokenScreenClosure2x1x1(currentlyPlayingString, it.questionAudio, videoId))
        }
    }
    // finished starts false from observeAsState and may be null, so the comparison with true plays
    // the closing audio only on a real true value.
    LaunchedEffect(finished) {
        if (finished == true) AppPlayer.instance().playByUrl(AI_SPOKEN_FINISH_AUDIO, AISpokenScreenAISpokenScreenClosure7x2x1x2(currentlyPlayingString, videoId))
    }

    Box(Modifier.fillMaxSize().background(Color(0xFFF5F6FA))) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("返回", Modifier.clickableNoRipple { (context as? Activity)?.finish() }, fontSize = 14.sp)
                Text("AI口语模考", Modifier.weight(1f).padding(start = 16.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The two toggles only flip local state; every row reads them on the next
                // recomposition.
                Text(if (showText.value) "隐藏原文" else "显示原文", Modifier.clickableNoRipple { showText.value = !showText.value }, fontSize = 12.sp)
                Text(if (showTranslate.value) "隐藏翻译" else "显示翻译", Modifier.padding(start = 12.dp).clickableNoRipple { showTranslate.value = !showTranslate.value }, fontSize = 12.sp)
                Text("题目", Modifier.padding(start = 12.dp).clickableNoRipple { showList.value = true }, fontSize = 12.sp)
            }
            // Each new videoId.value restarts VideoPlayer on that clip.
            VideoPlayer(videoId.value, Modifier.fillMaxWidth().height(180.dp))
            LazyColumn(Modifier.weight(1f).padding(horizontal = 16.dp)) {
                // One row builder gets all shared states; items is copied into a MutableList<Any>
                // for it.
                val content = AISpokenScreenAISpokenScreenInvokeInlinedItemsDefaultClosure7x2x1x4(
                    items.toMutableList<Any>(), currentlyPlayingString, showText, showTranslate, videoId,
                    showPingGu, temp, aiUrl, userAnswerAudio
                )
                // Each row gets a 10 dp gap above it.
                items(items.size) {
                    Spacer(Modifier.height(10.dp))
                    content(this, it)
                }
                // The closing-message row appears only after finished becomes true.
                if (finished == true) item { AISpokenScreenAISpokenScreenClosure7x2x1x3(currentlyPlayingString, videoId).invoke(this) }
                item(content = `ComposableSingletons$AISpokenScreenKt`.lambda_1)
            }
            AIBottomBar(model, finished == true)
        }
        // The popup draws only when temp's key is present in hashMap; with no match nothing shows
        // even though showPingGu stays true.
        if (showPingGu.value) {
            val chiVoBean = model.hashMap[temp.value]
            if (chiVoBean != null) PingFen(model, chiVoBean, aiUrl.value, userAnswerAudio.value, currentlyPlayingString, videoId) { showPingGu.value = false }
        }
        if (showList.value) QuestionList(model, showList)
    }
}

/** 考官视频：按 [videoId] 循环播放，页面暂停时暂停 */
@Composable
fun VideoPlayer(videoId: Int, modifier: Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Kept across recompositions by remember; volume 0 and REPEAT_MODE_ALL make the clip loop
    // silently.
    val exoPlayer = remember { ExoPlayer.Builder(context).build().apply { repeatMode = Player.REPEAT_MODE_ALL; volume = 0f } }
    // Reruns on each videoId change: replaces the media item with the raw resource URI, prepares
    // and plays.
    LaunchedEffect(videoId) {
        exoPlayer.setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(videoId)))
        exoPlayer.prepare()
        exoPlayer.play()
    }
    // Pauses on ON_PAUSE and resumes on ON_RESUME; the observer is added here, and the dispose
    // result is built from the owner, the observer and the player.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) exoPlayer.pause()
            else if (event == Lifecycle.Event.ON_RESUME) exoPlayer.play()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        AISpokenScreenVideoPlayerInvokeInlinedOnDisposeClosure2x1(lifecycleOwner, observer, exoPlayer)
    }
    AndroidView(
        factory = {
            StyledPlayerView(it).apply {
                // Controls are hidden; the view fills the bounds given by modifier.
                useController = false
                player = exoPlayer
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        },
        modifier = modifier
    )
}

/** 底部：录音作答（按题型倒计时，到时或再次点击结束），全部答完后查看评估报告 */
@Composable
fun AIBottomBar(model: AISpokenViewModel, finished: Boolean) {
    val context = LocalContext.current
    val showRecord = remember { mutableStateOf(false) }
    // Seconds left on the answer timer; this state, showRecord and model.getTime() are handed to
    // the permission callback object.
    val remainingSeconds = remember { mutableStateOf(0) }
    // Restarts whenever showRecord flips. While recording with time left it ticks once per second,
    // e.g. from 3 it counts 2, 1, 0 over about three seconds. If recording is still on when the
    // loop ends, time ran out, so it hides the recorder and calls disconnect. A tap on cancel or
    // finish sets showRecord false first, which cancels and restarts this effect, so the final
    // check is skipped.
    LaunchedEffect(showRecord.value) {
        while (showRecord.value && remainingSeconds.value > 0) {
            delay(1000)
            remainingSeconds.value -= 1
        }
        if (showRecord.value) {
            showRecord.value = false
            model.disconnect()
        }
    }
    Box(Modifier.fillMaxWidth().background(Color.White).padding(16.dp), contentAlignment = Alignment.Center) {
        // finished wins over recording; the report button hands a callback object built from
        // context and model to submitAiRecord.
        when {
            finished -> Text(
                "查看评估报告",
                Modifier.fillMaxWidth().background(Color(0xFF00CCCF), RoundedCornerShape(24.dp)).padding(12.dp)
                    .clickableNoRipple { model.submitAiRecord(AISpokenScreenAISpokenScreenClosure7x3x1(context, model)) },
                color = Color.White, fontSize = 16.sp
            )
            showRecord.value -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AndroidView(factory = AISpokenWidgetAIBottomBarClosure7x2x2, modifier = Modifier.size(120.dp, 40.dp))
                Row {
                    // Cancel calls close() while finish calls disconnect(); both hide the
                    // recorder.
                    Text("取消", Modifier.clickableNoRipple {
                        showRecord.value = false
                        model.close()
                    }, fontSize = 14.sp)
                    Text("点击结束 ${remainingSeconds.value}s", Modifier.padding(start = 32.dp).clickableNoRipple {
                        showRecord.value = false
                        model.disconnect()
                    }, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
            else -> Text("点击开始回答", Modifier.clickableNoRipple {
                // With no current question id the tap is ignored.
                if (model.getQuestionId().isEmpty()) return@clickableNoRipple
                // Asks for RECORD_AUDIO; the callback gets the model, the time limit, both timer
                // states and the context.
                XXPermissions.with(context).permission(Manifest.permission.RECORD_AUDIO).request(
                    AISpokenWidgetAIBottomBarClosure7x1x2x2x2(model, model.getTime(), showRecord, remainingSeconds, context)
                )
            }, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }
}

/** 单题评估：发音、语法、润色三页 */
@Composable
fun PingFen(
    model: AISpokenViewModel,
    chiVoBean: com.alvenia.ielts.bean.chivobox.ChiVoBean,
    aiUrl: String,
    userAnswerAudio: String,
    currentlyPlayingString: MutableState<String>,
    videoId: MutableState<Int>,
    close: () -> Unit,
) {
    // Given with close to the tap handler on the dim background; the sheet's own empty
    // detectTapGestures takes taps inside it so they never reach the background.
    val visible = remember { mutableStateOf(true) }
    val recordInfo = model.mGetRecordInfoBean.observeAsState(null)
    // Reloads the record info whenever chiVoBean changes, using the view model's
    // ai_spoken_record_id and the bean id as text.
    LaunchedEffect(chiVoBean) { model.getRecordInfo(model.ai_spoken_record_id, chiVoBean.id.toString()) }
    // Maps playback status to the examiner clip: 1 selects man_shuo, anything else, including 2,
    // selects man_no.
    val aiPlay: (Int) -> Unit = { videoId.value = if (it == 1) R.raw.man_shuo else R.raw.man_no }
    val titles = listOf("发音评分", "语法批改", "润色示范")
    // Page count follows titles, so there are three pages.
    val pagerState = rememberPagerState { titles.size }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize().background(Color(0x80000000)).pointerInput(Unit) {
        detectTapGestures(onTap = AISpokenPingFenOffsetHandler(visible, close))
    }, contentAlignment = Alignment.BottomCenter) {
        if (visible.value) Column(
            Modifier.fillMaxWidth().height(520.dp).background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            Row(Modifier.padding(16.dp)) {
                // Tapping a title launches a scroll to page i; the current page's title is drawn
                // larger and bold.
                titles.forEachIndexed { i, t ->
                    Text(t, Modifier.padding(end = 24.dp).clickableNoRipple { scope.launch(block = AISpokenWidgetCustomHeaderClosure2x1x1(pagerState, i)) },
                        fontSize = if (pagerState.currentPage == i) 16.sp else 14.sp,
                        fontWeight = if (pagerState.currentPage == i) FontWeight.Bold else FontWeight.Normal)
                }
            }
            HorizontalPager(
                state = pagerState, modifier = Modifier.weight(1f),
                pageContent = AISpokenWidgetPingFenClosure6x3x2x1x1(chiVoBean, aiUrl, userAnswerAudio, currentlyPlayingString, aiPlay, model, recordInfo)
            )
        }
    }
}

/** 题目列表：当前题之前的题目置灰 */
@Composable
fun QuestionList(model: AISpokenViewModel, visible: MutableState<Boolean>) {
    // Tapping anywhere on the dim background runs this close action built from visible.
    val close = AISpokenWidgetAIQuestionListClosure3x3x1x1x1x1(visible, AISpokenWidgetAIQuestionListClosure)
    Box(Modifier.fillMaxSize().background(Color(0x80000000)).clickableNoRipple(close), contentAlignment = Alignment.BottomCenter) {
        LazyColumn(
            Modifier.fillMaxWidth().height(420.dp).background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)).padding(16.dp),
            content = AISpokenWidgetAIQuestionListClosure3x3x1x2(model.questions, model.currentIndex + 1)
        )
    }
}
