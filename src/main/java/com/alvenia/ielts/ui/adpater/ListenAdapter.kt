/*
 * Declares an empty class with no constructor parameters, members or behaviour.
 */
package com.alvenia.ielts.ui.adpater

class ListenAdapter
