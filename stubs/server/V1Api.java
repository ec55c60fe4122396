// Stand-in for the app's backend server, which can't be had: a small working replacement with state in memory.
// This file: the v1 calls of the app's net/ package (interface net.RemoteDataSourceV1; its upload and promotion calls are
// those of ApiServiceV1, served by MoneyApi).
package server;

import java.util.*;
import java.util.stream.Collectors;
import server.ReplacementServer.*;
import static server.ReplacementServer.*;

/**
 * Paths are those of net.RemoteDataSourceV1 (README.md lists them): <group>/<methodName>, e.g. recordUser/getMine.
 * The app sends each call's fields as one JSON object (Req.f holds its top-level values as text).
 * All replies use the v1 envelope {"code":0,"msg":"SUCCESS","data":..} / {"code":-1,"msg":<reason>,"data":null}.
 * Dynamics here are the same store as the old API (dynamicOrderId = dynamicSeq). v1 dynamicOrderState: 00 shown, 01 hidden, 02 deleted.
 * "00" in UserPermission means yes.
 */
public class V1Api {
    final ReplacementServer s;

    V1Api(ReplacementServer s) {
        this.s = s;
        Map<String, Handler> m = new LinkedHashMap<>();
        m.put("recordUser/getMine", this::getMine);
        m.put("recordUser/getUserBindState", r -> withUser(r, u -> v1(rec("weixin", !u.s("_wxCode").isEmpty()))));
        m.put("recordUser/getRewardAmount", r -> withUser(r, u -> v1(s.payOrders.stream().filter(p -> p.s("user_id").equals(u.s("uId")) && p.s("transaction_type").equals("50"))
                .mapToDouble(p -> num(p.s("transaction_amount"), 0)).sum())));
        m.put("recordUser/getNearbyUser", this::nearbyUsers);
        m.put("push/sendPushToUser", r -> withUser(r, u -> { push(u, "notice", "you have a new notice"); return rec("code", 0, "msg", "push sent to " + u.s("uId"), "data", null); }));
        m.put("push/sendPushToNearby", this::pushNearby);
        m.put("dynamicOrder/getDynamic", r -> dynamics(r, false, false));
        m.put("dynamicOrder/getNearbyDynamic", r -> dynamics(r, true, false));
        m.put("dynamicOrder/getUserDynamic", r -> dynamics(r, false, true));
        m.put("dynamicOrder/getDynamicDetail", r -> withDyn(r, d -> v1(item(d))));
        m.put("dynamicOrder/getUserPermission", r -> withDyn(r, d -> v1(permission(d, r.s("recordUserId")))));
        m.put("dynamicOrder/getDynamicUserInfo", r -> withDyn(r, d -> mayContact(d, r.s("recordUserId")) ? v1(rec("code", "SUCCESS", "phone", owner(d), "userInfo", userOf(owner(d)))) : v1err("buy this order to see the contact")));
        m.put("dynamicOrder/getContactsInfo", r -> withDyn(r, d -> mayContact(d, r.s("recordUserId")) ? v1(rec("dynamicOrderPhone", d.s("dynamicOrderPhone").isEmpty() ? owner(d) : d.s("dynamicOrderPhone"))) : v1err("buy this order to see the contact")));
        m.put("dynamicOrder/getMediumUserInfo", r -> withDyn(r, d -> {
            Rec u = s.acc.user(owner(d));
            return v1(rec("uTelephone", mayContact(d, r.s("recordUserId")) ? owner(d) : "", "uName", u == null ? owner(d) : u.s("uName"), "uImage", u == null ? "" : u.s("uImage"),
                    "uPName", u == null ? "" : s.acc.view(u).get("upName"), "dynamicOrderInfoCount", String.valueOf(s.dynamics.values().stream().filter(x -> owner(x).equals(owner(d))).count())));
        }));
        m.put("dynamicOrder/buyDynamic", this::buy);
        m.put("dynamicOrder/updateDynamicRecord", r -> withDyn(r, d -> { s.acc.list(d, "_records").add(rec("userId", r.s("userId"), "type", r.s("dynamicOrderRecordType"), "time", nowText())); return v1(null); }));
        m.put("dynamicOrder/setDynamicState", r -> withDyn(r, d -> set(d, "dynamicOrderState", r.s("dynamicOrderState"), "0[0-2]")));
        m.put("dynamicOrder/setDynamicOrderAmount", r -> withDyn(r, d -> num(r.s("dynamicOrderAmount"), -1) < 0 ? v1err("amount must be >= 0") : set(d, "buyPrice", num(r.s("dynamicOrderAmount"), 0), null)));
        m.put("dynamicOrder/setDynamicProcess", r -> withDyn(r, d -> set(d, "process", r.s("dynamicOrderProcess"), "0[0-3]")));
        m.put("recordUser/setVip", r -> withUser(r, u -> {
            int days = r.i("userVipDays", -1);
            if (days < 0) return v1err("userVipDays must be >= 0");
            u.put("_vipUntil", System.currentTimeMillis() + days * 86400000L); u.put("_vipLevel", r.i("userVipLevel", 3));
            return rec("code", 0, "msg", "vip set to " + days + " days", "data", null);
        }));
        m.put("recordUser/setOrderAmount", r -> withUser(r, u -> num(r.s("dynamicOrderAmount"), -1) < 0 ? v1err("amount must be >= 0")
                : rec("code", 0, "msg", "order amount set", "data", s.account(u.s("uId")).put2("dynamicOrderAmount", num(r.s("dynamicOrderAmount"), 0)).get("dynamicOrderAmount"))));
        m.put("recordUser/setMarginByUPId", this::setMargin);
        m.put("payTransaction/weChatPay", r -> withUser(r, u -> s.money.wxOrder(u.s("uId") + "_" + r.s("payTransactionType") + "_" + r.s("transactionType") + "_" + r.s("recordUserProfessionId"),
                "", fen(r.s("payTransactionAmount")), r.s("description"), "", true)));
        m.put("payTransaction/alipay", this::alipay);
        m.put("payTransaction/transaction", r -> v1(page(s.payOrders.stream().filter(p -> (!r.has("recordUserId") || p.s("user_id").equals(r.s("recordUserId")))
                && (!r.has("payTransactionType") || p.s("transaction_type").equals(r.s("payTransactionType")))).collect(Collectors.toList()), r.i("page", 1) - 1, r.i("pageSize", 20))));
        m.put("payTransaction/getTransactionById", r -> v1(s.payOrders.stream().filter(p -> p.s("transaction_id").equals(r.s("payTransactionId"))).collect(Collectors.toList())));
        m.put("recordUser/getHomeNotify", r -> withUser(r, u -> v1(s.acc.list(u, "_pushes"))));
        m.put("sms/sendSmsCode", this::sendSmsCode);
        m.put("recordUser/updateWechatCode", r -> withUser(r, u -> { if (!r.has("code")) return v1err("code required"); u.put("_wxCode", r.s("code")); return v1(null); }));
        m.put("dynamicOrder/publish", this::publish);
        m.forEach(s::route);
    }

