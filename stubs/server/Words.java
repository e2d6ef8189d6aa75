// Stand-in for the app's backend, vocabulary area (package words): word books, the daily plan, learning and review
// records, the new-word book, quick brush, word lists, look-up, error reports and the check-in calendar.
// Books and words are seeded from data.json ("wordBooks", "words"); each user's records are kept here in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class Words {
    /** One user's vocabulary records. */
    static final class State {
        String bookId = "";
        int wordSize = 20;                                     // new words a day
        int days = 0;                                          // days the plan takes
        Map<Long, Integer> counts = new HashMap<>();           // word -> times known (3: mastered)
        Map<Long, Integer> errors = new HashMap<>();           // word -> times not known
        Map<Long, LocalDate> learnedOn = new HashMap<>();
        Map<LocalDate, Long> duration = new HashMap<>();       // ms studied a day
        Map<Long, LocalDate> review = new LinkedHashMap<>();   // words waiting for review -> day saved
        Map<LocalDate, Integer> reviewed = new HashMap<>();    // words reviewed a day
        List<long[]> newWords = new ArrayList<>();             // {id, wordId, epoch day}
        TreeSet<LocalDate> clockIns = new TreeSet<>();
        List<String> reports = new ArrayList<>();
        int reviewBatch = 0;
    }

    final Backend b;
    final Map<Integer, State> states = new HashMap<>();
    int newWordIds = 0;

    Words(Backend b) {
        this.b = b;
    }

    static Words routes(Backend b) {
        Words w = new Words(b);
        WORDS.put(b, w);
        b.route("GET", "app/word/getBooks", Backend.Access.USER, w::books);
        b.route("GET", "app/word/home", Backend.Access.USER, w::home);
        b.route("GET", "app/word/user/config", Backend.Access.USER, w::config);
        b.route("POST", "app/word/config/update", Backend.Access.USER, w::update);
        b.route("GET", "app/word/list", Backend.Access.USER, w::toLearn);
        b.route("POST", "app/word/saveRecord", Backend.Access.USER, w::saveRecord);
        b.route("POST", "app/word/saveUserDuration", Backend.Access.USER, w::saveDuration);
        b.route("POST", "word/review/saveWordToReview", Backend.Access.USER, w::saveToReview);
        b.route("GET", "word/review/find", Backend.Access.USER, w::reviewFind);
        b.route("POST", "word/review/save", Backend.Access.USER, w::reviewSave);
        b.route("POST", "app/word/addWordNew", Backend.Access.USER, w::addNew);
        b.route("GET", "app/word/wordNewList", Backend.Access.USER, w::newList);
        b.route("DELETE", "app/word/delWordNew", Backend.Access.USER, w::delNew);
        b.route("GET", "app/word/quickBrush", Backend.Access.USER, w::quickBrush);
        b.route("POST", "app/word/quickBrushSubmit", Backend.Access.USER, w::quickBrushSubmit);
        b.route("GET", "app/word/findWordDetails", Backend.Access.USER, r -> w.bean(w.word(r.qInt("wordId")), w.state(r)));
        b.route("GET", "app/word/findByWord", Backend.Access.USER, w::findByWord);
        b.route("GET", "app/word/wordList", Backend.Access.USER, w::wordList);
        b.route("POST", "system/record/v1/save", Backend.Access.USER, w::report);
        b.route("POST", "app/word/clockIn", Backend.Access.USER, w::clockIn);
        b.route("GET", "app/word/clock/list", Backend.Access.USER, w::clockList);
        b.route("GET", "app/word/clock/info", Backend.Access.USER, w::clockInfo);
        return w;
    }

    static final Map<Backend, Words> WORDS = new java.util.WeakHashMap<>();

    // ---- public API for tests ----

    /** The vocabulary area of a running stand-in. */
    public static Words of(Backend b) {
        return WORDS.get(b);
    }

    /** The book a user studies ("" if none). */
    public String bookOf(String phone) {
        synchronized (b) {
            return state(b.user(phone)).bookId;
        }
    }

    /** Words a user has learnt (known at least once). */
    public int learned(String phone) {
        synchronized (b) {
            return state(b.user(phone)).learnedOn.size();
        }
    }

    /** How often a user knew (1, 2; 3: mastered) a word. */
    public int count(String phone, long wordId) {
        synchronized (b) {
            return state(b.user(phone)).counts.getOrDefault(wordId, 0);
        }
    }

    /** Word ids in a user's new-word book. */
    public List<Long> newWords(String phone) {
        synchronized (b) {
            List<Long> ids = new ArrayList<>();
            for (long[] n : state(b.user(phone)).newWords) ids.add(n[1]);
            return ids;
        }
    }

    /** Words waiting for a user's review. */
    public List<Long> toReview(String phone) {
        synchronized (b) {
            return new ArrayList<>(state(b.user(phone)).review.keySet());
        }
    }

    /** Days a user checked in. */
    public List<String> clockIns(String phone) {
        synchronized (b) {
            List<String> out = new ArrayList<>();
            state(b.user(phone)).clockIns.forEach(d -> out.add(d.toString()));
            return out;
        }
    }

    /** Error reports a user sent. */
    public int reports(String phone) {
        synchronized (b) {
            return state(b.user(phone)).reports.size();
        }
    }

    /** Chooses the user's book and plan as the plan screen does. */
    public void choose(String phone, String bookId, int wordSize) {
        synchronized (b) {
            State s = state(b.user(phone));
            s.bookId = bookId;
            s.wordSize = wordSize;
        }
    }

    /** Marks words learnt today (as learning them does) and queues them for review. */
    public void learn(String phone, long... wordIds) {
        synchronized (b) {
            State s = state(b.user(phone));
            for (long id : wordIds) {
                s.counts.merge(id, 1, Integer::sum);
                s.learnedOn.putIfAbsent(id, b.today());
                s.review.put(id, b.today());
            }
        }
    }

    // ---- books and plan ----

    Object books(Backend.Req r) {
        State s = state(r);
        List<Object> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("wordBooks")) {
            JsonObject book = e.getAsJsonObject();
            String id = book.get("bookId").getAsString();
            out.add(Backend.obj("bookId", id, "bookTitle", book.get("bookTitle"), "wordSize", bookWords(id).size(),
                    "cover", book.get("cover"), "studying", id.equals(s.bookId) ? 1 : 0));
        }
        return out;
    }

    Object home(Backend.Req r) {
        State s = state(r);
        if (s.bookId.isEmpty()) return Backend.obj("bookId", "", "bookTitle", "", "cover", "", "key", "");
        JsonObject book = book(s.bookId);
        LocalDate today = b.today();
        int learned = learnedIn(s, s.bookId), todayLearned = 0;
        for (Map.Entry<Long, LocalDate> e : s.learnedOn.entrySet()) {
            if (e.getValue().equals(today) && inBook(e.getKey(), s.bookId)) todayLearned++;
        }
        int reviewSum = 0;
        for (Long id : s.review.keySet()) if (inBook(id, s.bookId)) reviewSum++;
        Map<String, Object> home = Backend.obj("bookId", s.bookId, "bookTitle", book.get("bookTitle"),
                "clockInDays", s.clockIns.size(), "cover", book.get("cover"), "learned", learned, "reviewSum", reviewSum,
                "toDayLearned", todayLearned, "toDayLearnedDuration", s.duration.getOrDefault(today, 0L));
        home.put("wordSize", s.wordSize);
        home.put("wordSum", bookWords(s.bookId).size());
        home.put("key", key(r.user, s));
        home.put("reviewNum", s.reviewed.getOrDefault(today, 0));
        home.put("reviewedSum", s.reviewed.getOrDefault(today, 0));
        return home;
    }

    Object config(Backend.Req r) {
        State s = state(r);
        String bookId = r.query.getOrDefault("bookId", "");
        if (bookId.isEmpty()) bookId = s.bookId;
        if (bookId.isEmpty()) throw new Backend.Fail(400, "请先选择词书");
        book(bookId);
        int sum = bookWords(bookId).size(), learned = learnedIn(s, bookId), remaining = sum - learned;
        int day = (remaining + s.wordSize - 1) / s.wordSize;
        return Backend.obj("day", day, "estimatedDate", b.today().plusDays(day).toString(), "learned", learned,
                "remaining", remaining, "wordSize", s.wordSize, "wordSum", sum);
    }

    /** Chooses the book (currentBook 1) and, with wordSize and day, the plan. */
    Object update(Backend.Req r) {
        State s = state(r);
        String bookId = r.b("bookId");
        book(bookId);
        if (!"1".equals(r.b("currentBook"))) throw new Backend.Fail(400, "参数错误");
        if (!r.b("wordSize").isEmpty()) {
            int size = Integer.parseInt(r.b("wordSize"));
            if (size <= 0) throw new Backend.Fail(400, "每天至少学习一个单词");
            s.wordSize = size;
            s.days = r.b("day").isEmpty() ? 0 : Integer.parseInt(r.b("day"));
        }
        s.bookId = bookId;
        return null;
    }

    // ---- learning ----

    /** Today's group: words of the book not learnt yet, as many as the plan has left for today. */
    Object toLearn(Backend.Req r) {
        State s = state(r);
        String bookId = r.q("bookId");
        book(bookId);
        int left = s.wordSize;
        for (Map.Entry<Long, LocalDate> e : s.learnedOn.entrySet()) {
            if (e.getValue().equals(b.today()) && inBook(e.getKey(), bookId)) left--;
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject w : bookWords(bookId)) {
            if (out.size() >= left) break;
            if (!s.learnedOn.containsKey(id(w))) out.add(bean(w, s));
        }
        return out;
    }

    /** count 1: known, -1: not known, 3: known already (mastered). */
    Object saveRecord(Backend.Req r) {
        State s = state(r);
        long id = Long.parseLong(r.b("wordId"));
        word(id);
        switch (r.b("count")) {
            case "1" -> s.counts.merge(id, 1, (a, c) -> Math.min(3, a + c));
            case "3" -> s.counts.put(id, 3);
            case "-1" -> s.errors.merge(id, 1, Integer::sum);
            default -> throw new Backend.Fail(400, "参数错误");
        }
        s.learnedOn.putIfAbsent(id, b.today());
        return null;
    }

    Object saveDuration(Backend.Req r) {
        long ms = Long.parseLong(r.b("duration"));
        if (ms < 0) throw new Backend.Fail(400, "参数错误");
        state(r).duration.merge(b.today(), ms, Long::sum);
        r.user.study.merge(b.today().toString().replace("-", ""), ms, Long::sum);
        return null;
    }

    Object saveToReview(Backend.Req r) {
        State s = state(r);
        JsonArray list = r.body.getAsJsonArray("list");
        if (list == null || list.isEmpty()) throw new Backend.Fail(400, "没有要复习的单词");
        for (JsonElement e : list) {
            long id = e.getAsJsonObject().get("wordId").getAsLong();
            word(id);
            s.review.put(id, b.today());
        }
        return null;
    }

    // ---- review ----

    /** The words of the book waiting for review; key names the batch (the app keeps it in Room), serverKey here. */
    Object reviewFind(Backend.Req r) {
        State s = state(r);
        String bookId = r.q("bookId");
        List<Object> list = new ArrayList<>();
        for (Long id : s.review.keySet()) if (inBook(id, bookId)) list.add(bean(word(id), s));
        return Backend.obj("key", key(r.user, s), "list", list, "serverKey", r.user.userId + "-" + bookId + "-" + s.reviewBatch);
    }

    Object reviewSave(Backend.Req r) {
        State s = state(r);
        String bookId = r.b("bookId");
        if (!(r.user.userId + "-" + bookId + "-" + s.reviewBatch).equals(r.b("serverKey"))) {
            throw new Backend.Fail(400, "复习记录已过期");
        }
        int n = 0;
        for (JsonElement e : r.body.getAsJsonArray("ids")) {
            if (s.review.remove(e.getAsLong()) != null) n++;
        }
        s.reviewed.merge(b.today(), n, Integer::sum);
        boolean left = false;
        for (Long id : s.review.keySet()) left |= inBook(id, bookId);
        if (!left) s.reviewBatch++;
        return n;
    }

    String key(User u, State s) {
        return u.userId + "-" + s.bookId + "-" + s.reviewBatch;
    }

    // ---- new-word book ----

    Object addNew(Backend.Req r) {
        State s = state(r);
        long id = r.body.get("wordId").getAsLong();
        word(id);
        for (long[] n : s.newWords) if (n[1] == id) throw new Backend.Fail(400, "请勿重复添加");
        s.newWords.add(new long[]{++newWordIds, id, b.today().toEpochDay()});
        return null;
    }

    /** The new words by the day they were added, newest day first. */
    Object newList(Backend.Req r) {
        Map<String, List<Object>> byDay = new TreeMap<>(java.util.Comparator.reverseOrder());
        for (long[] n : state(r).newWords) {
            JsonObject w = word(n[1]);
            String day = LocalDate.ofEpochDay(n[2]).toString();
            JsonObject tran = w.getAsJsonArray("trans").get(0).getAsJsonObject();
            byDay.computeIfAbsent(day, d -> new ArrayList<>()).add(Backend.obj("sjDate", day, "wordHand", w.get("wordHead"),
                    "wordId", n[1], "trans", tran.get("pos").getAsString() + " " + tran.get("tranCn").getAsString(),
                    "usAudio", Listening.AREAS.get(b).audioUrl("w" + n[1]), "id", n[0]));
        }
        List<Object> out = new ArrayList<>();
        byDay.forEach((day, list) -> out.add(Backend.obj("sj", day, "twordNewVos", list)));
        return out;
    }

    /** Deletes new-word entries by id (the query's id, repeated for each entry). */
    Object delNew(Backend.Req r) {
        r.qInt("id");
        for (String id : r.queries.get("id")) {
            if (!state(r).newWords.removeIf(n -> n[0] == Long.parseLong(id))) throw new Backend.Fail(400, "生词不存在");
        }
        return null;
    }

    // ---- quick brush, spelling, word lists ----

    /** type 1: the book, 2: learnt, 3: mastered, 4: the new-word book; each word with four meanings to choose from. */
    Object quickBrush(Backend.Req r) {
        State s = state(r);
        List<Object> out = new ArrayList<>();
        for (JsonObject w : chosen(s, r.qInt("type") - 1)) out.add(bean(w, s));
        return out;
    }

    Object quickBrushSubmit(Backend.Req r) {
        State s = state(r);
        long id = Long.parseLong(r.b("wordId"));
        word(id);
        s.counts.merge(id, 1, (a, c) -> Math.min(3, a + c));
        s.learnedOn.putIfAbsent(id, b.today());
        return null;
    }

    /** type 0: all the book, 1: learnt, 2: mastered, 3: new words; a page of them. */
    Object wordList(Backend.Req r) {
        State s = state(r);
        String bookId = r.q("bookId");
        JsonObject book = book(bookId);
        List<JsonObject> all = chosen(s, r.qInt("type"), bookId);
        int size = Math.max(1, r.qInt("pageSize")), from = (Math.max(1, r.qInt("pageNum")) - 1) * size;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + size; i++) page.add(bean(all.get(i), s));
        return Backend.obj("cover", book.get("cover"), "countNum", all.size(), "twordRecites", page);
    }

    List<JsonObject> chosen(State s, int type) {
        return chosen(s, type, s.bookId);
    }

    List<JsonObject> chosen(State s, int type, String bookId) {
        List<JsonObject> out = new ArrayList<>();
        if (type == 3) {
            for (long[] n : s.newWords) out.add(word(n[1]));
            return out;
        }
        for (JsonObject w : bookWords(bookId)) {
            int c = s.counts.getOrDefault(id(w), 0);
            if (type == 0 || (type == 1 && s.learnedOn.containsKey(id(w))) || (type == 2 && c >= 3)) out.add(w);
        }
        return out;
    }

    // ---- look-up and error reports ----

    Object findByWord(Backend.Req r) {
        String head = r.q("word").trim();
        for (JsonElement e : b.data.getAsJsonArray("words")) {
            if (e.getAsJsonObject().get("wordHead").getAsString().equalsIgnoreCase(head)) return bean(e.getAsJsonObject(), state(r));
        }
        throw new Backend.Fail(400, "未找到该单词");
    }

    /** An error report (multipart: the stand-in keeps who sent it and when). */
    Object report(Backend.Req r) {
        state(r).reports.add(b.clock.instant().toString());
        return null;
    }

    // ---- check-in ----

    Object clockIn(Backend.Req r) {
        State s = state(r);
        LocalDate today = b.today();
        boolean studied = s.learnedOn.containsValue(today) || s.reviewed.getOrDefault(today, 0) > 0;
        if (!studied) throw new Backend.Fail(400, "今天还没有背单词，学完再来打卡吧");
        if (!s.clockIns.add(today)) throw new Backend.Fail(400, "今天已经打过卡了");
        return s.clockIns.size();
    }

    Object clockList(Backend.Req r) {
        List<String> out = new ArrayList<>();
        state(r).clockIns.forEach(d -> out.add(d.toString()));
        return out;
    }

    /** What was done on a day (yyyy-MM-dd). */
    Object clockInfo(Backend.Req r) {
        State s = state(r);
        LocalDate day;
        try {
            day = LocalDate.parse(r.q("date"), java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (RuntimeException e) {
            throw new Backend.Fail(400, "日期格式不正确");
        }
        int learned = 0;
        for (LocalDate d : s.learnedOn.values()) if (d.equals(day)) learned++;
        return Backend.obj("learned", learned, "reviewNum", s.reviewed.getOrDefault(day, 0),
                "toDayLearnedDuration", s.duration.getOrDefault(day, 0L), "clockInDays", s.clockIns.size(),
                "clockDate", s.clockIns.contains(day) ? day.toString() : "");
    }

    /** How long saying a word ("w" + its id) or an example sentence ("s" + its id) takes: 60 ms a character, 600 at least; -1 for other names. */
    long spoken(String name) {
        for (JsonElement e : b.data.getAsJsonArray("words")) {
            JsonObject w = e.getAsJsonObject();
            if (name.equals("w" + id(w))) return Math.max(600, 60L * w.get("wordHead").getAsString().length());
            for (JsonElement s : w.getAsJsonArray("twordSentences")) {
                JsonObject t = s.getAsJsonObject();
                if (name.equals("s" + t.get("id"))) return Math.max(600, 60L * t.get("scontent").getAsString().length());
            }
        }
        return -1;
    }

    // ---- helpers ----

    State state(Backend.Req r) {
        return state(r.user);
    }

    State state(User u) {
        return states.computeIfAbsent(u.userId, k -> new State());
    }

    JsonObject book(String bookId) {
        for (JsonElement e : b.data.getAsJsonArray("wordBooks")) {
            if (e.getAsJsonObject().get("bookId").getAsString().equals(bookId)) return e.getAsJsonObject();
        }
        throw new Backend.Fail(400, "词书不存在");
    }

    List<JsonObject> bookWords(String bookId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("words")) {
            if (e.getAsJsonObject().get("bookId").getAsString().equals(bookId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    boolean inBook(long wordId, String bookId) {
        return word(wordId).get("bookId").getAsString().equals(bookId);
    }

    int learnedIn(State s, String bookId) {
        int n = 0;
        for (Long id : s.learnedOn.keySet()) if (inBook(id, bookId)) n++;
        return n;
    }

    static long id(JsonObject w) {
        return w.get("wordId").getAsLong();
    }

    JsonObject word(long id) {
        for (JsonElement e : b.data.getAsJsonArray("words")) {
            if (id(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        }
        throw new Backend.Fail(400, "单词不存在");
    }

    /** A word as the app's BWordBean: the seeded fields, the user's counts and four meanings, the right one among them. */
    Map<String, Object> bean(JsonObject w, State s) {
        long id = id(w);
        List<JsonObject> others = bookWords(w.get("bookId").getAsString());
        others.removeIf(o -> id(o) == id);
        List<Object> options = new ArrayList<>();
        int right = (int) (id % 4);
        for (int i = 0, k = 0; i < 4; i++) {
            JsonObject from = i == right || others.isEmpty() ? w : others.get(k++ % others.size());
            JsonObject tran = from.getAsJsonArray("trans").get(0).getAsJsonObject();
            options.add(Backend.obj("pos", tran.get("pos"), "tranCn", tran.get("tranCn"), "usAudio", "",
                    "wordHead", from.get("wordHead"), "isTrue", from == w));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : w.entrySet()) out.put(e.getKey(), e.getValue());
        Listening sound = Listening.AREAS.get(b);
        out.put("usAudio", sound.audioUrl("w" + id));
        out.put("ukAudio", sound.audioUrl("w" + id));
        JsonArray sentences = w.getAsJsonArray("twordSentences").deepCopy();
        for (JsonElement e : sentences) e.getAsJsonObject().addProperty("saudio", sound.audioUrl("s" + e.getAsJsonObject().get("id")));
        out.put("twordSentences", sentences);
        out.put("recordCount", s.counts.getOrDefault(id, 0));
        out.put("errorNum", s.errors.getOrDefault(id, 0));
        out.put("twordOptions", options);
        out.put("key", "");
        out.put("serverKey", "");
        return out;
    }
}
