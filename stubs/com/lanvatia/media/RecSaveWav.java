// Stand-in for the lanvatia SDK's RecSaveWav (com.lanvatia.media): writes the recorded PCM to a RIFF/WAVE file, its 44-byte header
// sizes filled in by end().
package com.lanvatia.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RecSaveWav extends RecSave {

    private final File mFile;
    private final int mChannel;
    private final int mSampleBytes;
    private final int mSampleRate;

    private RandomAccessFile mOut;
    private long mDataBytes;
    private SaveError mError;

    public RecSaveWav(File file, int channel, int sampleBytes, int sampleRate) {
        mFile = file;
        mChannel = channel;
        mSampleBytes = sampleBytes;
        mSampleRate = sampleRate;
    }

    @Override public void begin() {
        try {
            File dir = mFile.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs())
                throw new IOException("create directory fail: " + dir);
            mOut = new RandomAccessFile(mFile, "rw");
            mOut.setLength(0);
            mOut.write(header(0));
            mDataBytes = 0;
        } catch (IOException e) {
            fail("open wav file fail: " + mFile + ": " + e.getMessage(), e);
        }
    }

    @Override public void append(byte[] data, int count) {
        if (mOut == null || count <= 0) return;
        try {
            mOut.write(data, 0, count);
            mDataBytes += count;
        } catch (IOException e) {
            fail("write wav file fail: " + mFile + ": " + e.getMessage(), e);
        }
    }

    @Override public SaveError end() {
        if (mOut != null) {
            try {
                mOut.seek(0);
                mOut.write(header(mDataBytes));
            } catch (IOException e) {
                fail("write wav header fail: " + mFile + ": " + e.getMessage(), e);
            }
            try {
                mOut.close();
            } catch (IOException e) {
                if (mError == null) mError = new SaveError("close wav file fail: " + mFile + ": " + e.getMessage(), e);
            }
            mOut = null;
        } else if (mError == null) {
            mError = new SaveError("wav file not opened: " + mFile, null);
        }
        return mError;
    }

    private void fail(String msg, IOException e) {
        if (mError == null) mError = new SaveError(msg, e);
        if (mOut != null) {
            try {
                mOut.close();
            } catch (IOException ignored) {
            }
            mOut = null;
        }
    }

    private byte[] header(long dataBytes) {
        byte[] h = new byte[44];
        int blockAlign = mChannel * mSampleBytes;
        put(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataBytes));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);                      // fmt chunk size
        putShort(h, 20, 1);                     // PCM
        putShort(h, 22, mChannel);
        putInt(h, 24, mSampleRate);
        putInt(h, 28, mSampleRate * blockAlign); // byte rate
        putShort(h, 32, blockAlign);
        putShort(h, 34, mSampleBytes * 8);
        put(h, 36, "data");
        putInt(h, 40, (int) dataBytes);
        return h;
    }

    private static void put(byte[] h, int at, String tag) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) tag.charAt(i);
    }

    private static void putInt(byte[] h, int at, int v) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (v >>> (8 * i));
    }

    private static void putShort(byte[] h, int at, int v) {
        h[at] = (byte) v;
        h[at + 1] = (byte) (v >>> 8);
    }
}