    interface UserFn { Object apply(Rec u) throws Exception; }
    interface DynFn { Object apply(Rec d) throws Exception; }
    Object withUser(Req r, UserFn f) throws Exception { Rec u = s.acc.user(r.s("recordUserId")); return u == null ? v1err("unknown user") : f.apply(u); }
    Object withDyn(Req r, DynFn f) throws Exception { Rec d = s.dyn.find(r.s("dynamicOrderId")); return d == null ? v1err("no such dynamic order") : f.apply(d); }
    static String owner(Rec d) { return d.s("userId"); }
    Rec userOf(String uid) { Rec u = s.acc.user(uid); return u == null ? s.acc.brief(uid) : s.acc.view(u); }
    Object set(Rec d, String k, Object v, String pattern) {
        if (pattern != null && !String.valueOf(v).matches(pattern)) return v1err(k + " must match " + pattern);
        d.put(k, v); return v1(null);
    }
    void push(Rec u, String name, String content) {
        s.acc.list(u, "_pushes").add(0, rec("popUpsId", s.nextSeq(), "popUpsName", name, "popUpsContent", content, "popUpsFlies", "", "popUpsUrl", "", "time", nowText()));
    }

    Object getMine(Req r) throws Exception {
        return withUser(r, u -> {
            Rec v = s.acc.view(u), a = s.account(u.s("uId"));
            v.put("vipDay", s.acc.vipDays(u));
            return v1(rec("userInfo", v, "merAccount", rec("balance", (Long) a.get("balanceFen") / 100.0, "dynamicOrderAmount", a.get("dynamicOrderAmount")),
                    "userProfession", v.get("userProfessions")));
        });
    }

