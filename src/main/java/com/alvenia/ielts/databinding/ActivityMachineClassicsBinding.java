/*
 * Binds the activity_machine_classics layout: a LinearLayout root with a TabLayout, an included
 * toolbar and a ViewPager2. Inflation and binding both end in bind, which fetches the three
 * children by id in that order and wraps the toolbar include with IncludeToolbarBinding. The
 * binding is built only when all three are found. The tab strip and pager are exposed side by
 * side; the binding holds them but does not link them.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvenia.ielts.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMachineClassicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout machineTablayout;

  /**
   * Nested binding for the included toolbar, not a View; its root is the view found under
   * machine_toolbar.
   */
  @NonNull
  public final IncludeToolbarBinding machineToolbar;

  @NonNull
  public final ViewPager2 vpMachine;

  private ActivityMachineClassicsBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout machineTablayout, @NonNull IncludeToolbarBinding machineToolbar,
      @NonNull ViewPager2 vpMachine) {
    this.rootView = rootView;
    this.machineTablayout = machineTablayout;
    this.machineToolbar = machineToolbar;
    this.vpMachine = vpMachine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineClassicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineClassicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_machine_classics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineClassicsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.machineTablayout;
      TabLayout machineTablayout = ViewBindings.findChildViewById(rootView, id);
      if (machineTablayout == null) {
        break missingId;
      }

      id = R.id.machine_toolbar;
      View machineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (machineToolbar == null) {
        break missingId;
      }
      // Wrapped before vp_machine is looked up, so a missing pager still reports vp_machine rather
      // than the toolbar.
      IncludeToolbarBinding binding_machineToolbar = IncludeToolbarBinding.bind(machineToolbar);

      id = R.id.vp_machine;
      ViewPager2 vpMachine = ViewBindings.findChildViewById(rootView, id);
      if (vpMachine == null) {
        break missingId;
      }

      return new ActivityMachineClassicsBinding((LinearLayout) rootView, machineTablayout,
          binding_machineToolbar, vpMachine);
    }
    // If only vp_machine is absent, id holds its constant and the message reads like 'Missing
    // required view with ID: <package>:id/vp_machine'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
