/*
 * Sends SDK log lines to android.util.Log at the debug, info, warning and error levels, with one
 * static method per level that takes the caller's tag.
 */
package unnamed;

import android.util.Log;

/** The SDK's log, through android.util.Log. */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
