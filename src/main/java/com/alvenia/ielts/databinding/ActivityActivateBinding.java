/*
 * Binds the activity_activate layout: a RelativeLayout root holding six required children, among
 * them a countdown TextView, an ImageView, an EditText, a LinearLayout and a child kept only as a
 * plain View. Callers inflate through either inflate overload, which routes into bind. bind
 * resolves the six children one by one and returns a binding only when all exist; otherwise it
 * throws, naming the first absent id.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;

public final class ActivityActivateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView countdownTextView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView jihuo;

    /**
     * Declared as plain View, so bind checks only that a child with this id exists, not what
     * widget type it is.
     */
    @NonNull
    public final View lingqu;

    @NonNull
    public final LinearLayout pics;

    @NonNull
    public final EditText shInputNickName;

    private ActivityActivateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView countdownTextView, @NonNull ImageView image, @NonNull TextView jihuo,
            @NonNull View lingqu, @NonNull LinearLayout pics, @NonNull EditText shInputNickName) {
        this.rootView = rootView;
        this.countdownTextView = countdownTextView;
        this.image = image;
        this.jihuo = jihuo;
        this.lingqu = lingqu;
        this.pics = pics;
        this.shInputNickName = shInputNickName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only contributes layout params; the addView
        // below does the attaching, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_activate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivateBinding bind(@NonNull View rootView) {

        int id;
        // Children are resolved in field order, and the first null lookup breaks out with id still
        // holding that child's id. For example, if both image and pics are absent, only image is
        // reported, because the block stops there.
        missingId: {
            id = R.id.countdownTextView;
            TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
            if (countdownTextView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.jihuo;
            TextView jihuo = ViewBindings.findChildViewById(rootView, id);
            if (jihuo == null) {
                break missingId;
            }

            id = R.id.lingqu;
            View lingqu = ViewBindings.findChildViewById(rootView, id);
            if (lingqu == null) {
                break missingId;
            }

            id = R.id.pics;
            LinearLayout pics = ViewBindings.findChildViewById(rootView, id);
            if (pics == null) {
                break missingId;
            }

            id = R.id.shInputNickName;
            EditText shInputNickName = ViewBindings.findChildViewById(rootView, id);
            if (shInputNickName == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a RelativeLayout; a root of another type would
            // fail here with ClassCastException.
            return new ActivityActivateBinding((RelativeLayout) rootView, countdownTextView, image,
                    jihuo, lingqu, pics, shInputNickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
