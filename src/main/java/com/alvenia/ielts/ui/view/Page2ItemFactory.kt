/*
 * Inflates item_pinggu_part into a new parentless View for the given Context whenever invoked as a
 * function.
 */
package com.alvenia.ielts.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.alvenia.ielts.R

object Page2ItemFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.item_pinggu_part, null)
    }
}
