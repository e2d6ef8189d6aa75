/*
 * Idea entry for a question with translation, model essay and nested children of the same type,
 * whose getter caps those children at two.
 */
package com.alvenia.ielts.network.resp

data class GetIdeasResp(
    val id: Int,
    val parentId: Int?,
    val questionId: Int,
    val ideas: String,
    val translate: String,
    val isWjsf: Boolean?,
    val modelEssay: String,
    val modelEssayAudio: String?,
    val sampleTranslation: String,
    val createTime: String?,
    val children: ArrayList<GetIdeasResp>? = arrayListOf()

) {
    var hidetranslate: Boolean = true

    //展开对话足
    private var subchildren: ArrayList<GetIdeasResp>? = arrayListOf()
    var selected: Int = 0
        get() = field
        set(value) {
            field = value
        }

    fun getSubchildren(): ArrayList<GetIdeasResp>? {
        // Over two children gives a new list of the first two (five become items 0 and 1);
        // otherwise the same list, even null or empty, is returned.
        if (this.children != null && this.children.isNotEmpty() && this.children.size > 2) {
            return ArrayList(this.children.subList(0, 2))  // 获取前两项
        }
        return this.children
    }

    fun setSubchildren(subchildren: ArrayList<GetIdeasResp>?) {
        this.subchildren = subchildren
    }
}
