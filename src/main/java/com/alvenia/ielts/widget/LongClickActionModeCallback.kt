/*
 * Adds one look-up item to a TextView's text selection menu. Tapping it sends the selected text to
 * ChaCiViewModel and closes the menu.
 */
package com.alvenia.ielts.widget

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import com.alvenia.ielts.ui.viewmodel.ChaCiViewModel

/**
 * 长按选词的菜单: 加一项 "查词", 点它按选中的文字查单词(结果见 viewModel.wordSearchBeanData)
 */
class LongClickActionModeCallback(
    private val textView: TextView,
    private val viewModel: ChaCiViewModel
) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.add(Menu.NONE, LOOK_UP, 0, "查词")
        return true
    }

    /**
     * false means the menu is not changed after it is created.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Returning false leaves every other item to the system.
        if (item.itemId != LOOK_UP) return false
        // The ends are ordered because a selection made backwards has its start after its end.
        // With no selection both are -1, and the check below skips the look-up.
        val start = minOf(textView.selectionStart, textView.selectionEnd)
        val end = maxOf(textView.selectionStart, textView.selectionEnd)
        if (start >= 0 && end > start) {
            // Surrounding spaces are trimmed, so a selection of only spaces sends nothing.
            val word = textView.text.substring(start, end).trim()
            if (word.isNotEmpty()) viewModel.getWordSearchBean(word, false)
        }
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {}

    companion object {
        private const val LOOK_UP = 1
    }
}
