/*
 * Shows a note editor in a bottom sheet, opening the soft keyboard with the cursor at the end of
 * the text. When the sheet is dismissed, the text goes to a SaveNote listener if it has changed.
 * Delete asks for confirmation through an ExitDialog, then removes the note by noteId through the
 * view model and clears the input.
 */
package com.alvenia.ielts.ui.dialog

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.KeyboardUtils
import com.alvenia.ielts.R
import com.alvenia.ielts.ui.custom.NoteBottomSheetDialogView
import com.alvenia.ielts.ui.viewmodel.NoteViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog

class NoteBottomSheetDialog(context: Context, val viewModel: NoteViewModel) :
    BottomSheetDialog(context, R.style.bottom_sheet_dialog) {
    val view by lazy { NoteBottomSheetDialogView(context) }
    lateinit var saveNote: SaveNote

    /**
     * 0 means there is no stored note, and in that case delete does nothing. show(text) alone
     * keeps the previous value.
     */
    var noteId = 0

    var oldText = ""
    var oldImportant = 1
    var important = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
        // Built once and reused; its confirm action reads noteId when it is clicked, not when the
        // dialog is created.
        val dialog = ExitDialog.Builder(context).setContent("删除笔记后将清空输入框所有文本内容，是否继续？")
            .setMessage("确认删除笔记？")
            .setQXClick { }
            .setQdClickListener {
                viewModel.deleteNote(noteId)
                view.input.setText("")
            }.create()
        view.delete.setOnClickListener {

            if (noteId != 0) {
                dialog.show()
            }
        }
    }

    /**
     * noteId is assigned only after the sheet is shown.
     */
    fun show(text: String,noteId: Int) {
        show(text)
        this.noteId = noteId
    }

    fun show(text: String) {
        view.input.setText(text)
        oldText = text
        show()
        view.input.setSelection(view.input.text.length)
        view.input.requestFocus()
    }

    override fun show() {
        super.show()
        KeyboardUtils.showSoftInput()
    }

    fun setSaveNoteListener(saveNote: SaveNote) {
        this.saveNote = saveNote
    }

    /**
     * Saves only if a listener was set and either the text is non-empty and differs from oldText
     * or the importance changed. For example, with oldText "a" and an empty input, nothing is
     * saved unless the importance differs.
     */
    override fun dismiss() {
        KeyboardUtils.hideSoftInput(window!!)
        if (this::saveNote.isInitialized) {
            if ((view.input.text.isNotEmpty() && view.input.text.toString() != oldText) || oldImportant != important) {
                saveNote.save(view.input.text.toString())
            }
        }
        super.dismiss()
    }

    interface SaveNote {
        fun save(note: String)
    }
}
