/*
 * Binds the item_jijie layout to typed view references. The static inflate overloads build the
 * view tree from R.layout.item_jijie and pass it to bind. bind looks up four child views by ID and
 * wraps them, with the root, in a holder whose fields are final. Whether callers inflate a new
 * tree or hand an existing root to bind, a holder is returned only when every required child
 * exists. Otherwise a NullPointerException naming the first missing ID is thrown, and the root
 * must be a LinearLayout because bind casts it.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvenia.ielts.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemJijieBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ShapeableImageView ivUserHead;

    @NonNull
    public final LinearLayout llPaly;

    @NonNull
    public final LottieAnimationView voiceWaveView;

    private ItemJijieBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAudio,
            @NonNull ShapeableImageView ivUserHead, @NonNull LinearLayout llPaly,
            @NonNull LottieAnimationView voiceWaveView) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.ivUserHead = ivUserHead;
        this.llPaly = llPaly;
        this.voiceWaveView = voiceWaveView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJijieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater with attach set to false, so the root gets layout parameters
     * suited to that parent. It then adds the view itself when asked, which means parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ItemJijieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_jijie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJijieBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first, and a null result breaks out of this block to the throw
        // below. The exception therefore reports the first missing view in the order ivAudio,
        // ivUserHead, ll_paly, voiceWaveView.
        missingId: {
            id = R.id.ivAudio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.ivUserHead;
            ShapeableImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.ll_paly;
            LinearLayout llPaly = ViewBindings.findChildViewById(rootView, id);
            if (llPaly == null) {
                break missingId;
            }

            id = R.id.voiceWaveView;
            LottieAnimationView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
            if (voiceWaveView == null) {
                break missingId;
            }

            return new ItemJijieBinding((LinearLayout) rootView, ivAudio, ivUserHead, llPaly, voiceWaveView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
