// Stand-in for the app's backend, account area: the new-user questionnaire and its materials poster, the activation
// code (refused: no code is ever valid here), profile changes with the avatar stored through the Qiniu-like upload,
// the exam target, and feedback with screenshots (multipart). Login, SMS code, user info, target and logout are Backend's.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Account {
    private static final Map<Backend, Account> AREAS = Collections.synchronizedMap(new WeakHashMap<>());

    /** One feedback: who sent it (null: a guest), the text, the jx field, the attached files' names. */
    public record Feedback(Integer userId, String text, String jx, List<String> files) {
    }

    private final Backend b;
    final Map<Integer, JsonObject> questionnaires = new LinkedHashMap<>(); // userId -> identity/basics/objective
    final List<Feedback> feedback = new ArrayList<>();
    int refusedCodes;

    private Account(Backend b) {
        this.b = b;
    }

    static void routes(Backend b) {
        Account a = new Account(b);
        AREAS.put(b, a);
        b.route("GET", "system/register/findPoster", Backend.Access.GUEST, a::poster);
        b.route("POST", "system/register/insert", Backend.Access.USER, a::questionnaire);
        b.route("GET", "app/exchangeCode", Backend.Access.GUEST, a::exchangeCode);
        b.route("POST", "app/user/update", Backend.Access.USER, a::updateUser);
        b.route("POST", "app/user/updateTarget", Backend.Access.USER, a::updateTarget);
        b.route("POST", "data/record/save", Backend.Access.GUEST, a::saveFeedback);
    }

    // ---- public API for tests ----

    /** The account area of a running backend. */
    public static Account of(Backend b) {
        return AREAS.get(b);
    }

    /** Where the app's Qiniu upload (QiNiuWrapper, system property ielts.storageUrl) should send files: the one file
     *  store, which the speaking area keeps (avatars, recorded answers, the examiner's audio). */
    public String storageUrl() {
        return Speaking.of(b).storageUrl();
    }

    /** The questionnaire answers a user sent (identity, basics, objective), or null. */
    public JsonObject questionnaire(String phone) {
        synchronized (b) {
            User u = b.users.get(phone);
            return u == null ? null : questionnaires.get(u.userId);
        }
    }

    /** Whether a file is stored under the key. */
    public boolean isStored(String key) {
        synchronized (b) {
            return Speaking.of(b).stored(key) != null;
        }
    }

    public List<Feedback> feedback() {
        synchronized (b) {
            return new ArrayList<>(feedback);
        }
    }

    /** Activation codes tried (all refused). */
    public int refusedCodes() {
        synchronized (b) {
            return refusedCodes;
        }
    }

    // ---- new-user questionnaire and materials poster ----

    /** The materials poster everyone may claim, with who claimed it lately and what others said. */
    Object poster(Backend.Req r) {
        return posterOf(b.data.getAsJsonObject("registerPosters").get("general").getAsString());
    }

    /** Keeps the new user's answers; the poster offered follows their last score (1-2 beginner, 3-4 advanced). */
    Object questionnaire(Backend.Req r) {
        int identity = answer(r, "identity", 5), basics = answer(r, "basics", 4), objective = answer(r, "objective", 4);
        JsonObject q = new JsonObject();
        q.addProperty("identity", identity);
        q.addProperty("basics", basics);
        q.addProperty("objective", objective);
        questionnaires.put(r.user.userId, q);
        return posterOf(b.data.getAsJsonObject("registerPosters").get(basics <= 2 ? "beginner" : "advanced").getAsString());
    }

    private static int answer(Backend.Req r, String name, int choices) {
        try {
            int v = Integer.parseInt(r.b(name));
            if (v >= 1 && v <= choices) return v;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Fail(400, "请完成问卷：" + name);
    }

    private Object posterOf(String img) {
        List<Object> claimed = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(questionnaires.keySet());
        Collections.reverse(ids);
        for (int id : ids) {
            for (User u : b.users.values()) {
                if (u.userId == id) claimed.add(Backend.obj("name", u.nickName + " 已领取资料", "avatar", u.avatar));
            }
        }
        for (JsonElement e : b.data.getAsJsonArray("registerClaims")) claimed.add(e);
        return Backend.obj("img", img, "chats1", claimed, "chats2", b.data.getAsJsonArray("registerChats"));
    }

    // ---- activation code ----

    /** No activation code is valid: every one is refused. */
    Object exchangeCode(Backend.Req r) {
        String code = r.query.getOrDefault("code", "").trim();
        if (code.isEmpty()) throw new Backend.Fail(400, "请输入激活码");
        refusedCodes++;
        throw new Backend.Fail(400, "激活码无效或已被使用");
    }

    // ---- profile ----

    /** Changes the nickname and/or the avatar (which must be a stored file). */
    Object updateUser(Backend.Req r) {
        String nickName = r.b("nickName").trim();
        String avatar = r.b("avatar").trim();
        if (nickName.isEmpty() && avatar.isEmpty()) throw new Backend.Fail(400, "没有要修改的内容");
        if (nickName.length() > 16) throw new Backend.Fail(400, "昵称不能超过16个字");
        if (!avatar.isEmpty()) {
            String key = avatar.replaceFirst("^[a-z]+://[^/]+/", "");
            if (!isStored(key)) throw new Backend.Fail(400, "头像未上传");
            r.user.avatar = avatar;
        }
        if (!nickName.isEmpty()) r.user.nickName = nickName;
        return null;
    }

    // ---- exam target ----

    /** Target score, exam date (today or later), last result and weak subjects. */
    Object updateTarget(Backend.Req r) {
        String date = r.b("examinationTime");
        if (!date.isEmpty()) {
            try {
                if (LocalDate.parse(date.substring(0, Math.min(10, date.length()))).isBefore(b.today())) {
                    throw new Backend.Fail(400, "考试时间不能早于今天");
                }
            } catch (DateTimeParseException e) {
                throw new Backend.Fail(400, "考试时间格式不正确");
            }
        }
        User u = r.user;
        u.target = r.b("score");
        u.examinationTime = date;
        u.lastResult = r.b("lastResult");
        u.learningWeakness = r.b("learningWeakness");
        return null;
    }

    // ---- help and feedback ----

    /** Feedback: text (required), jx, and a screenshot file when attached. */
    Object saveFeedback(Backend.Req r) {
        Map<String, String> files = new LinkedHashMap<>();
        Map<String, String> form = form(r, files);
        String text = form.getOrDefault("text", "").trim();
        if (text.isEmpty()) throw new Backend.Fail(400, "请输入问题描述");
        feedback.add(new Feedback(r.user == null ? null : r.user.userId, text, form.getOrDefault("jx", ""),
                filesNamed(r)));
        return feedback.size();
    }

    // ---- multipart/form-data ----

    /** The form fields of a multipart body; files go to files (field name -> content as read). */
    static Map<String, String> form(Backend.Req r, Map<String, String> files) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String[] p : parts(r.text)) {
            if (p[1] != null) files.put(p[0], p[2]);
            else fields.put(p[0], p[2]);
        }
        return fields;
    }

    /** The file names sent in a multipart body. */
    static List<String> filesNamed(Backend.Req r) {
        List<String> out = new ArrayList<>();
        for (String[] p : parts(r.text)) {
            if (p[1] != null) out.add(p[1]);
        }
        return out;
    }

    /** Parts as {name, filename or null, content}. */
    static List<String[]> parts(String body) {
        List<String[]> out = new ArrayList<>();
        if (!body.startsWith("--")) return out;
        String boundary = body.substring(0, body.indexOf("\r\n"));
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            out.add(new String[]{name.group(1), file.find() ? file.group(1) : null, content});
        }
        return out;
    }
}
