/*
 * Wraps the a_video_test layout, a RelativeLayout root holding the ExoPlayer UI PlayerView, and
 * exposes that PlayerView as a typed field. Both inflate overloads pass the inflated root to bind.
 * bind finds the player child by R.id.player_view and returns the binding, or throws when it is
 * absent.
 */
package com.alvenia.ielts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvenia.ielts.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class AVideoTestBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PlayerView playerView;

    private AVideoTestBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AVideoTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below by addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.a_video_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AVideoTestBinding bind(@NonNull View rootView) {

        int id;
        // id is assigned before each lookup so that, when the break fires, it still holds the id
        // that failed. getResourceName below turns that id into a readable name for the exception
        // message.
        missingId: {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            return new AVideoTestBinding((RelativeLayout) rootView, playerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
