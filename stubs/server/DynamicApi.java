// Stand-in for the app's backend server, which can't be had: a small working replacement with state in memory.
// This file: orders ("dynamics"), news (dynamics with dType 06), comments, views, order state, recommend flag.
package server;

import java.util.*;
import java.util.stream.Collectors;
import server.ReplacementServer.*;
import static server.ReplacementServer.*;

/**
 * A dynamic is stored with the text parts it was published with plus server fields (dynamicSeq, createTime, orderState,
 * views, forwardTimes, criticismTimes, image1). uName/uImage/orderCommentCount are joined in at reply time.
 * Errors: 1004 no such dynamic, 1003 bad field, 1013 user prohibited from publishing (prohibittype 5).
 */
public class DynamicApi {
    static final int PAGE = 10;
    final ReplacementServer s;
    static final Set<String> SERVER_FIELDS = Set.of("dynamicSeq", "createTime", "orderState", "views", "forwardTimes", "criticismTimes", "image1", "video", "authType");

    DynamicApi(ReplacementServer s) {
        this.s = s;
        s.route("dynamic/createDynamic", r -> publish(r, false));
        s.route("dynamic/updateDynamicInfo", r -> publish(r, true));
        s.route("dynamic/queryDynamicByType", this::queryByType);
        s.route("dynamic/queryDynamicBySeq", this::queryBySeq);
        s.route("dynamic/deleteDynamicPush", this::orderState);
        s.route("dynamic/views", r -> count(r, "views"));
        s.route("dynamic/criticismTimes", r -> count(r, "criticismTimes"));
        s.route("dynamic/insertDynamicComment", this::insertComment);
        s.route("dynamic/deleteDynamicComment", this::deleteComment);
        s.route("dynamic/selectDynamicComment", this::selectComments);
        s.route("dynamic/updateDynamicInfoRecomd", this::recommend);
    }

    public Rec find(String seq) { return seq == null ? null : s.dynamics.get(seq.trim()); }
    String owner(Rec d) { return d.s("userId"); }

    /** Reply view: stored fields + user name/avatar + live comment count + split position. */
    public Rec view(Rec d) {
        Rec v = new Rec(); v.putAll(d);
        v.keySet().removeIf(k -> k.startsWith("_"));
        Rec u = s.acc.user(owner(d));
        v.put("uId", owner(d)); v.put("uLoginId", owner(d));
        v.put("uName", u == null ? owner(d) : u.s("uName")); v.put("uImage", u == null ? "" : u.s("uImage"));
        v.put("orderCommentCount", String.valueOf(comments(d.s("dynamicSeq")).size()));
        return v;
    }
    List<Rec> comments(String seq) { return s.comments.stream().filter(c -> c.s("dynamicId").equals(seq)).collect(Collectors.toList()); }

    Object publish(Req r, boolean update) {
        String uid = r.s("userId");
        if (uid.isEmpty()) return err("1003", "userId required");
        if (s.acc.prohibited(uid, "5")) return err("1013", "publishing is prohibited for this user");
        if (r.s("content").isEmpty() && r.parts("image").isEmpty()) return err("1003", "content or image required");
        Rec d = update && r.has("dynamicSeq") ? find(r.s("dynamicSeq")) : null;
        if (update && r.has("dynamicSeq")) {
            if (d == null) return err("1004", "no such dynamic");
            if (!owner(d).equals(uid)) return err("1003", "not the owner");
        }
        if (d == null) {
            String seq = s.nextSeq();
            d = rec("dynamicSeq", seq, "createTime", now14(), "orderState", "00", "views", 0, "forwardTimes", 0, "criticismTimes", 0,
                    "image1", "", "video", null, "redImage", "", "authType", "01", "match", "", "floorPrice", "0", "price", "0",
                    "task_label", "", "task_locaName", "", "task_position", "", "task_jurisdiction", "", "lat", "", "lng", "", "dType", "05");
            s.dynamics.put(seq, d);
        }
        for (Map.Entry<String, String> e : r.f.entrySet()) if (!SERVER_FIELDS.contains(e.getKey())) d.put(e.getKey(), e.getValue());
        if (r.has("authType")) d.put("authType", r.s("authType"));
        String pos = r.s("task_position", r.s("location"));
        String[] ll = pos.split("\\|");
        if (ll.length == 2) { d.put("lng", ll[0].trim()); d.put("lat", ll[1].trim()); }
        List<String> names = new ArrayList<>();   // news (dType 06) pictures go to upload/article, others to upload/dynamic
        for (Part p : r.parts("image")) names.add(s.store(d.s("dType").equals("06") ? "upload/article" : "upload/dynamic", p));
        if (!names.isEmpty()) d.put("image1", String.join("|", names));
        for (Part p : r.parts("video")) d.put("video", s.store("upload/dynamicVideo", p));
        if (d.s("dType").equals("06") && r.has("url")) d.put("image2", r.s("url"));   // news article link (or send image2 itself)
        d.put("updateTime", now14());
        return ok("dynamicSeq", d.s("dynamicSeq"), "createTime", d.s("createTime"), "image1", d.s("image1"));
    }

