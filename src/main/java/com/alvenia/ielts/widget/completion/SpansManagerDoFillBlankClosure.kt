package com.alvenia.ielts.widget.completion

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ImageSpan
import kotlinx.coroutines.runBlocking
import org.xml.sax.XMLReader

/**
 * doFillBlank 的 TagHandler: 每个 <edit> 变成一个 ReplaceSpan 空(加入 manager.mSpans), 图片按宽度缩放
 */
internal class SpansManagerDoFillBlankClosure(
    private val examStr: String,
    private val manager: SpansManager,
    private val context: Context
) : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("edit", true) && opening) {
            val spans = manager.mSpans ?: return
            // the view, fragment or activity the manager was made for hears the clicks on the blanks
            val listener = (manager.mView ?: manager.mFragment ?: manager.mActivity) as? ReplaceSpan.OnClickListener
            // Numbering by list size gives 0, 1, 2 and so on in document order. That number is the
            // id the click listener receives.
            val span = ReplaceSpan(context, spans.size, listener)
            spans.add(span)
            output.append(" ")
            // The span needs one character to stand on. EXCLUSIVE_EXCLUSIVE keeps text appended
            // later from being drawn inside the blank.
            output.setSpan(span, output.length - 1, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (tag.equals("img", true)) {
            val images = output.getSpans(0, maxOf(output.length, examStr.length), ImageSpan::class.java)
            runBlocking { SpansManagerDoFillBlankHandleTagClosure1x1(images, context).invoke(this) }
        }
    }
}
