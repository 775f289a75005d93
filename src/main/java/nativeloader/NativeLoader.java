/*
 * Holds one process-wide library loader that must be installed through init exactly once before
 * any load; every load goes through it, with flags.
 */
package nativeloader;

public class NativeLoader {
    private static NativeLibraryLoader delegate = null;

    private NativeLoader() {
    }

    public static synchronized void init(NativeLibraryLoader loader) {
        if (delegate != null) {
            throw new IllegalStateException("Cannot re-initialize NativeLoader.");
        }

        delegate = loader;
    }

    public static synchronized boolean isInitialized() {
        return delegate != null;
    }

    public static boolean loadLibrary(String libraryName) {
        // Loads with flags set to zero.
        return loadLibraryWithFlags(libraryName, 0);
    }

    public static boolean loadLibraryWithFlags(String libraryName, int flags) {
        NativeLibraryLoader loader;
        // Only the read of delegate happens under the class lock; the load runs outside it, so
        // this code does not serialize concurrent loads.
        synchronized (NativeLoader.class){
            loader = delegate;
            if(loader == null){
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
        }

        return loader.loadLibrary(libraryName, flags);
    }
}
