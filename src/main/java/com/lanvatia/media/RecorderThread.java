/*
 * Runs one recording session on its own thread. It starts the AudioRecord, then loops: it polls
 * the Control flags, reads PCM without blocking, regroups the bytes into frameSize chunks for the
 * listener and streams them into an optional WAV writer. The Recorder's stop(), pause() and
 * resume() write into Control, and the loop snapshots and clears it on each pass. A session ends
 * on a stop request, on reaching the duration, on a read error or on interrupt. Each exit of the
 * loop goes through _clearOnExit(), which releases the AudioRecord and unregisters the thread.
 */
package com.lanvatia.media;

import android.media.AudioRecord;
import android.util.Log;

import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.SharedExecutor;

import java.io.File;
import java.util.Arrays;

class RecorderThread implements Runnable {

    private final Recorder mRecorder;
    private final Control mControl;
    private final RecordParam mParam;
    private final Recorder.Listener mListener;
    private AudioRecord mAudioRecord;

    private final byte[] mReadSpace;

    private final byte[] mBufferedFrame;

    private int mBufferedSize;

    /**
     * Bytes kept after clamping to mMaxRead; drives both the end check and the reported duration.
     */
    private long mTotalRead;

    private final long mMaxRead;

    private RecSave mRecSave = null;
    private File mRecFile;
    /**
     * Becomes true only when the writer's end() reports no error; until then, _clearOnExit()
     * treats the file as unfinished and deletes it.
     */
    private volatile boolean mRecFileWriteOK = false;

    private volatile RecorderException mSaveFileException = null;

    RecorderThread(Recorder recorder, RecordParam param,
            AudioRecord audioRecord, Recorder.Listener listener) {
        mRecorder = recorder;
        mControl = recorder._control;
        mParam = param;
        mAudioRecord = audioRecord;
        mListener = listener;

        // One read covers a tenth of a second: mono, 16000 Hz, 2-byte samples give 1 * 16000 / 10
        // * 2 = 3200 bytes.
        mReadSpace = new byte[mParam.channel * mParam.sampleRate / 10 * mParam.sampleBytes];

        mBufferedFrame = new byte[mParam.frameSize];
        mBufferedSize = 0;

        mTotalRead = 0;
        // duration is in milliseconds: 5000 ms mono at 16000 Hz 16-bit gives 5000 * 1 * 16000 /
        // 1000 * 2 = 160000 bytes, computed in long because of the leading cast; 0 means no limit.
        if (mParam.duration > 0) {
            mMaxRead = (long) mParam.duration * mParam.channel *
                    mParam.sampleRate / 1000 * mParam.sampleBytes;
        } else {
            mMaxRead = 0;
        }

        mRecFile = mParam.getSaveFile();
        // Save setup errors are stored, not thrown, so recording still runs without a writer; only
        // the "wav" type gets one.
        if (mRecFile != null) {
            try {
                if (mParam.saveAudioType == null) {
                    throw new RecorderException("cannot save audio as type: null");
                }
                if (mParam.saveAudioType.equals("wav")) {
                    mRecSave = new RecSaveWav(mRecFile, mParam.channel, mParam.sampleBytes, mParam.sampleRate);
                } else {
                    throw new RecorderException("cannot save audio as type: " + mParam.saveAudioType);
                }
            } catch (RecorderException e) {
                mSaveFileException = e;
            }
        }
    }


    @Override
    public void run() {

        android.os.Process.setThreadPriority(
                android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

        mAudioRecord.startRecording();

        _fireOnStart();

        _saveFileBegin();

        for (;;) {
            // Snapshot-and-clear makes each request act in one pass; the interrupt check comes
            // first, so reset() ends the loop without onRecordStop.
            Control.ApplyInfo applyInfo = mControl.popApplyInfo();
            if (Thread.currentThread().isInterrupted()) {
                break;
            }

            if (applyInfo.stop) {
                // The file is finished first so that _pathOfSavedFile() sees the result, and the
                // thread unregisters before the stop callback is queued. The partial frame is
                // queued ahead of onRecordStop.
                _saveFileEnd();

                if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    mAudioRecord.stop();
                }
                mRecorder.clearRecThread();

                _fireOnFrameIfNeed();

                _fireOnStop(_pathOfSavedFile(), _calcDuration());
                break;
            }

            // waitResume() leaves the resume or stop flag set, so the pass after a pause picks it
            // up: resume restarts capture and fires onRecordResume, and stop ends the session.
            if (applyInfo.pause) {
                if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    mAudioRecord.stop();
                }
            } else if (applyInfo.resume) {
                if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                    mAudioRecord.startRecording();
                    _fireOnResume();
                }
            }

