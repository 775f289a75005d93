// Stand-in for the image pipeline's reference-counted handle (Fresco's
// com.facebook.common.references.CloseableReference, here under the package and class name that
// cache/ReferenceCache imports). Handles made by of() and their clones share one count; each handle
// is closed once; when the last one closes, the value is released (closed, if it is Closeable).
package o3;

import java.io.Closeable;
import java.io.IOException;

public class LifecycleSubscription {
    private static class Shared {
        Object value;
        int count = 1;
    }

    private final Shared shared;
    private boolean closed;

    private LifecycleSubscription(Shared shared) {
        this.shared = shared;
    }

    public static LifecycleSubscription of(Object value) {
        Shared shared = new Shared();
        shared.value = value;
        return new LifecycleSubscription(shared);
    }

    public synchronized Object get() {
        return closed ? null : shared.value;
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    /** A new handle on the same value, or null when this one is closed. */
    public synchronized LifecycleSubscription cloneOrNull() {
        if (closed) {
            return null;
        }
        synchronized (shared) {
            shared.count++;
        }
        return new LifecycleSubscription(shared);
    }

    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        Object released = null;
        synchronized (shared) {
            if (--shared.count == 0) {
                released = shared.value;
                shared.value = null;
            }
        }
        if (released instanceof Closeable) {
            try {
                ((Closeable) released).close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeSafely(LifecycleSubscription ref) {
        if (ref != null) {
            ref.close();
        }
    }
}
