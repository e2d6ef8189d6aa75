/*
 * Gives typed access to the fragment_listen_record layout: a NestedScrollView root holding three
 * ShapeableImageViews, a RecyclerView and three TextViews. Either inflate overload creates the
 * view tree and passes it to bind. bind looks up the seven children in a fixed order and builds
 * the holder only when all of them are present. The fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentListenRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeableImageView ivImageA;

  @NonNull
  public final ShapeableImageView ivImageB;

  @NonNull
  public final ShapeableImageView ivImageC;

  @NonNull
  public final RecyclerView ryListenRecord;

  @NonNull
  public final TextView tvAnswerNum;

  @NonNull
  public final TextView tvCorrectNumber;

  @NonNull
  public final TextView tvTotal;

  private FragmentListenRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeableImageView ivImageA, @NonNull ShapeableImageView ivImageB,
      @NonNull ShapeableImageView ivImageC, @NonNull RecyclerView ryListenRecord,
      @NonNull TextView tvAnswerNum, @NonNull TextView tvCorrectNumber, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivImageA = ivImageA;
    this.ivImageB = ivImageB;
    this.ivImageC = ivImageC;
    this.ryListenRecord = ryListenRecord;
    this.tvAnswerNum = tvAnswerNum;
    this.tvCorrectNumber = tvCorrectNumber;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListenRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListenRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listen_record, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListenRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup a single exit. Each check breaks out with id set
    // to the child just searched, and only the path where all seven lookups succeed reaches the
    // return inside it.
    missingId: {
      id = R.id.ivImageA;
      ShapeableImageView ivImageA = ViewBindings.findChildViewById(rootView, id);
      if (ivImageA == null) {
        break missingId;
      }

      id = R.id.ivImageB;
      ShapeableImageView ivImageB = ViewBindings.findChildViewById(rootView, id);
      if (ivImageB == null) {
        break missingId;
      }

      id = R.id.ivImageC;
      ShapeableImageView ivImageC = ViewBindings.findChildViewById(rootView, id);
      if (ivImageC == null) {
        break missingId;
      }

      id = R.id.ry_listen_record;
      RecyclerView ryListenRecord = ViewBindings.findChildViewById(rootView, id);
      if (ryListenRecord == null) {
        break missingId;
      }

      id = R.id.tvAnswerNum;
      TextView tvAnswerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerNum == null) {
        break missingId;
      }

      id = R.id.tv_correctNumber;
      TextView tvCorrectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNumber == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentListenRecordBinding((NestedScrollView) rootView, ivImageA, ivImageB,
          ivImageC, ryListenRecord, tvAnswerNum, tvCorrectNumber, tvTotal);
    }
    // For example, if the three images and ry_listen_record are found but tvAnswerNum is not, the
    // break happens with id equal to R.id.tvAnswerNum. The later lookups are skipped, so the error
    // names that child alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
