/*
 * Handles a bottom-item tap from TwordSentencesDlg by asking StarrySky to play the tapped
 * sentence's saudio URL; the view argument is unused.
 */
package com.alvenia.ielts.words

import android.view.View
import com.alvenia.ielts.words.bean.TwordSentence
import com.lzx.starrysky.StarrySky

class WordsDetailsFragmentInitListerClosure6x2x1 internal constructor() : TwordSentencesDlg.BottomItemClick {
    override fun onBottomItemClick(
        v: View,
        bean: TwordSentence
    ) {
        StarrySky.with().playMusicByUrl(bean.saudio)
    }
}
