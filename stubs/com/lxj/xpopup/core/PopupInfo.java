// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options an XPopup.Builder collects and hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** Drop the inflated layout on dismiss (the next show() inflates it again) and leave the lifecycle DESTROYED. */
    public boolean destroyOnDismiss = false;
    /** Position and attach popups: centre horizontally (on the screen, or on the anchor view). */
    public boolean centerHorizontal = false;
    /** Vertical offset in pixels of position and attach popups. */
    public int offsetY = 0;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Bottom popups: drag the content down to dismiss it. */
    public boolean enableDrag = true;
    public boolean hasShadowBg = true;
    /** Touches outside the content go on to the views below the popup. */
    public boolean clickThrough = false;
    /** Dark status bar icons while the popup shows. */
    public boolean lightStatusBar = false;
    public XPopupCallback callback;
    /** Anchor of attach and part-shadow popups. */
    public View atView;
    /** Side of the anchor to open on; null lets the popup choose. */
    public PopupPosition popupPosition;
}
