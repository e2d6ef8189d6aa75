/*
 * Key function that returns null for every item it gets.
 */
package com.alvenia.ielts.ui.view

object AISpokenItemDefaultKey : (Any?) -> Nothing? by { null }
