/*
 * Defines string keys in an interface's companion object, so code refers to them as
 * RouterConstants.TASK and similar without implementing the interface.
 */
package com.alvenia.ielts.common

interface RouterConstants {

    companion object{
        //task相关
        const val TASK = "taskBean"

        const val TYPE = "type"
        const val TOPICLISTENINFO = "TopicListenInfo"
        const val TOPICCHILDRENBEAN = "TopicChildrenBean"
        const val ORIGINALINFOBEAN = "OriginalInfoBean"
        const val QINDEXBEAN = "qIndexBean"
        const val DESIGNDATADOBEAN = "DesignDataDOBean"
    }
}
