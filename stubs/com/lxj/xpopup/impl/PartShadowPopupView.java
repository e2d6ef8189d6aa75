// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup.impl): a full-width popup that opens from the edge of its atView
// (below it, or above it with PopupPosition.Top) and dims only the screen on that side of the anchor.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    private boolean opensUpwards() {
        return popupInfo.popupPosition == PopupPosition.Top;
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected void positionContent(View content) {
        Rect anchor = getAtViewRect();
        if (anchor == null) {
            return; // no anchor: the content stays at the top
        }
        int height = content.getMeasuredHeight();
        int top = opensUpwards() ? anchor.top - height : anchor.bottom;
        top = Math.max(0, Math.min(top, getHeight() - height));
        content.layout(0, top, content.getMeasuredWidth(), top + height);
    }

    @Override
    protected void getShadowBounds(Rect out) {
        Rect anchor = getAtViewRect();
        if (anchor == null) {
            super.getShadowBounds(out);
        } else if (opensUpwards()) {
            out.set(0, 0, getWidth(), Math.max(0, anchor.top));
        } else {
            out.set(0, Math.min(getHeight(), anchor.bottom), getWidth(), getHeight());
        }
    }

    @Override
    protected void animateIn(View content) {
        // Slide out of the anchor's edge.
        content.setTranslationY(opensUpwards() ? content.getHeight() / 2f : -content.getHeight() / 2f);
        content.setAlpha(0f);
        content.animate().translationY(0f).alpha(1f).setDuration(ANIMATION_DURATION).start();
    }
}
