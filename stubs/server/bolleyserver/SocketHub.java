package bolleyserver;

import static bolleyserver.BolleyServer.obj;

import bolleyserver.BolleyServer.Fail;
import bolleyserver.Model.Box;
import bolleyserver.Model.Call;
import bolleyserver.Model.Person;
import bolleyserver.Model.Session;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The socket side of the stand-in server: JSON lines on the HTTP port + 1 (names and shapes in
 * {@link Wire}). Every command runs under the server's lock; timers stay under 500 ms.
 */
final class SocketHub {
    private final BolleyServer srv;
    private final ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private int matchCursor;

    SocketHub(BolleyServer srv, InetAddress addr, int port, ThreadFactory threads) throws IOException {
        this.srv = srv;
        this.server = new ServerSocket(port, 50, addr);
        threads.newThread(() -> {
            while (!server.isClosed()) {
                try {
                    Conn c = new Conn(server.accept());
                    conns.add(c);
                    threads.newThread(c).start();
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        conns.forEach(Conn::close);
    }

    /** One client connection, bound to an account by "auth". */
    final class Conn implements Runnable {
        final Socket socket;
        final Writer out;
        final Set<Long> subscribed = new HashSet<>();
        long uid, activeChatUid;
        Future<?> match;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        @Override
        public void run() {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    if (!line.isBlank()) {
                        onLine(this, line);
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
                conns.remove(this);
                synchronized (srv) {
                    if (match != null) {
                        match.cancel(false);
                    }
                    Person p = srv.users.get(uid);
                    if (p != null && !p.webcaster && !connected(uid)) {
                        p.online = Wire.OFFLINE;
                        notifyOnline(p);
                    }
                }
            }
        }

        void send(JsonObject message) {
            synchronized (out) {
                try {
                    out.write(message + "\n");
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void onLine(Conn c, String line) {
        long seq = 0;
        String cmd = "";
        JsonObject body = new JsonObject();
        try {
            JsonObject m = JsonParser.parseString(line).getAsJsonObject();
            seq = m.has(Wire.SEQ) ? m.get(Wire.SEQ).getAsLong() : 0;
            cmd = m.has(Wire.CMD) ? m.get(Wire.CMD).getAsString() : "";
            if (m.has(Wire.BODY) && m.get(Wire.BODY).isJsonObject()) {
                body = m.getAsJsonObject(Wire.BODY);
            }
        } catch (RuntimeException e) {
            c.send(obj(Wire.SEQ, 0, Wire.CMD, "", Wire.CODE, 400, Wire.MSG, "bad message", Wire.BODY, new JsonObject()));
            return;
        }
        synchronized (srv) {
            List<Runnable> after = new ArrayList<>();
            int code = 0;
            String msg = "";
            JsonObject reply;
            try {
                reply = handle(c, cmd, body, after);
            } catch (Fail f) {
                code = f.code;
                msg = f.getMessage();
                reply = new JsonObject();
                after.clear();
            }
            reply.addProperty(Wire.CODE, code);
            reply.addProperty(Wire.MSG, msg);
            c.send(obj(Wire.SEQ, seq, Wire.CMD, cmd, Wire.CODE, code, Wire.MSG, msg, Wire.BODY, reply));
            after.forEach(Runnable::run);
        }
    }

    private static long lng(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsBigDecimal().longValue() : 0;
    }

    private static List<Long> uids(JsonObject b) {
        List<Long> list = new ArrayList<>();
        if (b.has(Wire.UIDS)) {
            b.getAsJsonArray(Wire.UIDS).forEach(e -> list.add(e.getAsLong()));
        }
        return list;
    }

    private JsonObject handle(Conn c, String cmd, JsonObject b, List<Runnable> after) {
        if (cmd.equals(Wire.AUTH)) {
            Session s = srv.sessions.get(b.has(Wire.SESSION) ? b.get(Wire.SESSION).getAsString() : "");
            if (s == null) {
                throw new Fail(401, "session expired");
            }
            c.uid = s.uid;
            Person p = srv.users.get(s.uid);
            if (p.online == Wire.OFFLINE) {
                p.online = Wire.ONLINE;
                after.add(() -> notifyOnline(p));
            }
            return obj(Wire.UID, s.uid);
        }
        if (c.uid == 0) {
            throw new Fail(401, "not authorized");
        }
        Person me = srv.users.get(c.uid);
        switch (cmd) {
            case Wire.ONLINE_SUBSCRIBE: {
                List<JsonObject> statuses = new ArrayList<>();
                for (long uid : uids(b)) {
                    Person p = srv.users.get(uid);
                    if (p != null) {
                        c.subscribed.add(uid);
                        JsonObject st = BolleyServer.status(p);
                        statuses.add(st);
                        after.add(() -> push(c, Wire.PUSH_ONLINE, st));
                    }
                }
                return obj(Wire.STATUSES, statuses);
            }
            case Wire.ONLINE_UNSUBSCRIBE:
                c.subscribed.removeAll(uids(b));
                return new JsonObject();
            case Wire.ONLINE_REQUEST: {
                JsonObject st = BolleyServer.status(srv.person(lng(b, Wire.UID)));
                after.add(() -> push(c, Wire.PUSH_ONLINE, st));
                return st.deepCopy();
            }
            case Wire.CHAT_ACTIVE:
                c.activeChatUid = lng(b, Wire.UID);
                return new JsonObject();
            case Wire.SNAP_CREATE:
                return createSnap(me, b.has(Wire.SNAP) ? b.getAsJsonObject(Wire.SNAP) : new JsonObject(), after);
            case Wire.SNAP_REMOVE: {
                long id = lng(b, Wire.SNAP_ID);
                boolean removed = false;
                for (Box x : srv.boxes.values()) {
                    if (x.a == me.uid || x.b == me.uid) {
                        removed |= x.snaps.removeIf(s -> s.get("id").getAsLong() == id);
                    }
                }
                if (!removed) {
                    throw new Fail(404, "no such snap");
                }
                return obj(Wire.SNAP_ID, id);
            }
            case Wire.CHATBOX_READ: {
                Box x = srv.myBox(me.uid, lng(b, Wire.CHATBOX_ID));
                x.unread.put(me.uid, 0);
                return obj(Wire.CHATBOX, srv.boxJson(x, me.uid));
            }
            case Wire.CHATBOX_LIST: {
                Set<Long> ids = new HashSet<>();
                if (b.has(Wire.IDS)) {
                    b.getAsJsonArray(Wire.IDS).forEach(e -> ids.add(e.getAsLong()));
                }
                return obj(Wire.CHATBOXES, srv.boxes.values().stream()
                        .filter(x -> (x.a == me.uid || x.b == me.uid) && (ids.isEmpty() || ids.contains(x.id)))
                        .map(x -> srv.boxJson(x, me.uid)).collect(Collectors.toList()));
            }
            case Wire.CHATBOX_DETAIL: {
                Box x = lng(b, Wire.CHATBOX_ID) > 0 ? srv.myBox(me.uid, lng(b, Wire.CHATBOX_ID))
                        : srv.box(me.uid, srv.person(lng(b, Wire.UID)).uid);
                List<JsonObject> snaps = x.snaps.subList(Math.max(0, x.snaps.size() - 50), x.snaps.size());
                return obj(Wire.CHATBOX, srv.boxJson(x, me.uid), Wire.SNAPS, new ArrayList<>(snaps));
            }
            case Wire.CALL_CHECK: {
                Person t = srv.person(lng(b, Wire.UID));
                return obj(Wire.DISTURB, t.noDisturb || t.online == Wire.BUSY ? 1 : 0, Wire.BALANCE, me.coins,
                        Wire.CHAT_PRICE, t.chatPrice, Wire.EXPERIENCE_CARD, srv.usableCard(me) != null ? 1 : 0);
            }
            case Wire.CALL_MATCH:
                return match(c, me);
            case Wire.CALL_CANCEL_MATCH:
                if (c.match != null) {
                    c.match.cancel(false);
                    c.match = null;
                }
                return new JsonObject();
            case Wire.CALL_REQ:
                return callReq(me, b, after);
            case Wire.CALL_REPORT:
                srv.callReports.add(b.deepCopy());
                return new JsonObject();
            default:
                throw new Fail(404, "unknown command " + cmd);
        }
    }

    // ---- chat ----

    private JsonObject createSnap(Person me, JsonObject snap, List<Runnable> after) {
        long boxId = Math.max(lng(snap, "chatbox_id"), lng(snap, "chat_box_id"));
        long to = Math.max(lng(snap, "to"), lng(snap, "to_uid"));
        Box box = boxId > 0 ? srv.myBox(me.uid, boxId) : srv.box(me.uid, srv.person(to).uid);
        Person partner = srv.users.get(box.other(me.uid));
        if (partner.blacks.contains(me.uid) || me.blacks.contains(partner.uid)) {
            throw new Fail(1405, "blocked");
        }
        JsonObject s = stamp(snap.deepCopy(), box, me);
        if (partner.webcaster) {
            JsonObject echo = snap.deepCopy();
            echo.remove("local_id");
            srv.later(200, () -> deliver(stamp(echo, box, partner), box, me.uid, partner.uid));
        } else {
            after.add(() -> deliver(s, box, partner.uid, me.uid));
        }
        return obj(Wire.SNAP_ID, s.get("id"), Wire.LOCAL_ID, lng(snap, "local_id"), Wire.CHATBOX_ID, box.id, Wire.SNAP, s);
    }

    private long lastTime;

    /** Snap times only go up, so two snaps never share one (the app pages by time). */
    private synchronized long nextTime() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    /** Gives a snap its server id, box, time and owner, and stores it. */
    private JsonObject stamp(JsonObject s, Box box, Person owner) {
        s.addProperty("id", srv.next());
        s.addProperty("chatbox_id", box.id);
        s.addProperty("create_time", nextTime());
        s.addProperty("ownerId", owner.uid);
        s.addProperty("owner_name", owner.nick);
        s.addProperty("owner_head", owner.avatar);
        s.addProperty("snap_send_status", 0);
        s.addProperty("is_draft", 0);
        box.snaps.add(s);
        box.updateTime = System.currentTimeMillis();
        return s;
    }

    /** Counts the snap unread for the receiver (unless its chat with the sender is on screen) and pushes it. */
    private void deliver(JsonObject snap, Box box, long to, long from) {
        boolean onScreen = conns.stream().anyMatch(c -> c.uid == to && c.activeChatUid == from);
        if (!onScreen) {
            box.unread.merge(to, 1, Integer::sum);
        }
        if (!srv.users.get(to).webcaster) {
            push(to, Wire.PUSH_SNAP, obj(Wire.SNAP, snap, Wire.CHATBOX, srv.boxJson(box, to)));
        }
    }

    long deliverNew(long from, long to, JsonObject snap) {
        Box box = srv.box(from, srv.person(to).uid);
        JsonObject s = stamp(snap, box, srv.person(from));
        deliver(s, box, to, from);
        return s.get("id").getAsLong();
    }

    // ---- calls ----

    JsonObject callJson(Call c) {
        return obj("id", c.id, "from", c.from, "to", c.to, "chat_id", c.chatId, "media", c.media, "status", c.status,
                "subscriber_id", c.subscriberId, "is_induce", c.induce, "source_type", c.sourceType,
                "source_id", c.sourceId, "chat_price", c.price);
    }

    private Call newCall(Person from, Person to, int media) {
        Call c = new Call();
        c.id = srv.next();
        c.from = from.uid;
        c.to = to.uid;
        c.subscriberId = to.uid;
        c.chatId = srv.box(from.uid, to.uid).id;
        c.media = media;
        c.price = from.webcaster ? from.chatPrice : to.chatPrice;
        srv.calls.put(c.id, c);
        return c;
    }

    /** Pushes the call's state to each account in it except the one that made the change. */
    private void notifyCall(Call c, long except) {
        for (long uid : new long[]{c.from, c.to}) {
            if (uid != except && !srv.users.get(uid).webcaster) {
                push(uid, Wire.PUSH_CALL, obj(Wire.CALL, callJson(c)));
            }
        }
    }

    private JsonObject match(Conn c, Person me) {
        if (c.match != null) {
            c.match.cancel(false);
        }
        List<Person> casters = srv.users.values().stream()
                .filter(p -> p.webcaster && p.online == Wire.ONLINE && !me.blacks.contains(p.uid))
                .collect(Collectors.toList());
        List<String> avatars = casters.stream().limit(6).map(p -> p.avatar).collect(Collectors.toList());
        if (!casters.isEmpty()) {
            Person w = casters.get(matchCursor++ % casters.size());
            c.match = srv.timer.schedule(() -> {
                synchronized (srv) {
                    if (srv.stopped || w.online != Wire.ONLINE) {
                        return;
                    }
                    c.match = null;
                    Call call = newCall(w, me, 1);
                    push(c, Wire.PUSH_MATCH, obj(Wire.CALL, callJson(call), Wire.MATCH_USER, srv.user(w, me)));
                }
            }, 300, TimeUnit.MILLISECONDS);
        }
        return obj(Wire.AVATARS, avatars, Wire.WAIT_COUNT, casters.size());
    }

    private JsonObject callReq(Person me, JsonObject b, List<Runnable> after) {
        int opt = (int) lng(b, Wire.OPT);
        Call call;
        if (opt == Wire.OPT_START) {
            Person callee = srv.person(lng(b, Wire.SUBSCRIBER_ID));
            if (callee == me) {
                throw new Fail(400, "cannot call yourself");
            }
            if (callee.noDisturb) {
                throw new Fail(1406, "do not disturb");
            }
            if (callee.online == Wire.BUSY) {
                throw new Fail(1407, "busy");
            }
            call = newCall(me, callee, (int) lng(b, Wire.MEDIA));
            call.sourceType = (int) lng(b, Wire.SOURCE_TYPE);
            call.sourceId = lng(b, Wire.SOURCE_ID);
            if (me.coins < call.price) {
                JsonObject card = srv.usableCard(me);
                if (card == null) {
                    srv.calls.remove(call.id);
                    throw new Fail(1402, "balance not enough");
                }
                card.addProperty("status", 2);
                call.card = true;
            }
            Call started = call;
            if (callee.webcaster) {
                srv.later(200, () -> advance(started, Wire.ST_NEW, Wire.ST_RINGING, callee.uid));
                srv.later(450, () -> advance(started, Wire.ST_RINGING, Wire.ST_CONNECTED, callee.uid));
            } else {
                after.add(() -> notifyCall(started, me.uid));
            }
        } else {
            call = srv.calls.get(lng(b, Wire.ID));
            if (call == null || (call.from != me.uid && call.to != me.uid)) {
                throw new Fail(404, "no such call");
            }
            switch (opt) {
                case Wire.OPT_RING:
                    call.status = Wire.ST_RINGING;
                    break;
                case Wire.OPT_BUSY:
                    call.status = Wire.ST_REFUSED;
                    break;
                case Wire.OPT_ACCEPT:
                    call.status = Wire.ST_CONNECTED;
                    call.connectTime = System.currentTimeMillis();
                    // A webcaster caller's side connects too: the accepting account hears status 3.
                    long caller = call.from == me.uid ? call.to : call.from;
                    if (srv.users.get(caller).webcaster) {
                        Call accepted = call;
                        srv.later(200, () -> notifyCall(accepted, caller));
                    }
                    break;
                case Wire.OPT_END:
                    end(call);
                    break;
                case Wire.OPT_CANCEL:
                    call.status = Wire.ST_CANCELLED;
                    break;
                default:
                    throw new Fail(400, "bad opt");
            }
            Call changed = call;
            after.add(() -> notifyCall(changed, me.uid));
        }
        return obj(Wire.CALL, callJson(call));
    }

    /** A webcaster callee's step: from one status to the next, if the call is still there. */
    private void advance(Call c, int from, int to, long by) {
        if (c.status == from) {
            c.status = to;
            if (to == Wire.ST_CONNECTED) {
                c.connectTime = System.currentTimeMillis();
            }
            notifyCall(c, by);
        }
    }

    /** Ends the call; a connected call without an experience card costs its price a started minute. */
    private void end(Call c) {
        boolean wasConnected = c.status == Wire.ST_CONNECTED;
        c.status = Wire.ST_ENDED;
        if (!wasConnected || c.card) {
            return;
        }
        Person from = srv.users.get(c.from), to = srv.users.get(c.to);
        Person payer = from.webcaster ? to : from;
        long seconds = (System.currentTimeMillis() - c.connectTime) / 1000;
        float cost = Math.min(payer.coins, c.price * Math.max(1, (seconds + 59) / 60));
        payer.coins -= cost;
        srv.bill(payer, -cost, "Video call", 3, seconds);
    }

    long incomingCall(long accountUid, Person from, boolean promotional) {
        Call c = newCall(from, srv.person(accountUid), 1);
        if (promotional) {
            c.status = Wire.ST_PROMOTIONAL;
            c.induce = true;
            c.sourceType = 2;
        }
        notifyCall(c, from.uid);
        return c.id;
    }

    void endCall(long callId) {
        Call c = srv.calls.get(callId);
        if (c == null) {
            throw new Fail(404, "no such call");
        }
        end(c);
        notifyCall(c, 0);
    }

    // ---- pushes ----

    private void push(Conn c, String cmd, JsonObject body) {
        c.send(obj(Wire.SEQ, 0, Wire.CMD, cmd, Wire.BODY, body));
    }

    void push(long uid, String cmd, JsonObject body) {
        conns.stream().filter(c -> c.uid == uid).forEach(c -> push(c, cmd, body));
    }

    void notifyOnline(Person p) {
        JsonObject st = BolleyServer.status(p);
        conns.stream().filter(c -> c.subscribed.contains(p.uid)).forEach(c -> push(c, Wire.PUSH_ONLINE, st));
    }

    boolean connected(long uid) {
        return conns.stream().anyMatch(c -> c.uid == uid && !c.socket.isClosed());
    }

    long activeChat(long uid) {
        return conns.stream().filter(c -> c.uid == uid).mapToLong(c -> c.activeChatUid).max().orElse(0);
    }
}
