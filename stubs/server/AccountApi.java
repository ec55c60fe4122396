// Stand-in for the app's backend server, which can't be had: a small working replacement with state in memory.
// This file: accounts, auth codes, profile, freeze/prohibit, login log, people, visitors, companies, config.
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Collectors;
import server.ReplacementServer.*;
import static server.ReplacementServer.*;

/**
 * Old-style replies ({"code":"SUCCESS"|"<err>","msg":..}). Error codes: 1001 bad/missing number, 1002 missing password,
 * 1005 no auth code issued, 1007 number already registered (other password), 1008 already
 * registered with this password (app shows "registered, please log in"), 1009 unknown number, 1010 wrong password,
 * 1013 prohibited. Internal user keys start with '_' and never leave the server.
 */
public class AccountApi {
    static final int PAGE = 10;
    final ReplacementServer s;
    public final Map<String, Rec> authCodes = new HashMap<>();      // phone -> {code1, code2, time}
    final Map<String, Rec> companies = new LinkedHashMap<>(); // decoded name -> company

    AccountApi(ReplacementServer s) {
        this.s = s;
        s.route("user/register", this::register);
        s.route("user/getAuthCode", this::getAuthCode);
        s.route("user/sendAuthCode", this::sendAuthCode);
        s.route("user/login", this::login);
        s.route("user/updatePassword", this::updatePassword);
        s.route("user/userInfoUpdate", this::userInfoUpdate);
        s.route("user/userInfoQuery", this::userInfoQuery);
        s.route("user/insertFreezeLoginInfo", this::insertFreeze);
        s.route("freezeLogin/selectFreezeLogin", this::selectFreeze);
        s.route("user/insertLoginLog", this::insertLoginLog);
        s.route("user/selectRegionalRank", this::regionalRank);
        s.route("prohibit/insertProhibit", r -> prohibit(r, true));
        s.route("prohibit/deleteProhibit", r -> prohibit(r, false));   // admin un-ban (not in the app yet)
        s.route("prohibit/selectProhibit", this::selectProhibit);
        s.route("select/selectOverall", this::selectOverall);
        s.route("visitor/selectVisitor", this::selectVisitor);
        s.route("company/doListSelect", this::companyList);
        s.route("company/doSelect", this::companyOne);
        s.route("company/doUpdate", this::companyUpdate);               // set comTel/comSignature/comImage (not in the app yet)
        s.route("pushProject/getAllConfigInfo", r -> configReply());
        s.route("pushProject/updateConfigInfo", this::updateConfig);   // fields key + value (ConfigPresenter.updateConfig)
    }

