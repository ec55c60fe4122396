// Stand-in for the app's backend server, which can't be had: a small working replacement with state in memory.
// This file: chat (replaces the MIMC REST calls and the MIMC long connection with send + poll).
package server;

import java.util.*;
import java.util.stream.Collectors;
import server.ReplacementServer.*;
import static server.ReplacementServer.*;

/**
 * Chat paths (all under /SGConsole/ or the root; MIMC-style envelope {"code":200,"message":"success","data":..}):
 *   chat/token                  account [, uPassword]        -> data {token, account}        (user/login also returns "token")
 *   chat/send                   fromAccount, toAccount, payload | text [, bizType]  -> data = stored message
 *   chat/pull                   account [, peek=1]           -> data {messages:[...]} waiting for account, marked delivered
 *   chat/contact/v2             (GET)                        -> ChatContact shape: data {appAccount, contacts[], row, timestamp, uuid}
 *   chat/msg/queryOnCount       JSON {toAccount, fromAccount, utcToTime, count} -> data {messages:[...], row}
 *   chat/contact/extra/update   JSON {account, extra}        -> data {account, extra}  (conversation "delete" = extra := now ms)
 * The original MIMC paths api/contact/v2, api/msg/p2p/queryOnCount/v2, api/contact/p2p/extra/update answer the same.
 * Identity: header "token" (issued by user/login or chat/token); without a known token, the account field
 * (fromAccount / account) of the request is used if it is a registered user.
 * A message: {msgId, sequence, fromAccount, toAccount, payload, bizType, timestamp(ms), delivered}. payload is stored as
 * sent (opaque to the server); chat/send with "text" instead stores Base64(UTF-8 text) as the payload.
 * Customer service: the app opens it as the chat with the empty account ""; the server keeps that conversation as the
 * staff account's, "service" (no phone number can take that name), which answers with chat/send fromAccount=service
 * toAccount=<user> and reads with chat/pull account=service. To a user, replies show the service as "" again.
 */
public class ChatApi {
    final ReplacementServer s;
    final List<Rec> messages = new ArrayList<>();
    final Map<String, String> extras = new HashMap<>();   // owner + "/" + peer -> extra
    long sequence = 0;
    static final String SERVICE = "service";

    ChatApi(ReplacementServer s) {
        this.s = s;
        s.route("chat/token", this::token);
        s.route("chat/send", this::send);
        s.route("chat/pull", this::pull);
        for (String p : List.of("chat/contact/v2", "api/contact/v2")) s.route(p, this::contacts);
        for (String p : List.of("chat/msg/queryOnCount", "api/msg/p2p/queryOnCount/v2")) s.route(p, this::history);
        for (String p : List.of("chat/contact/extra/update", "api/contact/p2p/extra/update")) s.route(p, this::extra);
    }

    static Rec mok(Object data) { return rec("code", 200, "message", "success", "data", data, "ts", System.currentTimeMillis()); }
    static Rec mfail(int code, String m) { return rec("code", code, "message", m, "data", null, "ts", System.currentTimeMillis()); }

    String who(Req r, String field) {
        String t = r.headers.getFirst("token");
        if (t != null && s.tokens.containsKey(t.trim())) return s.tokens.get(t.trim());
        String a = r.s(field);
        return s.acc.user(a) != null || a.equals(SERVICE) ? a : null;
    }
    /** The account a user's peer field names: "" is the service. */
    static String peer(String a) { return a.isEmpty() ? SERVICE : a; }
    /** A message as me sees it: to a user the service is "". */
    static Rec seen(Rec m, String me) {
        if (me.equals(SERVICE)) return m;
        Rec v = new Rec(); v.putAll(m);
        for (String k : List.of("fromAccount", "toAccount")) if (v.s(k).equals(SERVICE)) v.put(k, "");
        return v;
    }

    Object token(Req r) {
        Rec u = s.acc.user(r.s("account"));
        if (u == null) return mfail(404, "unknown account");
        if (r.has("uPassword") && !s.acc.checkPw(u, r.s("uPassword"))) return mfail(401, "wrong password");
        String t = s.hex(16);
        s.tokens.put(t, u.s("uId"));
        return mok(rec("token", t, "account", u.s("uId")));
    }

