// Stand-in for the app's backend server, which can't be had: a small working replacement with state in memory.
// This file: balances, purchases (WeChat/Alipay orders, never paid), withdrawals, margins, pay-order lists,
// promotions and their records, file upload, staff messages (feedback), business orders.
package server;

import java.util.*;
import java.util.stream.Collectors;
import server.ReplacementServer.*;
import static server.ReplacementServer.*;

/**
 * Money is kept in fen. NOTHING marks a purchase paid: wxpay/alipay orders stay NOTPAY (there is no payment provider).
 * Balances change only through withdrawals, margin extraction, buying contact info with the balance, promotion rewards
 * and the admin calls (merAccount/setBalance, V1 setOrderAmount/setMarginByUPId).
 * transaction_type of pay orders: 30 withdrawal, 31 margin returned to balance, 40 buy with balance, 50 promotion reward, 90 admin set;
 * pay_type is its word (提现, 保证金提取, 购买订单, 推广奖励, 余额调整), acc_type 收入 or 支出.
 */
public class MoneyApi {
    final ReplacementServer s;
    public final List<Rec> promos = new ArrayList<>(), records = new ArrayList<>(), staffMessages = new ArrayList<>(), businessOrders = new ArrayList<>();
    final Set<String> withdrawNos = new HashSet<>();
    static final String APPID = "wx_local_replacement", PARTNER = "local_partner";

    MoneyApi(ReplacementServer s) {
        this.s = s;
        s.route("merAccount/query", this::merAccount);
        s.route("merAccount/setBalance", this::setBalance);                 // admin (UserInfoPresenter.setBalance): merId, balance (yuan)
        s.route("wxpay/pay", r -> wxOrder(r.s("attach"), r.s("out_trade_no"), r.i("total_fee", 0), r.s("body"), r.s("detail"), false));
        s.route("wxpay/orderQuery", this::wxQuery);                         // out_trade_no -> trade_state (always NOTPAY)
        s.route("alipay/pay", this::alipaySign);
        s.route("alipay/NotifyUrl", r -> new Raw(200, "text/plain", "failure".getBytes()));   // nobody can notify: nothing gets paid
        s.route("wxpay/Withdrawals", this::withdraw);
        s.route("user/marginExtract", this::marginExtract);
        s.route("payOrder/getPayOrder", this::payOrders);
        s.route("payOrder/inIdGetPayOrder", this::payOrdersById);
        s.route("promotionAdvertising/addPromotionAdvertisingInfo", this::addPromo);
        s.route("promotionAdvertising/editPromotionAdvertisingInfo", this::editPromo);
        s.route("promotionAdvertising/auditingPromotionAdvertisingInfo", this::auditPromo);
        s.route("promotionAdvertising/findAllPromotionAdvertisingInfoByUserId", r -> promoList(r, p -> p.s("userId").equals(r.s("userId"))));
        s.route("promotionAdvertising/findAllPromotionAdvertisingInfo", r -> promoList(r, p -> !r.has("promotionAdvertisingType") || p.s("promotionAdvertisingType").equals(r.s("promotionAdvertisingType"))));
        s.route("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByPromotionShareRecordType", r -> recordList(r, x ->
                x.s("promotionRecordType").equals(r.s("promotionRecordType", "02")) && (!r.has("promotionShareRecordType") || x.s("promotionShareRecordType").equals(r.s("promotionShareRecordType")))));
        s.route("promotionAdvertisingRecord/findAllPromotionAdvertisingRecordInfoByUserId", r -> recordList(r, x ->
                x.s("userId").equals(r.s("userId")) && x.s("promotionRecordType").equals(r.s("promotionRecordType", "02"))));
        s.route("promotionAdvertisingRecord/editPromotionAdvertisingRecordInfo", this::editRecord);
        s.route("qnyWjCc/qnyWjSjlCc", this::upload);
        s.route("api/v1/ding/sendSms", this::staffMessage);
        s.route("businessOrder/AddBusinessOrderInfo", this::businessOrder);
    }

