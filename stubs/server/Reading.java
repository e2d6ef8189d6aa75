// Stand-in for the app's backend, reading: passages of Cambridge and "machine" papers (data.json readArticles) with
// their question groups; and for listening and reading alike the question-bank themes, the submitted answers (marked
// against each question's key), the records of each try, the wrong-question book and the practice summary.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class Reading {
    /** One answer row of a try: the question, the letter given, right or not. */
    record Ans(int questionId, String answer, boolean correct) {
    }

    /** One submitted try of a listening part (tag 4) or a reading passage (tag 2). */
    static final class Rec {
        int id, tag, articleId, total;
        Integer practiceId;
        long duration;
        String title = "", createTime = "";
        List<Ans> answers = new ArrayList<>();

        int correct() {
            return (int) answers.stream().filter(Ans::correct).count();
        }

        double rate() {
            return answers.isEmpty() ? 0 : Math.round(correct() * 10000.0 / answers.size()) / 10000.0;
        }

        /** Whether the question was answered with exactly its key. */
        boolean right(int questionId, String key) {
            StringBuilder given = new StringBuilder();
            boolean ok = true;
            for (Ans a : answers) {
                if (a.questionId != questionId) continue;
                given.append(a.answer);
                ok &= a.correct;
            }
            return ok && given.length() == key.length();
        }
    }

    final Backend b;
    final Map<User, List<Rec>> records = new IdentityHashMap<>();
    int nextId = 1;

    Reading(Backend b) {
        this.b = b;
    }

    static Reading routes(Backend b) {
        Reading rd = new Reading(b);
        Backend.Route types = b.routes.get("GET read/type");
        b.route("GET", "read/type", Backend.Access.GUEST, r -> rd.types(r, types));
        b.route("GET", "read/list", Backend.Access.GUEST, rd::list);
        b.route("GET", "read/article", Backend.Access.GUEST, rd::article);
        b.route("GET", "read/questionInfo", Backend.Access.USER, rd::questions);
        b.route("POST", "read/submitUserAnswer", Backend.Access.USER, rd::submit);
        b.route("POST", "read/listenRecord", Backend.Access.USER, r -> rd.recordInfo(r.user, 4, -1, r.b("title")));
        b.route("GET", "read/record", Backend.Access.USER, r -> rd.recordInfo(r.user, 2, r.qInt("articleId"), null));
        b.route("GET", "read/practiceSummary", Backend.Access.USER, rd::summary);
        b.route("GET", "listen/question/wrongQuestion", Backend.Access.USER, rd::listenWrong);
        b.route("GET", "app/user/wrongQuestion", Backend.Access.USER, rd::readWrong);
        Backend.Route collections = b.routes.get("GET app/user/collectList");
        b.route("GET", "app/user/collectList", Backend.Access.USER, r -> rd.wrongBook(r, collections));
        return rd;
    }

    List<JsonObject> items(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject item(int tag, int id) {
        JsonObject o = b.find(tag == 4 ? "listenPapers" : "readArticles", id);
        if (o == null) throw new Backend.Fail(400, tag == 4 ? "没有这道题" : "文章不存在");
        return o;
    }

    /** The question-bank themes of a subject (4 listening, 2 reading): 1 books, 2 question types, 3 topics. */
    Object types(Backend.Req r, Backend.Route other) {
        int tab = r.qInt("id"), tag = r.qInt("type");
        if (tag != 4 && tag != 2) {
            if (other != null) return other.handler().handle(r);
            throw new Backend.Fail(400, "没有这个科目");
        }
        boolean machine = "2".equals(r.query.get("practiceId"));
        List<JsonObject> content = new ArrayList<>();
        for (JsonObject o : items(tag == 4 ? "listenPapers" : "readArticles")) {
            if (o.get("machine").getAsBoolean() == machine) content.add(o);
        }
        List<Object> out = new ArrayList<>();
        if (tab == 1) {
            TreeSet<String> seen = new TreeSet<>();
            for (JsonObject o : content) {
                if (seen.add(o.get("belong").getAsString())) {
                    out.add(Backend.obj("id", o.get("belong").getAsString().matches("\\d+") ? o.get("belong").getAsInt() : 0,
                            "name", o.get("belongName"), "theme", o.get("belongName")));
                }
            }
        } else if (tab == 2) {
            for (JsonObject t : items(tag == 4 ? "listenTypes" : "readTypes")) {
                int id = t.get("id").getAsInt();
                if (content.stream().anyMatch(o -> tag == 4 ? Listening.hasType(o, id) : hasGroup(o, id))) {
                    out.add(Backend.obj("id", id, "name", t.get("name"), "theme", t.get("name")));
                }
            }
        } else if (tab == 3 && tag == 4) {
            for (JsonObject t : items("listenTopics")) out.add(Backend.obj("id", t.get("id"), "name", t.get("name"), "theme", t.get("name")));
        } else {
            throw new Backend.Fail(400, "没有这个分类");
        }
        return out;
    }

    static boolean hasGroup(JsonObject article, int typeId) {
        for (JsonElement g : article.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("typeId").getAsInt() == typeId) return true;
        }
        return false;
    }

    static int questionCount(int tag, JsonObject o) {
        if (tag == 4) return o.getAsJsonArray("questions").size();
        int n = 0;
        for (JsonElement g : o.getAsJsonArray("groups")) n += g.getAsJsonObject().getAsJsonArray("questions").size();
        return n;
    }

    /** Passages of one practice (isJJ 1 Cambridge, 2 machine) by book (tab 1) or question type (tab 2), by test. */
    Object list(Backend.Req r) {
        int tab = r.qInt("id");
        boolean machine = "2".equals(r.query.get("isJJ"));
        String typeId = r.query.get("typeId");
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (JsonObject a : items("readArticles")) {
            if (a.get("machine").getAsBoolean() != machine) continue;
            if (typeId != null && tab == 1 && !typeId.equals(a.get("belong").getAsString())) continue;
            if (typeId != null && tab == 2 && !hasGroup(a, Integer.parseInt(typeId))) continue;
            String head = machine ? a.get("test").getAsString() : a.get("belongName").getAsString() + " " + a.get("test").getAsString();
            Rec last = r.user == null ? null : last(r.user, 2, a.get("id").getAsInt());
            groups.computeIfAbsent(head, k -> new ArrayList<>()).add(Backend.obj("id", a.get("id"), "belong", a.get("belong"),
                    "broadCategoryStr", a.get("belongName"), "test", a.get("test"), "part", a.get("part"), "number", null,
                    "problemNum", last == null ? 0 : last.answers.size(), "total", questionCount(2, a),
                    "correctNumber", last == null ? 0 : last.correct()));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((head, list) -> out.add(Backend.obj("test", head, "list", list, "score", null)));
        return out;
    }

    Object article(Backend.Req r) {
        JsonObject a = item(2, r.qInt("id"));
        return Backend.obj("broadCategory", 0, "broadCategoryStr", a.get("category"), "enContent", a.get("content"),
                "id", a.get("id"), "isDel", 0, "px", 0, "subclass", a.get("belongName").getAsString() + " " + a.get("test").getAsString(),
                "title", a.get("title"));
    }

    /** A question's options lettered A, B, C…, the key's letters marked true. */
    static List<Object> options(JsonObject q, String key, int questionId) {
        List<Object> options = new ArrayList<>();
        int i = 0;
        for (JsonElement o : q.getAsJsonArray("options")) {
            String letter = String.valueOf((char) ('A' + i));
            boolean right = key.contains(letter);
            options.add(Backend.obj("analysis", right ? q.get("analysis").getAsString() : "", "content", o.getAsString(),
                    "id", questionId * 10 + i, "isTrue", right, "px", i, "questionsId", questionId, "answerFlag", right ? 1 : 0,
                    "formInput", "", "loption", letter, "startMs", 0, "endMs", 0));
            i++;
        }
        return options;
    }

    /** The passage's question groups; with recordId, each question with the user's answers of that try. */
    Object questions(Backend.Req r) {
        JsonObject a = item(2, r.qInt("id"));
        Rec rec = r.query.containsKey("recordId") ? record(r.user, r.qInt("recordId")) : null;
        if (rec != null && rec.articleId != a.get("id").getAsInt()) throw new Backend.Fail(400, "记录与文章不符");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("groups")) {
            JsonObject g = e.getAsJsonObject();
            String typeStr = "";
            for (JsonObject t : items("readTypes")) if (t.get("id").equals(g.get("typeId"))) typeStr = t.get("name").getAsString();
            List<Object> qs = new ArrayList<>();
            for (JsonElement qe : g.getAsJsonArray("questions")) {
                JsonObject q = qe.getAsJsonObject();
                int id = q.get("id").getAsInt();
                String key = q.get("answers").getAsString();
                if (rec == null) {
                    qs.add(Backend.obj("id", id, "questionId", id, "questionOption", options(q, key, id), "title", q.get("title"), "userAnswer", ""));
                } else {
                    List<Object> opts = new ArrayList<>();
                    for (Object o : options(q, key, id)) {
                        Map<?, ?> m = (Map<?, ?>) o;
                        opts.add(Backend.obj("analysis", m.get("analysis"), "content", m.get("content"), "answerFlag", m.get("isTrue")));
                    }
                    List<Object> mine = new ArrayList<>();
                    for (Ans x : rec.answers) if (x.questionId == id) mine.add(Backend.obj("answer", x.answer, "isCorrect", x.correct ? 1 : 0));
                    qs.add(Backend.obj("question", q.get("title"), "questionOption", opts, "userAnswer", mine));
                }
            }
            out.add(Backend.obj("articleId", a.get("id"), "description", g.get("description"), "id", g.get("id"), "questions", qs,
                    "ranges", "", "title", a.get("title"), "typeId", g.get("typeId"), "typeStr", typeStr, "content", "",
                    "matchOptions", new ArrayList<>(), "smallType", 0));
        }
        return out;
    }

    /** Keeps a try: each answer marked against the key of its question, whatever the app marked. */
    Object submit(Backend.Req r) {
        JsonObject record = r.body.getAsJsonObject("record");
        if (record == null || !r.body.has("answers")) throw new Backend.Fail(400, "缺少作答");
        int tag = record.get("tag").getAsInt();
        JsonObject item = item(tag, record.get("articleId").getAsInt());
        Map<Integer, JsonObject> keys = new LinkedHashMap<>();
        if (tag == 4) {
            for (JsonElement q : item.getAsJsonArray("questions")) keys.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject());
        } else {
            for (JsonElement g : item.getAsJsonArray("groups")) {
                for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) keys.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject());
            }
        }
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.tag = tag;
        rec.articleId = item.get("id").getAsInt();
        rec.total = keys.size();
        rec.title = record.has("title") ? record.get("title").getAsString() : "";
        rec.practiceId = record.has("practiceId") && !record.get("practiceId").isJsonNull() ? record.get("practiceId").getAsInt() : 1;
        rec.duration = record.has("duration") ? record.get("duration").getAsLong() : 0;
        rec.createTime = LocalDateTime.now(b.clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        for (JsonElement e : r.body.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            int qid;
            try {
                qid = Integer.parseInt(a.get("questionId").getAsString());
            } catch (RuntimeException ex) {
                throw new Backend.Fail(400, "题目不存在");
            }
            JsonObject q = keys.get(qid);
            if (q == null) throw new Backend.Fail(400, "题目不存在");
            String given = a.has("answer") ? a.get("answer").getAsString().trim() : "";
            rec.answers.add(new Ans(qid, given, given.length() == 1 && q.get("answers").getAsString().contains(given)));
        }
        records.computeIfAbsent(r.user, u -> new ArrayList<>()).add(0, rec);
        for (Map.Entry<Integer, JsonObject> k : keys.entrySet()) {
            r.user.answers.add(new User.Answer(tag, k.getKey(), rec.right(k.getKey(), k.getValue().get("answers").getAsString())));
        }
        return null;
    }

    List<Rec> of(User u) {
        return records.getOrDefault(u, List.of());
    }

    Rec last(User u, int tag, int articleId) {
        for (Rec x : of(u)) if (x.tag == tag && x.articleId == articleId) return x;
        return null;
    }

    Rec record(User u, int id) {
        for (Rec x : of(u)) if (x.id == id) return x;
        throw new Backend.Fail(400, "没有这条作答记录");
    }

    /** The user's tries of a listening part (by title) or a reading passage, newest first. */
    Object recordInfo(User u, int tag, int articleId, String title) {
        List<Object> list = new ArrayList<>();
        Rec newest = null;
        for (Rec x : of(u)) {
            if (x.tag != tag || (title != null ? !title.equals(x.title) : x.articleId != articleId)) continue;
            if (newest == null) newest = x;
            List<Object> answers = new ArrayList<>();
            for (Ans a : x.answers) {
                answers.add(Backend.obj("answer", a.answer, "createTime", x.createTime, "id", x.id * 1000 + answers.size(),
                        "isCorrect", a.correct, "questionId", a.questionId, "userId", u.userId));
            }
            list.add(Backend.obj("accuracyRate", x.rate(), "articleId", x.articleId, "correctNumber", x.correct(), "createTime", x.createTime,
                    "duration", x.duration, "id", x.id, "tag", x.tag, "title", x.title, "total", x.answers.size(), "medal", "",
                    "treadingUserAnswers", answers, "userId", u.userId));
        }
        int players = 0;
        for (List<Rec> l : records.values()) {
            for (Rec x : l) if (x.tag == tag && (title != null ? title.equals(x.title) : x.articleId == articleId)) players++;
        }
        return Backend.obj("answerNum", list.size(), "avatar", List.of(u.avatar), "total", newest == null ? 0 : newest.answers.size(),
                "playVolume", players, "correctNumber", newest == null ? 0 : newest.correct(), "treadingRecord", list);
    }

    /** Questions the user got wrong in the latest try of each part or passage of one practice. */
    Map<JsonObject, Integer> wrong(User u, int tag, int practiceId) {
        Map<JsonObject, Integer> out = new LinkedHashMap<>();
        TreeSet<Integer> seen = new TreeSet<>();
        for (Rec x : of(u)) {
            if (x.tag != tag || !seen.add(x.articleId) || x.practiceId == null || x.practiceId != practiceId) continue;
            JsonObject item = item(tag, x.articleId);
            int n = questionCount(tag, item);
            int right = 0;
            TreeSet<Integer> qs = new TreeSet<>();
            for (Ans a : x.answers) qs.add(a.questionId);
            for (int q : qs) if (x.right(q, key(tag, item, q))) right++;
            if (n - right > 0) out.put(item, n - right);
        }
        return out;
    }

    String key(int tag, JsonObject item, int questionId) {
        List<JsonElement> qs = new ArrayList<>();
        if (tag == 4) item.getAsJsonArray("questions").forEach(qs::add);
        else item.getAsJsonArray("groups").forEach(g -> g.getAsJsonObject().getAsJsonArray("questions").forEach(qs::add));
        for (JsonElement q : qs) if (q.getAsJsonObject().get("id").getAsInt() == questionId) return q.getAsJsonObject().get("answers").getAsString();
        return "";
    }

    Object listenWrong(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        int sum = 0;
        for (Map.Entry<JsonObject, Integer> e : wrong(r.user, 4, r.qInt("type")).entrySet()) {
            JsonObject p = e.getKey();
            sum += e.getValue();
            list.add(Backend.obj("id", p.get("id"), "belong", p.get("belong"), "belongName", p.get("belongName"), "title", p.get("belongName"),
                    "test", p.get("test"), "part", p.get("part"), "modelType", 4, "wrongSum", e.getValue(),
                    "total", p.getAsJsonArray("questions").size(), "fileUrl", "listen/audio/" + p.get("id").getAsInt() + ".mp3"));
        }
        return Backend.obj("sum", sum, "list", list);
    }

    Object readWrong(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<JsonObject, Integer> e : wrong(r.user, 2, r.qInt("type")).entrySet()) {
            JsonObject a = e.getKey();
            list.add(Backend.obj("count", e.getValue(), "id", a.get("id"), "name", a.get("title"), "title", a.get("part"),
                    "subclass", a.get("belongName").getAsString() + " " + a.get("test").getAsString()));
        }
        return list;
    }

    /** type 2: the wrong-question book's subjects with their wrong questions; other types are the collections. */
    Object wrongBook(Backend.Req r, Backend.Route collections) {
        if (r.qInt("type") != 2) {
            if (collections != null) return collections.handler().handle(r);
            return List.of();
        }
        List<Object> out = new ArrayList<>();
        int[][] subjects = {{4}, {2}};
        for (int[] s : subjects) {
            int n = 0;
            for (int practice = 1; practice <= 2; practice++) {
                for (int c : wrong(r.user, s[0], practice).values()) n += c;
            }
            out.add(Backend.obj("name", s[0] == 4 ? "听力" : "阅读", "count", n, "type", s[0], "practiceId", 1));
        }
        return out;
    }

    /** Accuracy, band and per question type counts of the user's tries of a subject (4 listening, 2 reading). */
    Object summary(Backend.Req r) {
        int tag = r.qInt("type");
        if (tag != 4 && tag != 2) throw new Backend.Fail(400, "没有这个科目");
        Map<Integer, int[]> byType = new LinkedHashMap<>();
        for (JsonObject t : items(tag == 4 ? "listenTypes" : "readTypes")) byType.put(t.get("id").getAsInt(), new int[2]);
        int done = 0, right = 0;
        for (Rec x : of(r.user)) {
            if (x.tag != tag) continue;
            JsonObject item = item(tag, x.articleId);
            TreeSet<Integer> qs = new TreeSet<>();
            for (Ans a : x.answers) qs.add(a.questionId);
            for (int q : qs) {
                int[] c = byType.get(typeOf(tag, item, q));
                boolean ok = x.right(q, key(tag, item, q));
                done++;
                if (ok) right++;
                if (c != null) {
                    c[0]++;
                    if (ok) c[1]++;
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject t : items(tag == 4 ? "listenTypes" : "readTypes")) {
            int[] c = byType.get(t.get("id").getAsInt());
            rows.add(Backend.obj("id", t.get("id"), "name", t.get("name"), "lts", (double) c[0], "zqs", (double) c[1],
                    "zql", c[0] == 0 ? 0.0 : Math.round(c[1] * 1000.0 / c[0]) / 10.0));
        }
        int people = 0;
        for (List<Rec> l : records.values()) if (l.stream().anyMatch(x -> x.tag == tag)) people++;
        double rate = done == 0 ? 0 : right / (double) done;
        return Backend.obj("accuracyRate", Math.round(rate * 1000) / 10.0 + "%", "averageScore", String.valueOf(done == 0 ? 0.0 : Backend.band(rate)),
                "practiceSummaries", rows, "target", r.user.target, "total", people);
    }

    int typeOf(int tag, JsonObject item, int questionId) {
        if (tag == 4) {
            for (JsonElement q : item.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("id").getAsInt() == questionId) return q.getAsJsonObject().get("questionType").getAsInt();
            }
            return 0;
        }
        for (JsonElement g : item.getAsJsonArray("groups")) {
            for (JsonElement q : g.getAsJsonObject().getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("id").getAsInt() == questionId) return g.getAsJsonObject().get("typeId").getAsInt();
            }
        }
        return 0;
    }
}
