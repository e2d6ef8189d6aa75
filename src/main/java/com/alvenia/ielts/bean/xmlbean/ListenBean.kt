/*
 * Wraps a single list of XmlResultBean items in a data class.
 */
package com.alvenia.ielts.bean.xmlbean

import java.util.ArrayList

data class ListenBean(
    val array: ArrayList<XmlResultBean>
)
