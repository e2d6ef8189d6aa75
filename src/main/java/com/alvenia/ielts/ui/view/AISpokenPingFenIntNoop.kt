/*
 * Int callback that does nothing, for places that require a handler.
 */
package com.alvenia.ielts.ui.view

object AISpokenPingFenIntNoop : (Int) -> Unit by { }
