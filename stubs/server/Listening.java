// Stand-in for the app's backend, listening: the parts of Cambridge and "machine" papers (data.json listenPapers),
// their questions, transcripts and audio. Answers and records are kept by Reading (read/submitUserAnswer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Listening {
    final Backend b;
    final Reading reading;
    boolean audioServed;
    final Map<User, Integer> shadowUsed = new java.util.IdentityHashMap<>();

    Listening(Backend b, Reading reading) {
        this.b = b;
        this.reading = reading;
    }

    /** Registers listening and reading (they share the answer records). */
    static void routes(Backend b) {
        Listening l = new Listening(b, Reading.routes(b));
        b.route("GET", "listen/title/findLList", Backend.Access.GUEST, l::findLList);
        b.route("POST", "listen/question/findQuestion", Backend.Access.USER, l::findQuestion);
        b.route("POST", "listen/original/findList", Backend.Access.GUEST, l::transcript);
        Backend.Route quota = b.routes.get("GET spoken/findMembers");
        b.route("GET", "spoken/findMembers", Backend.Access.USER, r -> l.shadowQuota(r, quota));
    }

    List<JsonObject> papers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("listenPapers")) list.add(e.getAsJsonObject());
        return list;
    }

    static boolean hasType(JsonObject paper, int type) {
        for (JsonElement q : paper.getAsJsonArray("questions")) {
            if (q.getAsJsonObject().get("questionType").getAsInt() == type) return true;
        }
        return false;
    }

    /** The parts of one practice (1 Cambridge, 2 machine) by book, topic or question type, grouped by test. */
    Object findLList(Backend.Req r) {
        serveAudio();
        boolean machine = "2".equals(r.query.get("practiceId"));
        String belong = r.query.get("belong"), topic = r.query.get("topic"), type = r.query.get("questionType");
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonObject p : papers()) {
            if (p.get("machine").getAsBoolean() != machine) continue;
            if (belong != null && !belong.equals(p.get("belong").getAsString())) continue;
            if (topic != null && !topic.equals(p.get("topic").getAsString())) continue;
            if (type != null && !hasType(p, Integer.parseInt(type))) continue;
            String head = machine ? p.get("test").getAsString() : p.get("belongName").getAsString() + " " + p.get("test").getAsString();
            Reading.Rec last = r.user == null ? null : reading.last(r.user, 4, p.get("id").getAsInt());
            groups.computeIfAbsent(head, k -> new ArrayList<>()).add(Backend.obj(
                    "id", p.get("id"), "belong", p.get("belong"), "belongName", p.get("belongName"),
                    "test", p.get("test"), "part", p.get("part"), "modelType", 4,
                    "fileUrl", "listen/audio/" + p.get("id").getAsInt() + ".mp3",
                    "total", p.getAsJsonArray("questions").size(), "answerNum", last == null ? 0 : last.correct()));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((head, list) -> out.add(Backend.obj("test", head, "list", list)));
        return out;
    }

    JsonObject paper(Backend.Req r) {
        for (JsonObject p : papers()) {
            if (p.get("belong").getAsString().equals(r.b("belong")) && p.get("test").getAsString().equals(r.b("test"))
                    && p.get("part").getAsString().equals(r.b("part"))) return p;
        }
        throw new Backend.Fail(400, "没有这道题");
    }

    /** The part's questions; with recordId, the user's answers of that try and which were right. */
    Object findQuestion(Backend.Req r) {
        JsonObject p = paper(r);
        Reading.Rec rec = null;
        if (r.body.has("recordId") && !r.body.get("recordId").isJsonNull()) {
            rec = reading.record(r.user, r.body.get("recordId").getAsInt());
            if (rec.articleId != p.get("id").getAsInt()) throw new Backend.Fail(400, "记录与题目不符");
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            int id = q.get("id").getAsInt();
            String key = q.get("answers").getAsString();
            List<Object> options = Reading.options(q, key, id);
            List<Object> mine = new ArrayList<>();
            StringBuilder given = new StringBuilder();
            if (rec != null) {
                for (Reading.Ans a : rec.answers) {
                    if (a.questionId() != id) continue;
                    mine.add(Backend.obj("answer", a.answer(), "isCorrect", a.correct()));
                    given.append(a.answer());
                }
            }
            list.add(Backend.obj("number", q.get("number"), "options", options, "part", p.get("part"), "test", p.get("test"),
                    "questionType", q.get("questionType"), "userAnswer", given.toString(), "userAnswers", mine,
                    "userFlag", rec != null && rec.right(id, key), "title", "",
                    "question", Backend.obj("analysis", q.get("analysis"), "answers", key, "startTime", 0, "endTime", 0,
                            "id", id, "img", "", "preface", 0, "question", q.get("question"), "subtitle", "",
                            "tips", q.get("tips"), "titleId", p.get("id"))));
        }
        List<Object> groups = new ArrayList<>();
        groups.add(Backend.obj("list", list, "matchOptions", new ArrayList<>()));
        String url = "listen/audio/" + p.get("id").getAsInt() + ".mp3";
        return Backend.obj("duration", rec == null ? 0 : rec.duration, "correctNumber", rec == null ? 0 : rec.correct(),
                "total", p.getAsJsonArray("questions").size(), "createTime", rec == null ? "" : rec.createTime,
                "accuracyRate", rec == null ? "0" : String.valueOf(rec.rate()), "fileUrl", url, "listenVo", groups, "medal", "");
    }

    /** The part's transcript, sentence by sentence with its times. */
    Object transcript(Backend.Req r) {
        JsonObject p = paper(r);
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("transcript")) {
            JsonObject s = e.getAsJsonObject();
            i++;
            out.add(Backend.obj("id", p.get("id").getAsInt() * 100 + i, "english", s.get("english"), "chinese", s.get("chinese"),
                    "startTime", s.get("startTime"), "endTime", s.get("endTime"), "serialNumber", String.valueOf(i), "sortNum", i));
        }
        return out;
    }

    /**
     * Shadowing scores (subject 5): 20 for a member (unlimited); otherwise the free tries left, type 2 spending one.
     * Other subjects are another area's.
     */
    Object shadowQuota(Backend.Req r, Backend.Route other) {
        if (r.qInt("subject") != 5) {
            if (other != null) return other.handler().handle(r);
            throw new Backend.Fail(400, "没有这个科目");
        }
        if (b.isMember(r.user)) return 20;
        int left = b.data.get("shadowFreeTries").getAsInt() - shadowUsed.getOrDefault(r.user, 0);
        if (r.qInt("type") != 2) return Math.max(0, left);
        if (left <= 0) throw new Backend.Fail(400, "免费次数已用完，请开通会员");
        shadowUsed.merge(r.user, 1, Integer::sum);
        return left - 1;
    }

    /** The papers' audio, served as bytes (not JSON) under listen/audio/ once the server runs. */
    void serveAudio() {
        if (audioServed) return;
        audioServed = true;
        b.server.createContext("/listen/audio/", ex -> {
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".mp3", "");
            byte[] bytes;
            int status = 200;
            try {
                JsonObject p = b.find("listenPapers", Integer.parseInt(name));
                bytes = p == null ? null : silence(p.getAsJsonArray("transcript"));
            } catch (NumberFormatException e) {
                bytes = null;
            }
            if (bytes == null) {
                status = 404;
                bytes = new byte[0];
            }
            ex.getResponseHeaders().set("Content-Type", "audio/mpeg");
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    /** Silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 26 ms each) as long as the transcript. */
    static byte[] silence(com.google.gson.JsonArray transcript) throws IOException {
        long ms = 0;
        for (JsonElement e : transcript) ms = Math.max(ms, e.getAsJsonObject().get("endTime").getAsLong());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long t = 0; t < ms; t += 26) {
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0x64;
            out.write(frame);
        }
        return out.toByteArray();
    }
}
