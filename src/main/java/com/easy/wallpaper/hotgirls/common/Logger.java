/*
 * Writes error-level log lines only while the enabled flag is true; the flag is a mutable static
 * shared by every caller.
 */
package com.easy.wallpaper.hotgirls.common;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    public static void logError(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
