/*
 * Checks how AdQualityLogger decides what to print from LogConfig, reading the log that
 * Robolectric captures. With the switch on, every call prints at its own priority whatever the
 * level. With the switch off, some calls print only when the level allows them, and others never
 * print.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdQualityLoggerTest {
    /**
     * Matched as a suffix in logged, so an entry still counts if anything is added in front of
     * this tag.
     */
    private static final String TAG = "LoggerTest";

    @Before
    public void setUp() {
        // Drops entries captured by earlier tests, so positions in logged start at this test's
        // first call.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        // LogConfig is one shared instance, so restoring the defaults keeps this test's switch and
        // level out of the next test.
        LogConfig.getInstance().setLoggingEnabled(false);
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.INFO);
    }

    /**
     * Keeps only entries whose tag ends with TAG, in the order they were logged, so assertions can
     * index into this test's calls alone.
     */
    private static List<ShadowLog.LogItem> logged() {
        List<ShadowLog.LogItem> items = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.endsWith(TAG)) {
                items.add(item);
            }
        }
        return items;
    }

    private static void assertLogged(int type, String msg, ShadowLog.LogItem item) {
        assertEquals(type, item.type);
        assertEquals(msg, item.msg);
    }

    @Test
    public void switchOnPrintsEveryCallUnderItsTagAtItsOwnPriority() {
        LogConfig.getInstance().setLoggingEnabled(true);
        // ERROR is the least verbose level, so all nine calls printing shows that the switch
        // overrides the level.
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.ERROR);
        RuntimeException failure = new RuntimeException("boom");

        AdQualityLogger.logError(TAG, "error", failure);
        // logErrorIf with false and logErrorOptional with false still print while the switch is
        // on; the next test shows both are skipped when it is off.
        AdQualityLogger.logErrorIf(TAG, "errorIf", false);
        AdQualityLogger.logErrorOptional(TAG, "optional", null, false);
        AdQualityLogger.logWarning(TAG, "warning");
        AdQualityLogger.logInfo(TAG, "info");
        AdQualityLogger.logInfo2(TAG, "info2");
        AdQualityLogger.logDebug(TAG, "debug", 42);
        AdQualityLogger.logDebug2(TAG, "debug2");
        AdQualityLogger.logVerbose(TAG, "verbose");

        List<ShadowLog.LogItem> items = logged();
        assertEquals(9, items.size());
        assertLogged(Log.ERROR, "error", items.get(0));
        assertSame(failure, items.get(0).throwable);
        assertLogged(Log.ERROR, "errorIf", items.get(1));
        assertLogged(Log.ERROR, "optional", items.get(2));
        // logWarning prints at ERROR priority, not WARN.
        assertLogged(Log.ERROR, "warning", items.get(3));
        assertLogged(Log.INFO, "info", items.get(4));
        assertLogged(Log.INFO, "info2", items.get(5));
        assertEquals(Log.DEBUG, items.get(6).type);
        // The extra argument 42 ends up in the text, so only the start and the end of the message
        // are checked.
        assertTrue(items.get(6).msg.startsWith("debug") && items.get(6).msg.endsWith("42"));
        assertLogged(Log.DEBUG, "debug2", items.get(7));
        assertLogged(Log.VERBOSE, "verbose", items.get(8));
    }

    @Test
    public void switchOffPrintsOnlyCriticalCallsThatTheLevelAllows() {
        // The switch is off here, as tearDown left it. The first batch runs at ERROR to test the
        // level gate, and the second runs at VERBOSE to show that some calls never print.
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.ERROR);
        AdQualityLogger.logError(TAG, "error");
        AdQualityLogger.logErrorIf(TAG, "errorIf skipped", false);
        AdQualityLogger.logErrorIf(TAG, "errorIf", true);
        AdQualityLogger.logErrorOptional(TAG, "optional skipped", null, false);
        AdQualityLogger.logInfo2(TAG, "info2 below level");
        AdQualityLogger.logDebug2(TAG, "debug2 below level");
        AdQualityLogger.logVerbose(TAG, "verbose below level");

        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.VERBOSE);
        // Even at VERBOSE, logWarning, logInfo and logDebug print nothing while the switch is off.
        AdQualityLogger.logWarning(TAG, "warning never");
        AdQualityLogger.logInfo(TAG, "info never");
        AdQualityLogger.logDebug(TAG, "debug never");
        AdQualityLogger.logInfo2(TAG, "info2");
        AdQualityLogger.logDebug2(TAG, "debug2");
        AdQualityLogger.logVerbose(TAG, "verbose");

        List<ShadowLog.LogItem> items = logged();
        // The ERROR batch prints two entries, logError and logErrorIf with true, and the VERBOSE
        // batch prints three, giving 5.
        assertEquals(5, items.size());
        assertLogged(Log.ERROR, "error", items.get(0));
        assertLogged(Log.ERROR, "errorIf", items.get(1));
        assertLogged(Log.INFO, "info2", items.get(2));
        assertLogged(Log.DEBUG, "debug2", items.get(3));
        assertLogged(Log.VERBOSE, "verbose", items.get(4));
    }

    @Test
    public void levelInfoAllowsErrorAndInfoButNotDebug() {
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.INFO);
        // At INFO, logErrorOptional with true prints at ERROR and logInfo2 prints at INFO, while
        // logDebug2 is one step too verbose and is dropped.
        AdQualityLogger.logErrorOptional(TAG, "optional", null, true);
        AdQualityLogger.logInfo2(TAG, "info2");
        AdQualityLogger.logDebug2(TAG, "debug2", "x");

        List<ShadowLog.LogItem> items = logged();
        assertEquals(2, items.size());
        assertLogged(Log.ERROR, "optional", items.get(0));
        assertLogged(Log.INFO, "info2", items.get(1));
    }
}
