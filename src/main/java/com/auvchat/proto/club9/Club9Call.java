/*
 * Holds plain data classes for the call messages, each read from a JSON body whose keys match the
 * field names. That is why names such as chat_price and getters such as getChat_price keep
 * underscores. The outer class only groups them, and its private constructor blocks instances.
 * Only getters are declared, so outside code can read a message but not change it; code and msg
 * sit beside the payload in every reply.
 */
package com.auvchat.proto.club9;

import java.util.List;

/**
 * The call messages of the socket protocol, carried as the JSON body of a socket reply or push
 * (field names are the JSON keys). Replies carry their own code and msg in the body too.
 */
public final class Club9Call {
    /**
     * Private, so the class serves only as a namespace for the nested message types.
     */
    private Club9Call() {
    }

    /**
     * The reply to the check before calling a user: disturb 1 means the user takes no calls now;
     * the call needs balance >= chat_price or an experience card (experience_card = cards held).
     */
    public static class CheckCallRsp {
        /**
         * The reply's own status, separate from whether the socket delivered the message.
         */
        private int code;
        private String msg;
        private int disturb;
        /**
         * Both amounts are float. For example, balance 5.0 and chat_price 8.0 with experience_card
         * 0 meet neither condition in the class comment, while experience_card 1 would allow the
         * call.
         */
        private float balance;
        private float chat_price;
        private int experience_card;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public int getDisturb() {
            return disturb;
        }

        public float getBalance() {
            return balance;
        }

        public float getChat_price() {
            return chat_price;
        }

        public int getExperience_card() {
            return experience_card;
        }
    }

    /**
     * The reply to a match request: avatars of other users who are matching, and how many wait.
     */
    public static class ChatCallMatchRsp {
        private int code;
        private String msg;
        /**
         * No initializer, so the list is null unless the body sets it; check before iterating.
         */
        private List<String> random_avatars;
        private int wait_count;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public List<String> getRandom_avatars() {
            return random_avatars;
        }

        public int getWait_count() {
            return wait_count;
        }
    }

    /**
     * The reply to a call request (start, answer, refuse, cancel): the call afterwards.
     */
    public static class ChatCallRsp {
        private int code;
        private String msg;
        /**
         * Null unless the reply body carries a call object.
         */
        private ChatCall call;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public ChatCall getCall() {
            return call;
        }
    }

    /**
     * A call as the socket carries it; the same keys as the app's ChatCall.
     */
    public static class ChatCall {
        /**
         * from, to and subscriber_id are long ids; create_time is a long and duration an int, with
         * units set by the sender.
         */
        private long id;
        private long chat_id;
        private long from;
        private long to;
        private long subscriber_id;
        private int media;
        private int source_type;
        private long source_id;
        private long create_time;
        private int duration;
        private int status;
        private String video_url;
        private int call_type;
        /**
         * Its getter is getIs_induce rather than isInduce, keeping the key's name like the other
         * getters.
         */
        private boolean is_induce;

        public long getId() {
            return id;
        }

        public long getChat_id() {
            return chat_id;
        }

        public long getFrom() {
            return from;
        }

        public long getTo() {
            return to;
        }

        public long getSubscriber_id() {
            return subscriber_id;
        }

        public int getMedia() {
            return media;
        }

        public int getSource_type() {
            return source_type;
        }

        public long getSource_id() {
            return source_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getDuration() {
            return duration;
        }

        public int getStatus() {
            return status;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getCall_type() {
            return call_type;
        }

        public boolean getIs_induce() {
            return is_induce;
        }
    }
}
