// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces): how the image viewer loads a picture and gets its file for saving.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    /** Loads the picture at uri into imageView. */
    void loadImage(int position, Object uri, ImageView imageView);

    /** Returns the picture's file, downloading it if need be; called off the main thread. Null when it can't be had. */
    File getImageFile(Context context, Object uri);
}
