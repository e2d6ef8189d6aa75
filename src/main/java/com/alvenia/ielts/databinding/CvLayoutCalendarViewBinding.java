/*
 * Binds R.layout.cv_layout_calendar_view by inflating its views into a required parent and then
 * locating five children by ID. Those children are a FrameLayout, a plain View, and YearViewPager,
 * MonthViewPager and WeekViewPager instances. The parent becomes the root, kept as a plain View
 * with no cast, and bind throws naming the first ID it cannot find.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.alvenia.ielts.calendarView.MonthViewPager;
import com.alvenia.ielts.calendarView.WeekViewPager;
import com.alvenia.ielts.calendarView.YearViewPager;

public final class CvLayoutCalendarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View line;

  @NonNull
  public final YearViewPager selectLayout;

  @NonNull
  public final MonthViewPager vpMonth;

  @NonNull
  public final WeekViewPager vpWeek;

  private CvLayoutCalendarViewBinding(@NonNull View rootView,
      @NonNull FrameLayout frameContent, @NonNull View line,
      @NonNull YearViewPager selectLayout, @NonNull MonthViewPager vpMonth,
      @NonNull WeekViewPager vpWeek) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.line = line;
    this.selectLayout = selectLayout;
    this.vpMonth = vpMonth;
    this.vpWeek = vpWeek;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CvLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added into parent here; this call always attaches, so there is no
    // attachToParent option.
    inflater.inflate(R.layout.cv_layout_calendar_view, parent);
    // parent is passed to bind as the root, so the child lookups search parent's subtree.
    return bind(parent);
  }

  @NonNull
  public static CvLayoutCalendarViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    // The lookups run as frameContent, line, selectLayout, vp_month and then vp_week, and the
    // first one missing decides which ID is reported.
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.vp_month;
      MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
      if (vpMonth == null) {
        break missingId;
      }

      id = R.id.vp_week;
      WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
      if (vpWeek == null) {
        break missingId;
      }

      // rootView is kept as a View with no cast, so any container type works as the parent.
      return new CvLayoutCalendarViewBinding(rootView, frameContent, line, selectLayout, vpMonth,
          vpWeek);
    }
    // For example, if frameContent, line and selectLayout resolve but vp_month does not, id holds
    // R.id.vp_month and vp_week is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
