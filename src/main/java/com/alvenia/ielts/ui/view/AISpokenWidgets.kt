/*
 * Reusable composables and helpers behind the AI speaking exam: play buttons, question and answer
 * bubbles, the question-list row, model-answer pages and three evaluation pages. All playback goes
 * through the shared AppPlayer instance and the caller's currentlyPlayingString state. Each play
 * icon compares that state with its own URL to choose between play and stop, and reports 1 on
 * start and 2 on end. Page1 colors recognized words by score, Page2 strikes through grammar errors
 * parsed from the type-2 result, and Page3 applies type-1 edits from the type-3 result and makes
 * AI audio on first play.
 */
package com.alvenia.ielts.ui.view

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alvenia.ielts.R
import com.alvenia.ielts.bean.AIQuestionListUI
import com.alvenia.ielts.bean.AiResultBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.bean.chivobox.ChiVoBean
import com.alvenia.ielts.bean.getrecordInfo.AiHistoricalRatingVo
import com.alvenia.ielts.bean.getrecordInfo.GetRecordInfoBean
import com.alvenia.ielts.network.resp.GetIdeasResp
import com.alvenia.ielts.utils.AppMediaPlay
import com.alvenia.ielts.utils.AppPlayer
import com.alvenia.ielts.utils.PlayerListener
import com.alvenia.ielts.utils.clickableNoRipple
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/** 模考结束时考官的结束语音频 */
internal const val AI_SPOKEN_FINISH_AUDIO = "https://file.audio-host.example/2024/12/11/20241211152020A002.mp3"

private val textColor = Color(0xFF141623)
private val grayColor = Color(0xFF9395A4)
private val mainColor = Color(0xFF00CCCF)

/**
 * Page3 reads the AI audio URL state through this accessor.
 */
fun page3AiUrl(aiUrlDelegate: MutableState<String>): String = aiUrlDelegate.value

fun page3SetAiUrl(aiUrlDelegate: MutableState<String>, url: String) {
    aiUrlDelegate.value = url
}

fun setPingFenVisible(visibleDelegate: MutableState<Boolean>, visible: Boolean) {
    visibleDelegate.value = visible
}

/** 播放/停止按钮：正在播放的地址就是 [url] 时显示停止；状态 1 开始播放，2 播放结束 */
@Composable
fun IconPlay(
    url: String,
    currentlyPlayingString: MutableState<String>,
    playStatusCallback: (Int) -> Unit = AISpokenWidgetIconPlayClosure,
    size: Dp = 24.dp,
) {
    // An empty URL never counts as playing, so such an icon always shows play and its tap returns
    // at once.
    val playing = url.isNotEmpty() && currentlyPlayingString.value == url
    Image(
        painter = painterResource(id = if (playing) R.mipmap.icon_speaking_stop else R.mipmap.icon_speaking_play),
        contentDescription = null,
        modifier = Modifier.size(size).clickableNoRipple {
            if (url.isEmpty()) return@clickableNoRipple
            // Tapping a playing icon stops the shared player, clears the state and reports 2.
            if (playing) {
                AppPlayer.instance().stop()
                currentlyPlayingString.value = ""
                playStatusCallback(2)
                return@clickableNoRipple
            }
            // playing turns true only after LoadSuccess stores the URL, so the stop icon appears
            // once audio has actually started.
            AppPlayer.instance().playByUrl(url, object : PlayerListener {
                override fun LoadSuccess(mediaPlayer: AppMediaPlay?) {
                    mediaPlayer?.start()
                    currentlyPlayingString.value = url
                    playStatusCallback(1)
                }

                override fun Loading(mediaPlayer: AppMediaPlay?, progress: Int) {}
                override fun onCompletion(mediaPlayer: AppMediaPlay?) = end()
                override fun onError() = end()
                override fun onTimeOut() = end()

                private fun end() {
                    // Clears the state only if it still names this URL, so an old clip ending does
                    // not wipe a newer one started from another icon; 2 is reported either way.
                    if (currentlyPlayingString.value == url) currentlyPlayingString.value = ""
                    playStatusCallback(2)
                }
            })
        }
    )
}

