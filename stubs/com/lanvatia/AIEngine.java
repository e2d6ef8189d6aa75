// Stand-in for the lanvatia speech engine's JNI class (com.lanvatia.AIEngine), in plain Java: engines live in a map by handle,
// a session collects the fed 16-bit PCM and its stop scores it from the 20 ms frame energies into the engine's JSON result.
package com.lanvatia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIEngine {

    public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
    public static final int AIENGINE_MESSAGE_TYPE_BIN = 2;

    public static final int AIENGINE_OPT_GET_VERSION = 1;
    public static final int AIENGINE_OPT_GET_MODULES = 2;
    public static final int AIENGINE_OPT_GET_SERIAL_NUMBER = 3;
    public static final int AIENGINE_OPT_GET_MAC_ADDR = 4;
    public static final int AIENGINE_OPT_SET_VERSION_WRAP = 5;

    /** Called by the engine with each result of a session: its token id, a message type and the message bytes. */
    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    /**
     * A fixed version string: aiengine_opt and the sdk block of every result report it here,
     * rather than the version of a loaded native engine.
     */
    private static final String VERSION = "2.0.10";
    private static final String MODULES = "[\"en.pred.score\",\"en.sent.score\",\"en.word.score\"]";
    /** errId of a result that could not be put together. */
    private static final int ERR_RESULT = 50000;
    /** A 20 ms frame whose RMS (of 32768) is above this counts as voiced. */
    private static final double VOICE_RMS = 500;
    private static final Pattern SENTENCE = Pattern.compile("[^.!?;\\n]+[.!?;]*");
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}']+");

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Engine> engines = new HashMap<>();
    private static volatile String versionWrap = "";

    private static final class Engine {
        final JSONObject cfg;
        Session session;

        Engine(JSONObject cfg) {
            this.cfg = cfg;
        }
    }

    private static final class Session {
        final String tokenId;
        final JSONObject param;
        final aiengine_callback callback;
        final ByteArrayOutputStream pcm = new ByteArrayOutputStream();

        Session(String tokenId, JSONObject param, aiengine_callback callback) {
            this.tokenId = tokenId;
            this.param = param;
            this.callback = callback;
        }
    }

    // ---- engine and session

    /** Creates an engine from its JSON configuration; 0 when the configuration is not JSON. */
    public static long aiengine_new(String cfg, Context context) {
        try {
            JSONObject json = new JSONObject(cfg);
            long handle = nextHandle.getAndIncrement();
            synchronized (engines) {
                engines.put(handle, new Engine(json));
            }
            return handle;
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
    }

    public static int aiengine_delete(long engine) {
        synchronized (engines) {
            return engines.remove(engine) != null ? 0 : -1;
        }
    }

    /** Opens a session with the JSON start parameters; its token id is written NUL-terminated into {@code id}. */
    public static int aiengine_start(long engine, String param, byte[] id, aiengine_callback callback, Context context) {
        JSONObject json;
        try {
            json = new JSONObject(param);
        } catch (JSONException | NullPointerException e) {
            return -1;
        }
        String tokenId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        synchronized (engines) {
            Engine egn = engines.get(engine);
            if (egn == null) return -1;
            egn.session = new Session(tokenId, json, callback);
        }
        putString(id, id != null ? id.length : 0, tokenId);
        return 0;
    }

    public static int aiengine_feed(long engine, byte[] data, int size) {
        synchronized (engines) {
            Engine egn = engines.get(engine);
            if (egn == null || egn.session == null) return -1;
            if (data != null && size > 0) egn.session.pcm.write(data, 0, Math.min(size, data.length));
            return 0;
        }
    }

    /** Ends the session: its audio is scored and the final result (eof 1) goes to the callback from a worker thread. */
    public static int aiengine_stop(long engine) {
        final Engine egn;
        final Session session;
        synchronized (engines) {
            egn = engines.get(engine);
            if (egn == null || egn.session == null) return -1;
            session = egn.session;
            egn.session = null;
        }
        new Thread(() -> {
            byte[] result = evaluate(egn.cfg, session).getBytes(StandardCharsets.UTF_8);
            if (session.callback != null) {
                session.callback.run(session.tokenId.getBytes(StandardCharsets.UTF_8), AIENGINE_MESSAGE_TYPE_JSON,
                        result, result.length);
            }
        }, "aiengine-eval").start();
        return 0;
    }

    /** Drops the running session without a result. */
    public static int aiengine_cancel(long engine) {
        synchronized (engines) {
            Engine egn = engines.get(engine);
            if (egn == null) return -1;
            egn.session = null;
            return 0;
        }
    }

    // ---- options and device

    /** Reads or sets an engine option through {@code buf}; returns the length written (or 0 for a setting), negative on error. */
    public static int aiengine_opt(long engine, int opt, byte[] buf, int size) {
        switch (opt) {
            case AIENGINE_OPT_SET_VERSION_WRAP:
                versionWrap = buf == null ? "" : new String(buf, 0, Math.min(size, buf.length), StandardCharsets.UTF_8);
                return 0;
            case AIENGINE_OPT_GET_VERSION:
                return putString(buf, size, "{\"version\":\"" + VERSION + "\"}");
            case AIENGINE_OPT_GET_MODULES:
                return putString(buf, size, MODULES);
            case AIENGINE_OPT_GET_SERIAL_NUMBER: {
                String appKey;
                try {
                    appKey = new JSONObject(cString(buf, size)).optString("appKey", "");
                } catch (JSONException e) {
                    return -1;
                }
                if (appKey.isEmpty()) return -1;
                String hex = UUID.nameUUIDFromBytes((appKey + "/" + Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8))
                        .toString().replace("-", "");
                String serial = hex.substring(0, 4) + "-" + hex.substring(4, 8) + "-" + hex.substring(8, 12) + "-"
                        + hex.substring(12, 16) + "-" + hex.substring(16, 20);
                return putString(buf, size, "{\"serialNumber\":\"" + serial + "\"}");
            }
            case AIENGINE_OPT_GET_MAC_ADDR:
                try {
                    NetworkInterface wlan = NetworkInterface.getByName("wlan0");
                    byte[] mac = wlan != null ? wlan.getHardwareAddress() : null;
                    if (mac == null) return -1;
                    StringBuilder text = new StringBuilder();
                    for (byte b : mac) text.append(text.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    return putString(buf, size, text.toString());
                } catch (Exception e) {
                    return -1;
                }
            default:
                return -1;
        }
    }

    /** Writes the device id (ANDROID_ID, else an id kept in the app's preferences) NUL-terminated into {@code buf}. */
    public static int aiengine_get_device_id(byte[] buf, Context context) {
        if (buf == null || context == null) return -1;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            SharedPreferences prefs = context.getSharedPreferences("lanvatia_aiengine", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("device_id", id).apply();
            }
        }
        return putString(buf, buf.length, id) < 0 ? -1 : 0;
    }

    private static int putString(byte[] buf, int size, String text) {
        if (buf == null) return -1;
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int n = Math.min(bytes.length, Math.min(size, buf.length) - 1);
        if (n < 0) return -1;
        System.arraycopy(bytes, 0, buf, 0, n);
        buf[n] = 0;
        return n;
    }

    private static String cString(byte[] buf, int size) {
        int n = 0;
        int max = buf == null ? 0 : Math.min(size, buf.length);
        while (n < max && buf[n] != 0) n++;
        return n == 0 ? "" : new String(buf, 0, n, StandardCharsets.UTF_8);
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

    /**
     * The final result of a session. The words of request.refText share the span from the first to the last voiced 20 ms
     * frame in proportion to their length; a word scores the voiced share of its part (stressed when its loudest frame is
     * 20% above the take's mean voiced RMS), fluency is the voiced share of the span, integrity the share of words scoring 60% or
     * more, pron/accuracy the mean word score, overall their blend; all on the request's rank scale (100 by default).
     */
    private static String evaluate(JSONObject cfg, Session session) {
        JSONObject request = session.param.optJSONObject("request");
        if (request == null) request = new JSONObject();
        JSONObject audioCfg = session.param.optJSONObject("audio");
        String refText = request.optString("refText", "");
        int rank = request.optInt("rank", 100);
        int rate = audioCfg != null ? audioCfg.optInt("sampleRate", 16000) : 16000;
        byte[] pcm = session.pcm.toByteArray();
        if (audioCfg != null && "wav".equals(audioCfg.optString("audioType")) && pcm.length > 44
                && pcm[0] == 'R' && pcm[1] == 'I' && pcm[2] == 'F' && pcm[3] == 'F') {
            pcm = Arrays.copyOfRange(pcm, 44, pcm.length);
        }

        int frameBytes = Math.max(2, rate / 50 * 2);
        int frames = pcm.length / frameBytes;
        double[] level = new double[frames];
        boolean[] voiced = new boolean[frames];
        int first = -1, last = -1, voicedCount = 0, pauses = 0, clipped = 0, run = 0;
        double voicedSum = 0, silentSum = 0;
        for (int f = 0; f < frames; f++) {
            level[f] = rms(pcm, f * frameBytes, (f + 1) * frameBytes);
            voiced[f] = level[f] > VOICE_RMS;
            if (voiced[f]) {
                if (first >= 0 && run >= 15) pauses++; // a silence of 300 ms or more inside the speech
                if (first < 0) first = f;
                last = f;
                voicedCount++;
                voicedSum += level[f];
                run = 0;
            } else {
                silentSum += level[f];
                run++;
            }
        }
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            if (sample >= 32767 || sample <= -32768) clipped++;
        }
        double meanVoiced = voicedCount > 0 ? voicedSum / voicedCount : 0;

        try {
            JSONObject params = new JSONObject(session.param.toString());
            if (params.optJSONObject("request") != null) params.getJSONObject("request").put("tokenId", session.tokenId);
            JSONObject out = new JSONObject();
            out.put("tokenId", session.tokenId);
            out.put("recordId", session.tokenId);
            out.put("uuid", session.tokenId);
            JSONObject app = cfg.optJSONObject("app");
            out.put("applicationId", cfg.optString("appKey", app != null ? app.optString("applicationId", "") : ""));
            out.put("dtLastResponse", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(new Date()));
            out.put("params", params);
            out.put("sdk", new JSONObject().put("version", VERSION).put("version_wrap", versionWrap).put("os", "android")
                    .put("os_version", Build.VERSION.RELEASE).put("arch", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : ""));
            out.put("eof", 1);

            int span = first < 0 ? 0 : last - first + 1; // 0 when nothing is voiced: every word then scores 0
            int totalWeight = 0, weight = 0, words = 0, complete = 0;
            Matcher wm = WORD.matcher(refText);
            while (wm.find()) totalWeight += wm.group().length() + 1;
            double scoreSum = 0;
            JSONArray details = new JSONArray();
            Matcher sm = SENTENCE.matcher(refText);
            while (sm.find()) {
                JSONArray wordsJson = new JSONArray();
                double sentenceSum = 0;
                int sentenceWords = 0, sentenceBeg = -1, sentenceEnd = 0;
                wm = WORD.matcher(sm.group());
                while (wm.find()) {
                    int beg = 0, end = 0, on = 0;
                    double peak = 0;
                    if (span > 0) {
                        beg = first + span * weight / totalWeight;
                        end = Math.max(beg + 1, first + span * (weight + wm.group().length() + 1) / totalWeight);
                        for (int f = beg; f < end; f++) {
                            if (voiced[f]) on++;
                            peak = Math.max(peak, level[f]);
                        }
                    }
                    weight += wm.group().length() + 1;
                    double score = span > 0 ? 100.0 * on / (end - beg) : 0;
                    int begIndex = sm.start() + wm.start();
                    wordsJson.put(new JSONObject().put("text", wm.group()).put("score", scaled(score, rank))
                            .put("beginindex", begIndex).put("endindex", begIndex + wm.group().length() - 1)
                            .put("start", beg * 20).put("end", end * 20).put("dur", (end - beg) * 20)
                            .put("is_err", score < 60 ? 1 : 0).put("stressref", 0).put("stressscore", peak > 1.2 * meanVoiced ? 1 : 0));
                    if (sentenceBeg < 0) sentenceBeg = beg;
                    sentenceEnd = end;
                    sentenceSum += score;
                    sentenceWords++;
                    if (score >= 60) complete++;
                }
                if (sentenceWords == 0) continue;
                words += sentenceWords;
                scoreSum += sentenceSum;
                String text = sm.group();
                int lead = text.length() - text.replaceAll("^\\s+", "").length();
                int trail = text.length() - text.replaceAll("\\s+$", "").length();
                details.put(new JSONObject().put("text", text.trim()).put("score", scaled(sentenceSum / sentenceWords, rank))
                        .put("beginindex", sm.start() + lead).put("endindex", sm.end() - trail - 1)
                        .put("start", sentenceBeg * 20).put("end", sentenceEnd * 20).put("dur", (sentenceEnd - sentenceBeg) * 20)
                        .put("is_leak", sentenceSum == 0 ? 1 : 0).put("words", wordsJson));
            }

            double accuracy = words > 0 ? scoreSum / words : 0;
            double fluency = span > 0 ? 100.0 * voicedCount / span : 0;
            double integrity = words > 0 ? 100.0 * complete / words : 0;
            double overall = 0.5 * accuracy + 0.25 * fluency + 0.25 * integrity;
            int speed = span > 0 ? (int) Math.round(words * 60000.0 / (span * 20)) : 0;
            double silentMean = frames > voicedCount ? silentSum / (frames - voicedCount) : 0;
            JSONObject result = new JSONObject();
            result.put("overall", scaled(overall, rank));
            result.put("pron", scaled(accuracy, rank));
            result.put("accuracy", scaled(accuracy, rank));
            result.put("integrity", scaled(integrity, rank));
            result.put("fluency", new JSONObject().put("overall", scaled(fluency, rank)).put("pause", pauses).put("speed", speed));
            result.put("rank", rank);
            result.put("wavetime", frames * 20);
            result.put("details", details);
            result.put("info", new JSONObject()
                    .put("volume", (int) Math.round(20 * Math.log10(Math.max(1, meanVoiced))))
                    .put("snr", Math.round(200 * Math.log10(Math.max(1, meanVoiced) / Math.max(1, silentMean))) / 10.0)
                    .put("clip", pcm.length > 1 ? clipped * 2.0 / pcm.length : 0)
                    .put("trunc", frames > 0 && voiced[frames - 1] ? 1 : 0)
                    .put("tipId", 0));
            out.put("result", result);
            return out.toString();
        } catch (JSONException e) {
            return "{\"errId\":" + ERR_RESULT + ",\"error\":" + JSONObject.quote(String.valueOf(e.getMessage())) + ",\"eof\":1}";
        }
    }

    private static int scaled(double percent, int rank) {
        return (int) Math.round(percent * rank / 100.0);
    }
}
