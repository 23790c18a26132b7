/*
 * DebugLog writes to the Android log only while its static verbose flag is set; otherwise debug
 * and error return 0 and log nothing. When the flag is on, each call returns what Log.d or Log.e
 * returns and logs under the caller's tag, with the throwable attached for errors. The teardown
 * clears the flag because static state outlives the test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    @After
    public void quiet() {
        DebugLog.verbose = false;
    }

    @Test
    public void logsOnlyWhenVerbose() {
        Throwable throwable = new Throwable();
        assertEquals(0, DebugLog.debug("quiet", "d"));
        assertEquals(0, DebugLog.error("quiet", "e", throwable));
        assertEquals(0, ShadowLog.getLogsForTag("quiet").size());

        DebugLog.verbose = true;
        // The expected return values come from real Log calls under another tag, so they do not
        // count toward the two entries checked for "verbose".
        assertEquals(Log.d("expected", "d"), DebugLog.debug("verbose", "d"));
        assertEquals(Log.e("expected", "e", throwable), DebugLog.error("verbose", "e", throwable));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("verbose");
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertSame(throwable, logs.get(1).throwable);
    }
}
