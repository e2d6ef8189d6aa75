/*
 * Opaque ARGB background colours for Compose screens: a light grey root, a slightly lighter grey
 * and a pale cyan tint.
 */
package com.alvenia.ielts.ui

import androidx.compose.ui.graphics.Color

val RootBg = Color(0xFFF6F6F6)
val AIBg = Color(0xFFF7F7F7)
val AIAnswerBg = Color(0xFFEFFEFF)
