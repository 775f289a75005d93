package cache;

import java.util.HashMap;
import java.util.Map;

import e3.CacheKey;
import f5.SharedRef;
import k3.Checks;
import l3.Logger;
import o3.LifecycleSubscription;

/**
 * Each map entry owns one SharedRef. Entries are cloned on the way in and on the way out.
 */
public class ReferenceCache {
    private static final Class<?> TAG = ReferenceCache.class;

    private Map<CacheKey, SharedRef> entries = new HashMap<CacheKey, SharedRef>();

    private ReferenceCache() {
    }

    public static ReferenceCache create() {
        return new ReferenceCache();
    }

    private synchronized void logCount() {
        Logger.v(TAG, "Count = %d", this.entries.size());
    }

    /**
     * Returns a new clone that the caller must close, or null when the key is absent. An entry
     * found invalid is evicted under both the cache lock and the entry's own lock.
     */
    public synchronized SharedRef get(CacheKey cacheKey) {
        SharedRef v;
        Checks.checkNotNull(cacheKey);
        v = this.entries.get(cacheKey);
        if (v != null) {
            synchronized (v) {
                if (SharedRef.isValid(v)) {
                    v = SharedRef.cloneOrNull(v);
                } else {
                    // The cached reference was closed elsewhere; drop it
                    this.entries.remove(cacheKey);
                    Logger.w(
                            TAG,
                            "Found closed reference %d for key %s (%d)",
                            Integer.valueOf(System.identityHashCode(v)),
                            cacheKey.getKeyString(),
                            Integer.valueOf(System.identityHashCode(cacheKey))
                    );
                    v = null;
                }
            }
        }
        return v;
    }

    /**
     * The map stores its own clone, so the caller keeps ownership of v. The entry this replaces,
     * or null for a new key, is passed to closeSafely.
     */
    public synchronized void put(CacheKey cacheKey, SharedRef v) {
        Checks.checkNotNull(cacheKey);
        Checks.checkArgument(SharedRef.isValid(v));
        SharedRef.closeSafely(this.entries.put(cacheKey, SharedRef.cloneOrNull(v)));
        logCount();
    }

    /**
     * Only the map access holds the lock; closing happens outside it. Returns true only if an
     * entry existed and was still open, and that entry is closed in either case.
     */
    public boolean remove(CacheKey cacheKey) {
        SharedRef oldRef;
        Checks.checkNotNull(cacheKey);
        synchronized (this) {
            oldRef = this.entries.remove(cacheKey);
        }
        if (oldRef == null) {
            return false;
        } else {
            try {
                return oldRef.isOpen();
            } finally {
                oldRef.close();
            }
        }
    }

    /**
     * Matches on the underlying objects reached through getInnerRef, not on SharedRef identity, so
     * a different clone of the cached object still counts as the same. Both inner references are
     * released in the finally block whether or not they matched.
     */
    public synchronized boolean removeIfSame(CacheKey cacheKey, SharedRef ref) {
        Checks.checkNotNull(cacheKey);
        Checks.checkNotNull(ref);
        Checks.checkArgument(SharedRef.isValid(ref));
        SharedRef oldRef = this.entries.get(cacheKey);
        if (oldRef == null) {
            return false;
        } else {
            LifecycleSubscription oldInner = oldRef.getInnerRef();
            LifecycleSubscription newInner = ref.getInnerRef();
            boolean removed = false;
            try {
                // Only remove when both entries wrap the same underlying object
                if (oldInner != null && newInner != null) {
                    if (oldInner.get() == newInner.get()) {
                        this.entries.remove(cacheKey);
                        removed = true;
                    }
                }
            } finally {
                LifecycleSubscription.closeSafely(newInner);
                LifecycleSubscription.closeSafely(oldInner);
                if (removed) {
                    SharedRef.closeSafely(oldRef);
                }
            }
            if (removed) {
                logCount();
            }
            return removed;
        }
    }
}
