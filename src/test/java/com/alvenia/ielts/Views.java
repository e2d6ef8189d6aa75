/*
 * Inspects and drives a screen's view tree as a user would. assertOnPhone lays the window out at
 * two phone proportions and reports shown views that have no size, fall off the screen or largely
 * cover one another, then lays it out again at its own size. controls gathers enabled views with
 * click listeners. assertTouchable and touch go through reach, which scrolls a control into view
 * and sends a real down and then an up or cancel at the centre of its shown part. The shared
 * geometry helpers (rect, cutBy, within) and the looper-driving idle tie these together, so the
 * calls need the screen attached and run on the main looper's thread.
 */
package com.alvenia.ielts;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.core.BasePopupView;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Looks through a screen's view tree the way a user's eye does. */
public final class Views {
    private Views() {}

    /** Every view of the type (a class or an interface) under root, root included, in drawing order. */
    public static <T> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Hidden and off-screen views are included too; callers filter what they need.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    public static void assertOnPhone(Activity screen) {
        assertOnPhone(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    public static void assertOnPhone(Dialog screen) {
        assertOnPhone(screen.getWindow().getDecorView(), screen.getClass().getSimpleName());
    }

    public static void assertOnPhone(View screen) {
        assertOnPhone(screen, screen.getClass().getSimpleName());
    }

    /** The screen (a window's view, or a pop-up in one) laid out at a phone's 360x640 dp and at Robolectric's default
     *  320x470 dp: every shown view with an id that holds something (a text, a drawable, a list's items) has a size,
     *  lies on the screen or in something that scrolls, and covers no other unless it is drawn as its background. */
    private static void assertOnPhone(View screen, String name) {
        // getRootView climbs to the window's top view, so the layout covers the whole window,
        // while faults still looks only under screen.
        View root = screen.getRootView();
        // the app sizes its dp to make every screen 375 dp wide (BaseVmActivity.setCustomDensity): a phone of these
        // proportions is this screen's width, and as tall as its proportions make it
        int phone = root.getResources().getDisplayMetrics().widthPixels;
        // The window's own size is kept so it can be laid out again afterwards, leaving the screen
        // as the test had it.
        int width = root.getWidth(), height = root.getHeight();
        Map<String, List<String>> faults = new LinkedHashMap<>();
        for (int[] dp : new int[][]{{360, 640}, {320, 470}}) {
            // The height is the phone width scaled by the dp proportion. With a width of 1080 px,
            // 360x640 gives 1080*640/360 = 1920 px, and 320x470 gives round(1586.25) = 1586 px.
            layOut(root, phone, Math.round(phone * dp[1] / (float) dp[0]));
            // A fault seen at both sizes is listed once with both sizes, in first-seen order
            // because of LinkedHashMap.
            for (String fault : faults(screen)) faults.computeIfAbsent(fault, f -> new ArrayList<>()).add(dp[0] + "x" + dp[1] + " dp");
        }
        layOut(root, width, height);
        if (faults.isEmpty()) return;
        StringBuilder all = new StringBuilder(name + " on a phone:");
        faults.forEach((fault, sizes) -> all.append("\n  ").append(fault).append(" (").append(String.join(", ", sizes)).append(")"));
        throw new AssertionError(all.toString());
    }

    /** The controls (views with a click listener) that the screen shows: none in a pager's page off the screen. */
    public static List<View> controls(View screen) {
        List<View> out = new ArrayList<>();
        controls(screen, screen, out);
        return out;
    }

    private static void controls(View v, View screen, List<View> out) {
        // A hidden view cuts off its whole subtree. A pop-up under the screen is skipped with its
        // children because it is checked as a screen of its own, but the screen itself may be a
        // pop-up.
        if (!v.isShown() || (v != screen && v instanceof BasePopupView) || pageOffScreen(v)) return;
        // Disabled and library-owned views are left out, but their children are still visited.
        if (v.hasOnClickListeners() && v.isEnabled() && !aLibrarysOwn(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), screen, out);
        }
    }

    /** A view of a library's own layout (its id is none of the app's), which the library places. */
    private static boolean aLibrarysOwn(View v) {
        if (v.getId() == View.NO_ID) return false;
        try {
            // The resource name of the id is looked up as a field of this app's R.id; a name not
            // there counts as a library's.
            R.id.class.getField(v.getResources().getResourceEntryName(v.getId()));
            return false;
        } catch (NoSuchFieldException e) {
            return true;
        } catch (android.content.res.Resources.NotFoundException madeByCode) {
            return false;
        }
    }

    private static boolean pageOffScreen(View v) {
        ViewParent p = v.getParent();
        // A page is a direct child of a ViewPager, or of the RecyclerView inside a ViewPager2. A
        // page that does not meet its pager's rectangle is skipped with everything it holds.
        boolean page = p instanceof androidx.viewpager.widget.ViewPager || (p instanceof RecyclerView && p.getParent() instanceof ViewPager2);
        return page && !Rect.intersects(rect(v), rect((View) p));
    }

    /** Every control the screen shows can be touched: it has a size, scrolling brings it on the screen, and a finger
     *  at the middle of its shown part reaches it rather than a view over it. */
    public static void assertTouchable(View screen) {
        List<String> faults = new ArrayList<>();
        for (View control : controls(screen)) {
            String fault = reach(control, false);
            if (fault != null) faults.add(fault);
        }
        if (!faults.isEmpty()) throw new AssertionError(screen.getClass().getSimpleName() + " on a phone:\n  " + String.join("\n  ", faults));
    }

    public static void assertTouchable(Activity screen) {
        assertTouchable(screen.getWindow().getDecorView());
    }

    public static void assertTouchable(Dialog screen) {
        assertTouchable(screen.getWindow().getDecorView());
    }

    /** Taps the control as a finger does, failing where the touch can't reach it. */
    public static void touch(View control) {
        String fault = reach(control, true);
        if (fault != null) throw new AssertionError(fault);
    }

    private static String reach(View control, boolean tap) {
        // Checked first, because scrolling to or tapping an empty rectangle means nothing.
        if (control.getWidth() <= 0 || control.getHeight() <= 0) return name(control) + " has no size";
        // Asks each scrolling ancestor to bring the whole control into view at once, then runs the
        // looper so the scroll lands.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        idle(0);
        for (ViewParent p = control.getParent(); p instanceof View; p = p.getParent()) {
            if (!(p instanceof androidx.viewpager.widget.ViewPager)) continue;
            View pager = (View) p; // a finger waits for a turning page to come to rest
            // For each ViewPager ancestor, waits up to 50 steps of 20 ms until scrollX is a whole
            // multiple of the pager's width. With width 1080, scrollX 2160 is at rest and 1500 is
            // not. Math.max keeps a pager with no width from dividing by zero.
            for (int i = 0; i < 50 && pager.getScrollX() % Math.max(1, pager.getWidth()) != 0; i++) idle(20);
        }
        Rect shown = new Rect();
        // The tap aims at the middle of the part shown, not of the whole control.
        if (!control.getGlobalVisibleRect(shown) || shown.isEmpty()) return name(control) + " lies off the screen " + rect(control);
        View root = control.getRootView();
        long down = SystemClock.uptimeMillis();
        // Sent to the window's root, so a view drawn over the point gets the event first, as with
        // a finger.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        idle(ViewConfiguration.getTapTimeout() + 10); // a press in something that scrolls shows after the tap timeout
        // Reach is judged by the pressed state: a view over the control that takes the down leaves
        // the control unpressed.
        boolean reached = control.isPressed();
        // Only a reached tap ends in ACTION_UP, which fires the click. Otherwise ACTION_CANCEL
        // clears the press, so assertTouchable sends no up and clicks nothing.
        int end = reached && tap ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL;
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), end, shown.exactCenterX(), shown.exactCenterY(), 0));
        idle(0);
        return reached ? null : name(control) + " " + rect(control) + " takes no touch at the middle of " + shown;
    }

    private static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void layOut(View root, int width, int height) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        // A root without layout params is treated as MATCH_PARENT both ways.
        root.measure(spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width, width),
                spec(lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height, height));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }

    private static int spec(int wanted, int size) {
        if (wanted == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        if (wanted == ViewGroup.LayoutParams.WRAP_CONTENT) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        // A fixed size is capped by the layout size; a root 900 px wide gets exactly 900 at 1080
        // px and 720 at 720 px.
        return View.MeasureSpec.makeMeasureSpec(Math.min(wanted, size), View.MeasureSpec.EXACTLY);
    }

    private static List<String> faults(View screen) {
        List<View> filled = new ArrayList<>();
        filled(screen, screen, filled);
        List<String> faults = new ArrayList<>();
        for (View v : filled) {
            // A view with no size is not also checked for cutting.
            if (v.getWidth() <= 0 || v.getHeight() <= 0) faults.add(name(v) + " has no size");
            else if (cutBy(v) != null) faults.add(name(v) + " lies off the screen " + rect(v) + ", " + cutBy(v));
        }
        List<Rect> seen = new ArrayList<>();
        for (View v : filled) {
            Rect r = new Rect();
            // A view with nothing visible gets an empty rectangle, which the overlap loop skips.
            seen.add(v.getGlobalVisibleRect(r) ? r : new Rect());
        }
        for (int i = 0; i < filled.size(); i++) {
            for (int j = i + 1; j < filled.size(); j++) {
                View a = filled.get(i), b = filled.get(j);
                Rect ra = seen.get(i), rb = seen.get(j), both = new Rect();
                // Pairs where one view holds the other are skipped, since a text always overlaps
                // the card it sits in.
                if (ra.isEmpty() || rb.isEmpty() || within(a, b) || within(b, a) || !both.setIntersect(ra, rb)) continue;
                // A pair counts only when the shared area is more than half of the smaller view.
                // For 100x100 and 100x40 views, sharing 100x30 gives 6000 > 4000, a fault, while
                // sharing 100x15 gives 3000, skipped.
                if (area(both) * 2 <= Math.min(area(ra), area(rb))) continue;
                // The exemption holds only when the earlier view in drawing order is the image and
                // strictly contains the later one.
                if (a instanceof ImageView && ra.contains(rb) && area(ra) > area(rb)) continue; // a's drawn behind b
                faults.add(name(a) + " and " + name(b) + " cover each other at " + both);
            }
        }
        return faults;
    }

    /** Views that show something, in drawing order; pop-ups over the screen are screens of their own. */
    private static void filled(View v, View screen, List<View> out) {
        if (!v.isShown() || (v != screen && v instanceof BasePopupView)) return;
        // Views without an id are not checked, but their children still are.
        if (v.getId() != View.NO_ID && holdsSomething(v) && !(v.getParent() instanceof ViewPager2)) out.add(v); // not a pager's own list
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) filled(((ViewGroup) v).getChildAt(i), screen, out);
        }
    }

    private static boolean holdsSomething(View v) {
        // Empty text, no drawable or a list with no items counts as holding nothing, so an empty
        // placeholder with a size raises no fault.
        if (v instanceof TextView) return ((TextView) v).getText().length() > 0;
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        if (v instanceof RecyclerView) return ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0;
        if (v instanceof ViewPager2) return ((ViewPager2) v).getAdapter() != null && ((ViewPager2) v).getAdapter().getItemCount() > 0;
        return false;
    }

    /** What keeps the view off the screen, or null: it lies uncut by what holds it, up to the screen or to something
     *  that scrolls, which shows on the screen or is itself brought there by scrolling. */
    private static String cutBy(View v) {
        Rect r = rect(v), shown = new Rect();
        // Any ancestor that does not wholly contain the view cuts it. The first scrolling ancestor
        // ends the walk, because scrolling can bring the view out; from there the holder itself
        // must be partly shown, or not cut on its own way up, checked recursively.
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            View holder = (View) p;
            if (scrolls(holder)) {
                if (holder.getWidth() <= 0 || holder.getHeight() <= 0) return "in " + holderName(holder) + " with no size";
                if (holder.getGlobalVisibleRect(shown) && !shown.isEmpty()) return null;
                String cut = cutBy(holder);
                return cut == null ? null : "in " + holderName(holder) + " " + rect(holder) + ", " + cut;
            }
            if (!rect(holder).contains(r)) return "cut by " + holderName(holder) + " " + rect(holder);
        }
        return null;
    }

    private static boolean scrolls(View v) {
        // Only these types count as scrolling; any other holder is treated as fixed and can cut.
        return v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                || v instanceof RecyclerView || v instanceof androidx.viewpager.widget.ViewPager;
    }

    private static boolean within(View v, View ancestor) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) if (p == ancestor) return true;
        return false;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Position in the window plus the view's own size, with no clipping applied.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String holderName(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : name(v);
    }

    private static long area(Rect r) {
        // long keeps area(both) * 2 and large products from overflowing int.
        return (long) r.width() * r.height();
    }

    private static String name(View v) {
        String id;
        try {
            // The id as written in the layout. A view with no id or a run-time id falls back to
            // its class name.
            id = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            id = v.getClass().getSimpleName();
        }
        String what = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // The quoted text is cut to 24 characters including the leading space and quote, so
        // "Listening practice test 1" shows as "Listening practice tes…".
        return id + what.substring(0, Math.min(what.length(), 24)) + (what.length() > 24 ? "…\"" : "");
    }
}
