/*
 * One shared instance holds the log level, INFO by default, and a logging switch that starts off.
 * Both fields are volatile, so a change made on one thread is seen by the next read on any other
 * thread, but reading the two fields together is not atomic.
 */
package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

// The logging configuration that AdQualityLogger reads
public final class LogConfig {
    private static final LogConfig INSTANCE = new LogConfig();

    private volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private volatile boolean loggingEnabled;

    private LogConfig() {
    }

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(ISAdQualityLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    // When enabled, every message is printed under its own tag, whatever the level
    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }
}
