/*
 * Int function that returns its argument unchanged, for callers needing a mapper.
 */
package com.alvenia.ielts.ui.view

object AISpokenPingFenIdentity : (Int) -> Int by { it }
