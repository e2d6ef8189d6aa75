/*
 * Gives typed access to the item_designdata layout, whose root is a ShapeLinearLayout from the
 * com.hjq.shape library, and its seventeen child views. These are three ShapeableImageView, one
 * ShapeTextView, five ImageView and eight TextView. inflate creates the tree from
 * R.layout.item_designdata and calls bind, which finds the views one id at a time and passes them
 * with the cast root to the private constructor. The first id with no matching view stops bind
 * with a NullPointerException naming it, and no binding is returned. Every field is final, so a
 * binding refers to one view tree for its whole life.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDesigndataBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivItemA;

  @NonNull
  public final ShapeableImageView ivItemB;

  @NonNull
  public final ShapeableImageView ivItemC;

  /**
   * A ShapeTextView, while the other sh-prefixed fields are plain ImageView. The prefix does not
   * tell the type.
   */
  @NonNull
  public final ShapeTextView shGetData;

  @NonNull
  public final ImageView shImgFive;

  @NonNull
  public final ImageView shImgFour;

  @NonNull
  public final ImageView shImgOne;

  @NonNull
  public final ImageView shImgThree;

  @NonNull
  public final ImageView shImgTwo;

  /**
   * The numbered text and shImg fields are declared and looked up in alphabetical order (Five,
   * Four, One, Three, Two), not numeric order. Constructor arguments must therefore be matched by
   * name, not by counting.
   */
  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView tvItemDesignContent;

  @NonNull
  public final TextView tvItemDesignName;

  @NonNull
  public final TextView tvNumGet;

  /**
   * Takes the seventeen views in the same order bind supplies them. Many arguments share a type,
   * so swapping two would still compile but bind the wrong views.
   */
  private ItemDesigndataBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeableImageView ivItemA, @NonNull ShapeableImageView ivItemB,
      @NonNull ShapeableImageView ivItemC, @NonNull ShapeTextView shGetData,
      @NonNull ImageView shImgFive, @NonNull ImageView shImgFour, @NonNull ImageView shImgOne,
      @NonNull ImageView shImgThree, @NonNull ImageView shImgTwo, @NonNull TextView textFive,
      @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textThree,
      @NonNull TextView textTwo, @NonNull TextView tvItemDesignContent,
      @NonNull TextView tvItemDesignName, @NonNull TextView tvNumGet) {
    this.rootView = rootView;
    this.ivItemA = ivItemA;
    this.ivItemB = ivItemB;
    this.ivItemC = ivItemC;
    this.shGetData = shGetData;
    this.shImgFive = shImgFive;
    this.shImgFour = shImgFour;
    this.shImgOne = shImgOne;
    this.shImgThree = shImgThree;
    this.shImgTwo = shImgTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.tvItemDesignContent = tvItemDesignContent;
    this.tvItemDesignName = tvItemDesignName;
    this.tvNumGet = tvNumGet;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesigndataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesigndataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent only supplies layout params, and
    // attachToParent is applied by hand below.
    View root = inflater.inflate(R.layout.item_designdata, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDesigndataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so when a lookup is null and breaks out of this block, id
    // holds the first missing view. Example: if the three ShapeableImageView and shGetData are
    // found but shImgFive is not, id is R.id.shImgFive and the remaining twelve views are never
    // searched.
    missingId: {
      id = R.id.ivItemA;
      ShapeableImageView ivItemA = ViewBindings.findChildViewById(rootView, id);
      if (ivItemA == null) {
        break missingId;
      }

      id = R.id.ivItemB;
      ShapeableImageView ivItemB = ViewBindings.findChildViewById(rootView, id);
      if (ivItemB == null) {
        break missingId;
      }

      id = R.id.ivItemC;
      ShapeableImageView ivItemC = ViewBindings.findChildViewById(rootView, id);
      if (ivItemC == null) {
        break missingId;
      }

      id = R.id.shGetData;
      ShapeTextView shGetData = ViewBindings.findChildViewById(rootView, id);
      if (shGetData == null) {
        break missingId;
      }

      // Lookups follow the field order, so Five is checked before One. If both shImgFive and
      // shImgOne are missing, the message names shImgFive.
      id = R.id.shImgFive;
      ImageView shImgFive = ViewBindings.findChildViewById(rootView, id);
      if (shImgFive == null) {
        break missingId;
      }

      id = R.id.shImgFour;
      ImageView shImgFour = ViewBindings.findChildViewById(rootView, id);
      if (shImgFour == null) {
        break missingId;
      }

      id = R.id.shImgOne;
      ImageView shImgOne = ViewBindings.findChildViewById(rootView, id);
      if (shImgOne == null) {
        break missingId;
      }

      id = R.id.shImgThree;
      ImageView shImgThree = ViewBindings.findChildViewById(rootView, id);
      if (shImgThree == null) {
        break missingId;
      }

      id = R.id.shImgTwo;
      ImageView shImgTwo = ViewBindings.findChildViewById(rootView, id);
      if (shImgTwo == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tvItemDesignContent;
      TextView tvItemDesignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesignContent == null) {
        break missingId;
      }

      id = R.id.tvItemDesignName;
      TextView tvItemDesignName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDesignName == null) {
        break missingId;
      }

      id = R.id.tvNumGet;
      TextView tvNumGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNumGet == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The cast throws ClassCastException if
      // the root is not a ShapeLinearLayout.
      return new ItemDesigndataBinding((ShapeLinearLayout) rootView, ivItemA, ivItemB, ivItemC,
          shGetData, shImgFive, shImgFour, shImgOne, shImgThree, shImgTwo, textFive, textFour,
          textOne, textThree, textTwo, tvItemDesignContent, tvItemDesignName, tvNumGet);
    }
    // Turns the numeric id into its resource name so the message points at the view that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A view tree that does not match these fields ends here or at the cast above, never in a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
