// Stand-in for XPopup's OnImageViewerLongPressListener (com.lxj.xpopup.interfaces): told when the viewed image is long-pressed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
