/*
 * Glide listener for the advertising dialog's image that makes the quit control visible whether
 * the image loads or fails.
 */
package com.alvenia.ielts.ui.page

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MainActivityInitListerClosure6x1 internal constructor(private val activity: MainActivity): RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        activity.advertisingDialog.view.quit.visibility = View.VISIBLE
        // Returning false tells Glide the event was not consumed, so its default handling still
        // runs, such as setting the error drawable or the loaded image on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.advertisingDialog.view.quit.visibility = View.VISIBLE
       return false
    }
}
