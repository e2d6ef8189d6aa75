// Stand-in for the app's backend, writing area: Cambridge writing tasks and model essays, the "machine" questions,
// a user's essays, collections, the model-essay quota (findMembers subject 3) and AI essay correction, which is
// computed here from the essay itself (length, sentences, vocabulary, linking words). Content comes from data.json
// (writeBooks, writeTypes, writeTopics, writeQuestions, writeMachineTopics, writeMachine, writeQuota); each user's
// essays, corrections, collections and used free tries are kept in memory.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class Writing {
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int MEMBER = 20; // what the quota endpoints answer for a member (unlimited)
    static final String[] LINKERS = {"however", "therefore", "moreover", "furthermore", "in addition", "firstly",
            "secondly", "finally", "consequently", "although", "because", "for example", "in conclusion", "while"};
    static final String[][] BETTER = {{"a lot of", "a large number of"}, {"very", "highly"}, {"good", "beneficial"},
            {"bad", "detrimental"}, {"think", "believe"}, {"big", "considerable"}, {"get", "obtain"}};

    /** One user's writing records. */
    static final class Records {
        final List<JsonObject> answers = new ArrayList<>();
        final List<JsonObject> corrections = new ArrayList<>();
        final Set<Integer> collected = new LinkedHashSet<>();
        int essayViews;
        int aiCorrections;
    }

    static final Map<Backend, Writing> AREAS = new java.util.WeakHashMap<>();
    final Backend b;
    final Map<Integer, Records> records = new HashMap<>(); // by userId
    int nextId = 1;

    Writing(Backend b) {
        this.b = b;
    }

    static Writing routes(Backend b) {
        Writing w = new Writing(b);
        w.shared("GET", "read/type", Backend.Access.GUEST, r -> "3".equals(r.query.get("type")), w::types);
        b.route("GET", "original/wquestion/findWList", Backend.Access.USER, w::cambridge);
        b.route("POST", "original/wquestion/findWPractice", Backend.Access.USER, w::machine);
        b.route("GET", "original/wquestion/writeCollectList", Backend.Access.USER, w::collectedList);
        w.shared("POST", "spoken/collect", Backend.Access.USER, r -> "3".equals(r.b("type")), w::collect);
        w.shared("GET", "spoken/findMembers", Backend.Access.USER, r -> "3".equals(r.query.get("subject")), w::essayQuota);
        b.route("GET", "original/answer/getAnswer", Backend.Access.USER, w::answers);
        b.route("POST", "original/answer/addAnswer", Backend.Access.USER, w::addAnswer);
        b.route("GET", "app/evaluationScoring/getRemainingTimes", Backend.Access.USER, w::remaining);
        b.route("POST", "app/evaluationScoring/aiScoring", Backend.Access.USER, w::aiScoring);
        b.route("POST", "app/evaluationScoring/getAiScoring", Backend.Access.USER, w::correction);
        b.route("POST", "app/evaluationScoring/getAllAiScoringByType", Backend.Access.USER, w::corrections);
        AREAS.put(b, w);
        return w;
    }

    /** A path other areas answer too: this area answers the requests mine() accepts, the route there before the rest. */
    void shared(String method, String path, Backend.Access access, Predicate<Backend.Req> mine, Backend.Handler h) {
        Backend.Route before = b.routes.get(method + " " + path);
        b.route(method, path, access, r -> {
            if (mine.test(r)) return h.handle(r);
            if (before == null) throw new Backend.Fail(400, "参数错误");
            return before.handler().handle(r);
        });
    }

    // ---- public API for tests ----

    /** The writing area of a running stand-in. */
    public static Writing in(Backend b) {
        return AREAS.get(b);
    }

    /** The user's submitted essays (answer, wordCount, titleId, aiScoring ...). */
    public List<JsonObject> answersOf(String phone) {
        synchronized (b) {
            return new ArrayList<>(of(b.user(phone)).answers);
        }
    }

    /** The user's AI corrections (questionId, answerId, type, result ...). */
    public List<JsonObject> correctionsOf(String phone) {
        synchronized (b) {
            return new ArrayList<>(of(b.user(phone)).corrections);
        }
    }

    Records of(User u) {
        return records.computeIfAbsent(u.userId, k -> new Records());
    }

    // ---- questions ----

    /** The tabs of a list: Cambridge (practiceId 1) by book, question type or topic; machine (2) topics of a task. */
    Object types(Backend.Req r) {
        int id = r.qInt("id");
        List<Object> out = new ArrayList<>();
        if ("2".equals(r.query.get("practiceId"))) {
            int task = id == 3 ? 2 : 1;
            for (JsonObject t : list("writeMachineTopics")) {
                if (t.get("task").getAsInt() == task) out.add(Backend.obj("theme", t.get("theme"), "id", t.get("id"), "name", t.get("name")));
            }
            return out;
        }
        String name = id == 1 ? "writeBooks" : id == 2 ? "writeTypes" : "writeTopics";
        for (JsonObject t : list(name)) out.add(Backend.obj("theme", t.get("name"), "id", t.get("id"), "name", t.get("name")));
        return out;
    }

    /** Cambridge tasks of a book (by test), or of a question type or topic (by book). */
    Object cambridge(Backend.Req r) {
        String book = r.query.get("title"), topic = r.query.get("topic"), type = r.query.get("questionType");
        Map<String, List<Object>> groups = new java.util.LinkedHashMap<>();
        for (JsonObject q : list("writeQuestions")) {
            if (book != null && !book.equals(q.get("book").getAsString())) continue;
            if (topic != null && !topic.equals(q.get("topic").getAsString())) continue;
            if (type != null && !type.equals(q.get("questionType").getAsString())) continue;
            String group = book != null ? q.get("testNumber").getAsString() : bookName(q);
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(child(q, r.user));
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((test, children) -> out.add(Backend.obj("test", test, "list", children)));
        return out;
    }

    /** Machine questions of a task ("1" task 2, "2" task 1) and topic ("全部": every topic), newest first. */
    Object machine(Backend.Req r) {
        int task = "1".equals(r.b("tag")) ? 2 : "2".equals(r.b("tag")) ? 1 : 0;
        if (task == 0) throw new Backend.Fail(400, "参数错误");
        String topic = r.b("topic");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject q : list("writeMachine")) {
            if (q.get("task").getAsInt() != task) continue;
            if (!topic.isEmpty() && !topic.equals("全部") && !topic.equals(q.get("topic").getAsString())) continue;
            found.add(q);
        }
        found.sort((x, y) -> y.get("date").getAsString().compareTo(x.get("date").getAsString()));
        List<Object> out = new ArrayList<>();
        for (JsonObject q : found) out.add(child(q, r.user));
        return out;
    }

    /** A question as the app's ChildrenBean. */
    Map<String, Object> child(JsonObject q, User u) {
        boolean machine = q.has("task");
        Map<String, Object> c = Backend.obj("id", q.get("id"), "content", q.get("content"), "essay", q.get("essay"),
                "img", q.get("img"), "practiceId", machine ? 2 : 1, "modelType", 3,
                "isLike", u != null && of(u).collected.contains(q.get("id").getAsInt()) ? 1 : 0);
        if (machine) {
            c.put("title", q.get("title"));
            c.put("testNumber", q.get("date"));
            c.put("taskNumber", "Task " + q.get("task").getAsInt());
            c.put("belongName", q.get("topic"));
        } else {
            c.put("testNumber", q.get("testNumber"));
            c.put("taskNumber", q.get("taskNumber"));
            c.put("belongName", bookName(q));
        }
        return c;
    }

    String bookName(JsonObject q) {
        for (JsonObject bk : list("writeBooks")) {
            if (bk.get("id").equals(q.get("book"))) return bk.get("name").getAsString();
        }
        return "";
    }

    JsonObject question(int id) {
        for (String name : new String[]{"writeQuestions", "writeMachine"}) {
            for (JsonObject q : list(name)) if (q.get("id").getAsInt() == id) return q;
        }
        return null;
    }

    // ---- collections ----

    /** Collects or uncollects a writing question; answers whether it is collected now. */
    Object collect(Backend.Req r) {
        int id;
        try {
            id = Integer.parseInt(r.b("questionId"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, "参数错误");
        }
        if (question(id) == null) throw new Backend.Fail(400, "题目不存在");
        Set<Integer> set = of(r.user).collected;
        if (set.remove(id)) return false;
        set.add(id);
        return true;
    }

    /** Collected writing questions: type 1 Cambridge, 2 machine. */
    Object collectedList(Backend.Req r) {
        int type = r.qInt("type");
        List<Object> out = new ArrayList<>();
        for (int id : of(r.user).collected) {
            JsonObject q = question(id);
            if (q.has("task") == (type == 2)) out.add(child(q, r.user));
        }
        return out;
    }

    // ---- the model-essay quota ----

    /** findMembers(3, type): 20 for a member; otherwise the free views left (type 2 spends one). */
    Object essayQuota(Backend.Req r) {
        if (b.isMember(r.user)) return MEMBER;
        Records rec = of(r.user);
        int left = Math.max(0, quota("essayViews") - rec.essayViews);
        if (r.qInt("type") == 2 && left > 0) {
            rec.essayViews++;
            left--;
        }
        return left;
    }

    int quota(String name) {
        return b.data.getAsJsonObject("writeQuota").get(name).getAsInt();
    }

    // ---- my essays ----

    /** The user's essays on a question, with how many people answered it. */
    Object answers(Backend.Req r) {
        int titleId = r.qInt("titleId");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : of(r.user).answers) if (a.get("titleId").getAsInt() == titleId) mine.add(a);
        java.util.Collections.reverse(mine);
        Set<Integer> people = new HashSet<>();
        List<String> avatars = new ArrayList<>();
        int total = 0;
        for (Map.Entry<Integer, Records> e : records.entrySet()) {
            for (JsonObject a : e.getValue().answers) {
                if (a.get("titleId").getAsInt() != titleId) continue;
                total++;
                if (people.add(e.getKey())) {
                    for (User u : b.users.values()) if (u.userId == e.getKey() && avatars.size() < 3) avatars.add(u.avatar);
                }
            }
        }
        return Backend.obj("avatars", avatars, "card", "", "list", mine, "peopel", people.size(), "totalNumber", total);
    }

    Object addAnswer(Backend.Req r) {
        int titleId;
        try {
            titleId = Integer.parseInt(r.b("titleId"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, "参数错误");
        }
        JsonObject q = question(titleId);
        if (q == null) throw new Backend.Fail(400, "题目不存在");
        String text = r.b("answer").trim();
        if (text.isEmpty()) throw new Backend.Fail(400, "请输入作文内容");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId++);
        a.addProperty("titleId", titleId);
        a.addProperty("userId", r.user.userId);
        a.addProperty("answer", text);
        a.addProperty("wordCount", text.split("\\s+").length); // as the input screen counts: words between spaces and line breaks
        a.addProperty("answerTime", String.valueOf(Math.max(0, r.body.has("answerTime") ? r.body.get("answerTime").getAsLong() : 0)));
        a.addProperty("createTime", now());
        a.addProperty("question", q.get("content").getAsString());
        a.addProperty("aiScoring", 0);
        of(r.user).answers.add(a);
        return null;
    }

    // ---- AI correction ----

    /** Corrections left: 20 for a member, otherwise the free ones left. */
    Object remaining(Backend.Req r) {
        if (b.isMember(r.user)) return MEMBER;
        return Math.max(0, quota("aiCorrections") - of(r.user).aiCorrections);
    }

    /** Corrects one of the user's essays (answerId) or a question and essay typed in; spends a free try of a non-member. */
    Object aiScoring(Backend.Req r) {
        Records rec = of(r.user);
        long answerId = r.body.has("answerId") && !r.body.get("answerId").isJsonNull() ? r.body.get("answerId").getAsLong() : 0;
        JsonObject answer = null;
        String question = r.b("question"), text = r.b("answer");
        if (answerId > 0) {
            for (JsonObject a : rec.answers) if (a.get("id").getAsLong() == answerId) answer = a;
            if (answer == null) throw new Backend.Fail(400, "作文不存在");
            question = answer.get("question").getAsString();
            text = answer.get("answer").getAsString();
        }
        if (question.trim().isEmpty() || text.trim().isEmpty()) throw new Backend.Fail(400, "请输入写作题目和内容");
        if (!b.isMember(r.user)) {
            if (rec.aiCorrections >= quota("aiCorrections")) throw new Backend.Fail(400, "免费批改次数已用完，开通会员即可无限批改");
            rec.aiCorrections++;
        }
        JsonObject c = new JsonObject();
        int type;
        try {
            type = Integer.parseInt(r.b("type"));
        } catch (NumberFormatException e) {
            type = 2;
        }
        JsonObject q = answer == null ? null : question(answer.get("titleId").getAsInt());
        c.addProperty("questionId", q == null ? 0 : q.get("id").getAsLong());
        c.addProperty("answerId", answer == null ? 100000 + nextId++ : answerId);
        c.addProperty("type", type);
        c.addProperty("title", q == null ? "" : q.has("task") ? q.get("title").getAsString() : bookName(q) + " " + q.get("testNumber").getAsString());
        c.addProperty("taskNumber", q == null ? "" : q.has("task") ? "Task" + q.get("task").getAsInt() : q.get("taskNumber").getAsString());
        c.addProperty("question", question);
        c.addProperty("createTime", now());
        c.add("result", b.gson.toJsonTree(correct(text, q != null && (q.has("task") ? q.get("task").getAsInt() == 1 : q.get("taskNumber").getAsString().endsWith("1")))));
        rec.corrections.add(c);
        if (answer != null) answer.addProperty("aiScoring", 1);
        return true;
    }

    Object correction(Backend.Req r) {
        long answerId = r.body.has("answerId") && !r.body.get("answerId").isJsonNull() ? r.body.get("answerId").getAsLong() : 0;
        for (JsonObject c : of(r.user).corrections) {
            if (c.get("answerId").getAsLong() == answerId) return c.get("result");
        }
        throw new Backend.Fail(400, "暂无批改结果");
    }

    /** The user's corrections of a type (-1 all, 0 Cambridge, 1 machine, 2 other), newest first, a page at a time. */
    Object corrections(Backend.Req r) {
        int type = r.body.has("type") ? r.body.get("type").getAsInt() : -1;
        int page = Math.max(1, r.body.has("pageNum") ? r.body.get("pageNum").getAsInt() : 1);
        int size = Math.max(1, r.body.has("pageSize") ? r.body.get("pageSize").getAsInt() : 10);
        List<JsonObject> all = new ArrayList<>(of(r.user).corrections);
        java.util.Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : all) {
            if (type != -1 && c.get("type").getAsInt() != type) continue;
            out.add(Backend.obj("createTime", c.get("createTime"), "questionId", c.get("questionId"), "answerId", c.get("answerId"),
                    "correctionContent", c.get("result").toString(), "type", c.get("type"), "title", c.get("title"),
                    "taskNumber", c.get("taskNumber"), "question", c.get("question"), "isAnswer", 1));
        }
        int from = Math.min(out.size(), (page - 1) * size);
        return new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    /** The correction of an essay: overall band (one), four criteria with remarks (two), sentence edits (three), a revised essay (four). */
    static Map<String, Object> correct(String essay, boolean task1) {
        List<String> words = words(essay);
        List<String> sentences = new ArrayList<>();
        for (String s : essay.trim().split("(?<=[.!?])\\s+")) if (!s.isBlank()) sentences.add(s.trim());
        Set<String> distinct = new HashSet<>(words);
        String lower = " " + essay.toLowerCase(Locale.ROOT) + " ";
        int linkers = 0;
        for (String l : LINKERS) if (lower.contains(" " + l + " ") || lower.contains(" " + l + ",")) linkers++;
        int need = task1 ? 150 : 250;
        int n = words.size();
        double task = n >= need ? 7 : n >= need * 0.8 ? 6 : n >= need * 0.6 ? 5.5 : n >= need * 0.4 ? 5 : 4;
        double coherence = Math.min(7.5, 4.5 + 0.5 * linkers);
        double ratio = n == 0 ? 0 : (double) distinct.size() / n;
        double lexical = half(Math.min(8, 3.5 + ratio * 5));
        int avg = sentences.isEmpty() ? 0 : n / sentences.size();
        double grammar = avg >= 12 && avg <= 25 ? 6.5 : avg >= 8 && avg <= 32 ? 5.5 : 4.5;
        double overall = half((task + coherence + lexical + grammar) / 4);
        List<String> edits = new ArrayList<>();
        StringBuilder revised = new StringBuilder();
        for (String s : sentences) {
            String better = improve(s);
            if (!better.equals(s) && edits.size() < 5) edits.add((edits.size() + 1) + ". 原文：" + s + " 修改后：" + better);
            revised.append(revised.length() == 0 ? "" : " ").append(better);
        }
        String two = "1. 任务完成: " + task + " 全文共" + n + "词，要求至少" + need + "词" + (n >= need ? "，篇幅达标。" : "，篇幅不足。")
                + "\n2. 连贯与衔接: " + coherence + " 使用了" + linkers + "种衔接词" + (linkers >= 4 ? "，段落衔接自然。" : "，建议多用衔接词。")
                + "\n3. 词汇丰富度: " + lexical + " 共" + distinct.size() + "个不同的词" + (ratio >= 0.6 ? "，用词丰富。" : "，重复较多。")
                + "\n4. 语法多样性: " + grammar + " 共" + sentences.size() + "句，平均每句约" + avg + "词。"
                + "\n提升建议：" + (n < need ? "扩充论证到" + need + "词以上；" : "") + (linkers < 4 ? "增加衔接词；" : "") + "替换口语化的词汇。";
        return Backend.obj("one", "总分：" + overall + "分", "two", two, "three", edits, "four", "优化范文" + revised);
    }

    static String improve(String s) {
        String out = s;
        for (String[] p : BETTER) out = out.replaceAll("(?i)\\b" + p[0] + "\\b", p[1]);
        return out.isEmpty() ? out : Character.toUpperCase(out.charAt(0)) + out.substring(1);
    }

    static double half(double x) {
        return Math.round(x * 2) / 2.0;
    }

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^a-z']+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    String now() {
        return LocalDateTime.now(b.clock).format(SECOND);
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }
}
