// Stand-in for the lanvatia SDK's RecordParam (com.lanvatia.media): the recorder's settings (mono PCM format, frame size, time
// limit, where and how to save the take), checked by filterParams() before Recorder opens AudioRecord.
package com.lanvatia.media;

import java.io.File;

public class RecordParam implements Cloneable {

    /** Channels; Recorder records mono only. */
    public int channel = 1;
    public int sampleRate = 16000;
    /** Bytes per sample: 1 (8-bit) or 2 (16-bit PCM). */
    public int sampleBytes = 2;
    /** Bytes handed to the listener per onRecordFrame (100 ms at the defaults). */
    public int frameSize = 3200;
    /** Recording time limit in ms; 0 for none (until stop()). */
    public int duration = 0;
    /** Format of the saved take; only "wav" is written. */
    public String saveAudioType = "wav";
    /** Where the take is saved; null for not saving it. */
    public String saveFilePath = null;

    public RecordParam() { }

    public RecordParam(RecordParam other) {
        channel = other.channel;
        sampleRate = other.sampleRate;
        sampleBytes = other.sampleBytes;
        frameSize = other.frameSize;
        duration = other.duration;
        saveAudioType = other.saveAudioType;
        saveFilePath = other.saveFilePath;
    }

    /** The file to save the take to, or null. */
    public File getSaveFile() {
        return (saveFilePath == null || saveFilePath.trim().isEmpty()) ? null : new File(saveFilePath.trim());
    }

    /** Checks the settings; the frame size is rounded down to whole samples and the save type lower-cased. */
    public void filterParams() throws RecorderException {
        if (channel != 1)
            throw new RecorderException("invalid param: channel " + channel + ", only 1 (mono) is supported");
        if (sampleBytes != 1 && sampleBytes != 2)
            throw new RecorderException("invalid param: sampleBytes " + sampleBytes + ", should be 1 or 2");
        if (sampleRate < 8000 || sampleRate > 48000)
            throw new RecorderException("invalid param: sampleRate " + sampleRate + ", should be 8000 to 48000");
        if (duration < 0)
            throw new RecorderException("invalid param: duration " + duration + ", should be >= 0");
        frameSize -= frameSize % (channel * sampleBytes);
        if (frameSize <= 0)
            throw new RecorderException("invalid param: frameSize " + frameSize + ", should hold at least one sample");
        if (saveAudioType != null)
            saveAudioType = saveAudioType.trim().toLowerCase(java.util.Locale.US);
    }

    @Override public RecordParam clone() throws CloneNotSupportedException {
        return (RecordParam) super.clone();
    }

    @Override public String toString() {
        return "RecordParam{channel=" + channel + ", sampleRate=" + sampleRate + ", sampleBytes=" + sampleBytes
                + ", frameSize=" + frameSize + ", duration=" + duration + ", saveAudioType='" + saveAudioType
                + "', saveFilePath='" + saveFilePath + "'}";
    }
}