/** 考官提问气泡 */
@Composable
fun AIQuestionView(
    item: AIQuestionListUI,
    showText: Boolean,
    showTranslate: Boolean,
    currentlyPlayingString: MutableState<String>,
    playStatusCallback: (Int) -> Unit = AISpokenWidgetAIQuestionViewClosure,
) {
    Column(
        Modifier.padding(end = 48.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconPlay(item.questionAudio, currentlyPlayingString, playStatusCallback)
            Text("考官提问", Modifier.padding(start = 8.dp), color = grayColor, fontSize = 12.sp)
        }
        // Question text and translation are drawn only while their switches are on.
        if (showText) Text(item.question, Modifier.padding(top = 8.dp), color = textColor, fontSize = 14.sp)
        if (showTranslate) Text(item.questionTranslate, Modifier.padding(top = 4.dp), color = grayColor, fontSize = 12.sp)
    }
}

/** 用户回答气泡：识别文字、录音、测评得分和查看评估入口 */
@Composable
fun AIAnswerView(
    userAnswer: String,
    userAnswerAudio: String,
    cepinScore: String,
    showPingFen: Boolean,
    currentlyPlayingString: MutableState<String>,
    playStatusCallback: (Int) -> Unit,
    lookPingGu: () -> Unit = AISpokenWidgetAIAnswerViewClosure,
) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        Column(
            Modifier.padding(start = 48.dp).background(Color(0xFFDDF8F8), RoundedCornerShape(12.dp)).padding(12.dp)
        ) {
            // The play icon appears only when an answer recording exists.
            if (userAnswerAudio.isNotEmpty()) IconPlay(userAnswerAudio, currentlyPlayingString, playStatusCallback)
            Text(userAnswer, Modifier.padding(top = 6.dp), color = textColor, fontSize = 14.sp)
            if (showPingFen) {
                // The whole score row is the tap target for lookPingGu.
                Row(Modifier.padding(top = 8.dp).clickableNoRipple(lookPingGu), verticalAlignment = Alignment.CenterVertically) {
                    Text("发音得分 $cepinScore", color = mainColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    Text("查看评估 >", Modifier.padding(start = 12.dp), color = grayColor, fontSize = 12.sp)
                }
            }
        }
    }
}

/** 全部题目答完后的考官结束语 */
@Composable
fun AnswerFinish(currentlyPlayingString: MutableState<String>, playStatusCallback: (Int) -> Unit) {
    Column(
        Modifier.padding(top = 10.dp, end = 48.dp).background(Color.White, RoundedCornerShape(12.dp)).padding(12.dp)
    ) {
        IconPlay(AI_SPOKEN_FINISH_AUDIO, currentlyPlayingString, playStatusCallback)
        Text("本次模考已结束，点击下方按钮查看评估报告", Modifier.padding(top = 8.dp), color = textColor, fontSize = 14.sp)
    }
}

/** 题目列表的一行：已考过的题目置灰 */
@Composable
fun AIQuestionListItem(showLine: Boolean, bean: SpokenQuestionInfoBean, color: Color) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(6.dp).background(color, CircleShape))
            Text(bean.module, Modifier.padding(start = 8.dp), color = color, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        Text(bean.question, Modifier.padding(start = 14.dp, top = 4.dp), color = color, fontSize = 14.sp)
        // The divider is drawn only when showLine is true.
        if (showLine) Spacer(Modifier.padding(top = 8.dp).fillMaxWidth().height(1.dp).background(Color(0xFFE6E6E6)))
    }
}

