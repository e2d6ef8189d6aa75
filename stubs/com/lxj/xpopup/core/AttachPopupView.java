// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup laid out next to its atView, on the side popupPosition
// names (below, or above when there is no room below, by default), kept inside the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void positionContent(View content) {
        Rect anchor = getAtViewRect();
        if (anchor == null) {
            return; // no anchor: the content stays centred
        }
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        PopupPosition position = popupInfo.popupPosition;
        if (position == null) {
            position = anchor.bottom + height <= getHeight() || anchor.top < height ? PopupPosition.Bottom : PopupPosition.Top;
        }
        int alignedLeft = popupInfo.centerHorizontal ? anchor.centerX() - width / 2 : anchor.left;
        int left;
        int top;
        switch (position) {
            case Top:
                left = alignedLeft;
                top = anchor.top - height;
                break;
            case Left:
                left = anchor.left - width;
                top = anchor.centerY() - height / 2;
                break;
            case Right:
                left = anchor.right;
                top = anchor.centerY() - height / 2;
                break;
            case Bottom:
            default:
                left = alignedLeft;
                top = anchor.bottom;
                break;
        }
        top += popupInfo.offsetY;
        left = Math.max(0, Math.min(left, getWidth() - width));
        top = Math.max(0, Math.min(top, getHeight() - height));
        content.layout(left, top, left + width, top + height);
    }
}
