// Stand-in for iFlytek MSC's SpeechEvaluator (com.iflytek.cloud): records the microphone with AudioRecord (or reads the
// audio_source=-2 file ise_source_path), saves the take to ise_audio_path and scores it from its 20 ms frame energies into ISE-style XML.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One session runs at a time: startEvaluating sets running, a worker thread records or reads the
 * audio, and finish clears running once the XML is built. Every listener call is posted to the
 * main looper. stopEvaluating only clears recording; the recording thread then stops the
 * AudioRecord, saves the take and scores it. iFlytek's SpeechEvaluator sends the audio to its
 * online service for assessment, but this stub builds the result on the device with no network
 * call.
 */
public class SpeechEvaluator {

    /** Error codes this stand-in reports: the audio could not be recorded, read or saved; a session is already running. */
    private static final int ERROR_AUDIO = 20006;
    private static final int ERROR_BUSY = 21004;
    /** except_info of a rejected take: no voiced frame at all. */
    private static final int EXCEPT_NO_VOICE = 28673;
    /** A 20 ms frame whose RMS (of 32768) is above this counts as voiced. */
    private static final double VOICE_RMS = 500;

    private static final Pattern SENTENCE = Pattern.compile("[^.!?;\\n]+[.!?;]*");
    private static final Pattern WORD = Pattern.compile("\\p{IsHan}|[[\\p{L}\\p{N}']&&[^\\p{IsHan}]]+");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private volatile boolean running;
    private volatile boolean recording;

    private SpeechEvaluator() {
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (listener != null) evaluator.main.post(() -> listener.onInit(0));
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (key == null) return false;
        synchronized (params) {
            if (value == null) params.remove(key);
            else params.put(key, value);
        }
        return true;
    }

    /** Starts a session on the reference text; the take ends with stopEvaluating(), or at once when it comes from a file. */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        if (running) return ERROR_BUSY;
        if (params != null) {
            synchronized (this.params) {
                this.params.putAll(SpeechUtility.parse(params));
            }
        }
        final String refText = text == null ? "" : text;
        final int rate = intParam("sample_rate", 16000);
        final String sourcePath = param("ise_source_path");
        if ("-2".equals(param("audio_source")) && sourcePath != null) {
            running = true;
            new Thread(() -> {
                try {
                    finish(refText, readPcm(new File(sourcePath)), rate, listener);
                } catch (IOException e) {
                    running = false;
                    error(listener, ERROR_AUDIO, "cannot read " + sourcePath + ": " + e.getMessage());
                }
            }, "ise-file").start();
            return 0;
        }

