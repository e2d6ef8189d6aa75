/*
 * Saves a note for the question at the activity's current position, tagging it with a part label,
 * the question's spokenId and the spoken set's title.
 */
package com.alvenia.ielts.ui.page

import com.alvenia.ielts.bean.SaveNoteBean
import com.alvenia.ielts.bean.SpokenQuestionInfoBean
import com.alvenia.ielts.ui.dialog.NoteBottomSheetDialog

class OralQuestionInfoActivityNewMNoteDlgClosure2x1x1 internal constructor(
    private val activity: OralQuestionInfoActivityNew
) : NoteBottomSheetDialog.SaveNote {
    override fun save(note: String) {
        val model: SpokenQuestionInfoBean = activity.mSpokenQuestionInfoBeans[activity.mPosition]
        val part: String = model.module.lowercase()
        // The lowercase check makes "PART1" match too, while the original casing is kept, and
        // every other module, such as "Part3", becomes "Part2&3".
        val p = if (part == "part1") model.module else "Part2&3"
        val saveNoteBean = SaveNoteBean(note, p, model.spokenId, activity.mSpokenBean.title)
        activity.mNoteModel.saveNote(saveNoteBean)
    }
}
