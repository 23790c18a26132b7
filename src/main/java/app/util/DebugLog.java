/*
 * Gates logging through android.util.Log: each call writes only when verbose, its own flag or the
 * emulator check is true, and otherwise returns 0 without logging.
 */
package app.util;

import android.os.Build;
import android.util.Log;

public class DebugLog {
    public static boolean verbose = false;
    private static boolean debugEnabled = false;
    private static boolean errorEnabled = false;
    /**
     * Set once at class load; any build product name containing "sdk" turns both kinds of output
     * on.
     */
    private static boolean emulator = Build.PRODUCT.contains("sdk");

    public static int debug(String tag, String msg) {
        if (verbose || debugEnabled || emulator) {
            return Log.d(tag, msg);
        } else {
            // 0 stands in for Log's returned byte count when output is suppressed.
            return 0;
        }
    }

    public static int error(String tag, String msg, Throwable throwable) {
        if (verbose || errorEnabled || emulator) {
            return Log.e(tag, msg, throwable);
        } else {
            return 0;
        }
    }
}
