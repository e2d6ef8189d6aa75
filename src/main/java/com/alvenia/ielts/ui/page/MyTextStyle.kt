/*
 * Enum of three text style choices; nothing shown here says how each is drawn.
 */
package com.alvenia.ielts.ui.page

enum class MyTextStyle {
    GREEN_UNDERLINE,
    JUESE,
    BLACK
}
