/*
 * Loads through the platform's System.loadLibrary and ignores the flags. It returns true whenever
 * that call returns, because a failure throws instead.
 */
package nativeloader;

/**
 * Standard loading: System.loadLibrary, flags ignored.
 */
public class SystemDelegate implements NativeLibraryLoader {
    @Override
    public boolean loadLibrary(String libraryName, int flags) {
        System.loadLibrary(libraryName);
        return true;
    }
}
