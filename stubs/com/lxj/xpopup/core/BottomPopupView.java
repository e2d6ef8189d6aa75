// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose content spans the bottom of the screen, slides up,
// and can be dragged down to dismiss it when enableDrag is on.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class BottomPopupView extends BasePopupView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragCandidate;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    @Override
    protected void animateIn(View content) {
        content.setTranslationY(content.getHeight());
        content.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!popupInfo.enableDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (dragCandidate && dy > touchSlop && dy > Math.abs(dx)) {
                    // A downward pull that no list under the finger can take: the sheet follows it.
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo.enableDrag) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startGesture(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getY() - downY;
                    if (dragCandidate && !dragging && dy > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        dragTo(dy);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        release();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private void startGesture(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        View content = getPopupContentView();
        dragCandidate = isInsideContent(event)
                && !canScrollUpAt(content, event.getX() - content.getLeft(), event.getY() - content.getTop());
    }

    private void dragTo(float dy) {
        View content = getPopupContentView();
        float offset = Math.max(0f, dy);
        content.setTranslationY(offset);
        XPopupCallback callback = popupInfo.callback;
        if (callback != null && content.getHeight() > 0) {
            callback.onDrag(this, (int) offset, offset / content.getHeight(), false);
        }
    }

    private void release() {
        View content = getPopupContentView();
        if (content.getTranslationY() > content.getHeight() / 3f) {
            dismiss();
        } else {
            content.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
        }
    }

    /** Whether a view under (x, y), given in view's coordinates, can still scroll its content down towards the top. */
    private static boolean canScrollUpAt(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight() && canScrollUpAt(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
