// Stand-in for the image pipeline's argument checks (Fresco's
// com.facebook.common.internal.Preconditions, here under the package and class name that
// cache/ReferenceCache imports).
package k3;

public class Checks {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
