/*
 * Four play modes, ordered MODE_1 through MODE_4, with ordinals 0 to 3.
 */
package com.alvenia.ielts.ui.viewmodel

enum class PlayMode {
    MODE_1, MODE_2, MODE_3, MODE_4
}
