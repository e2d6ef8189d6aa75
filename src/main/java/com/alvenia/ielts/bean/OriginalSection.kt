/*
 * A list row for a SectionEntity adapter that holds a header flag, an untyped payload, and the
 * row's child position, edit and expand state.
 */
package com.alvenia.ielts.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class OriginalSection(override val isHeader: Boolean, var bean: Any? = null) :
    SectionEntity {

    var indexChildren: Int = 0//第几个子节点, 第一个子节点从0开始
    var childrenLast: Boolean = false//是否是本节点的最后一个子节点
    
    var checked = 0 //0未选 1编辑选中
    var editMode : Boolean = false
    var showDetailInfo = 0 // 0未操作过，1 展开
}