            if (_doRead(applyInfo.pause)) {
                break;
            }
        }

        _clearOnExit();
    }

    /**
     * Returns true when the session is over (error, duration end, or interrupt while paused) and
     * false to go back and poll the flags.
     */
    private boolean _doRead(boolean _pause) {
        for (;;) {
            int readCount;
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                readCount = mAudioRecord.read(mReadSpace, 0, mReadSpace.length, AudioRecord.READ_NON_BLOCKING);
                Log.d(Recorder.LOG_TAG, "recorder read size: " + readCount);
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                readCount = 0;
            }
            // A negative count is an AudioRecord error code; the session ends with
            // onRecordException instead of onRecordStop.
            if (readCount < 0) {
                AILog.e(Recorder.LOG_TAG, "recorder read fail: " + readCount);

                mRecorder.clearRecThread();
                _fireOnFrameIfNeed();
                _fireOnException(new RecorderException("recorder read fail " + readCount));
                return true;
            }
            // When paused, the partial frame is flushed and the thread blocks until resume or
            // stop, and an interrupt there ends the session. Otherwise a 10 ms sleep keeps the
            // non-blocking polling from spinning.
            if (readCount == 0) {
                if (_pause) {
                    _fireOnFrameIfNeed();

                    _fireOnPause();
                    try {
                        mControl.waitResume();
                    } catch (InterruptedException e) {
                        return true;
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return false;
            }

            boolean reachEnd = false;
            // The last read is cut so the total lands on mMaxRead: 158000 of 160000 bytes plus a
            // 3200-byte read keeps 2000.
            if (mParam.duration > 0) {
                if (mTotalRead + readCount >= mMaxRead) {
                    reachEnd = true;
                    readCount = (int) (mMaxRead - mTotalRead);
                }
            }
            mTotalRead += readCount;

            _bufferedFrameAppend(readCount, reachEnd);

            _saveFileAppend(mReadSpace, readCount);

            if (reachEnd) {
                _saveFileEnd();

                mAudioRecord.stop();
                mRecorder.clearRecThread();
                _fireOnStop(_pathOfSavedFile(), _calcDuration());
                return true;
            }

            // while pausing, drain the remaining recorded data before returning
            if (!_pause) {
                return false;
            }
        }
    }

    /**
     * With frameSize 1280, 1000 bytes held and 3200 read: 280 bytes fill the frame and it is
     * emitted, then two 1280-byte frames are emitted, and 360 bytes stay buffered. On reachEnd,
     * the remainder is emitted as a short frame.
     */
    private void _bufferedFrameAppend(int readCount, boolean reachEnd) {
        int readed = 0;
        for (;;) {
            int count_copy = Math.min(readCount, mBufferedFrame.length - mBufferedSize);

            System.arraycopy(mReadSpace, readed, mBufferedFrame, mBufferedSize, count_copy);
            mBufferedSize += count_copy;
            readed += count_copy;
            readCount -= count_copy;

            if (readCount <= 0) {
                if (reachEnd) {
                    _fireOnFrameIfNeed();
                } else if (mBufferedSize == mBufferedFrame.length) {
                    _fireOnFrame(mBufferedFrame, mBufferedSize);
                    mBufferedSize = 0;
                }
                break;
            } else {
                if (mBufferedSize == mBufferedFrame.length) {
                    _fireOnFrame(mBufferedFrame, mBufferedSize);
                    mBufferedSize = 0;
                }
            }
        }
    }

    private String _pathOfSavedFile() {
        if (mRecFileWriteOK) {
            return mRecFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Converts bytes to milliseconds: 160000 / 1 / 16000 / 2 * 1000 = 5000.
     */
    private double _calcDuration() {
        return (double) mTotalRead / mParam.channel / (double) mParam.sampleRate /
                mParam.sampleBytes * 1000.0;
    }

    private void _saveFileBegin() {
        if (mRecSave != null) {
            mRecSave.begin();
        }
    }

    private void _saveFileAppend(byte[] data_copy, int count) {
        if (mRecSave != null) {
            mRecSave.append(data_copy, count);
        }
    }

    /**
     * Nulling mRecSave keeps _clearOnExit() from ending the writer twice; a save error leaves the
     * file marked unfinished.
     */
    private void _saveFileEnd() {
        if (mRecSave != null) {
            RecSave.SaveError saveError = mRecSave.end();
            if (saveError != null) {
                AILog.e(Recorder.LOG_TAG, saveError.msg);
                mSaveFileException = new RecorderException(saveError.msg);
                mRecFileWriteOK = false;
            } else {
                mRecFileWriteOK = true;
            }
            mRecSave = null;
        }
    }

    /**
     * A writer still open here, after an interrupt or a read error, is ended without checking its
     * result; a file not marked finished is then deleted.
     */
    private void _clearOnExit() {
        if (mRecSave != null) {
            mRecSave.end();
            mRecSave = null;
        }
        if (!mRecFileWriteOK) {
            if (mRecFile != null && mRecFile.exists()) {
                if (!mRecFile.delete()) {
                    AILog.d(Recorder.LOG_TAG,
                            "delete file fail: " + mRecFile.getAbsolutePath());
                }
            }
        }

        mAudioRecord.release();
        mAudioRecord = null;

        mRecorder.clearRecThread();
    }


    private void _fireOnStart() {
        SharedExecutor.workExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRecordStart(mRecorder);
                }
            }
        });
    }

    private void _fireOnPause() {
        SharedExecutor.workExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRecordPause(mRecorder);
                }
            }
        });
    }

    private void _fireOnResume() {
        SharedExecutor.workExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRecordResume(mRecorder);
                }
            }
        });
    }

    private void _fireOnStop(final String path, final double duration) {
        if (mSaveFileException != null) {
            AILog.e(Recorder.LOG_TAG, mSaveFileException.getMessage());
        }
        SharedExecutor.workExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRecordStop(mRecorder, path, duration);
                }
            }
        });
    }

    private void _fireOnFrame(byte[] frameData, int length) {
        // The copy is needed because mBufferedFrame is refilled right away, while the listener
        // runs later on the executor.
        final byte[] frameCopy = Arrays.copyOf(frameData, length);
        SharedExecutor.workExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRecordFrame(mRecorder, frameCopy);
                }
            }
        });
    }

    private void _fireOnFrameIfNeed() {
        if (mBufferedSize > 0) {
            _fireOnFrame(mBufferedFrame, mBufferedSize);
            mBufferedSize = 0;
        }
    }

    private void _fireOnException(final RecorderException exception) {
        final Recorder.Listener listener = mListener;
        SharedExecutor.workExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecordException(mRecorder, exception);
                }
            }
        });
    }



    /**
     * Pause and resume clear each other; stop and resume also notify, so waitResume() wakes.
     */
    static class Control {

        static class ApplyInfo {

            boolean stop = false;
            boolean pause = false;
            boolean resume = false;

            void clear() {
                resume = false;
                pause = false;
                stop = false;
            }
        }

        private final ApplyInfo apply = new ApplyInfo();

        void clearApply() {
            synchronized (apply) {
                apply.clear();
            }
        }

        void stop() {
            synchronized (apply) {
                apply.stop = true;
                apply.notify();
            }
        }

        void pause() {
            synchronized (apply) {
                apply.pause = true;
                apply.resume = false;
            }
        }

        void resume() {
            synchronized (apply) {
                apply.resume = true;
                apply.pause = false;
                apply.notify();
            }
        }

        /**
         * Returns once resume or stop is set, without clearing them, so the next popApplyInfo()
         * still sees the request.
         */
        void waitResume() throws InterruptedException {
            synchronized (apply) {
                while (!apply.resume && !apply.stop) {
                    apply.wait();
                }
            }
        }

        /**
         * Copy and clear happen in one locked step, so a request set afterwards is kept for the
         * next pass rather than lost.
         */
        ApplyInfo popApplyInfo() {
            ApplyInfo saved = new ApplyInfo();
            synchronized (apply) {
                saved.stop = apply.stop;
                saved.pause = apply.pause;
                saved.resume = apply.resume;
                apply.clear();
            }
            return saved;
        }
    }
}
