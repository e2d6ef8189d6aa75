/*
 * Binds the activity_webview layout to six views: an ImageView, two layouts that hold other views,
 * a FrameLayout, a WebView and a TextView. No include is involved, so every field is the found
 * view itself. bind looks the ids up in declaration order and returns the binding only when all of
 * them exist. Otherwise it throws with the name of the first missing one, and the inflate methods
 * just produce the root for it.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyBackImg;

  @NonNull
  public final LinearLayout llToobarBack;

  @NonNull
  public final FrameLayout mFrameLayout;

  /**
   * The WebView is obtained from the layout like any other view; bind does no configuration of it.
   */
  @NonNull
  public final WebView mWebView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvWebTitle;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMyBackImg,
      @NonNull LinearLayout llToobarBack, @NonNull FrameLayout mFrameLayout,
      @NonNull WebView mWebView, @NonNull RelativeLayout rlTop, @NonNull TextView tvWebTitle) {
    this.rootView = rootView;
    this.ivMyBackImg = ivMyBackImg;
    this.llToobarBack = llToobarBack;
    this.mFrameLayout = mFrameLayout;
    this.mWebView = mWebView;
    this.rlTop = rlTop;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the step below is the only place where the root joins the
    // parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Example: with mWebView absent, ivMyBackImg, llToobarBack and mFrameLayout are found first,
    // then the mWebView lookup returns null. The break skips rlTop and tvWebTitle, and id still
    // equals R.id.mWebView for the message.
    missingId: {
      id = R.id.ivMyBackImg;
      ImageView ivMyBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBackImg == null) {
        break missingId;
      }

      id = R.id.llToobarBack;
      LinearLayout llToobarBack = ViewBindings.findChildViewById(rootView, id);
      if (llToobarBack == null) {
        break missingId;
      }

      id = R.id.mFrameLayout;
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      TextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The cast fixes the root type as LinearLayout, matching getRoot's return type.
      return new ActivityWebviewBinding((LinearLayout) rootView, ivMyBackImg, llToobarBack,
          mFrameLayout, mWebView, rlTop, tvWebTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
