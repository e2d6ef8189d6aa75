// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup.interfaces): what a popup reports while it is created, shown, dragged and dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** The popup's layout was inflated and its onCreate() ran (once per inflation). */
    void onCreated(BasePopupView popupView);

    /** The popup is about to be added over the activity. */
    void beforeShow(BasePopupView popupView);

    /** The popup is on screen. */
    void onShow(BasePopupView popupView);

    /** The popup is about to be taken away. */
    void beforeDismiss(BasePopupView popupView);

    /** The popup was taken away. */
    void onDismiss(BasePopupView popupView);

    /** Back was pressed while the popup had focus; return true to keep the popup from handling it. */
    boolean onBackPressed(BasePopupView popupView);

    /** The user drags the popup's content: value is the offset in pixels, percent the share of the content's size. */
    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);
}
