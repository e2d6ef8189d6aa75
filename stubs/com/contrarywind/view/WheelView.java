// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a vertical wheel drawn on a Canvas; the user drags,
// flings or taps it, it settles on an item and reports it to the OnItemSelectedListener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * The wheel's state is a float position measured in items. Drags move it directly; a fling or a
 * settle runs the OverScroller in pixels (position × row height), and computeScroll converts back
 * to items. When a fling ends, the wheel settles on the nearest row, and only a finished settle or
 * a tap reports the item to the listener.
 */
public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private static final int SETTLE_DURATION = 200;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int visibleCount = 5;
    private boolean alphaGradient;
    private boolean cyclic;
    private boolean centerLabel = true;
    private String label;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private DividerType dividerType = DividerType.FILL;

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The wheel's position in items: item i is at the centre when position == i. */
    private float position;
    private final OverScroller scroller;
    private boolean flinging;
    private boolean settling;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragged;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        dividerPaint.setStyle(Paint.Style.STROKE);
        setTextSize(18f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        flinging = false;
        settling = false;
        position = clampIndex(Math.round(position));
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    /** Puts the item at the centre at once, without telling the listener. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        flinging = false;
        settling = false;
        position = itemCount() == 0 ? index : clampIndex(index);
        invalidate();
    }

    /** How many rows the wheel shows; an even count is raised to the next odd one so one row sits in the middle. */
    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    /** Rows fade out towards the wheel's edges. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        labelPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** Whether the wheel wraps around from the last item to the first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        if (!cyclic && itemCount() > 0) {
            position = clampIndex(Math.round(position));
        }
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    /** true: the label is drawn once, beside the centre row; false: every row carries it. */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        return !centerLabel && label != null ? text + label : text;
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        // Never less than the text size, for fonts that report no metrics.
        return Math.max(metrics.descent - metrics.ascent, centerPaint.getTextSize()) * lineSpacingMultiplier;
    }

    private float clampIndex(float index) {
        int count = itemCount();
        if (cyclic || count == 0) {
            return index;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    private float widestText() {
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, centerPaint.measureText(itemText(i)));
        }
        return widest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float labelWidth = centerLabel && label != null ? labelPaint.measureText(label) : 0;
        int padding = (int) (centerPaint.getTextSize() * 2);
        int wantedWidth = (int) Math.ceil(widestText() + 2 * labelWidth) + padding + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(itemHeight() * visibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(wantedWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemCount();
        int width = getWidth();
        int height = getHeight();
        float rowHeight = itemHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;
        float bandTop = centerY - rowHeight / 2f;
        float bandBottom = centerY + rowHeight / 2f;
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;

        if (count > 0) {
            int middle = Math.round(position);
            int reach = visibleCount / 2 + 1;
            centerPaint.setColor(textColorCenter);
            for (int k = -reach; k <= reach; k++) {
                int index = middle + k;
                if (!cyclic && (index < 0 || index >= count)) {
                    continue;
                }
                String text = itemText(cyclic ? Math.floorMod(index, count) : index);
                float rowCenter = centerY + (index - position) * rowHeight;
                float baseline = rowCenter + baselineShift;
                outPaint.setColor(textColorOut);
                if (alphaGradient) {
                    float fade = 1f - Math.min(1f, Math.abs(rowCenter - centerY) / (centerY + rowHeight / 2f));
                    outPaint.setAlpha((int) (Color.alpha(textColorOut) * fade));
                }
                // The part of a row inside the centre band is drawn in the centre colour, the rest in the outer colour.
                canvas.save();
                canvas.clipRect(0, 0, width, bandTop);
                canvas.drawText(text, centerX, baseline, outPaint);
                canvas.restore();
                canvas.save();
                canvas.clipRect(0, bandBottom, width, height);
                canvas.drawText(text, centerX, baseline, outPaint);
                canvas.restore();
                canvas.save();
                canvas.clipRect(0, bandTop, width, bandBottom);
                canvas.drawText(text, centerX, baseline, centerPaint);
                canvas.restore();
            }
            if (centerLabel && label != null) {
                float textWidth = centerPaint.measureText(itemText(getCurrentItem()));
                labelPaint.setColor(textColorCenter);
                canvas.drawText(label, centerX + textWidth / 2f + labelPaint.getTextSize() / 4f,
                        centerY + baselineShift, labelPaint);
            }
        }

        switch (dividerType) {
            case WRAP: {
                float half = (count > 0 ? widestText() : rowHeight) / 2f + centerPaint.getTextSize() / 2f;
                canvas.drawLine(centerX - half, bandTop, centerX + half, bandTop, dividerPaint);
                canvas.drawLine(centerX - half, bandBottom, centerX + half, bandBottom, dividerPaint);
                break;
            }
            case CIRCLE: {
                float radius = Math.max(count > 0 ? widestText() : 0, rowHeight) / 2f;
                canvas.drawCircle(centerX, centerY, radius, dividerPaint);
                break;
            }
            case FILL:
            default:
                canvas.drawLine(0, bandTop, width, bandTop, dividerPaint);
                canvas.drawLine(0, bandBottom, width, bandBottom, dividerPaint);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                settling = false;
                downY = lastY = event.getY();
                dragged = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    position = clampIndex(position - (event.getY() - lastY) / rowHeight);
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(-velocity, rowHeight);
                    } else {
                        settle();
                    }
                } else {
                    // A tap on a row above or below the centre brings that row to the centre.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    scrollToIndex(clampIndex(Math.round(position) + rows));
                    performClick();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(float velocity, float rowHeight) {
        int start = Math.round(position * rowHeight);
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((itemCount() - 1) * rowHeight);
        scroller.fling(0, start, 0, Math.round(velocity), 0, 0, min, max);
        flinging = true;
        settling = false;
        postInvalidateOnAnimation();
    }

    /** Moves to the nearest row, then reports it. */
    private void settle() {
        scrollToIndex(clampIndex(Math.round(position)));
    }

    private void scrollToIndex(float target) {
        float rowHeight = itemHeight();
        int start = Math.round(position * rowHeight);
        int end = Math.round(target * rowHeight);
        flinging = false;
        if (start == end) {
            position = target;
            invalidate();
            notifySelected();
            return;
        }
        scroller.startScroll(0, start, 0, end - start, SETTLE_DURATION);
        settling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        position = scroller.getCurrY() / itemHeight();
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
            return;
        }
        invalidate();
        if (flinging) {
            flinging = false;
            settle();
        } else if (settling) {
            settling = false;
            position = Math.round(position);
            notifySelected();
        }
    }

    private void notifySelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }
}
