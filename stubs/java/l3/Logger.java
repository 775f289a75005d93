// Stand-in for the image pipeline's logger (Fresco's com.facebook.common.logging.FLog, here under
// the package and class name that cache/ReferenceCache imports): formats the message and writes it
// to android.util.Log under the class's simple name.
package l3;

import android.util.Log;

public class Logger {
    public static void v(Class<?> cls, String format, Object... args) {
        Log.v(cls.getSimpleName(), String.format(format, args));
    }

    public static void w(Class<?> cls, String format, Object... args) {
        Log.w(cls.getSimpleName(), String.format(format, args));
    }
}
