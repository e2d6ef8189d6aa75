/*
 * No-argument callback that does nothing, for places that require one.
 */
package com.alvenia.ielts.ui.view

object AISpokenPingFenNoop : () -> Unit by { }
