// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a full-screen layer added over the activity's content that inflates
// getImplLayoutId() into a content frame, dims what lies behind, handles outside touches and Back, and owns a Lifecycle.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHADOW_COLOR = 0x7F000000;
    protected static final long ANIMATION_DURATION = 250;

    /** The options of the XPopup.Builder that showed this popup (defaults when shown without one). */
    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout contentFrame;
    private final Paint shadowPaint = new Paint();
    private final Rect shadowBounds = new Rect();
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private boolean downOutside;
    private WindowInsetsControllerCompat statusBarController;
    private boolean previousLightStatusBar;

    public BasePopupView(Context context) {
        super(context);
        contentFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
            }
        };
        addView(contentFrame);
        shadowPaint.setColor(SHADOW_COLOR);
        setFocusableInTouchMode(true);
    }

    /** The layout inflated into the popup; 0 for popups that build their views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once after the layout is inflated (again after a dismiss with isDestroyOnDismiss). */
    protected void onCreate() {
    }

    /** Runs after the popup was taken off the screen. */
    protected void onDismiss() {
    }

    /** Largest width of the content in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The frame that holds the inflated layout. */
    protected View getPopupContentView() {
        return contentFrame;
    }

    /** Where the content frame sits; the subclasses place it. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Lays the content out after the gravity layout, for popups placed against an anchor view. */
    protected void positionContent(View content) {
    }

    /** The area dimmed behind the content; the whole popup unless a subclass narrows it. */
    protected void getShadowBounds(Rect out) {
        out.set(0, 0, getWidth(), getHeight());
    }

    /** The entrance animation of the content, run once it has its size. */
    protected void animateIn(View content) {
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show over");
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        XPopupCallback callback = popupInfo.callback;
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentFrame, true);
            }
            created = true;
            onCreate();
            if (callback != null) {
                callback.onCreated(this);
            }
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        contentFrame.setLayoutParams(createContentLayoutParams());
        if (callback != null) {
            callback.beforeShow(this);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = true;
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (popupInfo.lightStatusBar) {
            statusBarController = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
            previousLightStatusBar = statusBarController.isAppearanceLightStatusBars();
            statusBarController.setAppearanceLightStatusBars(true);
        }
        requestFocus();
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (showing) {
                    animateIn(contentFrame);
                }
                return true;
            }
        });
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        XPopupCallback callback = popupInfo.callback;
        if (callback != null) {
            callback.beforeDismiss(this);
        }
        showing = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        contentFrame.animate().cancel();
        contentFrame.setAlpha(1f);
        contentFrame.setTranslationX(0f);
        contentFrame.setTranslationY(0f);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (statusBarController != null) {
            statusBarController.setAppearanceLightStatusBars(previousLightStatusBar);
            statusBarController = null;
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDismiss();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (popupInfo.destroyOnDismiss) {
            contentFrame.removeAllViews();
            created = false;
        } else {
            // Ready to be shown again: observers added before the next show() are kept until then.
            lifecycleRegistry = new LifecycleRegistry(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positionContent(contentFrame);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            getShadowBounds(shadowBounds);
            canvas.drawRect(shadowBounds, shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo.clickThrough && !isInsideContent(event)) {
            // Leave the whole gesture to the views below; the popup goes away after it if so asked.
            if (popupInfo.dismissOnTouchOutside) {
                post(this::dismiss);
            }
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches no child took: they stop here, and a tap outside the content dismisses if so asked.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downOutside = !isInsideContent(event);
        } else if (action == MotionEvent.ACTION_UP) {
            if (downOutside && !isInsideContent(event) && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
            downOutside = false;
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                XPopupCallback callback = popupInfo.callback;
                boolean handled = callback != null && callback.onBackPressed(this);
                if (!handled && popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Whether the event (in this view's coordinates) falls on the content frame. */
    protected boolean isInsideContent(MotionEvent event) {
        Rect rect = new Rect();
        contentFrame.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    /** The anchor view's bounds in this popup's coordinates, or null without an anchor. */
    protected Rect getAtViewRect() {
        View atView = popupInfo.atView;
        if (atView == null) {
            return null;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int left = anchor[0] - self[0];
        int top = anchor[1] - self[1];
        return new Rect(left, top, left + atView.getWidth(), top + atView.getHeight());
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
