/*
 * Hosts a Compose Image inside the view system. The drawable is scaled to the view's full width,
 * and its height follows the image's aspect ratio.
 */
package com.alvenia.ielts.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import com.alvenia.ielts.R

/**
 * 首页“AI 批改”入口图（Compose 绘制），点击由外部 setOnClickListener 处理
 */
class MyImageComposeView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {
    init {
        // Clickable, so touches are consumed by this view and its click listener fires.
        isClickable = true
    }

    @Composable
    override fun Content() {
        Image(
            painter = painterResource(R.mipmap.img_dulikouyu),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}
