// Stand-in for the app's backend, VIP area: the VIP centre's banners (bannerList by page, clicks counted),
// membership orders (recharge: recorded unpaid; only markPaid, a test's own call, pays one and extends the
// membership), activation codes (exchangeMembers: always refused), and the collections hub (collectList: what the
// user collected in each area, by question type; the wrong answers by subject are Reading's). Seeds: "vipPlans", "pageBanners".
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

public final class Vip {
    static final Map<Backend, Vip> VIP = new WeakHashMap<>();
    static final Map<Integer, String> COLLECT_NAMES = Map.of(1, "口语收藏", 3, "写作收藏", 4, "听力收藏", 5, "精听收藏");

    /** A membership order: who, which plan, how much, paid or not. */
    public static final class Order {
        public final long orderNo;
        public final User user;
        public final String memberType;
        public final String amount;
        public boolean paid;

        Order(long orderNo, User user, String memberType, String amount) {
            this.orderNo = orderNo;
            this.user = user;
            this.memberType = memberType;
            this.amount = amount;
        }
    }

    final Backend b;
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Integer> clicks = new TreeMap<>();
    long nextOrder = 202500000001L;

    Vip(Backend b) {
        this.b = b;
    }

    static Vip routes(Backend b) {
        Vip v = new Vip(b);
        VIP.put(b, v);
        b.route("GET", "app/bannerList", Backend.Access.GUEST, v::bannerList);
        b.route("GET", "app/clickBanner", Backend.Access.GUEST, v::clickBanner);
        b.route("POST", "app/recharge", Backend.Access.USER, v::recharge);
        b.route("POST", "app/user/exchangeMembers", Backend.Access.USER, v::exchange);
        b.route("GET", "app/user/collectList", Backend.Access.USER, v::collectList);
        return v;
    }

    public static Vip of(Backend b) {
        return VIP.get(b);
    }

    // ---- public API for tests ----

    /** The orders of a phone, oldest first. */
    public synchronized List<Order> orders(String phone) {
        synchronized (b) {
            List<Order> out = new ArrayList<>();
            for (Order o : orders.values()) if (o.user.phone.equals(phone)) out.add(o);
            return out;
        }
    }

    /** What the payment provider's notice would do: the order is paid and its plan's days are added. */
    public void markPaid(long orderNo) {
        synchronized (b) {
            Order o = orders.get(orderNo);
            if (o == null || o.paid) throw new IllegalArgumentException("no unpaid order " + orderNo);
            o.paid = true;
            LocalDate from = b.isMember(o.user) ? LocalDate.parse(o.user.memberUntil) : b.today();
            o.user.memberUntil = from.plusDays(plan(o.memberType).get("days").getAsInt()).toString();
        }
    }

    /** Clicks counted for a page banner (type 1: opened). */
    public int clicks(int id) {
        synchronized (b) {
            return clicks.getOrDefault(id, 0);
        }
    }

    // ---- endpoints ----

    /** The banners of one page (6: VIP centre), by their sort. */
    Object bannerList(Backend.Req r) {
        int subject = r.qInt("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.sorted("pageBanners")) {
            if (o.get("subject").getAsInt() == subject) list.add(o);
        }
        return list;
    }

    /** Page banners are counted here; the home page's banners and pop-ups as before. */
    Object clickBanner(Backend.Req r) {
        int id = r.qInt("id");
        if (b.find("pageBanners", id) == null) return b.clickBanner(r);
        return clicks.merge(id, 1, Integer::sum);
    }

    /** Creates an unpaid order for a plan at its price and answers what WeChat Pay's PayReq needs. */
    Object recharge(Backend.Req r) {
        Map<String, String> form = form(r);
        String type = form.getOrDefault("memberType", "");
        JsonObject plan = plan(type);
        if (plan == null) throw new Backend.Fail(400, "没有这个会员套餐");
        if (!plan.get("price").getAsString().equals(form.get("integralNum"))) throw new Backend.Fail(400, "支付金额不正确");
        Order o = new Order(nextOrder++, r.user, type, form.get("integralNum"));
        orders.put(o.orderNo, o);
        String nonce = Long.toHexString(b.random.nextLong());
        String stamp = String.valueOf(b.clock.millis() / 1000);
        String prepay = "wx" + o.orderNo;
        return Backend.obj("orderNo", o.orderNo, "body", prepay, "nonceStr", nonce, "timeStamp", stamp,
                "sign", Integer.toHexString((prepay + nonce + stamp).hashCode()).toUpperCase());
    }

    /** Activation codes are not honoured by this stand-in: every code is refused. */
    Object exchange(Backend.Req r) {
        if (r.b("code").isEmpty()) throw new Backend.Fail(400, "请输入激活码");
        throw new Backend.Fail(400, "激活码无效或已被使用");
    }

    /** type 1: the user's collections by question type; type 2: the wrong answers by subject. */
    Object collectList(Backend.Req r) {
        int type = r.qInt("type");
        List<Object> out = new ArrayList<>();
        if (type == 1) {
            for (Map.Entry<Integer, Integer> e : collected(r.user).entrySet()) {
                if (e.getValue() > 0) out.add(Backend.obj("name", COLLECT_NAMES.get(e.getKey()), "count", e.getValue(),
                        "type", e.getKey(), "practiceId", null));
            }
        } else {
            throw new Backend.Fail(400, "没有这个列表");
        }
        return out;
    }

    /** How many questions the user collected in each area, by type: 1 speaking, 3 writing, 4 listening parts,
     *  5 intensive-listening subtitles. */
    Map<Integer, Integer> collected(User u) {
        Map<Integer, Integer> n = new TreeMap<>();
        n.put(1, Speaking.of(b).collected.getOrDefault(u, Set.of()).size());
        n.put(3, Writing.in(b).of(u).collected.size());
        Listening l = Listening.AREAS.get(b);
        n.put(4, l.collectedParts.getOrDefault(u, Set.of()).size());
        n.put(5, l.collectedSubtitles.getOrDefault(u, Set.of()).size());
        return n;
    }

    JsonObject plan(String memberType) {
        for (JsonElement e : b.data.getAsJsonArray("vipPlans")) {
            if (e.getAsJsonObject().get("memberType").getAsString().equals(memberType)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The fields of a form body (application/x-www-form-urlencoded). */
    static Map<String, String> form(Backend.Req r) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : r.text.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) out.put(Backend.decode(kv[0]), Backend.decode(kv[1]));
        }
        return out;
    }
}
