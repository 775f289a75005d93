/*
 * Groups the object-type socket messages as nested classes; the private constructor keeps the
 * outer class from being created.
 */
package com.auvchat.proto.club9;

/**
 * Object messages of the socket protocol, carried as JSON.
 */
public final class Club9Object {
    private Club9Object() {
    }

    /**
     * Pushed when a new system notice exists; its body is not read, the app fetches the latest
     * notice over HTTP.
     */
    public static class SysNotify {
    }
}
