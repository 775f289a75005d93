/*
 * Wrapper shaped like the JSON answer. The notice sits under sys_notify and is read through
 * getters only.
 */
package com.cysatec.bolley.data;

/**
 * The answer of the system-chat create calls and one entry of sys_notify/list: the notice the
 * server made, with the local_id the app sent so the pending local snap can be matched.
 */
public class UserSysnotify {
    private SysNotify sys_notify;

    /**
     * Null when the answer has no sys_notify object.
     */
    public SysNotify getSys_notify() {
        return sys_notify;
    }

    public static class SysNotify {
        /**
         * The server's id for the notice, separate from local_id.
         */
        private long notify_id;
        /**
         * Zero when the JSON carries no local_id.
         */
        private long local_id;
        private long publish_time;
        private String title;
        private String content;

        public long getNotify_id() {
            return notify_id;
        }

        public long getLocal_id() {
            return local_id;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
