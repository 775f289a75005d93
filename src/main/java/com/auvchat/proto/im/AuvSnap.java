/*
 * Groups the chat socket messages as nested data classes; the private constructor only keeps the
 * outer class from being created.
 */
package com.auvchat.proto.im;

/**
 * Chat (snap) messages of the socket protocol, carried as JSON.
 */
public final class AuvSnap {
    private AuvSnap() {
    }

    /**
     * The reply to creating a snap: the server's snap id and the local id the app sent it under.
     */
    public static class CreateSnapRsp {
        private int code;
        private long snapId;
        private long localId;

        /**
         * This reply carries only a code, with no msg beside it.
         */
        public int getCode() {
            return code;
        }

        public long getSnapId() {
            return snapId;
        }

        public long getLocalId() {
            return localId;
        }
    }
}
