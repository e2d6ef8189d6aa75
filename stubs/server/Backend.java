// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the app's Retrofit calls
// (network/ApiService.kt) with BaseResult JSON {"code":200,"msg":"...","data":...}, computed from what it holds in
// memory: the content seeded from stubs/server/data.json, the users, their tokens and records.
// The app reaches it through the system property ielts.baseUrl (common/Constant.kt) set to url().
// Each area's endpoints may live in a sibling class of this package, registered from the constructor.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class Backend {
    public static final String DATA = "stubs/server/data.json";
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final long CODE_TTL = Duration.ofMinutes(5).toMillis();

    /** Who may call a route: anyone whatever token (login), anyone but a stale token, a logged-in user only. */
    enum Access { OPEN, GUEST, USER }

    interface Handler {
        Object handle(Req r);
    }

    record Route(Access access, Handler handler) {
    }

    /** One request: query, JSON body and the user its token names (null for a guest). */
    static final class Req {
        Map<String, String> query = new HashMap<>();
        Map<String, List<String>> queries = new HashMap<>(); // each key's values (?id=1&id=2); query keeps the first
        JsonObject body = new JsonObject();
        User user;
        String token = "";
        String text = "";                 // the body as sent (multipart forms are read from it)

        String q(String name) {
            String v = query.get(name);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + name);
            return v;
        }

        int qInt(String name) {
            try {
                return Integer.parseInt(q(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "参数 " + name + " 不是数字");
            }
        }

        String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    /** An answer with another code than 200. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer whose msg carries data (getScheme puts the scheme link there). */
    record Reply(String msg, Object data) {
    }

    record Code(String code, long at) {
    }

    final Gson gson = new Gson();
    final Map<String, Route> routes = new HashMap<>();
    final JsonObject data;
    final Map<String, User> users = new LinkedHashMap<>();   // by phone
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();         // phone -> last SMS code
    final Map<String, Integer> clicks = new HashMap<>();     // "id:type" -> clicks
    final Set<String> activations = new HashSet<>();         // devices reported by appPayments
    final Map<String, Integer> deviceCards = new HashMap<>(); // device -> business card
    final List<long[]> binds = new ArrayList<>();            // {card id, epoch ms}
    final SecureRandom random = new SecureRandom();
    Clock clock = Clock.systemDefaultZone();
    HttpServer server;

    Backend(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("users")) {
            User u = gson.fromJson(e, User.class);
            users.put(u.phone, u);
        }
        // start & privacy consent
        route("GET", "app/ver", Access.GUEST, r -> data.getAsJsonObject("version"));
        route("GET", "app/version", Access.GUEST, this::version);
        route("GET", "app/popList", Access.GUEST, this::popList);
        route("GET", "app/clickBanner", Access.GUEST, this::clickBanner);
        route("GET", "app/home", Access.GUEST, this::home);
        route("POST", "h5/BusinessScheme/getScheme", Access.GUEST, this::scheme);
        route("POST", "app/appPayments", Access.GUEST, this::activate);
        // login
        route("POST", "SMSCaptcha", Access.OPEN, this::sendCode);
        route("POST", "app/login", Access.OPEN, this::smsLogin);
        route("GET", "app/message/internationalCode", Access.OPEN, r -> data.getAsJsonArray("countryCodes"));
        route("POST", "app/user/info", Access.USER, this::userInfo);
        route("POST", "app/user/userTarget", Access.USER, this::userTarget);
        route("POST", "logout", Access.USER, this::signOut);
        route("POST", "app/logout", Access.USER, this::deleteUser);
        // study materials
        route("GET", "data/data/apiList", Access.GUEST, this::designData);
        route("POST", "data/data/saveNum", Access.GUEST, this::saveNum);
        // question-bank overview
        route("GET", "listen/title/practice", Access.GUEST, this::practice);
        route("GET", "read/practice", Access.GUEST, this::modules);
        route("GET", "read/cacheClick", Access.USER, this::moduleClick);
        // curriculum tab
        route("GET", "app/courseCenter", Access.GUEST, this::courseCenter);
        Speaking.routes(this);
        Vip.routes(this);
        Listening.routes(this); // listening and reading (server.Reading) with their shared answer records
        Words.routes(this);
        Courses.routes(this);
        Account.routes(this);
        Writing.routes(this);
    }

    // ---- public API for tests and launchers ----

    /** Reads stubs/server/data.json (relative to the working directory) and serves on a free port of 127.0.0.1. */
    public static Backend start() {
        try (Reader in = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
            Backend b = new Backend(JsonParser.parseReader(in).getAsJsonObject());
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            b.server.createContext("/", b::exchange);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot start", e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        Speaking.of(this).stopStorage();
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String sentCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** Makes version the latest (getVer/getVersion); forced makes it the least version allowed too. */
    public synchronized void setLatestVersion(String version, boolean forced) {
        JsonObject v = data.getAsJsonObject("version");
        v.addProperty("versionName", version);
        v.addProperty("recommendVersion", version);
        if (forced) v.addProperty("enforcementVersion", version);
    }

    /** Clicks clickBanner counted for a banner or pop-up (type 1: opened, 2: its page's button). */
    public synchronized int bannerClicks(int id, int type) {
        return clicks.getOrDefault(id + ":" + type, 0);
    }

    /** The claim count ("heat") of a study-material item, raised by saveNum. */
    public synchronized int designNum(int id) {
        return item("designData", id).get("num").getAsInt();
    }

    /** How many times a business card was handed out (getScheme). */
    public synchronized int cardBinds(int cardId) {
        return card(cardId).get("cardbindnum").getAsInt();
    }

    /** Devices (oaid or imei) that appPayments reported. */
    public synchronized Set<String> activations() {
        return new HashSet<>(activations);
    }

    /** The account of a phone, or null (its fields may be read and changed). */
    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /** Logs the phone in without SMS (creating the account if new) and answers its token. */
    public synchronized String login(String phone) {
        return issueToken(userOf(phone));
    }

    /** Whether a token is valid. */
    public synchronized boolean hasToken(String token) {
        return tokens.containsKey(token);
    }

    /** The time every answer is computed for (default: the system clock). */
    public synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start();
        System.out.println(b.url());
        Thread.currentThread().join();
    }

    // ---- HTTP and routing ----

    void route(String method, String path, Access access, Handler handler) {
        routes.put(method + " " + path, new Route(access, handler));
    }

    void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Map<String, Object> out = new LinkedHashMap<>();
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Route route = routes.get(ex.getRequestMethod() + " " + path);
        byte[] bytes;
        synchronized (this) {
            if (route == null) {
                status = 404;
                out.put("code", 404);
                out.put("msg", "no such path: " + ex.getRequestMethod() + " /" + path);
            } else {
                try {
                    Object result = route.handler.handle(request(ex, route.access));
                    Reply reply = result instanceof Reply rp ? rp : new Reply("操作成功", result);
                    out.put("code", 200);
                    out.put("msg", reply.msg);
                    out.put("data", reply.data);
                } catch (Fail f) {
                    out.put("code", f.code);
                    out.put("msg", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out.put("code", 500);
                    out.put("msg", String.valueOf(e));
                }
            }
            bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    Req request(HttpExchange ex, Access access) throws IOException {
        Req r = new Req();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                r.queries.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
                r.query.putIfAbsent(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) r.body = JsonParser.parseString(body).getAsJsonObject();
        r.text = body;
        String token = ex.getRequestHeaders().getFirst("Authorization");
        r.token = token == null ? "" : token.replaceFirst("^Bearer ", "").trim();
        if (access == Access.OPEN) return r;
        r.user = tokens.get(r.token);
        if (r.user == null && (access == Access.USER || !r.token.isEmpty())) {
            throw new Fail(401, r.token.isEmpty() ? "请先登录" : "登录状态已过期，请重新登录");
        }
        return r;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- start, banners, pop-ups, home ----

    Object version(Req r) {
        JsonObject v = data.getAsJsonObject("version");
        return obj("download", v.get("download"), "versionName", v.get("versionName"));
    }

    Object popList(Req r) {
        boolean member = r.user != null && isMember(r.user);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : sorted("popups")) {
            String who = p.get("forUsers").getAsString();
            if (who.equals("0") || who.equals(member ? "2" : "1")) list.add(p);
        }
        return list;
    }

    Object clickBanner(Req r) {
        int id = r.qInt("id");
        int type = r.qInt("type");
        if (find("banners", id) == null && find("popups", id) == null) throw new Fail(400, "没有这个广告位");
        return clicks.merge(id + ":" + type, 1, Integer::sum);
    }

    Object home(Req r) {
        Map<String, Object> home = obj(
                "bannerList", sorted("banners"),
                "tcourseVos", courseTree(),
                "ttoeflData", designZone(),
                "homeSeason", season());
        home.put("spikeTrainingCampVo", nextCamp());
        home.put("testDay", r.user == null ? -1 : daysToExam(r.user));
        return home;
    }

    /** The speaking-question season running today (January-April, May-August, September-December). */
    Object season() {
        JsonObject s = data.getAsJsonObject("season");
        LocalDate today = today();
        LocalDate start = LocalDate.of(today.getYear(), (today.getMonthValue() - 1) / 4 * 4 + 1, 1);
        LocalDate updated = start.plusDays(s.get("updateDay").getAsInt() - 1);
        String title = String.format(s.get("title").getAsString(), start.getYear(), start.getMonthValue(), start.getMonthValue() + 3);
        return obj("title", title, "updateTime", (updated.isAfter(today) ? today : updated).toString());
    }

    /** The training camp that starts next (each repeats every everyDays from firstStart), with its countdown. */
    Object nextCamp() {
        JsonObject best = null;
        long bestStart = Long.MAX_VALUE;
        long now = clock.millis();
        for (JsonElement e : data.getAsJsonArray("camps")) {
            JsonObject c = e.getAsJsonObject();
            long first = LocalDateTime.parse(c.get("firstStart").getAsString(), MINUTE)
                    .atZone(clock.getZone()).toInstant().toEpochMilli();
            long period = Duration.ofDays(c.get("everyDays").getAsInt()).toMillis();
            long start = now <= first ? first : first + ((now - first + period - 1) / period) * period;
            if (start < bestStart) {
                bestStart = start;
                best = c;
            }
        }
        if (best == null) return null;
        JsonObject vo = best.deepCopy();
        vo.remove("firstStart");
        vo.remove("everyDays");
        vo.addProperty("countdownTimestamp", bestStart);
        return vo;
    }

    /** Categories, their sub-categories and courses (TcourseDo with twoList and courseList). */
    List<Object> courseTree() {
        List<Object> tree = new ArrayList<>();
        for (JsonObject cat : sorted("courseCategories")) {
            List<Object> twoList = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>();
            List<JsonObject> subs = new ArrayList<>();
            cat.getAsJsonArray("subs").forEach(s -> subs.add(s.getAsJsonObject()));
            subs.sort(Comparator.comparingInt(s -> s.get("sort").getAsInt()));
            for (JsonObject sub : subs) {
                List<JsonObject> courses = new ArrayList<>();
                for (JsonElement c : data.getAsJsonArray("courses")) {
                    if (c.getAsJsonObject().get("subId").getAsInt() == sub.get("id").getAsInt()) courses.add(c.getAsJsonObject());
                }
                all.addAll(courses);
                twoList.add(obj("id", sub.get("id"), "name", sub.get("name"), "sort", sub.get("sort"), "courseList", courses));
            }
            tree.add(obj("id", cat.get("id"), "name", cat.get("name"), "sort", cat.get("sort"), "twoList", twoList, "courseList", all));
        }
        return tree;
    }

    // ---- WeChat assistant (WXUtil.jump2WX) ----

    /** Hands out an assistant's business card: the one asked for, the device's own, or the least used by weight. */
    Object scheme(Req r) {
        String device = r.b("equipmentNo");
        long wanted = r.body.has("cardId") ? r.body.get("cardId").getAsLong() : 0;
        JsonObject card = null;
        if (wanted > 0) {
            card = find("businessCards", (int) wanted);
            if (card == null || !"0".equals(card.get("isdel").getAsString())) throw new Fail(400, "名片不存在");
        } else if (deviceCards.containsKey(device)) {
            card = card(deviceCards.get(device));
        } else {
            double best = Double.MAX_VALUE;
            for (JsonElement e : data.getAsJsonArray("businessCards")) {
                JsonObject c = e.getAsJsonObject();
                int bound = c.get("cardbindnum").getAsInt();
                if (!"0".equals(c.get("isdel").getAsString()) || bound >= c.get("cardlimit").getAsInt()) continue;
                double load = bound / Math.max(1.0, c.get("currentprobability").getAsDouble());
                if (load < best) {
                    best = load;
                    card = c;
                }
            }
            if (card == null) throw new Fail(400, "暂无可添加的助教");
        }
        int id = card.get("id").getAsInt();
        if (device.isEmpty() || !Integer.valueOf(id).equals(deviceCards.put(device, id))) {
            card.addProperty("cardbindnum", card.get("cardbindnum").getAsInt() + 1);
            binds.add(new long[]{id, clock.millis()});
        }
        if (r.user != null) r.user.cardId = id;
        JsonObject vo = card.deepCopy();
        LocalDate today = today();
        LocalDate from = LocalDate.parse(card.get("startTime").getAsString());
        LocalDate to = LocalDate.parse(card.get("endTime").getAsString());
        int day = 0, month = 0, between = 0;
        for (long[] b : binds) {
            if (b[0] != id) continue;
            LocalDate d = Instant.ofEpochMilli(b[1]).atZone(clock.getZone()).toLocalDate();
            if (d.equals(today)) day++;
            if (YearMonth.from(d).equals(YearMonth.from(today))) month++;
            if (!d.isBefore(from) && !d.isAfter(to)) between++;
        }
        vo.addProperty("dayNum", String.valueOf(day));
        vo.addProperty("mouthNum", String.valueOf(month));
        vo.addProperty("beteenNum", String.valueOf(between));
        String link = "weixin://dl/business/?t=" + card.get("wechatnumber").getAsString()
                + "&source=" + r.b("source");
        return new Reply(link, obj("businessCard", vo, "wxTag", card.get("tag")));
    }

    /** Records a device's activation; answers whether it is new. */
    Object activate(Req r) {
        String device = !r.b("oaid").isEmpty() ? r.b("oaid") : r.b("imei");
        if (device.isEmpty()) throw new Fail(400, "缺少设备标识");
        return activations.add(device);
    }

    // ---- login and account ----

    Object sendCode(Req r) {
        String phone = r.b("phone");
        boolean abroad = "1".equals(r.b("codeType"));
        if (!phone.matches(abroad ? "\\d{6,20}" : "1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new Code(code, clock.millis()));
        return null;
    }

    Object smsLogin(Req r) {
        String phone = r.b("phone");
        String captcha = r.b("captcha");
        if (phone.isEmpty() || captcha.isEmpty()) throw new Fail(400, "请输入手机号和验证码");
        Code sent = codes.get(phone);
        if (sent == null || clock.millis() - sent.at > CODE_TTL) throw new Fail(400, "验证码已失效，请重新获取");
        if (!sent.code.equals(captcha)) throw new Fail(400, "验证码错误");
        codes.remove(phone);
        boolean isNew = !users.containsKey(phone);
        User u = userOf(phone);
        return obj("token", issueToken(u), "isNew", isNew ? 1 : 0, "userId", u.userId, "inside", u.cardId > 0 ? 1 : 0);
    }

    User userOf(String phone) {
        return users.computeIfAbsent(phone, p -> {
            User u = new User();
            u.phone = p;
            u.userId = users.values().stream().mapToInt(x -> x.userId).max().orElse(10000) + 1;
            u.nickName = "雅思er" + p.substring(Math.max(0, p.length() - 4));
            u.avatar = data.get("defaultAvatar").getAsString();
            u.registered = today().toString();
            return u;
        });
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    Object userInfo(Req r) {
        User u = r.user;
        boolean member = isMember(u);
        long days = member ? ChronoUnit.DAYS.between(today(), LocalDate.parse(u.memberUntil)) : 0;
        return obj("userId", String.valueOf(u.userId), "nickName", u.nickName, "avatar", u.avatar,
                "isMember", member, "days", days, "expireTime", u.memberUntil);
    }

    Object userTarget(Req r) {
        User u = r.user;
        String month = YearMonth.from(today()).format(DateTimeFormatter.ofPattern("yyyyMM"));
        List<Object> density = new ArrayList<>();
        long total = 0;
        for (Map.Entry<String, Long> e : u.study.entrySet()) {
            total += e.getValue();
            if (e.getKey().startsWith(month) && e.getValue() > 0) density.add(obj("day", e.getKey(), "duration", e.getValue()));
        }
        int days = daysToExam(u);
        int collections = Vip.of(this).collected(u).values().stream().mapToInt(Integer::intValue).sum();
        return obj("collectionNum", String.valueOf(collections), "days", days < 0 ? "" : String.valueOf(days),
                "density", density, "practice", total, "target", u.target, "examinationTime", u.examinationTime,
                "lastResult", u.lastResult, "learningWeakness", u.learningWeakness);
    }

    /** Signs out: the token is no longer valid. */
    Object signOut(Req r) {
        tokens.remove(r.token);
        return null;
    }

    /** Deletes the account and every token of it. */
    Object deleteUser(Req r) {
        users.remove(r.user.phone);
        tokens.values().removeIf(u -> u == r.user);
        return null;
    }

    boolean isMember(User u) {
        return !u.memberUntil.isEmpty() && !LocalDate.parse(u.memberUntil).isBefore(today());
    }

    /** Days from today to the user's exam; -1 if no date is set or it is past. */
    int daysToExam(User u) {
        long days;
        try {
            days = ChronoUnit.DAYS.between(today(), LocalDate.parse(u.examinationTime.substring(0, 10)));
        } catch (RuntimeException e) {
            return -1;
        }
        return days < 0 ? -1 : (int) days;
    }

    // ---- study materials ----

    /** The materials by branch, each branch's most claimed first. */
    Object designData(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("designBranches")) {
            JsonObject branch = e.getAsJsonObject();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject item : byHeat()) {
                if (item.get("branchId").equals(branch.get("branchId"))) list.add(item);
            }
            out.add(obj("branchId", branch.get("branchId"), "name", branch.get("name"), "list", list));
        }
        return out;
    }

    /** A user asks for an item: its heat goes up, and a logged-in user shows in the home page's "claimed" list. */
    Object saveNum(Req r) {
        int id = r.body.has("id") ? r.body.get("id").getAsInt() : 0;
        JsonObject item = find("designData", id);
        if (item == null) throw new Fail(400, "资料不存在");
        item.addProperty("num", item.get("num").getAsInt() + 1);
        if (r.user != null) {
            JsonObject claim = new JsonObject();
            claim.addProperty("name", r.user.nickName);
            claim.addProperty("avatar", r.user.avatar);
            claim.addProperty("itemId", id);
            JsonArray claims = data.getAsJsonArray("claims");
            JsonArray next = new JsonArray();
            next.add(claim);
            next.addAll(claims);
            data.add("claims", next);
        }
        return item.get("num").getAsInt();
    }

    /** Home page's materials zone: the five most claimed items, the claim total and the latest claimers. */
    Object designZone() {
        List<JsonObject> top = byHeat();
        String[] n = {"One", "Two", "Three", "Four", "Five"};
        int total = 0;
        for (JsonObject item : top) total += item.get("num").getAsInt();
        Map<String, Object> zone = obj("title", String.format(data.getAsJsonObject("designZone").get("title").getAsString(), total));
        for (int i = 0; i < n.length && i < top.size(); i++) {
            zone.put("img" + n[i], top.get(i).get("imgOne"));
            zone.put("text" + n[i], top.get(i).get("name"));
        }
        List<Object> chats = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("claims")) {
            if (chats.size() == 20) break;
            chats.add(obj("name", c.getAsJsonObject().get("name"), "avatar", c.getAsJsonObject().get("avatar")));
        }
        zone.put("chats", chats);
        return zone;
    }

    List<JsonObject> byHeat() {
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray("designData").forEach(e -> items.add(e.getAsJsonObject()));
        items.sort(Comparator.comparingInt((JsonObject i) -> i.get("num").getAsInt()).reversed());
        return items;
    }

    // ---- question-bank overview ----

    /** The user's practice of one subject: accuracy, the band it points to, bank size (num) and questions done (total). */
    Object practice(Req r) {
        int tag = r.qInt("tag");
        JsonElement total = data.getAsJsonObject("bankTotals").get(String.valueOf(tag));
        if (total == null) throw new Fail(400, "没有这个科目");
        Set<Integer> done = new HashSet<>();
        int answers = 0, right = 0;
        if (r.user != null) {
            for (User.Answer a : r.user.answers) {
                if (a.subject != tag) continue;
                answers++;
                if (a.correct) right++;
                done.add(a.questionId);
            }
        }
        double accuracy = answers == 0 ? 0 : Math.round(right * 10000.0 / answers) / 10000.0;
        return obj("accuracy", accuracy, "fraction", answers == 0 ? 0.0 : band(accuracy), "num", total.getAsInt(),
                "total", done.size());
    }

    /** IELTS band for a share of right answers, by the usual 40-question raw-score table. */
    static double band(double accuracy) {
        int raw = (int) Math.round(accuracy * 40);
        int[] least = {39, 37, 35, 32, 30, 26, 23, 18, 16, 13, 10, 8, 6, 4, 3, 1};
        double band = 9;
        for (int l : least) {
            if (raw >= l) return band;
            band -= 0.5;
        }
        return 0;
    }

    /** The four question modules: questions added since the user last opened each (never: the latest batch). */
    Object modules(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            String type = m.get("type").getAsString();
            Long seen = r.user == null ? null : r.user.moduleClicks.get(type);
            int num = 0;
            LocalDate latest = null;
            int latestNum = 0;
            for (JsonElement u : m.getAsJsonArray("updates")) {
                LocalDate d = LocalDate.parse(u.getAsJsonObject().get("date").getAsString());
                int k = u.getAsJsonObject().get("num").getAsInt();
                if (d.isAfter(today())) continue;
                if (latest == null || d.isAfter(latest)) {
                    latest = d;
                    latestNum = k;
                }
                if (seen != null && d.atStartOfDay(clock.getZone()).toInstant().toEpochMilli() > seen) num += k;
            }
            if (seen == null) num = latestNum;
            out.add(obj("isNew", num > 0, "type", type, "updateNum", num));
        }
        return out;
    }

    Object moduleClick(Req r) {
        String type = String.valueOf(r.qInt("type"));
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("modules")) known |= e.getAsJsonObject().get("type").getAsString().equals(type);
        if (!known) throw new Fail(400, "没有这个题库");
        r.user.moduleClicks.put(type, clock.millis());
        return null;
    }

    // ---- curriculum ----

    Object courseCenter(Req r) {
        List<JsonObject> newest = new ArrayList<>();
        data.getAsJsonArray("courses").forEach(e -> newest.add(e.getAsJsonObject()));
        newest.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
        return obj("tcourseDos", courseTree(), "tcourseDosNew", newest,
                "toeflBasis", sorted("toeflBasis"), "toeflOneVOne", sorted("toeflOneVOne"));
    }

    // ---- helpers ----

    LocalDate today() {
        return LocalDate.now(clock);
    }

    /** The shown items (status 1, or no status) of a list in data.json, by their sort. */
    List<JsonObject> sorted(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("status") || o.get("status").getAsInt() == 1) list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
        return list;
    }

    JsonObject find(String name, int id) {
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject item(String name, int id) {
        JsonObject o = find(name, id);
        if (o == null) throw new IllegalArgumentException("no " + name + " item " + id);
        return o;
    }

    JsonObject card(int id) {
        return item("businessCards", id);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
