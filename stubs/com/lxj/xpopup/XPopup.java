// Stand-in for XPopup's entry point (com.lxj.xpopup): a Builder that collects popup options into a PopupInfo and hands them
// to a custom popup or to an image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            info.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            info.centerHorizontal = centerHorizontal;
            return this;
        }

        public Builder offsetY(int offsetY) {
            info.offsetY = offsetY;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            info.enableDrag = enableDrag;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            info.callback = callback;
            return this;
        }

        public Builder atView(View atView) {
            info.atView = atView;
            return this;
        }

        public Builder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public Builder isClickThrough(boolean clickThrough) {
            info.clickThrough = clickThrough;
            return this;
        }

        public Builder isLightStatusBar(boolean lightStatusBar) {
            info.lightStatusBar = lightStatusBar;
            return this;
        }

        /** Gives the popup this builder's options; show() it next. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                                  int placeholderStrokeColor, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            ImageViewerPopupView viewer = new ImageViewerPopupView(context)
                    .setImage(srcView, url)
                    .setInfinite(isInfinite)
                    .setPlaceholder(placeholderColor, placeholderStrokeColor, placeholderRadius)
                    .setShowSaveButton(isShowSaveBtn)
                    .setBgColor(bgColor)
                    .setImageLoader(imageLoader)
                    .setLongPressListener(longPressListener);
            viewer.popupInfo = info;
            return viewer;
        }
    }
}
