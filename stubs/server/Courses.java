// Stand-in for the app's backend, courses area: the course centre's lessons by category (courseList), each
// sub-category with its courses and their video addresses, from data.json's "courseCategories" and "courses";
// and the ability test: its questions (QuestionList, limited to "evalFreeTries" tests for non-members), the
// submitted answers marked against the questions' rightAnswer fields (submitAnswer), each user's results
// (ability/record) and history (recordList).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Courses {
    /** One finished test: whose, when, and the result EvalTestBean carries. */
    static final class Result {
        final int userId;
        final int totalRight;
        final String createTime;
        final Map<String, Object> bean;

        Result(int userId, int totalRight, String createTime, Map<String, Object> bean) {
            this.userId = userId;
            this.totalRight = totalRight;
            this.createTime = createTime;
            this.bean = bean;
        }
    }

    final Backend b;
    final List<Result> results = new ArrayList<>();

    Courses(Backend b) {
        this.b = b;
    }

    static Courses routes(Backend b) {
        Courses c = new Courses(b);
        b.route("POST", "app/courseList", Backend.Access.USER, c::courseList);
        b.route("GET", "app/QuestionList", Backend.Access.USER, c::questionList);
        b.route("POST", "app/submitAnswer", Backend.Access.USER, c::submit);
        b.route("GET", "app/ability/record", Backend.Access.USER, c::record);
        b.route("GET", "app/recordList", Backend.Access.USER, c::recordList);
        return c;
    }

    /** The sub-categories of one course type (category) with their courses (CourseBean). */
    Object courseList(Backend.Req r) {
        int type;
        try {
            type = Integer.parseInt(r.b("type"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail(400, "参数 type 不是数字");
        }
        JsonObject cat = b.find("courseCategories", type);
        if (cat == null) throw new Backend.Fail(400, "没有这类课程");
        List<Object> out = new ArrayList<>();
        for (JsonElement s : cat.getAsJsonArray("subs")) {
            JsonObject sub = s.getAsJsonObject();
            List<JsonObject> courses = new ArrayList<>();
            for (JsonElement c : b.data.getAsJsonArray("courses")) {
                if (c.getAsJsonObject().get("subId").getAsInt() == sub.get("id").getAsInt()) courses.add(c.getAsJsonObject());
            }
            out.add(Backend.obj("id", sub.get("id"), "name", sub.get("name"), "sort", sub.get("sort"), "courseList", courses));
        }
        return out;
    }

    // ---- ability test ----

    /** The test's questions; a non-member who has used the free tests is refused. */
    Object questionList(Backend.Req r) {
        int free = b.data.get("evalFreeTries").getAsInt();
        if (!b.isMember(r.user) && resultsOf(r.user).size() >= free) throw new Backend.Fail(400, free + "次测试机会已用完");
        return b.data.getAsJsonObject("evalTest");
    }

    /** Marks the answers against the key, keeps the result and answers it. */
    Object submit(Backend.Req r) {
        JsonArray answers = r.body.has("answers") ? r.body.getAsJsonArray("answers") : new JsonArray();
        if (answers.isEmpty()) throw new Backend.Fail(400, "请先作答");
        Map<Integer, Map<String, String>> key = key();
        int[] total = new int[4], right = new int[4];
        Map<String, Boolean> marked = new HashMap<>();
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            int type = a.get("type").getAsInt();
            String id = a.get("questionId").getAsString();
            String want = key.getOrDefault(type, Map.of()).get(id);
            if (want == null) continue;
            marked.put(type + ":" + id, same(a.get("answer").getAsString(), want));
        }
        for (Map.Entry<Integer, Map<String, String>> part : key.entrySet()) {
            for (String id : part.getValue().keySet()) {
                total[part.getKey()]++;
                if (marked.getOrDefault(part.getKey() + ":" + id, false)) right[part.getKey()]++;
            }
        }
        int vocab = 0, vocabTotal = 0, sentence = 0, sentenceTotal = 0;
        for (String id : key.get(3).keySet()) {
            boolean ok = marked.getOrDefault("3:" + id, false);
            if (Integer.parseInt(id) < 8) {
                vocabTotal++;
                if (ok) vocab++;
            } else {
                sentenceTotal++;
                if (ok) sentence++;
            }
        }
        int totalRight = right[1] + right[2] + right[3], all = total[1] + total[2] + total[3];
        int ci = score(vocab, vocabTotal), luo = score(right[2], total[2]), xin = score(right[1], total[1]);
        int ju = score(sentence, sentenceTotal), fa = score(totalRight, all);
        String typing = (ci >= 14 ? "W" : "P") + (luo >= 14 ? "L" : "I") + (xin >= 14 ? "A" : "U")
                + (ju >= 14 ? "C" : "M") + (fa >= 14 ? "N" : "F");
        int lower = 0;
        for (Result x : results) if (x.totalRight < totalRight) lower++;
        String exceed = (results.isEmpty() ? 50 : Math.round(lower * 100f / results.size())) + "%";
        int id = results.size() + 1;
        Map<String, Object> typingVo = Backend.obj("id", id, "typing", typing,
                "listen", "听力答对" + right[1] + "/" + total[1] + "题", "read", "阅读答对" + right[2] + "/" + total[2] + "题",
                "spoken", "口语参考听力与词汇的表现", "write", "写作参考阅读与语法的表现",
                "wlacn", "词汇+语法答对" + right[3] + "/" + total[3] + "题");
        Map<String, Object> bean = Backend.obj("id", id, "typing", typing, "typings", List.of(typingVo), "exceed", exceed,
                "ci", ci, "luo", luo, "xin", xin, "ju", ju, "fa", fa,
                "listenTotalNum", total[1], "listenRightNum", right[1], "readTotalNum", total[2], "readRightNum", right[2],
                "grammarAndVocabularyTotalNum", total[3], "grammarAndVocabularyRightNum", right[3],
                "totalRightNum", totalRight, "totalWrongNum", all - totalRight);
        results.add(new Result(r.user.userId, totalRight,
                LocalDateTime.now(b.clock).format(Backend.MINUTE), bean));
        return bean;
    }

    /** One of the user's results (as a one-item list). */
    Object record(Backend.Req r) {
        int id = r.qInt("id");
        for (Result x : resultsOf(r.user)) if (x.bean.get("id").equals(id)) return List.of(x.bean);
        throw new Backend.Fail(400, "没有这条测评记录");
    }

    /** The user's finished tests, newest first. */
    Object recordList(Backend.Req r) {
        List<Object> out = new ArrayList<>();
        for (Result x : resultsOf(r.user)) out.add(0, Backend.obj("createTime", x.createTime, "id", x.bean.get("id"), "typing", x.bean.get("typing")));
        return out;
    }

    List<Result> resultsOf(User u) {
        List<Result> out = new ArrayList<>();
        for (Result x : results) if (x.userId == u.userId) out.add(x);
        return out;
    }

    /** Right answers by part (1 listening, 2 reading, 3 grammar and vocabulary) and question id. */
    Map<Integer, Map<String, String>> key() {
        JsonObject test = b.data.getAsJsonObject("evalTest");
        Map<Integer, Map<String, String>> key = new HashMap<>();
        Map<String, String> listen = new java.util.LinkedHashMap<>(), read = new java.util.LinkedHashMap<>(), grammar = new java.util.LinkedHashMap<>();
        for (JsonElement e : test.getAsJsonArray("listen")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("questionTitles")) {
                listen.put(t.getAsJsonObject().get("id").getAsString(), t.getAsJsonObject().get("rightAnswer").getAsString());
            }
        }
        for (JsonElement e : test.getAsJsonArray("read")) {
            for (JsonElement q : e.getAsJsonObject().getAsJsonArray("readQuestions")) {
                read.put(q.getAsJsonObject().get("id").getAsString(), q.getAsJsonObject().get("rightAnswer").getAsString());
            }
        }
        int[] first = {1, 3, 8}; // the pages number their answers from these ids
        JsonArray pages = test.getAsJsonArray("grammarAndVocabulary");
        for (int p = 0; p < pages.size() && p < first.length; p++) {
            String[] parts = pages.get(p).getAsJsonObject().get("rightAnswer").getAsString().split(",");
            for (int k = 0; k < parts.length; k++) grammar.put(String.valueOf(first[p] + k), parts[k].trim());
        }
        key.put(1, listen);
        key.put(2, read);
        key.put(3, grammar);
        return key;
    }

    /** Same answer whatever the case, spacing and the order of its comma-separated parts or letters. */
    static boolean same(String given, String want) {
        return norm(given).equals(norm(want));
    }

    static String norm(String s) {
        String[] parts = s.toLowerCase().split(",");
        for (int i = 0; i < parts.length; i++) parts[i] = parts[i].replaceAll("[^a-z0-9]", "");
        if (parts.length == 1 && parts[0].matches("[a-e]{2,5}")) parts = parts[0].split("");
        Arrays.sort(parts);
        return String.join(",", parts);
    }

    /** A share of right answers on the result's 0-28 scale. */
    static int score(int right, int total) {
        return total == 0 ? 0 : Math.round(right * 28f / total);
    }
}
