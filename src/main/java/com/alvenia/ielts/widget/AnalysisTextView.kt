/*
 * Renders HTML question text into this TextView so that every "____" blank becomes an answer span
 * followed by a tappable "[a]" span that opens that blank's analysis. All three setters take the
 * same path: append "[a]" to each blank, parse the HTML, count the four-underscore runs, then walk
 * the blanks left to right and attach a CompletionAnalysisSpan and an AnalysisClickSpan to each.
 * They differ in where the user's answer comes from and in how a blank is matched to a question
 * option. setHtmlText and setHtmlTextX also resize images while parsing, blocking the calling
 * thread until the image loads finish.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.graphics.Rect
import android.text.Html
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.alvenia.ielts.bean.ChildrenBean
import com.alvenia.ielts.network.resp.analysisQuestion.QuestionX
import com.alvenia.ielts.network.resp.analysisQuestion.UserAnswerX
import com.alvenia.ielts.utils.HtmlImage
import com.alvenia.ielts.utils.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.regex.Pattern
import java.util.concurrent.ExecutionException

/**
 * mChildrenBean is optional and is passed unchanged to every AnalysisClickSpan this view creates.
 */
class AnalysisTextView(context: Context, val  mChildrenBean: ChildrenBean?=null) : AppCompatTextView(context) {

    init {
        // Uses the movement method shared with AnalysisClickSpan, so the click spans set below can
        // respond to taps.
        movementMethod = AnalysisClickSpan.method
        // This adds 20 px between lines. The same value is read back as lineSpacingExtra and
        // passed to every span.
        setLineSpacing(20F, 1.0f)
    }

