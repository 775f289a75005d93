package bolleyserver;

/**
 * The socket's wire names, kept in one place so that the app's socket client uses the same ones.
 * JSON lines over TCP on the HTTP port + 1 (plan.md):
 * <pre>
 *   request  {"seq":N,"cmd":C,"body":{...}}
 *   reply    {"seq":N,"cmd":C,"code":0,"msg":"","body":{...}}   (body repeats "code" and "msg")
 *   push     {"seq":0,"cmd":P,"body":{...}}
 *
 * command             request body                                  reply body
 * auth                {session}                                     {uid}; code 401 for an unknown session
 * online.subscribe    {uids:[..]}                                   {statuses:[OnlineStatus]}, then one online.status push a uid
 * online.unsubscribe  {uids:[..]}                                   {}
 * online.request      {uid}                                         OnlineStatus, then an online.status push
 * chat.active         {uid} (0 = no chat on screen)                 {}
 * snap.create         {snap:{local_id, chatbox_id | to, type, text_content, img_..., ...}}
 *                                                                   {snapId, localId, chatBoxId, snap}; later push snap.new (the reply)
 * snap.remove         {snapId}                                      {snapId}
 * chatbox.read        {chatBoxId}                                   {chatbox}
 * chatbox.list        {ids:[..]} (empty = all of mine)              {chatboxes:[ChatBox]}
 * chatbox.detail      {chatBoxId} or {uid}                          {chatbox, snaps:[Snap]}
 * call.check          {uid}                                         {disturb, balance, chat_price, experience_card}
 * call.match          {type}                                        {random_avatars:[url], wait_count}; later push call.match
 * call.cancelMatch    {}                                            {}
 * call.req            {id, chatId, media, opt, subscriberId[, sourceType, sourceId]}   {call}
 * call.report         {id, chatId, type, status, reason}            {}   (a call log entry)
 *
 * push                body
 * online.status       OnlineStatus {uid, status, online, on_call}
 * snap.new            {snap, chatbox}
 * call.match          {call, match_user}
 * call                {call}   (an incoming call, and every state change of a call)
 * session.overdue     {}       (the account's sessions were dropped)
 * rate.app            {}       (asks the user to rate the app)
 * snap.clear          {chatBoxId}                     (the chat's history was cleared)
 * chatbox.sync        {chatboxes:[ChatBox]}           (boxes changed on the server)
 * activity.notify     {unread_count}                  (unread activity notices)
 * sys_notify.new      {title, show_title, unread_count, update_time}   (a new system notice)
 * </pre>
 * Shapes: Snap = the app's Snap fields (id, local_id, chatbox_id, create_time, type, text_content,
 * ownerId, owner_name, owner_head, snap_send_status, is_draft, img_*, play_url, ...);
 * ChatBox = {id, type, uid (partner), users:[User], unread_count, update_time, additional_info,
 * weight, muted, last_snap}; ChatCall = {id, from, to, chat_id, media, status, subscriber_id,
 * is_induce, source_type, source_id, chat_price}.
 */
final class Wire {
    private Wire() {
    }

    // envelope
    static final String SEQ = "seq", CMD = "cmd", CODE = "code", MSG = "msg", BODY = "body";

    // commands
    static final String AUTH = "auth";
    static final String ONLINE_SUBSCRIBE = "online.subscribe", ONLINE_UNSUBSCRIBE = "online.unsubscribe";
    static final String ONLINE_REQUEST = "online.request", CHAT_ACTIVE = "chat.active";
    static final String SNAP_CREATE = "snap.create", SNAP_REMOVE = "snap.remove";
    static final String CHATBOX_READ = "chatbox.read", CHATBOX_LIST = "chatbox.list", CHATBOX_DETAIL = "chatbox.detail";
    static final String CALL_CHECK = "call.check", CALL_MATCH = "call.match", CALL_CANCEL_MATCH = "call.cancelMatch";
    static final String CALL_REQ = "call.req", CALL_REPORT = "call.report";

    // pushes (call.match is both a command and a push)
    static final String PUSH_ONLINE = "online.status", PUSH_SNAP = "snap.new", PUSH_MATCH = "call.match", PUSH_CALL = "call";
    static final String PUSH_SESSION_OVERDUE = "session.overdue";
    static final String PUSH_SNAP_CLEAR = "snap.clear", PUSH_CHATBOX = "chatbox.sync", PUSH_ACTIVITY = "activity.notify";
    static final String PUSH_SYS_NOTIFY = "sys_notify.new";

    // body keys
    static final String SESSION = "session", UID = "uid", UIDS = "uids", STATUSES = "statuses";
    static final String SNAP = "snap", SNAPS = "snaps", SNAP_ID = "snapId", LOCAL_ID = "localId";
    static final String CHATBOX = "chatbox", CHATBOXES = "chatboxes", CHATBOX_ID = "chatBoxId", IDS = "ids";
    static final String CALL = "call", MATCH_USER = "match_user", AVATARS = "random_avatars", WAIT_COUNT = "wait_count";
    static final String DISTURB = "disturb", BALANCE = "balance", CHAT_PRICE = "chat_price", EXPERIENCE_CARD = "experience_card";
    static final String ID = "id", CHAT_ID = "chatId", MEDIA = "media", OPT = "opt", SUBSCRIBER_ID = "subscriberId";
    static final String SOURCE_TYPE = "sourceType", SOURCE_ID = "sourceId", TYPE = "type";

    // call.req opt values
    static final int OPT_START = 0, OPT_RING = 1, OPT_BUSY = 2, OPT_ACCEPT = 3, OPT_END = 4, OPT_CANCEL = 5;
    // ChatCall.status values
    static final int ST_NEW = 0, ST_RINGING = 1, ST_CONNECTED = 3, ST_REFUSED = 4, ST_CANCELLED = 5, ST_ENDED = 6,
            ST_PROMOTIONAL = 7;
    // OnlineStatus.status values
    static final int OFFLINE = 0, ONLINE = 1, BUSY = 2;
}
