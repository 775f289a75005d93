// Stand-in for the image pipeline's encoded image (Fresco's
// com.facebook.imagepipeline.image.EncodedImage, here under the package and class name that
// cache/ReferenceCache imports): one handle (o3.LifecycleSubscription) on a reference-counted
// buffer. A clone takes a new handle on the same buffer; close() gives this one up.
package f5;

import o3.LifecycleSubscription;

public class SharedRef {
    private final LifecycleSubscription ref;

    public SharedRef(LifecycleSubscription ref) {
        this.ref = ref;
    }

    public boolean isOpen() {
        return ref.isValid();
    }

    /** A new handle on the buffer, for the caller to close; null when this one is closed. */
    public LifecycleSubscription getInnerRef() {
        return ref.cloneOrNull();
    }

    public void close() {
        ref.close();
    }

    public static boolean isValid(SharedRef sharedRef) {
        return sharedRef != null && sharedRef.isOpen();
    }

    public static SharedRef cloneOrNull(SharedRef sharedRef) {
        if (sharedRef == null) {
            return null;
        }
        LifecycleSubscription clone = sharedRef.ref.cloneOrNull();
        return clone == null ? null : new SharedRef(clone);
    }

    public static void closeSafely(SharedRef sharedRef) {
        if (sharedRef != null) {
            sharedRef.close();
        }
    }
}