    Object nearbyUsers(Req r) {
        double lat = r.d("latitude", Double.NaN), lng = r.d("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return v1err("latitude and longitude required");
        List<Rec> out = s.users.values().stream().filter(u -> !u.s("uId").equals(r.s("recordUserId")) && s.acc.dist(u, lat, lng) < Double.MAX_VALUE)
                .sorted(Comparator.comparingDouble(u -> s.acc.dist(u, lat, lng)))
                .map(u -> rec("uId", u.s("uId"), "uName", u.s("uName"), "uImage", u.s("uImage"), "upName", s.acc.view(u).get("upName"),
                        "distanceKm", String.format(Locale.ROOT, "%.2f", s.acc.dist(u, lat, lng)), "loginTime", u.s("loginTime")))
                .collect(Collectors.toList());
        return v1(page(out, r.i("page", 1) - 1, r.i("pageSize", 50)));
    }

    Object pushNearby(Req r) {
        double lat = r.d("latitude", Double.NaN), lng = r.d("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) return v1err("latitude and longitude required");
        String prof = r.s("upName");
        List<Rec> to = s.users.values().stream().filter(u -> s.acc.dist(u, lat, lng) <= 50)
                .filter(u -> prof.isEmpty() || s.acc.profs(u).values().stream().anyMatch(p -> p.s("upName").contains(prof))).collect(Collectors.toList());
        to.forEach(u -> push(u, "nearby", "a new order near you" + (prof.isEmpty() ? "" : " for " + prof)));
        return rec("code", 0, "msg", "push sent to " + to.size() + " users", "data", to.size());
    }

    Rec dynView(Rec d) {
        Rec v = s.dyn.view(d);
        v.put("id", d.s("dynamicSeq")); v.put("process", d.s("process").isEmpty() ? "00" : d.s("process"));
        v.put("buyPrice", num(d.s("buyPrice"), 0)); v.put("position", d.s("lng") + "," + d.s("lat"));
        v.put("orderStatus", d.s("dynamicOrderState").isEmpty() ? "00" : d.s("dynamicOrderState"));
        return v;
    }
    Rec item(Rec d) {
        String sub = d.s("dType").equals("06") ? "03" : d.s("orderType").isEmpty() ? "01" : d.s("orderType");
        return rec("type", d.s("dType").equals("06") ? "news" : "dynamicOrder", "dynamicOrderType", sub, "dynamicOrderInfo", dynView(d),
                "userInfo", rec("code", "SUCCESS", "userInfo", userOf(owner(d))));
    }
    Object dynamics(Req r, boolean nearby, boolean mine) {
        double lat = r.d("latitude", Double.NaN), lng = r.d("longitude", Double.NaN);
        List<Rec> l = s.dynamics.values().stream().filter(d -> !d.s("dynamicOrderState").matches("0[12]"))
                .filter(d -> !mine || owner(d).equals(r.s("recordUserId")))
                .filter(d -> !r.has("dynamicOrderType") || (r.s("dynamicOrderType").equals("03") ? d.s("dType").equals("06")
                        : d.s("orderType").equals(r.s("dynamicOrderType")))).collect(Collectors.toList());
        Collections.reverse(l);
        if (nearby && !Double.isNaN(lat) && !Double.isNaN(lng)) l.sort(Comparator.comparingDouble(d -> DynamicApi.dist(d, lat, lng)));
        return v1(page(l, r.i("page", 1) - 1, r.i("pageSize", 20)).stream().map(this::item).collect(Collectors.toList()));
    }

    @SuppressWarnings("unchecked") boolean bought(Rec d, String uid) { return ((List<String>) d.computeIfAbsent("_buyers", k -> new ArrayList<String>())).contains(uid); }
    boolean mayContact(Rec d, String uid) {
        Rec u = s.acc.user(uid);
        return u != null && (owner(d).equals(uid) || bought(d, uid) || num(d.s("buyPrice"), 0) <= 0 || s.acc.vipDays(u) > 0);
    }
    Rec permission(Rec d, String uid) {
        Rec u = s.acc.user(uid);
        long bal = u == null ? 0 : (Long) s.account(uid).get("balanceFen");
        String yes = "00", no = "01";
        return rec("dynamicOrderPermission", num(d.s("buyPrice"), 0) <= 0 ? yes : no, "userDynamicOrderInfo", owner(d).equals(uid) ? yes : no,
                "userDynamicOrderInfoService", bought(d, uid) ? yes : no, "userMerAccount", bal >= fen(d.s("buyPrice")) ? yes : no,
                "userDynamicOrderInfoShare", no, "userProfessions", u != null && s.acc.profs(u).values().stream().anyMatch(p -> num(p.s("margin"), 0) > 0) ? yes : no,
                "userVips", u != null && s.acc.vipDays(u) > 0 ? yes : no);
    }
    Object buy(Req r) throws Exception {
        return withDyn(r, d -> withUser(r, u -> {
            String uid = u.s("uId");
            if (bought(d, uid) || owner(d).equals(uid)) return v1("already available");
            long price = fen(d.s("buyPrice"));
            Rec a = s.account(uid);
            long bal = (Long) a.get("balanceFen");
            if (price > bal) return v1err("balance " + yuan(bal) + " is less than the price " + yuan(price));
            a.put("balanceFen", bal - price);
            ((List<String>) d.get("_buyers")).add(uid);
            s.payOrder(uid, "40", "购买订单", -price, d.s("dynamicSeq"));
            return v1("bought");
        }));
    }

    Object setMargin(Req r) throws Exception {
        Rec u = s.acc.user(r.s("recordUserId"));
        if (u == null) { String up = r.s("upId"); u = up.length() > 1 ? s.acc.user(up.substring(0, up.length() - 1)) : null; }
        if (u == null) return v1err("unknown user");
        Rec p = s.acc.profs(u).get(r.s("upId"));
        if (p == null) return v1err("no such profession");
        if (num(r.s("margin"), -1) < 0) return v1err("margin must be >= 0");
        p.put("margin", yuan(fen(r.s("margin")))); p.put("amount", p.get("margin")); p.put("margin_time", now14());   // the app reads it as yyyyMMddHHmmss
        return rec("code", 0, "msg", "margin set", "data", p.get("margin"));
    }

    Object alipay(Req r) throws Exception {
        return withUser(r, u -> {
            long f = fen(r.s("payTransactionAmount"));
            if (f <= 0) return v1err("amount must be > 0");
            String no = now14() + s.nextSeq();
            String order = "app_id=local_replacement&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + nowText().replace(' ', '+')
                    + "&biz_content=" + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + yuan(f) + "\",\"subject\":\""
                    + r.s("subject").replace("\"", "") + "\"}", java.nio.charset.StandardCharsets.UTF_8);
            s.wxOrders.put(no, rec("out_trade_no", no, "attach", u.s("uId") + "_" + r.s("payTransactionType") + "_" + r.s("transactionType"),
                    "total_fee", f, "body", r.s("subject"), "channel", "alipay", "trade_state", "NOTPAY", "createTime", nowText()));
            return v1(order + "&sign=" + s.hmac(order));
        });
    }

    Object sendSmsCode(Req r) {
        String phone = r.s("phoneNumber");
        if (!phone.matches("\\d{5,20}")) return v1err("invalid phone number");
        String code = String.format("%06d", s.rnd.nextInt(1_000_000));
        s.acc.authCodes.put(phone, rec("code1", code, "code2", s.hex(8), "time", System.currentTimeMillis()));
        System.out.println("[auth code] " + phone + " -> " + code + " (no SMS can leave this machine)");
        return v1("sent");
    }

    Object publish(Req r) {
        String uid = r.s("userId");
        if (uid.isEmpty()) return v1err("userId required");
        if (s.acc.prohibited(uid, "5")) return v1err("publishing is prohibited for this user");
        if (r.s("dynamicOrderContent").isEmpty()) return v1err("dynamicOrderContent required");
        String seq = s.nextSeq();
        Rec d = rec("dynamicSeq", seq, "createTime", now14(), "orderState", "00", "views", 0, "forwardTimes", 0, "criticismTimes", 0, "video", null,
                "redImage", "", "authType", "01", "match", "", "floorPrice", "0", "dType", "05", "demandType", "0");
        r.f.forEach((k, v) -> { if (k.startsWith("dynamicOrder")) d.put(k, v); });
        d.put2All("userId", uid, "content", r.s("dynamicOrderContent"), "task_label", r.s("dynamicOrderLabel"), "task_locaName", r.s("dynamicOrderLocation"),
                "task_jurisdiction", r.s("dynamicOrderJurisdiction"), "lat", r.s("latitude"), "lng", r.s("longitude"),
                "task_position", r.s("longitude") + "|" + r.s("latitude"), "price", r.s("dynamicOrderPrice", "0"), "image1", r.s("dynamicOrderFiles"),
                "orderType", r.s("dynamicOrderType", "01"), "deviceType", r.s("dynamicOrderDeviceType"));
        s.dynamics.put(seq, d);
        return v1(seq);
    }
}
