/*
 * Holds one reading question group from the network response and passes it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, with each list
 * preceded by its size. The CREATOR companion reads them back in that same order and hands each
 * list element to MatchOptions or QuestionX to rebuild. The raw HTML description stays private and
 * is exposed only through getDescription.
 */
package com.alvenia.ielts.network.resp.analysisQuestion

import android.os.Parcel
import android.os.Parcelable
import com.alvenia.ielts.network.resp.MatchOptions

/**
 * 阅读题目
 */
data class TreadingQuestion(
    val articleId: Int,
    val content: String,
    private val description: String,
    val id: Int,
    val matchOptions: List<MatchOptions>,
    val questions: List<QuestionX>,

    val ranges: String,
    val typeId: Int,
    val typeStr: String,
    val title: String? = null
) : Parcelable {
    /**
     * The read order here must mirror writeToParcel exactly, because any mismatch shifts every
     * later read onto the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<TreadingQuestion> {
        override fun createFromParcel(parcel: Parcel): TreadingQuestion {
            val articleId = parcel.readInt()
            // The non-null assertions throw if a null string was read back, while title alone is
            // read as nullable.
            val content = parcel.readString()!!
            val description = parcel.readString()!!
            val id = parcel.readInt()
            // Reading the size first lets the list be pre-sized and exactly that many elements be
            // consumed.
            val matchOptionsSize = parcel.readInt()
            val matchOptions = ArrayList<MatchOptions>(matchOptionsSize).apply {
                repeat(matchOptionsSize) { add(MatchOptions.createFromParcel(parcel)) }
            }
            val questionsSize = parcel.readInt()
            val questions = ArrayList<QuestionX>(questionsSize).apply {
                repeat(questionsSize) { add(QuestionX.createFromParcel(parcel)) }
            }
            val ranges = parcel.readString()!!
            val typeId = parcel.readInt()
            val typeStr = parcel.readString()!!
            val title = parcel.readString()
            return TreadingQuestion(
                articleId = articleId,
                content = content,
                description = description,
                id = id,
                matchOptions = matchOptions,
                questions = questions,
                ranges = ranges,
                typeId = typeId,
                typeStr = typeStr,
                title = title
            )
        }

        override fun newArray(size: Int): Array<TreadingQuestion?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    // Strips the trailing paragraph and turns paragraph breaks into line breaks
    fun getDescription(): String {
        // Example: "<p>a</p><p>b</p>" is cut to "<p>a</p><p>b", then dropping "<p>" gives
        // "a</p>b", then it becomes "a<br/><br/>b"; a text without "</p>" is kept whole by the
        // cut.
        return description.substringBeforeLast("</p>").replace("<p>", "").replace("</p>", "<br/><br/>")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(articleId)
            writeString(content)
            writeString(description)
            writeInt(id)
            // The count precedes the elements so createFromParcel knows how many to read back.
            writeInt(matchOptions.size)
            matchOptions.forEach { it.writeToParcel(parcel, flags) }
            writeInt(questions.size)
            questions.forEach { it.writeToParcel(parcel, flags) }
            writeString(ranges)
            writeInt(typeId)
            writeString(typeStr)
            writeString(title)
        }
    }
}
