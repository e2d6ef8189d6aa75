// Stand-in for XPopup's PositionPopupView (com.lxj.xpopup.core): a popup placed from the top of the screen by offsetY,
// at the left edge or centred horizontally.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        int horizontal = popupInfo.centerHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | horizontal);
        params.topMargin = popupInfo.offsetY;
        return params;
    }
}
