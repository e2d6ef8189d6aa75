/*
 * Captures microphone audio on one background thread at a time, shared process-wide through a
 * lazily created single instance. start checks permission and parameters, works on a clone of the
 * parameters, builds an AudioRecord and hands it, the listener and this recorder to a
 * RecorderThread. stop, pause and resume only signal the shared _control. reset detaches,
 * interrupts and joins the worker, and the worker may free the busy slot itself through
 * clearRecThread.
 */
package com.lanvatia.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.lanvatia.aiengine.inner.AILog;

public class Recorder {

    static final String LOG_TAG = "lanvatia_recorder";

    /**
     * Command state shared with the worker; it is package-visible and cleared in start before each
     * new thread.
     */
    final RecorderThread.Control _control = new RecorderThread.Control();

    private static Recorder instance;

    /**
     * The inner null check under the class lock keeps two racing first callers from each creating
     * a recorder.
     */
    public static Recorder sharedInstance() {
        if (instance == null) {
            synchronized (Recorder.class) {
                if (instance == null) {
                    instance = new Recorder();
                }
            }
        }
        return instance;
    }

    /**
     * Non-null while a capture thread owns the recorder; start refuses until reset or
     * clearRecThread sets it back to null.
     */
    private Thread _recThread = null;

    private Recorder() { }

    public void start(Context context, RecordParam recordParam,
            Listener listener)
            throws RecorderException {
        synchronized (this) {
            if (!recordPermissionGranted(context)) {
                throw new RecorderException(
                        "start recorder fail: no permission "
                                + Manifest.permission.RECORD_AUDIO);
            }

            if (recordParam == null) {
                throw new RecorderException(
                        "start recorder fail: illegal argument: 'recordParam' is null");
            }
            // If cloning fails, it is only logged and the caller's own object is used from here
            // on.
            try {
                recordParam = (RecordParam) recordParam.clone();
            } catch (CloneNotSupportedException e) {
                AILog.w(LOG_TAG, e.getMessage());
            }
            try {
                recordParam.filterParams();
            } catch (RecorderException e) {
                throw new RecorderException(
                        "start recorder fail: " + e.getMessage());
            }

            // The busy check comes after parameter checks, so invalid parameters are reported even
            // while a capture is running.
            if (_recThread != null) {
                throw new RecorderException(
                        "start recorder fail: busy, already started");
            }

            // A sampleBytes of 1 selects 8-bit PCM; any other value selects 16-bit.
            int audioFormat;
            if (recordParam.sampleBytes == 1) {
                audioFormat = AudioFormat.ENCODING_PCM_8BIT;
            } else {
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            }
            int minBufferSize = AudioRecord.getMinBufferSize(
                    recordParam.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    audioFormat);
            // getMinBufferSize reports failure through negative return codes rather than
            // exceptions, so both codes are checked.
            if (minBufferSize == AudioRecord.ERROR) {
                throw new RecorderException(
                        "start recorder fail: AudioRecord.getMinBufferSize() fail " + minBufferSize);
            }
            if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
                throw new RecorderException("start recorder fail: unsupported channel("
                        + recordParam.channel
                        + "), sampleBytes(" + recordParam.sampleBytes
                        + "), sampleRate(" + recordParam.sampleRate
                        + ") : AudioRecord.getMinBufferSize() fail " + minBufferSize);
            }

            // Capture is mono from the microphone, with a buffer 30 times the minimum; for
            // example, a minimum of 1280 bytes gives 38400 bytes.
            final AudioRecord audioRecord = new AudioRecord(
                    MediaRecorder.AudioSource.MIC,
                    recordParam.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    audioFormat,
                    minBufferSize * 30
            );
            // The constructor does not throw on failure, so the state must be checked before use.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new RecorderException(
                        "start recorder fail: new AudioRecord fail");
            }

            // The control is reset before the new thread exists, so the thread cannot read
            // commands left over from an earlier session.
            _control.clearApply();
            RecorderThread recorderThread = new RecorderThread(this, recordParam, audioRecord, listener);
            _recThread = new Thread(recorderThread);
            _recThread.start();
        }
    }

    public boolean isInUse() {
        synchronized (this) {
            return _recThread != null;
        }
    }

    public void stop() {
        synchronized (this) {
            long ts_start = System.nanoTime() / 1000000;
            // This only signals the worker; _recThread stays set, so isInUse stays true until the
            // worker calls clearRecThread or reset runs.
            _control.stop();
            long cost = System.nanoTime() / 1000000 - ts_start;
            AILog.i(LOG_TAG, "Recorder.stop() cost:" + cost);
        }
    }

    public void pause() {
        synchronized (this) {
            long ts_start = System.nanoTime() / 1000000;
            _control.pause();
            long cost = System.nanoTime() / 1000000 - ts_start;
            AILog.i(LOG_TAG, "Recorder.pause() cost:" + cost);
        }
    }

    public void resume() {
        synchronized (this) {
            long ts_start = System.nanoTime() / 1000000;
            _control.resume();
            long cost = System.nanoTime() / 1000000 - ts_start;
            AILog.i(LOG_TAG, "Recorder.resume() cost:" + cost);
        }
    }

    /**
     * The thread is detached under the lock but joined outside it, because a worker calling the
     * synchronized clearRecThread while this held the lock would deadlock the join.
     */
    public void reset() {
        long ts_start = System.nanoTime() / 1000000;

        Thread pendingThread = null;

        synchronized (this) {
            if (_recThread != null) {
                pendingThread = _recThread;
                _recThread = null;
            }
        }

        if (pendingThread != null) {
            pendingThread.interrupt();
            try {
                pendingThread.join();
            } catch (InterruptedException e) {
               // Restores the caller's interrupt flag that the failed join cleared.
               Thread.currentThread().interrupt();
            }
        }

        long cost = System.nanoTime() / 1000000 - ts_start;
        AILog.i(LOG_TAG, "Recorder.reset() cost:" + cost);
    }

    void clearRecThread() {
        synchronized (this) {
            // Because of the identity check, only the current worker can clear the slot; a worker
            // that ends after reset and a new start leaves the newer thread in place.
            if (_recThread == Thread.currentThread()) _recThread = null;
        }
    }

    public static boolean recordPermissionGranted(Context context) {
        return PackageManager.PERMISSION_GRANTED ==
                context.checkSelfPermission(Manifest.permission.RECORD_AUDIO);
    }


    public interface Listener {

        void onRecordStart(Recorder recorder);

        void onRecordFrame(Recorder recorder, byte[] frameData);

        void onRecordPause(Recorder recorder);

        void onRecordResume(Recorder recorder);

        void onRecordStop(Recorder recorder, String savedFile, double duration);

        void onRecordException(Recorder recorder, RecorderException exception);
    }

}
