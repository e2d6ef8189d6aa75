/*
 * Lazy initializer for mSimpleDateFormat: a default-locale parser for HH:mm:ss,SSS times.
 */
package com.alvenia.ielts.ui.viewmodel

import java.text.SimpleDateFormat

internal object IntensiveListeningViewModelMSimpleDateFormatClosure2 : Function0<SimpleDateFormat> {
    override operator fun invoke(): SimpleDateFormat = SimpleDateFormat("HH:mm:ss,SSS")
}
