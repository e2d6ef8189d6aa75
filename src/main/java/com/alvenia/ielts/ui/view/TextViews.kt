/*
 * Draws text with underlined, teal, tappable phrases in Compose. The first place each entry of
 * domainText occurs gets a style span and a "route" annotation holding the matching Routh name
 * from domainRoute. A tap looks up the annotation under the tapped offset and, for the
 * assistant-teacher route, calls WXUtil.
 */
package com.alvenia.ielts.ui.view

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.alvenia.ielts.utils.WXUtil

// Text whose phrases in domainText are underlined links; tapping one opens its route in domainRoute
@Composable
fun TextViews(
    text: String,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    color: Color,
    modifier: Modifier = Modifier,
    domainText: ArrayList<String>,
    domainRoute: ArrayList<Routh>,
    maxLines: Int = Int.MAX_VALUE
) {
    val context = LocalContext.current
    val annotated = buildAnnotatedString {
        append(text)
        domainText.forEachIndexed { index, domain ->
            val start = text.indexOf(domain)
            // Only the first occurrence is linked, and a phrase that is not found is skipped.
            // domainRoute needs an entry for every index of domainText. For example, "Add a
            // teacher" with "teacher" marks offsets 6 to 13.
            if (start < 0) return@forEachIndexed
            addStyle(SpanStyle(color = Color(0xFF00CCCF), textDecoration = TextDecoration.Underline), start, start + domain.length)
            addStringAnnotation("route", domainRoute[index].name, start, start + domain.length)
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight),
        maxLines = maxLines,
        onClick = { offset ->
            annotated.getStringAnnotations("route", offset, offset).firstOrNull()?.let {
                // A tap outside every phrase finds no annotation and does nothing; a found route
                // acts here only when it names RouthAssistantTeahcerAdd.
                if (it.item == Routh.RouthAssistantTeahcerAdd.name) WXUtil(context).jump2WX()
            }
        }
    )
}
