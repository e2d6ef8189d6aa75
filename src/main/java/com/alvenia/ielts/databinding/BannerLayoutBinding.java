/*
 * Gives typed access to a layout whose root view is itself a BGABanner. Both inflate overloads
 * build the view from R.layout.banner_layout and pass it to bind, which checks it and casts it.
 * rootView and bannerMainDepth end up holding the same object.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alvenia.ielts.R;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final BGABanner rootView;

  @NonNull
  public final BGABanner bannerMainDepth;

  private BannerLayoutBinding(@NonNull BGABanner rootView,
      @NonNull BGABanner bannerMainDepth) {
    this.rootView = rootView;
    this.bannerMainDepth = bannerMainDepth;
  }

  @Override
  @NonNull
  public BGABanner getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent always false makes the call return the new root rather than
    // parent, while parent, when given, still supplies layout params; any attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.banner_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The banner is the root itself, so there is no child lookup, and a root of another type fails
    // this cast with ClassCastException.
    BGABanner bannerMainDepth = (BGABanner) rootView;

    return new BannerLayoutBinding((BGABanner) rootView, bannerMainDepth);
  }
}
