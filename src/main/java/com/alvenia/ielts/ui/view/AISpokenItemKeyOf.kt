/*
 * Maps a list index to the key computed for that item.
 */
package com.alvenia.ielts.ui.view

class AISpokenItemKeyOf(
    private val key: (Any?) -> Any?,
    private val items: List<*>
): (Int) -> Any? by { i -> key(items[i]) }
