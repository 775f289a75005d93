package nativeloader;

/**
 * What NativeLoader hands each load to.
 */
public interface NativeLoaderDelegate {
    boolean loadLibrary(String libraryName, int flags);
}
