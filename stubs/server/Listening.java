// Stand-in for the app's backend, listening: the parts of Cambridge and "machine" papers (data.json listenPapers),
// their questions, transcripts and audio. Answers and records are kept by Reading (read/submitUserAnswer).
// Intensive listening (data.json intensiveCategories, intensiveSubtitles, officialSets): the topics, their subtitles
// sentence by sentence, each user's scored sentences (saveAssess) and collected subtitles and parts.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Listening {
    static final Map<Backend, Listening> AREAS = new java.util.WeakHashMap<>();
    final Backend b;
    final Reading reading;
    boolean audioServed;
    final Map<User, Integer> shadowUsed = new java.util.IdentityHashMap<>();
    final Map<User, Map<Integer, JsonObject>> assessed = new IdentityHashMap<>(); // sentence id -> its saved score
    final Map<User, Set<Integer>> collectedSubtitles = new IdentityHashMap<>();
    final Map<User, Set<Integer>> collectedParts = new IdentityHashMap<>();       // listenPapers ids

    /** One sentence to listen to and read after: its id (part or subtitle id * 100 + its number) and times in ms. */
    record Sentence(int id, String en, String cn, long start, long end) {
    }

    Listening(Backend b, Reading reading) {
        this.b = b;
        this.reading = reading;
    }

    /** Registers listening and reading (they share the answer records). */
    static void routes(Backend b) {
        Listening l = new Listening(b, Reading.routes(b));
        AREAS.put(b, l);
        b.route("GET", "listen/title/findLList", Backend.Access.GUEST, l::findLList);
        b.route("POST", "listen/question/findQuestion", Backend.Access.USER, l::findQuestion);
        b.route("POST", "listen/original/findList", Backend.Access.GUEST, l::transcript);
        Backend.Route quota = b.routes.get("GET spoken/findMembers");
        b.route("GET", "spoken/findMembers", Backend.Access.USER, r -> l.shadowQuota(r, quota));
        b.route("GET", "app/listens/getListensType", Backend.Access.GUEST, l::categories);
        b.route("GET", "app/listens/getListensInfo", Backend.Access.USER, l::topicInfo);
        b.route("GET", "app/listens/getListensDetails", Backend.Access.USER, l::details);
        b.route("GET", "app/original/list", Backend.Access.USER, l::officialSets);
        b.route("POST", "listen/title/saveAssess", Backend.Access.USER, l::saveAssess);
        b.route("POST", "app/listens/collectListen", Backend.Access.USER, l::collectSubtitle);
        b.route("GET", "app/user/listenCollectList", Backend.Access.USER, l::collectedPartList);
        b.route("GET", "app/user/attentivelyCollectList", Backend.Access.USER, l::collectedSubtitleList);
        Backend.Route collect = b.routes.get("POST spoken/collect");
        b.route("POST", "spoken/collect", Backend.Access.USER, r -> l.collectPart(r, collect));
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

    // ---- intensive listening ----

    List<JsonObject> topics() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement c : b.data.getAsJsonArray("intensiveCategories")) {
            for (JsonElement t : c.getAsJsonObject().getAsJsonArray("topics")) list.add(t.getAsJsonObject());
        }
        return list;
    }

    JsonObject subtitle(int id) {
        JsonObject s = b.find("intensiveSubtitles", id);
        if (s == null) throw new Backend.Fail(400, "没有这篇精听");
        return s;
    }

    /** A topic's subtitles: its own list, or those of the official sets of its type. */
    List<JsonObject> subtitles(JsonObject topic) {
        List<JsonObject> list = new ArrayList<>();
        if (topic.has("sets")) {
            for (JsonElement e : b.data.getAsJsonArray("officialSets")) {
                JsonObject set = e.getAsJsonObject();
                if (set.get("type").equals(topic.get("sets"))) set.getAsJsonArray("subtitles").forEach(i -> list.add(subtitle(i.getAsInt())));
            }
        } else {
            topic.getAsJsonArray("subtitles").forEach(i -> list.add(subtitle(i.getAsInt())));
        }
        return list;
    }

    JsonObject paperOf(JsonObject subtitle) {
        return subtitle.has("paper") ? b.find("listenPapers", subtitle.get("paper").getAsInt()) : null;
    }

    String title(JsonObject s) {
        JsonObject p = paperOf(s);
        return p == null ? s.get("title").getAsString() : partTitle(p);
    }

    static String partTitle(JsonObject p) {
        return p.get("belongName").getAsString() + " " + p.get("test").getAsString() + " " + p.get("part").getAsString();
    }

    /** A subtitle's sentences: a Cambridge part's transcript, or its own. */
    List<Sentence> sentences(JsonObject s) {
        List<Sentence> out = new ArrayList<>();
        JsonObject p = paperOf(s);
        int i = 0;
        if (p != null) {
            for (JsonElement e : p.getAsJsonArray("transcript")) {
                JsonObject t = e.getAsJsonObject();
                out.add(new Sentence(p.get("id").getAsInt() * 100 + ++i, t.get("english").getAsString(), t.get("chinese").getAsString(),
                        t.get("startTime").getAsLong(), t.get("endTime").getAsLong()));
            }
        } else {
            for (JsonElement e : s.getAsJsonArray("sentences")) {
                JsonObject t = e.getAsJsonObject();
                out.add(new Sentence(s.get("id").getAsInt() * 100 + ++i, t.get("en").getAsString(), t.get("cn").getAsString(),
                        ms(t.get("start").getAsString()), ms(t.get("end").getAsString())));
            }
        }
        return out;
    }

    static long ms(String hms) {
        String[] p = hms.split("[:,]");
        return ((Long.parseLong(p[0]) * 60 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 1000 + Long.parseLong(p[3]);
    }

    static String hms(long ms) {
        return String.format("%02d:%02d:%02d,%03d", ms / 3_600_000, ms / 60_000 % 60, ms / 1000 % 60, ms % 1000);
    }

    String audioUrl(JsonObject s) {
        JsonObject p = paperOf(s);
        return audioUrl(p == null ? "t" + s.get("id").getAsInt() : String.valueOf(p.get("id").getAsInt()));
    }

    /** A sound served under listen/audio/: a paper's (its id), a subtitle's (t), a word's (w) or example sentence's (s). */
    String audioUrl(String name) {
        serveAudio();
        return b.url() + "listen/audio/" + name + ".mp3";
    }

    /** How many of the subtitle's sentences the user has scored. */
    int practised(User u, JsonObject s) {
        Map<Integer, JsonObject> mine = assessed.getOrDefault(u, Map.of());
        return (int) sentences(s).stream().filter(t -> mine.containsKey(t.id())).count();
    }

    /** Who practised the subtitle: those before the stand-in started and its users since. */
    int learners(JsonObject s) {
        int n = s.get("learners").getAsInt();
        for (User u : assessed.keySet()) if (practised(u, s) > 0) n++;
        return n;
    }

    boolean collected(User u, JsonObject s) {
        JsonObject p = paperOf(s);
        return p == null ? collectedSubtitles.getOrDefault(u, Set.of()).contains(s.get("id").getAsInt())
                : collectedParts.getOrDefault(u, Set.of()).contains(p.get("id").getAsInt());
    }

    /** The categories with their topics, each topic with how many practised it. */
    Object categories(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("intensiveCategories")) {
            JsonObject c = e.getAsJsonObject();
            List<Object> children = new ArrayList<>();
            List<String> avatars = new ArrayList<>();
            for (JsonElement t : c.getAsJsonArray("topics")) {
                JsonObject topic = t.getAsJsonObject();
                int num = 0;
                for (JsonObject s : subtitles(topic)) num += learners(s);
                children.add(Backend.obj("id", topic.get("id"), "name", topic.get("name"), "imageUrl", topic.get("imageUrl"),
                        "describe", topic.get("describe"), "learningNum", num, "avatar", topic.get("avatar"), "parentId", c.get("id")));
                topic.getAsJsonArray("avatar").forEach(a -> avatars.add(a.getAsString()));
            }
            out.add(Backend.obj("id", c.get("id"), "name", c.get("name"), "isRecommended", c.get("isRecommended"),
                    "parentId", 0, "status", 1, "avatar", avatars, "children", children));
        }
        return out;
    }

    /** A topic's subtitles with the user's progress: sentences scored, subtitles done. */
    Object topicInfo(Backend.Req r) {
        int id = r.qInt("id");
        JsonObject topic = topics().stream().filter(t -> t.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Backend.Fail(400, "没有这个专题"));
        List<Object> list = new ArrayList<>();
        int done = 0;
        for (JsonObject s : subtitles(topic)) {
            int total = sentences(s).size(), mine = practised(r.user, s);
            if (total > 0 && mine == total) done++;
            Map<String, Object> row = Backend.obj("id", s.get("id"), "title", title(s), "sentenceTotal", total,
                    "userPracticeSentenceTotal", mine, "isCollect", collected(r.user, s) ? 1 : 0, "yiXi", learners(s));
            JsonObject p = paperOf(s);
            if (p != null) {
                row.put("belong", p.get("belong").getAsInt());
                row.put("test", p.get("test"));
                row.put("part", p.get("part"));
                row.put("fileUrl", audioUrl(s));
            }
            list.add(row);
        }
        return Backend.obj("total", list.size(), "myTotal", done, "subtitleList", list);
    }

    /** A subtitle sentence by sentence, with the user's saved scores, recordings and results. */
    Object details(Backend.Req r) {
        JsonObject s = subtitle(r.qInt("id"));
        Map<Integer, JsonObject> mine = assessed.getOrDefault(r.user, Map.of());
        List<Object> list = new ArrayList<>();
        int no = 0;
        for (Sentence t : sentences(s)) {
            JsonObject a = mine.getOrDefault(t.id(), new JsonObject());
            list.add(Backend.obj("id", t.id(), "no", String.valueOf(++no), "en", t.en(), "cn", t.cn(),
                    "startTime", hms(t.start()), "endTime", hms(t.end()), "subtitleId", s.get("id"), "type", 2,
                    "score", num(a, "score"), "fluency", num(a, "fluency"), "accuracy", num(a, "accuracy"),
                    "complete", num(a, "complete"), "audio", str(a, "audio"), "color", str(a, "color")));
        }
        return Backend.obj("id", s.get("id"), "audioUrl", audioUrl(s), "isCollect", collected(r.user, s) ? 1 : 0,
                "userId", String.valueOf(r.user.userId), "title", title(s), "tywInfoList", list);
    }

    static int num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The official sets of a type, a page (startIndex: page, endIndex: its size), each with the user's progress. */
    Object officialSets(Backend.Req r) {
        String type = r.q("type");
        int page = Math.max(1, r.qInt("startIndex")), size = r.query.containsKey("endIndex") ? r.qInt("endIndex") : 69;
        List<JsonObject> sets = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("officialSets")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) sets.add(e.getAsJsonObject());
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject set : sets.subList(Math.min(sets.size(), (page - 1) * size), Math.min(sets.size(), page * size))) {
            List<Object> children = new ArrayList<>();
            int done = 0;
            for (JsonElement i : set.getAsJsonArray("subtitles")) {
                JsonObject s = subtitle(i.getAsInt());
                int total = sentences(s).size(), mine = practised(r.user, s);
                if (mine == total) done++;
                children.add(Backend.obj("id", s.get("id"), "name", title(s), "type", s.get("label"), "difficulty", s.get("difficulty"),
                        "sentenceTotal", total, "total", total, "userPracticeSentenceTotal", mine));
            }
            out.add(Backend.obj("id", set.get("id"), "name", set.get("name"), "total", children.size(), "myTotal", done, "children", children));
        }
        return out;
    }

    /** Saves the user's score of one sentence (a Cambridge part's or a subtitle's), replacing an earlier one. */
    Object saveAssess(Backend.Req r) {
        int id = r.body.has("id") ? r.body.get("id").getAsInt() : 0;
        JsonObject p = b.find("listenPapers", id / 100), s = b.find("intensiveSubtitles", id / 100);
        int count = p != null ? p.getAsJsonArray("transcript").size()
                : s != null && s.has("sentences") ? s.getAsJsonArray("sentences").size() : 0;
        if (id % 100 < 1 || id % 100 > count) throw new Backend.Fail(400, "没有这个句子");
        JsonObject a = new JsonObject();
        for (String k : new String[] {"score", "fluency", "accuracy", "complete"}) {
            int v = num(r.body, k);
            if (v < 0 || v > 100) throw new Backend.Fail(400, "分数不在0到100之间");
            a.addProperty(k, v);
        }
        a.addProperty("audio", str(r.body, "audio"));
        a.addProperty("color", str(r.body, "color"));
        assessed.computeIfAbsent(r.user, k -> new HashMap<>()).put(id, a);
        return null;
    }

    /** Collects a subtitle, or takes it back (app/listens/collectListen). */
    Object collectSubtitle(Backend.Req r) {
        int id;
        try {
            id = Integer.parseInt(r.b("subtitleId"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, "缺少参数 subtitleId");
        }
        JsonObject s = subtitle(id), p = paperOf(s);
        boolean now = p != null ? toggle(collectedParts, r.user, p.get("id").getAsInt()) : toggle(collectedSubtitles, r.user, id);
        return new Backend.Reply(now ? "收藏成功" : "取消收藏成功", now);
    }

    /** Collects a listening part (spoken/collect type 4: belong, test, part), or takes it back; other types are another area's. */
    Object collectPart(Backend.Req r, Backend.Route other) {
        if (!"4".equals(r.b("type"))) {
            if (other != null) return other.handler().handle(r);
            throw new Backend.Fail(400, "参数错误");
        }
        boolean now = toggle(collectedParts, r.user, paper(r).get("id").getAsInt());
        return new Backend.Reply(now ? "操作成功" : "取消收藏成功", now);
    }

    /** The user's collected parts (听力收藏), as the part screen loads them. */
    Object collectedPartList(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject p : papers()) {
            if (!collectedParts.getOrDefault(r.user, Set.of()).contains(p.get("id").getAsInt())) continue;
            out.add(Backend.obj("title", partTitle(p), "belong", p.get("belong"), "test", p.get("test"), "part", p.get("part"),
                    "fileUrl", "listen/audio/" + p.get("id").getAsInt() + ".mp3", "difficulty", ""));
        }
        return out;
    }

    /** The user's collected subtitles (精听收藏), each opened by its id as a topic's subtitle (Type 2). */
    Object collectedSubtitleList(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (int id : collectedSubtitles.getOrDefault(r.user, Set.of())) {
            out.add(Backend.obj("difficulty", "", "seqId", id, "taskName", title(subtitle(id)), "passage", "",
                    "userId", r.user.userId, "type", 2));
        }
        return out;
    }

    static boolean toggle(Map<User, Set<Integer>> sets, User u, int id) {
        Set<Integer> mine = sets.computeIfAbsent(u, k -> new HashSet<>());
        return mine.add(id) || !mine.remove(id);
    }

    /** The papers', subtitles', words' and example sentences' audio, served as bytes (not JSON) under listen/audio/ once the server runs. */
    void serveAudio() {
        if (audioServed) return;
        audioServed = true;
        b.server.createContext("/listen/audio/", ex -> {
            String name = ex.getRequestURI().getPath().replaceAll(".*/", "").replace(".mp3", "");
            byte[] bytes;
            int status = 200;
            try {
                long said = Words.of(b).spoken(name); // how long a word or example sentence is said, -1 for other names
                if (said >= 0) {
                    bytes = silence(said);
                } else {
                    JsonObject p = b.find(name.startsWith("t") ? "intensiveSubtitles" : "listenPapers", Integer.parseInt(name.replace("t", "")));
                    bytes = p == null ? null : name.startsWith("t") ? silence(sentences(p)) : silence(p.getAsJsonArray("transcript"));
                }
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
        return silence(ms);
    }

    static byte[] silence(List<Sentence> sentences) throws IOException {
        return silence(sentences.stream().mapToLong(Sentence::end).max().orElse(0));
    }

    static byte[] silence(long ms) throws IOException {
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
