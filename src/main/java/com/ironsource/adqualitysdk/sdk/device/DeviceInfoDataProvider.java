/*
 * Reports wall-clock time from System.currentTimeMillis, which can jump when the clock is set, and
 * uptime from SystemClock.elapsedRealtime, which keeps counting through deep sleep and never goes
 * back.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.os.SystemClock;

// The device's clocks
final class DeviceInfoDataProvider {

    // The server's time; 0 while it is unknown, and no server tells it here
    long getServerTime() {
        return 0L;
    }

    long getCurrentTime() {
        return System.currentTimeMillis();
    }

    long getUptime() {
        return SystemClock.elapsedRealtime();
    }
}
