// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup.util): an XPopupImageLoader on Glide, with an error picture.
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errorRes;

    public SmartGlideImageLoader(int errorRes) {
        this.errorRes = errorRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // Keep what the view shows (the snapshot of the source image) until the picture arrives.
        Glide.with(imageView).load(uri).placeholder(imageView.getDrawable()).error(errorRes).into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