    Object send(Req r) {
        String from = who(r, "fromAccount"), to = peer(r.s("toAccount"));
        if (from == null) return mfail(401, "unknown sender (token or fromAccount)");
        if (s.acc.user(to) == null && !(to.equals(SERVICE) && !from.equals(SERVICE))) return mfail(404, "unknown toAccount");
        String payload = r.has("payload") ? r.s("payload") : Base64.getEncoder().encodeToString(r.s("text").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        if (payload.isEmpty()) return mfail(400, "payload or text required");
        long seq = ++sequence, ts = System.currentTimeMillis();
        Rec m = rec("msgId", from + "-" + seq, "sequence", String.valueOf(seq), "fromAccount", from, "toAccount", to, "payload", payload,
                "bizType", r.s("bizType", "TEXT"), "timestamp", ts, "ts", ts, "delivered", false);
        messages.add(m);
        return mok(seen(m, from));
    }

    Object pull(Req r) {
        String me = who(r, "account");
        if (me == null) return mfail(401, "unknown account (token or account)");
        List<Rec> out = messages.stream().filter(m -> m.s("toAccount").equals(me) && !(Boolean) m.get("delivered")).collect(Collectors.toList());
        if (!r.s("peek").equals("1")) out.forEach(m -> m.put("delivered", true));
        out = out.stream().map(m -> seen(m, me)).collect(Collectors.toList());
        return mok(rec("messages", out, "row", out.size()));
    }

    Object contacts(Req r) {
        String me = who(r, "account");
        if (me == null) return mfail(401, "invalid token");
        LinkedHashMap<String, Rec> last = new LinkedHashMap<>();
        for (Rec m : messages) {
            String peer = m.s("fromAccount").equals(me) ? m.s("toAccount") : m.s("toAccount").equals(me) ? m.s("fromAccount") : null;
            if (peer != null) { last.remove(peer); last.put(peer, m); }
        }
        List<Rec> cs = new ArrayList<>();
        for (Map.Entry<String, Rec> e : last.entrySet()) {
            Rec m = seen(e.getValue(), me), peer = s.acc.brief(e.getKey());
            String shown = e.getKey().equals(SERVICE) && !me.equals(SERVICE) ? "" : e.getKey();
            cs.add(0, rec("id", shown, "name", shown, "nickName", peer.get("uName"), "avatarImage", peer.get("uImage"),
                    "extra", extras.getOrDefault(me + "/" + e.getKey(), "0"), "timestamp", String.valueOf(m.get("timestamp")), "userType", "normal",
                    "lastMessage", rec("bizType", m.get("bizType"), "convIndex", 0, "conversation", false, "fromAccount", m.get("fromAccount"),
                            "fromUuid", m.get("fromAccount"), "msgExtra", "", "payload", m.get("payload"), "sequence", m.get("sequence"),
                            "toAccount", m.get("toAccount"), "toUuid", m.get("toAccount"))));
        }
        return mok(rec("appAccount", me, "appId", 0, "contacts", cs, "row", cs.size(), "timestamp", System.currentTimeMillis(), "uuid", me));
    }

    Object history(Req r) {
        String me = who(r, "fromAccount");
        if (me == null) return mfail(401, "invalid token");
        String peer = peer(r.s("toAccount").equals(me) ? r.s("fromAccount") : r.s("toAccount"));
        long until = (long) r.d("utcToTime", System.currentTimeMillis());
        int count = Math.max(1, Math.min(500, r.i("count", 500)));
        List<Rec> l = messages.stream().filter(m -> ((Long) m.get("timestamp")) <= until)
                .filter(m -> m.s("fromAccount").equals(me) && m.s("toAccount").equals(peer) || m.s("fromAccount").equals(peer) && m.s("toAccount").equals(me))
                .collect(Collectors.toList());
        l = l.subList(Math.max(0, l.size() - count), l.size()).stream().map(m -> seen(m, me)).collect(Collectors.toList());
        return mok(rec("appId", 0, "messages", l, "row", l.size(), "timestamp", until));
    }

    Object extra(Req r) {
        String me = who(r, "fromAccount");
        if (me == null) return mfail(401, "invalid token");
        if (!r.has("account")) return mfail(400, "account required");
        String extra = r.s("extra", String.valueOf(System.currentTimeMillis()));
        extras.put(me + "/" + peer(r.s("account")), extra);
        return mok(rec("account", r.s("account"), "extra", extra));
    }
}