    Object queryByType(Req r) {
        String type = r.s("dType", "05");
        List<Rec> l = s.dynamics.values().stream().filter(d -> d.s("dType").equals(type)).collect(Collectors.toList());
        Collections.reverse(l);   // newest first
        if (type.equals("06")) return rec("code", page(l, r.i("currentPage", 1) - 1, PAGE).stream().map(this::view).collect(Collectors.toList()), "msg", "ok");
        String me = r.s("loginId");
        if (r.has("userId")) l.removeIf(d -> !owner(d).equals(r.s("userId")));
        if (r.s("newType").equals("01")) l.removeIf(d -> !d.s("demandType").equals("3"));   // PROJECT tab
        if (r.s("identification").startsWith("1") && !me.isEmpty()) {                        // RELATED: commented on, or matching my professions
            Rec u = s.acc.user(me);
            Set<String> mine = u == null ? Set.of() : s.acc.profs(u).values().stream().map(p -> p.s("upName")).collect(Collectors.toSet());
            l.removeIf(d -> owner(d).equals(me) || !(comments(d.s("dynamicSeq")).stream().anyMatch(c -> c.s("userId").equals(me))
                    || mine.stream().anyMatch(p -> !p.isEmpty() && d.s("task_label").contains(p))));
        }
        double lat = r.d("lat", Double.NaN), lng = r.d("log", Double.NaN);
        List<Rec> out = new ArrayList<>();
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            l.sort(Comparator.comparingDouble(d -> dist(d, lat, lng)));
        }
        for (Rec d : page(l, r.i("currentPage", 1) - 1, PAGE)) {
            Rec v = view(d);
            if (!Double.isNaN(lat) && !Double.isNaN(lng) && dist(d, lat, lng) < Double.MAX_VALUE) v.put("distance", String.format(Locale.ROOT, "%.2f", dist(d, lat, lng)));
            out.add(v);
        }
        return ok("clist", out);
    }
    static double dist(Rec d, double lat, double lng) {
        double a = num(d.s("lat"), Double.NaN), o = num(d.s("lng"), Double.NaN);
        return Double.isNaN(a) || Double.isNaN(o) ? Double.MAX_VALUE : km(lat, lng, a, o);
    }

    Object queryBySeq(Req r) {
        Rec d = find(r.s("dynamicSeq"));
        if (d == null) return err("1004", "no such dynamic");
        s.acc.visit(r.s("uLoginId"), owner(d));
        return ok("clist", List.of(view(d)));
    }

    Object orderState(Req r) {
        Rec d = find(r.s("dynamicSeq"));
        if (d == null) return err("1004", "no such dynamic");
        String st = r.s("orderState");
        if (!st.matches("0[0-3]")) return err("1003", "orderState must be 00..03");
        d.put("orderState", st);
        return ok();
    }

    Object count(Req r, String field) {
        Rec d = find(r.s("dynamicSeq"));
        if (d == null) return err("1004", "no such dynamic");
        d.put(field, ((Number) d.getOrDefault(field, 0)).intValue() + 1);
        return ok(field, d.get(field));
    }

    Object insertComment(Req r) {
        Rec d = find(r.s("dynamicId"));
        if (d == null) return err("1004", "no such dynamic");
        if (r.s("content").isEmpty()) return err("1003", "content required");
        if (r.s("userId").isEmpty()) return err("1003", "userId required");
        if ("00".equals(s.config.s("dynamicComment"))) return err("1013", "comments are switched off");   // app: 00 off, 01 open, 02 VIP
        long ts = System.currentTimeMillis();
        for (Rec c : s.comments) ts = Math.max(ts, Long.parseLong(c.s("timeStamp")) + 1);   // unique ids
        Rec u = s.acc.user(r.s("userId"));
        Rec c = rec("dynamicId", d.s("dynamicSeq"), "createTime", d.s("createTime"), "content", r.s("content"), "userId", r.s("userId"),
                "userName", u != null ? u.s("uName") : r.s("userName"), "tagId", r.s("tagId"), "type", r.s("type", "2"), "timeStamp", String.valueOf(ts));
        s.comments.add(c);
        return ok("timeStamp", c.s("timeStamp"));
    }

    Object deleteComment(Req r) {
        Rec c = s.comments.stream().filter(x -> x.s("timeStamp").equals(r.s("timeStamp"))).findFirst().orElse(null);
        if (c == null) return err("1004", "no such comment");
        if (!c.s("userId").equals(r.s("userId"))) return err("1003", "not your comment");
        s.comments.remove(c);
        return ok();
    }

    Object selectComments(Req r) {
        Rec d = find(r.s("dynamicId"));
        if (d == null) return err("1004", "no such dynamic");
        List<Rec> out = comments(d.s("dynamicSeq")).stream().map(c -> {
            Rec v = new Rec(); v.putAll(c); v.put("userInfo", s.acc.brief(c.s("userId"))); return v;
        }).collect(Collectors.toList());
        return ok("list", out);
    }

    Object recommend(Req r) {
        Rec d = find(r.s("dynamicSeq"));
        if (d == null) return err("1004", "no such dynamic");
        String t = r.s("authtype", r.s("authType"));
        if (!t.equals("01") && !t.equals("03")) return err("1003", "authtype must be 01 or 03");
        d.put("authType", t);
        return ok();
    }
}