/** 外教示范的一页：范文音频、范文和翻译 */
@Composable
fun TeacherDemonstrationItem(
    page: Int,
    wData: GetIdeasResp,
    currentlyPlayingString: MutableState<String>,
    onAiPlay: (Int) -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Missing audio becomes an empty URL, which IconPlay treats as no audio.
            IconPlay(wData.modelEssayAudio.orEmpty(), currentlyPlayingString, onAiPlay)
            // page is zero-based, so page 0 shows 示范1.
            Text("示范${page + 1}", Modifier.padding(start = 8.dp), color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        }
        Text(wData.modelEssay, Modifier.padding(top = 12.dp), color = textColor, fontSize = 14.sp)
        Text(wData.sampleTranslation, Modifier.padding(top = 8.dp), color = grayColor, fontSize = 12.sp)
    }
}

/**
 * One score cell: the value in large text above its label.
 */
@Composable
private fun Score(name: String, value: Int, modifier: Modifier) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("$value", color = mainColor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(name, color = grayColor, fontSize = 12.sp)
    }
}

/** 发音评分：各项得分、按单词得分着色的原文、我的录音和AI示范 */
@Composable
fun Page1(
    model: ChiVoBean,
    refText: String,
    aiUrl: String,
    userAnswerAudio: String,
    currentlyPlayingString: MutableState<String>,
    aiPlay: (Int) -> Unit,
) {
    val result = model.result
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Score("综合得分", result.overall, Modifier.weight(1f))
            Score("准确度", result.accuracy, Modifier.weight(1f))
            Score("流利度", result.fluency.overall, Modifier.weight(1f))
            Score("语速", result.fluency.speed, Modifier.weight(1f))
        }
        // update runs again on recomposition and rebuilds the colored text from the current bean
        // and refText.
        AndroidView(
            factory = AISpokenWidgetPage1Closure1x4,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            update = { tv -> tv.text = wordScoreText(model, refText) }
        )
        Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both icons share aiPlay, so playing either one switches the examiner clip.
            IconPlay(userAnswerAudio, currentlyPlayingString, aiPlay)
            Text("我的回答", Modifier.padding(start = 8.dp, end = 24.dp), color = textColor, fontSize = 12.sp)
            IconPlay(aiUrl, currentlyPlayingString, aiPlay)
            Text("AI示范", Modifier.padding(start = 8.dp), color = textColor, fontSize = 12.sp)
        }
    }
}

