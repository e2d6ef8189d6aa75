// Stand-in for MultiSnapRecyclerView's MultiSnapHelper (com.takusemba.multisnaprecyclerview): a SnapHelper that lines up the start, centre or end of the nearest item and flings by a set number of items at a set speed.
package com.takusemba.multisnaprecyclerview;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class MultiSnapHelper extends SnapHelper {

    private final SnapGravity gravity;
    private final int snapCount;
    private final float millisecondsPerInch;
    private RecyclerView recyclerView;

    public MultiSnapHelper(SnapGravity gravity, int snapCount, float millisecondsPerInch) {
        this.gravity = gravity;
        this.snapCount = Math.max(1, snapCount);
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(OrientationHelper.createHorizontalHelper(layoutManager), targetView);
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(OrientationHelper.createVerticalHelper(layoutManager), targetView);
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = helper(layoutManager);
        if (helper == null) {
            return null;
        }
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(distance(helper, child));
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        OrientationHelper helper = helper(layoutManager);
        int itemCount = layoutManager.getItemCount();
        View snapView = findSnapView(layoutManager);
        if (helper == null || itemCount == 0 || snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean forward = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // The first item not yet lined up in the fling's direction, then snapCount - 1 more.
        int base = RecyclerView.NO_POSITION;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = distance(helper, child);
            int position = layoutManager.getPosition(child);
            if (forward && d > 0 && (base == RecyclerView.NO_POSITION || position < base)) {
                base = position;
            } else if (!forward && d < 0 && (base == RecyclerView.NO_POSITION || position > base)) {
                base = position;
            }
        }
        if (base == RecyclerView.NO_POSITION) {
            base = layoutManager.getPosition(snapView);
        }
        int target = forward ? base + snapCount - 1 : base - (snapCount - 1);
        return Math.max(0, Math.min(itemCount - 1, target));
    }

    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || recyclerView == null) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                int[] distances = calculateDistanceToFinalSnap(manager, targetView);
                int time = calculateTimeForDeceleration(Math.max(Math.abs(distances[0]), Math.abs(distances[1])));
                if (time > 0) {
                    action.update(distances[0], distances[1], time, mDecelerateInterpolator);
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
    }

    private static OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            return OrientationHelper.createHorizontalHelper(layoutManager);
        }
        if (layoutManager.canScrollVertically()) {
            return OrientationHelper.createVerticalHelper(layoutManager);
        }
        return null;
    }

    /** How far the view's start, centre or end is from the same line of the list. */
    private int distance(OrientationHelper helper, View view) {
        switch (gravity) {
            case START:
                return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
            case END:
                return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
            default:
                int childCenter = helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2;
                int listCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
                return childCenter - listCenter;
        }
    }
}