    // ---- users ----
    public Rec user(String uid) { return uid == null ? null : s.users.get(uid.trim()); }
    String hash(String salt, String pw) {
        try { return toHex(MessageDigest.getInstance("SHA-256").digest((salt + pw).getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }
    boolean checkPw(Rec u, String pw) { return hash(u.s("_salt"), pw).equals(u.s("_pw")); }
    void setPw(Rec u, String pw) { String salt = s.hex(8); u.put("_salt", salt); u.put("_pw", hash(salt, pw)); }
    @SuppressWarnings("unchecked") public Map<String, Rec> profs(Rec u) { return (Map<String, Rec>) u.computeIfAbsent("_profs", k -> new LinkedHashMap<String, Rec>()); }
    @SuppressWarnings("unchecked") public <T> List<T> list(Rec u, String key) { return (List<T>) u.computeIfAbsent(key, k -> new ArrayList<T>()); }
    public int vipDays(Rec u) { long until = ((Number) u.getOrDefault("_vipUntil", 0L)).longValue(); return (int) Math.max(0, Math.ceil((until - System.currentTimeMillis()) / 86400000.0)); }

    /** Public view of a user (no password, pay password or internal lists), with userProfessions. */
    public Rec view(Rec u) {
        Rec v = new Rec();
        for (Map.Entry<String, Object> e : u.entrySet()) if (!e.getKey().startsWith("_")) v.put(e.getKey(), e.getValue());
        int d = vipDays(u);
        v.put("vip", d); v.put("vipDay", d); v.put("vipLevel", d > 0 ? u.getOrDefault("_vipLevel", 1) : 0);
        boolean hidden = "01".equals(u.s("locationState"));
        if (hidden) { v.put("resv1", ""); v.put("resv2", ""); }
        v.put("userProfessions", new ArrayList<>(profs(u).values()));
        v.put("upName", profs(u).values().stream().map(p -> p.s("upName")).filter(x -> !x.isEmpty()).collect(Collectors.joining(",")));
        return v;
    }
    /** Smaller view used inside comments, visitors and chat contacts. */
    public Rec brief(String uid) {
        Rec u = user(uid);
        if (u == null) return rec("uId", uid, "uName", uid, "uImage", "", "resv1", "", "resv2", "");
        Rec v = view(u);
        return rec("uId", v.get("uId"), "uName", v.get("uName"), "uImage", v.get("uImage"), "resv1", v.get("resv1"), "resv2", v.get("resv2"),
                "uCompany", v.get("uCompany"), "uSignaTure", v.get("uSignaTure"), "userProfessions", v.get("userProfessions"));
    }

    Object register(Req r) {
        String id = r.s("uLoginId"), pw = r.s("uPassword");
        if (!id.matches("\\d{5,20}")) return err("1001", "invalid phone number");
        if (pw.isEmpty()) return err("1002", "password required");
        Rec u = user(id);
        if (u != null) return checkPw(u, pw) ? err("1008", "already registered, please log in") : err("1007", "number already registered");
        // The app checks the typed code itself, against code1.
        authCodes.remove(id);
        // The app sends the typed name as "name" (and upName "无"); other phones may send only upName.
        String name = r.s("name", r.s("upName").equals("无") ? "" : r.s("upName"));
        u = rec("uId", id, "uLoginId", id, "uName", name.isEmpty() ? id : name,
                "uImage", "", "uLocation", "", "createTime", nowText(), "uCompany", "", "uSignaTure", "", "resv1", "", "resv2", "",
                "locationState", "00", "workState", "00", "uBirthday", r.s("uBirthday"), "sex", r.s("sex"), "uAge", r.s("uAge"),
                "userType", r.s("userType", "0"), "uTelephone", id);
        u.put("_device", r.s("deviceStr"));
        setPw(u, pw);
        s.users.put(id, u);
        s.account(id);
        return ok("msg", "registered");
    }

    Object getAuthCode(Req r) {
        String id = r.s("uId");
        if (!id.matches("\\d{5,20}")) return err("1001", "invalid phone number");
        String code1 = String.format("%06d", s.rnd.nextInt(1_000_000)), code2 = s.hex(8);
        authCodes.put(id, rec("code1", code1, "code2", code2, "time", System.currentTimeMillis()));
        System.out.println("[auth code] " + id + " -> " + code1 + " (no SMS can leave this machine)");
        return ok("code1", code1, "code2", code2);
    }

    Object sendAuthCode(Req r) {
        String id = r.s("uId");
        Rec c = authCodes.get(id);
        if (c == null) return err("1005", "request a code first");
        System.out.println("[auth code] 'SMS' to " + id + ": " + c.s("code1"));
        return ok("code1", c.s("code1"), "code2", c.s("code2"));
    }

    Object login(Req r) {
        Rec u = user(r.s("uLoginId"));
        if (u == null) return err("1009", "unknown number");
        if (!checkPw(u, r.s("uPassword"))) return err("1010", "wrong password");
        u.put("lastLoginTime", nowText());
        String token = s.hex(16);
        s.tokens.put(token, u.s("uId"));
        return ok("msg", "login ok", "token", token, "userInfo", view(u));
    }

    Object updatePassword(Req r) {
        Rec u = user(r.s("uLoginId"));
        if (u == null) return err("1009", "unknown number");
        if (r.s("password").isEmpty()) return err("1002", "password required");
        setPw(u, r.s("password"));
        return ok("msg", "password changed");
    }

    static final Set<String> EDITABLE = Set.of("uName", "uSignaTure", "uCompany", "uLocation", "sex", "uBirthday", "uAge", "workState", "locationState");

    Object userInfoUpdate(Req r) {
        Rec u = user(r.s("uLoginId"));
        if (u == null) return err("1009", "unknown number");
        for (String k : EDITABLE) if (r.f.containsKey(k)) {
            String v = r.s(k);
            if ((k.equals("locationState") || k.equals("workState")) && !v.equals("00") && !v.equals("01")) return err("1003", k + " must be 00 or 01");
            u.put(k, v);
            if (k.equals("uCompany") && !v.isEmpty()) company(v);
        }
        if (r.f.containsKey("payPassWord")) {
            if (!r.s("payPassWord").matches("\\d{6}")) return err("1003", "pay password must be 6 digits");
            u.put("_payPw", r.s("payPassWord"));
        }
        // userProfession{n}.upId / .upName / .upDescribe / .upType
        Map<String, Map<String, String>> ps = new TreeMap<>();
        for (Map.Entry<String, String> e : r.f.entrySet()) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("userProfession(\\d+)\\.(\\w+)").matcher(e.getKey());
            if (m.matches()) ps.computeIfAbsent(m.group(1), k -> new HashMap<>()).put(m.group(2), e.getValue().trim());
        }
        for (Map.Entry<String, Map<String, String>> e : ps.entrySet()) {
            Map<String, String> p = e.getValue();
            String upId = p.getOrDefault("upId", u.s("uId") + e.getKey());
            String name = p.getOrDefault("upName", "");
            if (name.isEmpty()) { profs(u).remove(upId); continue; }
            Rec old = profs(u).get(upId);
            Rec np = old != null ? old : rec("count", 0, "creatTime", nowText(), "image", "", "margin", "0.00", "margin_time", "", "remark", "",
                    "resv1", "", "resv2", "", "resv3", "", "subsidiesFlg", "00", "uId", u.s("uId"), "upId", upId, "upStatus", "00", "id", upId);
            np.put2All("upName", name, "name", name, "upDescribe", p.getOrDefault("upDescribe", ""), "upTypeId", p.getOrDefault("upType", "01"));
            np.put("amount", np.s("margin"));
            profs(u).put(upId, np);
        }
        for (Part p : r.parts("uImage")) u.put("uImage", s.store("upload/userFiles", p));
        return ok("msg", "updated", "uImage", u.s("uImage"));
    }

    Object userInfoQuery(Req r) {
        Rec u = user(r.s("uLoginId"));
        if (u == null) return err("1009", "unknown number");
        String viewer = r.s("visitorId", r.s("u_id"));   // optional: who is looking (recorded as a visit)
        visit(viewer, u.s("uId"));
        return ok("userInfo", view(u), "phone", u.s("uId"), "vipDay", vipDays(u), "vipLevel", view(u).get("vipLevel"));
    }

    /** Record that viewer looked at owner's page or dynamic. */
    public void visit(String viewer, String owner) {
        Rec o = user(owner);
        if (o == null || user(viewer) == null || viewer.equals(owner)) return;
        list(o, "_visits").add(0, rec("visitorId", viewer, "time", nowText()));
    }

    Object insertFreeze(Req r) {
        Rec u = user(r.s("u_id"));
        if (u == null) return err("1009", "unknown number");
        if (!r.has("freezeType")) return err("1003", "freezeType required");
        list(u, "_freeze").add(0, rec("freezeType", r.s("freezeType"), "reason", r.s("reason"), "createTime", nowText()));
        return ok();
    }
    Object selectFreeze(Req r) {
        Rec u = user(r.s("u_id"));
        return rec("code", u == null ? List.of() : list(u, "_freeze"), "msg", "ok");
    }

    Object insertLoginLog(Req r) {
        Rec u = user(r.s("u_id"));
        if (u == null) return err("1009", "unknown number");
        list(u, "_logs").add(0, rec("loginTime", r.s("loginTime", nowText()), "deviceType", r.s("deviceType"), "resv1", r.s("resv1"), "resv2", r.s("resv2"), "uLocation", r.s("uLocation")));
        if (r.has("resv1") && r.has("resv2")) { u.put("resv1", r.s("resv1")); u.put("resv2", r.s("resv2")); }
        if (r.has("uLocation")) u.put("uLocation", r.s("uLocation"));
        u.put("loginTime", r.s("loginTime", nowText()));
        return ok();
    }

    static String region(String loc) {
        if (loc == null || loc.isBlank()) return null;
        int i = loc.indexOf('市');
        if (i >= 0) return loc.substring(0, i + 1).replaceAll("^.*省", "");
        i = loc.indexOf('省');
        return i >= 0 ? loc.substring(0, i + 1) : loc.trim();
    }
    Object regionalRank(Req r) {
        Map<String, Integer> n = new HashMap<>();
        for (Rec u : s.users.values()) { String g = region(u.s("uLocation")); if (g != null) n.merge(g, 1, Integer::sum); }
        List<Rec> out = n.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .map(e -> rec("region", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
        return rec("code", out, "msg", "ok");
    }

    Object prohibit(Req r, boolean on) {
        Rec u = user(r.s("uId"));
        if (u == null) return err("1009", "unknown number");
        if (!r.has("prohibittype")) return err("1003", "prohibittype required");
        List<String> l = list(u, "_prohibit");
        l.remove(r.s("prohibittype"));
        if (on) l.add(r.s("prohibittype"));
        return ok();
    }
    public boolean prohibited(String uid, String type) { Rec u = user(uid); return u != null && list(u, "_prohibit").contains(type); }
    Object selectProhibit(Req r) { return prohibited(r.s("uId"), r.s("prohibittype")) ? err("1013", "prohibited") : ok(); }

    /** Users sorted by distance from (lat, lng) when given; hidden locations sort last. */
    List<Rec> byDistance(Collection<Rec> us, double lat, double lng) {
        List<Rec> l = new ArrayList<>(us);
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) l.sort(Comparator.comparingDouble(u -> dist(u, lat, lng)));
        return l;
    }
    public double dist(Rec u, double lat, double lng) {
        double ulng = num(u.s("resv1"), Double.NaN), ulat = num(u.s("resv2"), Double.NaN);
        return Double.isNaN(ulat) || Double.isNaN(ulng) || "01".equals(u.s("locationState")) ? Double.MAX_VALUE : km(lat, lng, ulat, ulng);
    }
    boolean hasProf(Rec u, String q) { return profs(u).values().stream().anyMatch(p -> p.s("upName").contains(q)); }

    Object selectOverall(Req r) {
        String me = r.s("u_id"), prof = r.s("profession"), tel = r.s("u_telephone");
        List<Rec> l = s.users.values().stream().filter(u -> !u.s("uId").equals(me))
                .filter(u -> prof.isEmpty() || hasProf(u, prof)).filter(u -> tel.isEmpty() || u.s("uId").contains(tel))
                .collect(Collectors.toList());
        l = byDistance(l, r.d("lat2", Double.NaN), r.d("long2", Double.NaN));
        List<Rec> out = page(l, r.i("currentPage", 1) - 1, PAGE).stream().map(this::view).collect(Collectors.toList());
        return ok("clist", out);
    }

    Object selectVisitor(Req r) {
        Rec u = user(r.s("uLoginId"));
        if (u == null) return err("1009", "unknown number");
        List<Rec> visits = list(u, "_visits");
        LinkedHashMap<String, Rec> latest = new LinkedHashMap<>();
        for (Rec v : visits) latest.putIfAbsent(v.s("visitorId"), v);
        List<Rec> all = latest.values().stream().map(v -> rec("visitTime", v.get("time"), "userInfo", brief(v.s("visitorId")))).collect(Collectors.toList());
        return ok("visitor", page(all, r.i("currentPage", 1) - 1, PAGE), "amount", rec("homePage", visits.size(), "visitors", latest.size()));
    }

    // ---- companies: made from users' uCompany (names may arrive URL-encoded; matched decoded) ----
    static String dec(String v) { try { return URLDecoder.decode(v, StandardCharsets.UTF_8).trim(); } catch (Exception e) { return v.trim(); } }
    Rec company(String name) {
        return companies.computeIfAbsent(dec(name), k -> rec("companyId", "C" + s.nextSeq(), "companyName", name, "comImage", "", "comTel", "", "comSignature", ""));
    }
    Rec companyView(Rec c) {
        List<Rec> members = s.users.values().stream().filter(u -> !u.s("uCompany").isEmpty() && dec(u.s("uCompany")).equals(dec(c.s("companyName")))).collect(Collectors.toList());
        Rec v = new Rec(); v.putAll(c);
        v.put("memberNum", String.valueOf(members.size()));
        double la = 0, lo = 0; int n = 0;
        for (Rec u : members) { double a = num(u.s("resv2"), Double.NaN), o = num(u.s("resv1"), Double.NaN); if (!Double.isNaN(a) && !Double.isNaN(o)) { la += a; lo += o; n++; } }
        v.put("comLatitude", n == 0 ? "" : String.valueOf(la / n)); v.put("comLongitude", n == 0 ? "" : String.valueOf(lo / n));
        v.put("userProfessionList", members.stream().flatMap(u -> profs(u).values().stream()).map(p -> rec("upName", p.s("upName"), "margin", p.s("margin"))).collect(Collectors.toList()));
        v.put("members", members.stream().map(u -> brief(u.s("uId"))).collect(Collectors.toList()));
        return v;
    }
    Object companyList(Req r) {
        String prof = r.s("upName"), name = dec(r.s("companyName"));
        List<Rec> l = companies.values().stream().map(this::companyView)
                .filter(c -> !((List<?>) c.get("members")).isEmpty())
                .filter(c -> name.isEmpty() || dec(c.s("companyName")).contains(name))
                .filter(c -> prof.isEmpty() || ((List<?>) c.get("userProfessionList")).stream().anyMatch(p -> ((Rec) p).s("upName").contains(prof)))
                .collect(Collectors.toList());
        double lat = r.d("comLatitude", Double.NaN), lng = r.d("comLongitude", Double.NaN);
        if (!Double.isNaN(lat) && !Double.isNaN(lng))
            l.sort(Comparator.comparingDouble(c -> c.s("comLatitude").isEmpty() ? Double.MAX_VALUE : km(lat, lng, num(c.s("comLatitude"), 0), num(c.s("comLongitude"), 0))));
        return ok("companyInfoList", page(l, Math.max(0, r.i("currentPage", 1) - 1), PAGE));   // pages from 1, as the people tab asks
    }
    Object companyOne(Req r) {
        Rec c = companies.values().stream().filter(x -> x.s("companyId").equals(r.s("companyId"))).findFirst().orElse(null);
        return c == null ? err("1004", "no such company") : ok("companyInfo", companyView(c));
    }
    Object companyUpdate(Req r) {
        Rec c = companies.values().stream().filter(x -> x.s("companyId").equals(r.s("companyId"))).findFirst().orElse(null);
        if (c == null) return err("1004", "no such company");
        for (String k : List.of("comTel", "comSignature")) if (r.f.containsKey(k)) c.put(k, r.s(k));
        List<String> names = new ArrayList<>();
        for (Part p : r.parts("comImage")) names.add(s.store("upload/company/pic", p));
        if (!names.isEmpty()) c.put("comImage", String.join("|", names));
        return ok("companyInfo", companyView(c));
    }

    // ---- config (app keys camelCase, admin keys snake_case; both are answered) ----
    static final Map<String, String> SNAKE = Map.of("tiktok_vip_report", "tiktokVipReport", "register_report", "registerReport",
            "dynamic_distance_display", "dynamicDistanceDisplay", "dynamic_comment", "dynamicComment");
    Object configReply() {
        Rec d = new Rec(); d.putAll(s.config);
        SNAKE.forEach((snake, camel) -> d.put(snake, s.config.get(camel)));
        return rec("code", "SUCCESS", "msg", "ok", "isSuccess", true, "success", true, "data", d);
    }
    Object updateConfig(Req r) {
        Map<String, String> set = new LinkedHashMap<>();
        if (r.has("key")) set.put(r.s("key"), r.s("value"));
        for (String k : r.f.keySet()) if (SNAKE.containsKey(k) || SNAKE.containsValue(k)) set.put(k, r.s(k));
        if (set.isEmpty()) return err("1003", "key and value required");
        for (Map.Entry<String, String> e : set.entrySet()) {
            String camel = SNAKE.getOrDefault(e.getKey(), e.getKey());
            if (!s.config.containsKey(camel)) return err("1003", "unknown config key " + e.getKey());
            if (!e.getValue().matches("0[0-3]")) return err("1003", "value must be 00..03");
            s.config.put(camel, e.getValue());
        }
        return configReply();
    }
}