/** 单词按得分着色：80 分以上绿色，60 分以上橙色，其余红色 */
private fun wordScoreText(model: ChiVoBean, refText: String): CharSequence {
    // Words from every detail are joined in order; with none, refText is returned as is.
    val words = model.result.details.flatMap { it.words }
    if (words.isEmpty()) return refText
    val sb = SpannableStringBuilder()
    words.forEach { w ->
        val start = sb.length
        sb.append(w.text)
        // Thresholds include their bounds: 80 is green, 79 and 60 are orange, 59 is red.
        val color = when {
            w.score >= 80 -> 0xFF10CB7D.toInt()
            w.score >= 60 -> 0xFFFFA30C.toInt()
            else -> 0xFFFF4D4F.toInt()
        }
        // The span covers only the word; each word, the last included, is followed by an uncolored
        // space.
        sb.setSpan(ForegroundColorSpan(color), start, sb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(' ')
    }
    return sb
}

/** type 2 的 AI 评估是语法纠错列表 */
private fun grammarList(vo: AiHistoricalRatingVo): List<AiResultBean> {
    // Only the first rating of type 2 is used; empty or null text gives an empty list.
    val str = vo.aihistoricalRating.firstOrNull { it.type == 2 }?.aiResultStr
    if (TextUtils.isEmpty(str)) return emptyList()
    // Malformed JSON, or a null parse result, also yields an empty list instead of an error.
    return try {
        Gson().fromJson<List<AiResultBean>>(str, object : TypeToken<List<AiResultBean>>() {}.type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}

/** 语法批改：原文/批改切换，再逐条列出纠错 */
@Composable
fun Page2(bean: GetRecordInfoBean?) {
    val context = LocalContext.current
    val vos = bean?.aiHistoricalRatingVoList.orEmpty()
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        // Each rating gives a header item followed by one item per correction.
        vos.forEach { vo ->
            val list = grammarList(vo)
            item {
                // Kept per item by remember and starts true.
                val pigai = remember { mutableStateOf(true) }
                // Rebuilt when vo changes. Each correction's you text is struck through in red at
                // its first occurrence only; e.g. in "he go there" a you of "go" marks characters
                // 3 to 5. An empty you, or one not found, marks nothing.
                val annotated = remember(vo) {
                    mutableStateOf(buildAnnotatedString {
                        val text = vo.userAudioTextAll
                        append(text)
                        list.forEach { r ->
                            val i = if (r.you.isEmpty()) -1 else text.indexOf(r.you)
                            if (i >= 0) addStyle(
                                SpanStyle(color = Color.Red, textDecoration = TextDecoration.LineThrough), i, i + r.you.length
                            )
                        }
                    })
                }
                Page2ItemContent(vo.userAudioTextAll, pigai, annotated).invoke(this)
            }
            items(list.size) { AISpokenItemContent(list, context).invoke(this, it) }
        }
    }
}

/** 润色示范：润色后的回答、建议，以及 AI 朗读（首次播放时合成） */
@Composable
fun Page3(bean: GetRecordInfoBean?, recordId: String, currentlyPlayingString: MutableState<String>, aiPlay: (Int) -> Unit) {
    // The WebSocket manager is created once per composition by the factory.
    val ws = remember(calculation = AISpokenWebSocketManagerFactory)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        bean?.aiHistoricalRatingVoList.orEmpty().forEach { vo ->
            val rating = vo.aihistoricalRating.firstOrNull { it.type == 3 } ?: return@forEach
            var proposal = "暂无"
            var modityStr = vo.userAudioTextAll
            try {
                val json = JSONObject(rating.aiResultStr)
                proposal = json.getString("proposal")
                val modify = json.getJSONArray("modify")
                for (i in 0 until modify.length()) {
                    val m = modify.getJSONObject(i)
                    if (m.getInt("type") == 1) modityStr = modityStr.replace(m.getString("original_text"), m.getString("optimiza"))
                }
            } catch (e: Exception) {
            }
            // Starts from the stored aiAudio; empty means no AI audio exists yet.
            val aiUrl = remember(rating) { mutableStateOf(rating.aiAudio ?: "") }
            val playing = page3AiUrl(aiUrl).isNotEmpty() && currentlyPlayingString.value == page3AiUrl(aiUrl)
            Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(vo.questionTitle, Modifier.weight(1f), color = textColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Image(
                    painter = painterResource(id = if (playing) R.mipmap.icon_speaking_stop else R.mipmap.icon_speaking_play),
                    contentDescription = null,
                    modifier = Modifier.width(24.dp).height(24.dp).clickableNoRipple {
                        // Three cases: stop when playing; when no URL exists, call connect_2txt
                        // with the polished text, the rating id and recordId, handing aiUrl to the
                        // handler; otherwise play the stored URL.
                        if (playing) {
                            AppPlayer.instance().stop()
                            currentlyPlayingString.value = ""
                            aiPlay(2)
                        } else if (TextUtils.isEmpty(page3AiUrl(aiUrl))) {
                            ws.connect_2txt(modityStr, rating.id, recordId, AISpokenAiAudioHandler(rating, aiUrl, currentlyPlayingString, aiPlay))
                        } else {
                            AppPlayer.instance().playByUrl(page3AiUrl(aiUrl), AISpokenPlayerListenerAlt(currentlyPlayingString, aiPlay, aiUrl))
                        }
                    }
                )
            }
            Text(modityStr, Modifier.padding(top = 8.dp), color = textColor, fontSize = 14.sp)
            Text("建议：$proposal", Modifier.padding(top = 8.dp), color = grayColor, fontSize = 12.sp)
        }
    }
}
