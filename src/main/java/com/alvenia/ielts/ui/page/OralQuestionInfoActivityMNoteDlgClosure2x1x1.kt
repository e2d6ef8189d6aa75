/*
 * Saves a note for the question at the activity's current position. It labels the module, then
 * hands the note, the spoken id and the set's title to mNoteModel.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SaveNoteBean
import com.alvenia.ielts.ui.dialog.NoteBottomSheetDialog

class OralQuestionInfoActivityMNoteDlgClosure2x1x1(val activity: OralQuestionInfoActivity) : NoteBottomSheetDialog.SaveNote {
    override fun save(note: String) {
        val bean = activity.mSpokenQuestionInfoBeans[activity.mPosition]
        // The comparison ignores case, so "PART1" is kept with its own spelling, while any other
        // module is stored as "Part2&3".
        val isPart1 = bean.module.lowercase() == "part1"
        val saveNoteBean = SaveNoteBean(
            note,
            if (isPart1) bean.module else "Part2&3",
            bean.spokenId,
            activity.mSpokenBean.title
        )
        activity.mNoteModel.saveNote(saveNoteBean)
    }
}
