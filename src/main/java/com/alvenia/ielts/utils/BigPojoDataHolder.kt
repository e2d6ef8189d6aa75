/*
 * Holds objects by key in one shared map. A value stays until the same key is saved again, and an
 * unknown key reads as null.
 */
package com.alvenia.ielts.utils

// 在页面之间传递放不进 Intent 的大对象
class BigPojoDataHolder private constructor() {
    private val data = HashMap<String, Any?>()

    fun saveData(key: String, value: Any?) {
        data[key] = value
    }

    fun getData(key: String): Any? = data[key]

    companion object {
        private val instance = BigPojoDataHolder()

        fun getInstance() = instance
    }
}