        final AudioRecord record;
        try {
            int minBuffer = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, rate / 5));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return ERROR_AUDIO;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            return ERROR_AUDIO;
        }
        running = true;
        recording = true;
        if (listener != null) main.post(listener::onBeginOfSpeech);
        new Thread(() -> record(record, refText, rate, listener), "ise-record").start();
        return 0;
    }

    /** Ends the recording; the take is then saved and scored, and the result comes through onResult. */
    public void stopEvaluating() {
        recording = false;
    }

    private void record(AudioRecord record, String refText, int rate, EvaluatorListener listener) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buf = new byte[rate / 10 * 2];
        int timeoutMs = intParam("speech_timeout", -1);
        long started = System.nanoTime();
        while (recording) {
            int n = record.read(buf, 0, buf.length);
            if (n < 0) break;
            if (n > 0) {
                pcm.write(buf, 0, n);
                byte[] chunk = Arrays.copyOf(buf, n);
                int volume = (int) Math.min(30, Math.max(0, 20 * Math.log10(Math.max(1, rms(chunk, 0, n))) / 3));
                if (listener != null) main.post(() -> listener.onVolumeChanged(volume, chunk));
            }
            long audioMs = pcm.size() * 1000L / (rate * 2L);
            if (timeoutMs > 0 && audioMs >= timeoutMs) break;
            // keep pace with the clock even where read() does not block
            long aheadMs = audioMs - (System.nanoTime() - started) / 1_000_000L;
            if (aheadMs > 0) {
                try {
                    Thread.sleep(aheadMs);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        recording = false;
        record.stop();
        record.release();
        byte[] audio = pcm.toByteArray();
        String savePath = param("ise_audio_path");
        if (savePath != null) {
            try {
                save(new File(savePath), audio, rate, "wav".equalsIgnoreCase(param("audio_format")));
            } catch (IOException e) {
                error(listener, ERROR_AUDIO, "cannot save " + savePath + ": " + e.getMessage());
            }
        }
        if (listener != null) main.post(listener::onEndOfSpeech);
        finish(refText, audio, rate, listener);
    }

    private void finish(String refText, byte[] pcm, int rate, EvaluatorListener listener) {
        String category = param("category");
        if (category == null || !category.matches("[a-z_]+")) category = "read_sentence";
        // Here the result comes from a local loudness measure, with no speech recognition. The
        // library's service judges the pronunciation of each word. In this stub, what is said does
        // not matter: a take that is voiced throughout scores every word 100, and a silent take
        // scores zero everywhere and is marked rejected.
        EvaluatorResult result = new EvaluatorResult(score(refText, category, pcm, rate));
        running = false;
        if (listener != null) main.post(() -> listener.onResult(result, true));
    }

    private void error(EvaluatorListener listener, int code, String description) {
        if (listener != null) main.post(() -> listener.onError(new SpeechError(code, description)));
    }

    private String param(String key) {
        synchronized (params) {
            return params.get(key);
        }
    }

    private int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(param(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- audio files

    private static byte[] readPcm(File file) throws IOException {
        byte[] data = Files.readAllBytes(file.toPath());
        if (data.length > 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
            return Arrays.copyOfRange(data, 44, data.length);
        }
        return data;
    }

    private static void save(File file, byte[] pcm, int rate, boolean wav) throws IOException {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (wav) {
                ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes())
                        .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                        .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                        .put("data".getBytes()).putInt(pcm.length);
                out.write(header.array());
            }
            out.write(pcm);
        }
    }

    // ---- scoring

    private static double rms(byte[] pcm, int from, int to) {
        double sum = 0;
        int n = 0;
        for (int i = from; i + 1 < to; i += 2, n++) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) sample * sample;
        }
        return n == 0 ? 0 : Math.sqrt(sum / n);
    }

    private static final class Word {
        final String content;
        double score;
        int begFrame, endFrame;

        Word(String content) {
            this.content = content;
        }
    }

    /**
     * Scores the take against the reference text: the words share the span from the first to the last voiced frame in
     * proportion to their length, a word scores the share of voiced frames in its part, fluency is the voiced share of the
     * span, completeness (standard_score) the share of words scoring 60 or more; all on ISE's 0-100 scale.
     */
    private static String score(String text, String category, byte[] pcm, int rate) {
        int frameBytes = Math.max(2, rate / 50 * 2);
        int frames = pcm.length / frameBytes;
        boolean[] voiced = new boolean[frames];
        int first = -1, last = -1;
        for (int f = 0; f < frames; f++) {
            voiced[f] = rms(pcm, f * frameBytes, (f + 1) * frameBytes) > VOICE_RMS;
            if (voiced[f]) {
                if (first < 0) first = f;
                last = f;
            }
        }

        List<String> sentenceTexts = new ArrayList<>();
        List<List<Word>> sentences = new ArrayList<>();
        List<Word> all = new ArrayList<>();
        Matcher sm = SENTENCE.matcher(text);
        while (sm.find()) {
            List<Word> words = new ArrayList<>();
            Matcher wm = WORD.matcher(sm.group());
            while (wm.find()) words.add(new Word(wm.group()));
            if (words.isEmpty()) continue;
            sentenceTexts.add(sm.group().trim());
            sentences.add(words);
            all.addAll(words);
        }

        if (first >= 0 && !all.isEmpty()) {
            int span = last - first + 1;
            int totalWeight = 0;
            for (Word w : all) totalWeight += w.content.length() + 1;
            int weight = 0;
            for (Word w : all) {
                w.begFrame = first + span * weight / totalWeight;
                weight += w.content.length() + 1;
                w.endFrame = Math.max(w.begFrame + 1, first + span * weight / totalWeight);
                int on = 0;
                for (int f = w.begFrame; f < w.endFrame; f++) if (voiced[f]) on++;
                w.score = 100.0 * on / (w.endFrame - w.begFrame);
            }
        }

        boolean rejected = first < 0;
        double[] chapter = scores(all, voiced);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" ?>\n<xml_result>\n");
        xml.append("  <").append(category).append(" lan=\"").append(text.matches("(?s).*\\p{IsHan}.*") ? "cn" : "en")
                .append("\" type=\"study\">\n    <rec_paper>\n      <read_chapter");
        attr(xml, "content", text);
        scoreAttrs(xml, chapter);
        attr(xml, "integrity_score", fmt(chapter[3]));
        attr(xml, "is_rejected", String.valueOf(rejected));
        attr(xml, "except_info", String.valueOf(rejected ? EXCEPT_NO_VOICE : 0));
        attr(xml, "word_count", String.valueOf(all.size()));
        attr(xml, "beg_pos", String.valueOf(Math.max(first, 0) * 2));
        attr(xml, "end_pos", String.valueOf((last + 1) * 2));
        xml.append(">\n");
        int global = 0;
        for (int s = 0; s < sentences.size(); s++) {
            List<Word> words = sentences.get(s);
            xml.append("        <sentence");
            attr(xml, "index", String.valueOf(s));
            attr(xml, "content", sentenceTexts.get(s));
            scoreAttrs(xml, scores(words, voiced));
            attr(xml, "word_count", String.valueOf(words.size()));
            attr(xml, "beg_pos", String.valueOf(words.get(0).begFrame * 2));
            attr(xml, "end_pos", String.valueOf(words.get(words.size() - 1).endFrame * 2));
            xml.append(">\n");
            for (int i = 0; i < words.size(); i++) {
                Word w = words.get(i);
                xml.append("          <word");
                attr(xml, "index", String.valueOf(i));
                attr(xml, "global_index", String.valueOf(global++));
                attr(xml, "content", w.content);
                attr(xml, "total_score", fmt(w.score));
                attr(xml, "beg_pos", String.valueOf(w.begFrame * 2));
                attr(xml, "end_pos", String.valueOf(w.endFrame * 2));
                attr(xml, "dp_message", w.score == 0 ? "16" : "0");
                xml.append("/>\n");
            }
            xml.append("        </sentence>\n");
        }
        xml.append("      </read_chapter>\n    </rec_paper>\n  </").append(category).append(">\n</xml_result>\n");
        return xml.toString();
    }

    /** {total, fluency, accuracy, completeness} of a run of words. */
    private static double[] scores(List<Word> words, boolean[] voiced) {
        if (words.isEmpty() || words.get(0).endFrame == 0) return new double[4];
        double accuracy = 0;
        int complete = 0;
        for (Word w : words) {
            accuracy += w.score;
            if (w.score >= 60) complete++;
        }
        accuracy /= words.size();
        int from = words.get(0).begFrame, to = words.get(words.size() - 1).endFrame, on = 0;
        for (int f = from; f < to; f++) if (voiced[f]) on++;
        double fluency = 100.0 * on / (to - from);
        double completeness = 100.0 * complete / words.size();
        return new double[] {0.5 * accuracy + 0.25 * fluency + 0.25 * completeness, fluency, accuracy, completeness};
    }

    private static void scoreAttrs(StringBuilder xml, double[] s) {
        attr(xml, "total_score", fmt(s[0]));
        attr(xml, "fluency_score", fmt(s[1]));
        attr(xml, "accuracy_score", fmt(s[2]));
        attr(xml, "standard_score", fmt(s[3]));
    }

    private static String fmt(double score) {
        return String.format(Locale.US, "%.6f", score);
    }

    private static void attr(StringBuilder xml, String name, String value) {
        xml.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\"", "&quot;").replace("\n", " ")).append('"');
    }
}
