package cache;

import java.util.HashMap;
import java.util.Map;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

/**
 * Each map entry owns one EncodedImage. Entries are cloned on the way in and on the way out.
 */
public class ReferenceCache {
    private static final Class<?> TAG = ReferenceCache.class;

    private Map<CacheKey, EncodedImage> entries = new HashMap<CacheKey, EncodedImage>();

    private ReferenceCache() {
    }

    public static ReferenceCache create() {
        return new ReferenceCache();
    }

    private synchronized void logCount() {
        FLog.v(TAG, "Count = %d", this.entries.size());
    }

    /**
     * Returns a new clone that the caller must close, or null when the key is absent. An entry
     * found invalid is evicted under both the cache lock and the entry's own lock.
     */
    public synchronized EncodedImage get(CacheKey cacheKey) {
        EncodedImage v;
        Preconditions.checkNotNull(cacheKey);
        v = this.entries.get(cacheKey);
        if (v != null) {
            synchronized (v) {
                if (EncodedImage.isValid(v)) {
                    v = EncodedImage.cloneOrNull(v);
                } else {
                    // The cached reference was closed elsewhere; drop it
                    this.entries.remove(cacheKey);
                    FLog.w(
                            TAG,
                            "Found closed reference %d for key %s (%d)",
                            Integer.valueOf(System.identityHashCode(v)),
                            cacheKey.getUriString(),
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
    public synchronized void put(CacheKey cacheKey, EncodedImage v) {
        Preconditions.checkNotNull(cacheKey);
        Preconditions.checkArgument(EncodedImage.isValid(v));
        EncodedImage.closeSafely(this.entries.put(cacheKey, EncodedImage.cloneOrNull(v)));
        logCount();
    }

    /**
     * Only the map access holds the lock; closing happens outside it. Returns true only if an
     * entry existed and was still open, and that entry is closed in either case.
     */
    public boolean remove(CacheKey cacheKey) {
        EncodedImage oldRef;
        Preconditions.checkNotNull(cacheKey);
        synchronized (this) {
            oldRef = this.entries.remove(cacheKey);
        }
        if (oldRef == null) {
            return false;
        } else {
            try {
                return oldRef.isValid();
            } finally {
                oldRef.close();
            }
        }
    }

    /**
     * Matches on the underlying buffers reached through getByteBufferRef, not on EncodedImage
     * identity, so a different clone of the cached image still counts as the same. Both buffer
     * references are released in the finally block whether or not they matched.
     */
    public synchronized boolean removeIfSame(CacheKey cacheKey, EncodedImage ref) {
        Preconditions.checkNotNull(cacheKey);
        Preconditions.checkNotNull(ref);
        Preconditions.checkArgument(EncodedImage.isValid(ref));
        EncodedImage oldRef = this.entries.get(cacheKey);
        if (oldRef == null) {
            return false;
        } else {
            CloseableReference<PooledByteBuffer> oldInner = oldRef.getByteBufferRef();
            CloseableReference<PooledByteBuffer> newInner = ref.getByteBufferRef();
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
                CloseableReference.closeSafely(newInner);
                CloseableReference.closeSafely(oldInner);
                if (removed) {
                    EncodedImage.closeSafely(oldRef);
                }
            }
            if (removed) {
                logCount();
            }
            return removed;
        }
    }
}
