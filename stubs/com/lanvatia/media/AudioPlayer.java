// Stand-in for the lanvatia SDK's AudioPlayer (com.lanvatia.media): plays one recorded file at a time with MediaPlayer and reports start, stop and errors to its listener.
package com.lanvatia.media;

import android.media.MediaPlayer;

/**
 * Plays one recorded file at a time and reports start, stop and errors to its listener.
 */
public class AudioPlayer {

    public interface Listener {
        void onStarted(AudioPlayer audioPlayer);

        void onStopped(AudioPlayer audioPlayer);

        void onError(AudioPlayer audioPlayer, String error_string);
    }

    private static AudioPlayer instance;

    public static AudioPlayer sharedInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    private MediaPlayer player;
    private Listener listener;

    private AudioPlayer() { }

    public synchronized void play(String path, Listener listener) {
        cancel();
        this.listener = listener;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnCompletionListener(p -> finish(mp, null));
        mp.setOnErrorListener((p, what, extra) -> {
            finish(mp, "play error: " + what + "," + extra);
            return true;
        });
        try {
            mp.setDataSource(path);
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            finish(mp, "play fail: " + e.getMessage());
            return;
        }
        if (listener != null) listener.onStarted(this);
    }

    /** Stops what is playing; the listener hears onStopped. */
    public synchronized void cancel() {
        if (player != null) finish(player, null);
    }

    private synchronized void finish(MediaPlayer mp, String error) {
        if (mp != player) return;
        player = null;
        Listener l = listener;
        listener = null;
        try {
            mp.stop();
        } catch (IllegalStateException ignored) {
        }
        mp.release();
        if (l == null) return;
        if (error != null) l.onError(this, error);
        else l.onStopped(this);
    }
}
