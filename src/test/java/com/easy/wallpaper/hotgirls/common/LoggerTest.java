/*
 * Checks that Logger.logError writes an error-level entry only while the static flag
 * Logger.enabled is true.
 */
package com.easy.wallpaper.hotgirls.common;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @Test
    public void logsErrorsOnlyWhenEnabled() {
        Logger.logError("Wallpaper", "shown");
        Logger.enabled = false;
        // The finally block restores the shared static flag, so a failing call cannot silence
        // logging for later tests.
        try {
            Logger.logError("Wallpaper", "hidden");
        } finally {
            Logger.enabled = true;
        }
        // Only the first message may reach the log: exactly one entry, at error level.
        assertEquals(1, ShadowLog.getLogsForTag("Wallpaper").size());
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Wallpaper").get(0).type);
        assertEquals("shown", ShadowLog.getLogsForTag("Wallpaper").get(0).msg);
    }
}
