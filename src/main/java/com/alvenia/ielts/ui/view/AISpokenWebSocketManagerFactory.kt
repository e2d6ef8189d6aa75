/*
 * Supplies a new WebSocketManager on each call, never reusing an instance.
 */
package com.alvenia.ielts.ui.view

import unnamed.WebSocketManager

object AISpokenWebSocketManagerFactory : () -> WebSocketManager by { WebSocketManager() }