    /**
     * The user's answer comes from array[it].userAnswer[0]. Blanks past the end of array get no
     * spans. Each QuestionX used must have at least one userAnswer and one questionOption entry.
     */
    fun setHtmlText(content: String, array: List<QuestionX>) {
        // 每个空后追加 "[a]"，作为解析的点击区域
        val text = Html
            .fromHtml(content.replace("____", "____[a]"), Html.FROM_HTML_MODE_LEGACY, HtmlImage(this), { opening, tag, output, xmlReader ->
                if(tag.equals("img", ignoreCase = true)){
                    Log.d("TAG", "handleTag: ")
                    output.getSpans(0, content.length, ImageSpan::class.java).let {
                        // runBlocking holds the calling thread until every image has been fetched
                        // on Dispatchers.IO. If Glide's get() throws ExecutionException, the
                        // span's existing drawable is measured instead.
                        runBlocking {

                            it.forEach { imageSpan ->
                                val  future = withContext(Dispatchers.IO) {
                                    try { Glide.with(context).load(imageSpan.source).submit().get() } catch (e: ExecutionException) { imageSpan.drawable }
                                }
                                // 尺寸调整
                                val intrinsicWidth = future.intrinsicWidth
                                val intrinsicHeight = future.intrinsicHeight
                                // On tablets the width is 90% of the app screen width, for example
                                // 1600 px becomes 1440. On other devices it is 343 dp.
                                val value = if(DeviceUtils.isTablet()){
                                    (ScreenUtils.getAppScreenWidth().times(9)).div(10)
                                }else {
                                    getDp(343)
                                }
                                // The loaded drawable only supplies the aspect ratio, and the
                                // bounds are set on the span's own drawable. For example, with
                                // width 1440 and a 720x360 image, the height is 1440 / 720 * 360 =
                                // 720.
                                imageSpan.drawable.setBounds(Rect(0, 0, value, (value.toFloat() / intrinsicWidth * intrinsicHeight).toInt()))
                            }
                        }
                    }
                }
            })
        var clickSpan: AnalysisClickSpan
        var startIndex: Int
        val spannableString = SpannableString.valueOf(text)
        // Each blank counts as one match. "a ____ b ____" becomes "a ____[a] b ____[a]", which
        // gives 2 matches.
        val pattern = Pattern.compile("_{4}")
        val regex = pattern.toRegex()
        val findAll = regex.findAll(text).toList()
        val size = findAll.size
        startIndex  = 0
        repeat(size){
            if(it < array.size) {
                // Both findAll and indexOf scan left to right from the last blank, so the it-th
                // blank found here lines up with array[it].
                startIndex = text.indexOf("____", startIndex)
                // 设置选项 span
                val optionSpan = CompletionAnalysisSpan(
                    array[it].userAnswer[0].answer,
                    array[it].questionOption[0].content,
                    lineSpacingExtra
                )
                spannableString.setSpan(optionSpan, startIndex, startIndex + "____".length, 0)
                // startIndex now points at the "[a]" that the replace put directly after this
                // blank. The click span covers exactly those three characters.
                startIndex += "____".length
                // 设置成词解析 span
                clickSpan = AnalysisClickSpan(
                    array[it].questionOption[0].analysis, context, lineSpacingExtra,array[it].questionOption[0].startTime,array[it].questionOption[0].endTime,mChildrenBean
                )

                spannableString.setSpan(
                    clickSpan, startIndex, startIndex + "[a]".length, 0
                )
            }
        }
        // SPANNABLE keeps the spans attached so the click spans stay active.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }


    /**
     * This has no image handling. The answers come from the parallel userAnswerX list, and there
     * is no size check, so both userAnswerX and array need at least as many entries as there are
     * blanks.
     */
    fun setHtmlTextMap(content: String, array: List<QuestionX>,userAnswerX:List<UserAnswerX>) {
        var text = Html.fromHtml(content.replace("____", "____[a]"),Html.FROM_HTML_MODE_LEGACY)
        var clickSpan: AnalysisClickSpan
        var startIndex: Int
        val spannableString = SpannableString.valueOf(text)
        val pattern = Pattern.compile("_{4}")
        val regex = pattern.toRegex()
        val findAll = regex.findAll(text).toList()
        val size = findAll.size
        startIndex  = 0
        repeat(size){
            // The search starts after the previous blank, so repeated blanks are not matched
            // twice.
            startIndex = text.indexOf("____", startIndex)
            // 设置选项 span
            val optionSpan = CompletionAnalysisSpan(
                userAnswerX[it].answer,
                array[it].questionOption[0].content,
                lineSpacingExtra
            )
            spannableString.setSpan(optionSpan, startIndex, startIndex + "____".length, 0)
            startIndex += "____".length
            // 设置成词解析 span
            clickSpan = AnalysisClickSpan(
                array[it].questionOption[0].analysis, context, lineSpacingExtra,array[it].questionOption[0].startTime,array[it].questionOption[0].endTime,mChildrenBean
            )

            spannableString.setSpan(
                clickSpan, startIndex, startIndex + "[a]".length, 0
            )
        }
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * If the first question has more than one option, blank i uses array[0].questionOption[i]. For
     * example, one question with 3 options and 3 blanks uses options 0, 1 and 2. Otherwise blank i
     * uses array[i].questionOption[0]. The answers always come from userAnswerX[i].
     */
    fun setHtmlTextX(content: String, array: List<QuestionX>,userAnswerX:List<UserAnswerX>) {

        val text = Html.fromHtml(content.replace("____", "____[a]"),Html.FROM_HTML_MODE_LEGACY, HtmlImage(this), { opening, tag, output, xmlReader ->
            if(tag.equals("img", ignoreCase = true)){
                Log.d("TAG", "handleTag: ")
                output.getSpans(0, content.length, ImageSpan::class.java).let {
                    // The image handling runs inside runBlocking, which holds the calling thread
                    // until the block returns.
                    runBlocking(block = AnalysisTextViewSetHtmlTextXStrBuilderClosure1x1(it, this@AnalysisTextView))
                }
            }
        })
        var clickSpan: AnalysisClickSpan
        var startIndex: Int
        val spannableString = SpannableString.valueOf(text)
        val pattern = Pattern.compile("_{4}")
        val regex = pattern.toRegex()
        val findAll = regex.findAll(text).toList()
        val size = findAll.size
        startIndex  = 0
          repeat(size){
            startIndex = text.indexOf("____", startIndex)
            // This test depends only on array[0], so every blank in one call takes the same
            // branch.
            if(array.get(0).questionOption.size > 1) {
                // 设置选项 span
                val optionSpan = CompletionAnalysisSpan(
                    userAnswerX[it].answer,
                    array[0].questionOption[it].content,
                    lineSpacingExtra
                )
                spannableString.setSpan(optionSpan, startIndex, startIndex + "____".length, 0)
                // The index moves onto the "[a]" directly after the blank so the click span can be
                // set there.
                startIndex += "____".length
                // 设置成词解析 span
                clickSpan = AnalysisClickSpan(
                    array[0].questionOption[it].analysis,
                    context,
                    lineSpacingExtra,
                    array[0].questionOption[it].startTime,
                    array[0].questionOption[it].endTime,
                    mChildrenBean
                )

                spannableString.setSpan(
                    clickSpan, startIndex, startIndex + "[a]".length, 0
                )
            }else{
                // 设置选项 span
                val optionSpan = CompletionAnalysisSpan(
                    userAnswerX[it].answer,
                    array[it].questionOption[0].content,
                    lineSpacingExtra
                )
                spannableString.setSpan(optionSpan, startIndex, startIndex + "____".length, 0)
                startIndex += "____".length
                // 设置成词解析 span
                clickSpan = AnalysisClickSpan(
                    array[it].questionOption[0].analysis, context, lineSpacingExtra,array[it].questionOption[0].startTime,array[it].questionOption[0].endTime,mChildrenBean
                )

                spannableString.setSpan(
                    clickSpan, startIndex, startIndex + "[a]".length, 0
                )
            }
        }
        // The text is set as SPANNABLE so the option and click spans stay attached.
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}