    Rec merView(String uid) {
        Rec a = s.account(uid), u = s.acc.user(uid);
        return rec("merId", uid, "balance", yuan((Long) a.get("balanceFen")), "dynamicOrderAmount", a.get("dynamicOrderAmount"),
                "paypassword", u == null ? "" : u.s("_payPw"));
    }
    Object merAccount(Req r) {
        if (s.acc.user(r.s("merId")) == null) return err("1009", "unknown number");
        return ok("merAccount", merView(r.s("merId")));
    }
    Object setBalance(Req r) {
        String uid = r.s("merId", r.s("recordUserId"));
        if (s.acc.user(uid) == null) return err("1009", "unknown number");
        long f = fen(r.s("balance", "-1"));
        if (f < 0) return err("1003", "balance must be >= 0");
        long before = (Long) s.account(uid).put("balanceFen", f);
        if (f != before) s.payOrder(uid, "90", "余额调整", f - before, "ADMIN" + s.nextSeq());
        return ok("merAccount", merView(uid));
    }

    /** Creates and stores a (never paid) WeChat order; returns the fields the WeChat SDK PayReq needs. */
    public Rec wxOrder(String attach, String outTradeNo, long totalFen, String body, String detail, boolean v1) {
        if (totalFen <= 0) return v1 ? v1err("amount must be > 0") : err("1003", "total_fee must be > 0");
        if (outTradeNo.isEmpty()) outTradeNo = now14() + s.nextSeq();
        if (s.wxOrders.containsKey(outTradeNo)) return v1 ? v1err("order exists") : err("1003", "out_trade_no already used");
        String prepay = "wx" + now14() + s.hex(6), nonce = s.hex(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = s.hmac("appid=" + APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + PARTNER + "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase(Locale.ROOT);
        s.wxOrders.put(outTradeNo, rec("out_trade_no", outTradeNo, "attach", attach, "total_fee", totalFen, "body", body, "detail", detail,
                "prepayid", prepay, "trade_state", "NOTPAY", "createTime", nowText()));
        Rec pay = rec("appid", APPID, "partnerid", PARTNER, "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign, "str", outTradeNo);
        if (v1) return v1(pay);
        Rec o = ok(); o.putAll(pay); return o;
    }
    Object wxQuery(Req r) {
        Rec o = s.wxOrders.get(r.s("out_trade_no"));
        return o == null ? err("1004", "no such order") : ok("order", o, "trade_state", o.get("trade_state"));
    }
    Object alipaySign(Req r) {
        if (r.s("orderInfo").isEmpty()) return err("1003", "orderInfo required");
        return ok("sign", s.hmac(r.s("orderInfo")));
    }

    Rec wfail(String code, String des) { return rec("state", "FAIL", "err_code", code, "err_code_des", des, "code", code, "msg", des); }
    Object withdraw(Req r) {
        String uid = r.s("merid");
        if (s.acc.user(uid) == null) return wfail("USER_NOT_FOUND", "unknown account");
        long amount;
        try { amount = Long.parseLong(r.s("amount")); } catch (NumberFormatException e) { return wfail("PARAM_ERROR", "amount must be a whole number of fen"); }
        if (amount <= 0) return wfail("PARAM_ERROR", "amount must be greater than 0");
        String no = uid + "/" + r.s("partner_trade_no");
        if (r.s("partner_trade_no").isEmpty() || withdrawNos.contains(no)) return wfail("PARAM_ERROR", "partner_trade_no missing or already used");
        Rec a = s.account(uid);
        long bal = (Long) a.get("balanceFen");
        if (amount > bal) return wfail("NOTENOUGH", "balance " + yuan(bal) + " is less than " + yuan(amount));
        withdrawNos.add(no);
        a.put("balanceFen", bal - amount);
        Rec p = s.payOrder(uid, "30", "提现", -amount, r.s("partner_trade_no"));
        return rec("state", "SUCCESS", "err_code", "", "err_code_des", "", "code", "SUCCESS", "payment_no", p.get("transaction_id"), "balance", yuan(bal - amount));
    }

    Object marginExtract(Req r) {
        Rec u = s.acc.user(r.s("userId"));
        if (u == null) return err("1009", "unknown number");
        Rec p = s.acc.profs(u).get(r.s("upId"));
        if (p == null) return err("1004", "no such profession");
        long thaw = fen(r.s("margin_thaw")), margin = fen(p.s("margin"));
        if (thaw <= 0) return err("1003", "margin_thaw must be > 0");
        if (thaw > margin) return err("1003", "margin_thaw is more than the margin " + yuan(margin));
        p.put("margin", yuan(margin - thaw)); p.put("amount", p.get("margin"));
        Rec a = s.account(u.s("uId"));
        a.put("balanceFen", (Long) a.get("balanceFen") + thaw);
        s.payOrder(u.s("uId"), "31", "保证金提取", thaw, p.s("upId"));
        return ok("margin", p.get("margin"));
    }

    Object payOrders(Req r) {
        List<Rec> l = s.payOrders.stream().filter(p -> !r.has("transactionType") || p.s("transaction_type").equals(r.s("transactionType")))
                .filter(p -> !r.has("userId") || p.s("user_id").equals(r.s("userId"))).collect(Collectors.toList());
        return v1(rec("data", page(l, r.i("page", 1) - 1, r.i("pageSize", 20))));
    }
    Object payOrdersById(Req r) {
        Map<String, String> keys = Map.of("merId", "mer_id", "userId", "user_id", "orderId", "order_id", "transactionId", "transaction_id", "order_id", "order_id");
        List<Rec> l = s.payOrders.stream().filter(p -> keys.entrySet().stream().allMatch(k -> !r.has(k.getKey()) || p.s(k.getValue()).equals(r.s(k.getKey()))))
                .collect(Collectors.toList());
        return v1(rec("data", r.has("page") ? page(l, r.i("page", 1) - 1, r.i("pageSize", 20)) : l));   // the app asks with no page: all
    }

    // ---- promotions ----
    Rec promo(String id) { return promos.stream().filter(p -> p.s("promotionAdvertisingId").equals(id)).findFirst().orElse(null); }
    Object addPromo(Req r) {
        if (s.acc.user(r.s("userId")) == null) return v1err("unknown user");
        if (r.s("promotionAdvertisingLocation").isEmpty()) return v1err("promotionAdvertisingLocation required");
        String id = "P" + s.nextSeq();
        promos.add(0, rec("promotionAdvertisingId", id, "userId", r.s("userId"), "promotionAdvertisingName", r.s("promotionAdvertisingName"),
                "promotionAdvertisingExplain", r.s("promotionAdvertisingExplain"), "promotionAdvertisingLocation", r.s("promotionAdvertisingLocation"),
                "promotionAdvertisingType", "00", "promotionAdvertisingNum", "0", "promotionAdvertisingAmount", "0",
                "promotionAdvertisingCheck", "0", "promotionAdvertisingShare", "0", "createTime", nowText()));
        return v1(id);
    }
    static void inc(Rec p, String k) { p.put(k, String.valueOf((int) num(p.s(k), 0) + 1)); }
    Object editPromo(Req r) {
        Rec p = promo(r.s("promotionAdvertisingId"));
        if (p == null) return v1err("no such promotion");
        if (s.acc.user(r.s("userId")) == null) return v1err("unknown user");
        String type = r.s("promotionRecordType", "00");
        if (type.equals("00")) { inc(p, "promotionAdvertisingCheck"); return v1(p.s("promotionAdvertisingCheck")); }
        if (!type.equals("02")) return v1err("promotionRecordType must be 00 or 02");
        inc(p, "promotionAdvertisingShare");
        Rec x = records.stream().filter(y -> y.s("userId").equals(r.s("userId")) && y.s("promotionAdvertisingId").equals(p.s("promotionAdvertisingId"))).findFirst().orElse(null);
        if (x == null) {
            x = rec("promotionRecordId", "R" + s.nextSeq(), "promotionAdvertisingId", p.s("promotionAdvertisingId"), "userId", r.s("userId"),
                    "promotionRecordType", "02", "promotionShareRecordType", r.s("promotionShareRecordType", "00"), "promotionRecordLocation", r.s("promotionRecordLocation"), "createTime", nowText());
            records.add(0, x);
        }
        return v1(x.s("promotionRecordId"));
    }
    Object auditPromo(Req r) {
        Rec p = promo(r.s("promotionAdvertisingId"));
        if (p == null) return v1err("no such promotion");
        String t = r.s("promotionAdvertisingType");
        if (!t.equals("00") && !t.equals("01")) return v1err("promotionAdvertisingType must be 00 or 01");
        if (num(r.s("promotionAdvertisingAmount", "0"), -1) < 0 || num(r.s("promotionAdvertisingNum", "0"), -1) < 0) return v1err("amount and num must be >= 0");
        p.put("promotionAdvertisingType", t);
        if (r.has("promotionAdvertisingNum")) p.put("promotionAdvertisingNum", r.s("promotionAdvertisingNum"));
        if (r.has("promotionAdvertisingAmount")) p.put("promotionAdvertisingAmount", r.s("promotionAdvertisingAmount"));
        return v1(p.s("promotionAdvertisingId"));
    }
    Object promoList(Req r, java.util.function.Predicate<Rec> f) {
        List<Rec> l = promos.stream().filter(f).collect(Collectors.toList());
        return v1(rec("data", page(l, r.i("page", 1) - 1, r.i("pageSize", 20))));
    }
    /** A record is shown merged with its promotion's fields (the app reads both from one DataDTO). */
    Object recordList(Req r, java.util.function.Predicate<Rec> f) {
        List<Rec> l = records.stream().filter(f).map(x -> { Rec v = new Rec(); Rec p = promo(x.s("promotionAdvertisingId")); if (p != null) v.putAll(p); v.putAll(x); return v; })
                .collect(Collectors.toList());
        return v1(rec("data", page(l, r.i("page", 1) - 1, r.i("pageSize", 20))));
    }
    Object editRecord(Req r) {
        Rec x = records.stream().filter(y -> y.s("promotionRecordId").equals(r.s("promotionRecordId"))).findFirst().orElse(null);
        if (x == null) return v1err("no such record");
        String t = r.s("promotionShareRecordType");
        if (!t.matches("0[0-4]")) return v1err("promotionShareRecordType must be 00..04");
        if (t.equals("01") && !x.s("userId").equals(r.s("userId"))) return v1err("not your record");
        if (t.equals("02") && !x.s("promotionShareRecordType").equals("02")) {   // approved: pay the promotion's reward once
            Rec p = promo(x.s("promotionAdvertisingId"));
            long reward = p == null ? 0 : fen(p.s("promotionAdvertisingAmount"));
            if (reward > 0) {
                Rec a = s.account(x.s("userId"));
                a.put("balanceFen", (Long) a.get("balanceFen") + reward);
                s.payOrder(x.s("userId"), "50", "推广奖励", reward, x.s("promotionRecordId"));
            }
        }
        x.put("promotionShareRecordType", t);
        if (r.has("promotionRecordLocation")) x.put("promotionRecordLocation", r.s("promotionRecordLocation"));
        return v1(x.s("promotionRecordId"));
    }

    Object upload(Req r) {
        List<Part> ps = r.parts("wjContentBytes");
        if (ps.isEmpty() && !r.files.isEmpty()) ps = r.files.values().iterator().next();
        if (ps.isEmpty()) return v1err("file part wjContentBytes required");
        return v1("upload/promotion/" + s.store("upload/promotion", ps.get(0)));
    }

    Object staffMessage(Req r) {
        if (r.s("content").isEmpty()) return err("1003", "content required");
        staffMessages.add(rec("msgType", r.s("msgType", "text"), "content", r.s("content"), "time", nowText()));
        System.out.println("[staff message] " + r.s("content"));
        return ok("count", staffMessages.size());
    }

    Object businessOrder(Req r) {
        Rec d = s.dyn.find(r.s("dynamicSeq"));
        if (d == null) return v1err("no such dynamic");
        String id = "B" + s.nextSeq();
        businessOrders.add(rec("businessOrderId", id, "dynamicSeq", d.s("dynamicSeq"), "createTime", nowText()));
        return v1(id);
    }
}
