/*
 * Subclass of JzvdStd that only adds the two constructors, for creation from code and from XML,
 * with no behaviour of its own.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * 课程视频播放器 (JzvdStd): setUp(url, title) 后 startVideo()
 */
class MyJzvdStd : JzvdStd {
    constructor(context: Context) : super(context)

    /**
     * This is the constructor used when the player is inflated from an XML layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
