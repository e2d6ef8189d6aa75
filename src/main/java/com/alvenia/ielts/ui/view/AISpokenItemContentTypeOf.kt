/*
 * Maps a list index to the content type of the item there.
 */
package com.alvenia.ielts.ui.view

class AISpokenItemContentTypeOf(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
): (Int) -> Any? by { i -> contentType(items[i]) }
