/*
 * The single call that a native library load goes through: it takes a name and flags and reports
 * success.
 */
package nativeloader;

/**
 * What NativeLoader hands each load to.
 */
public interface NativeLibraryLoader {
    boolean loadLibrary(String libraryName, int flags);
}
