/*
 * Orders the log levels by verbosity through their declaration order, so ERROR through VERBOSE
 * have ordinals 0 to 3.
 */
package com.ironsource.adqualitysdk.sdk;

// Log levels, from the least to the most verbose
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    // True where this configured level is at least as verbose as the given one
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // This compares ordinals. For example, INFO.shouldPrintLog(ERROR) is true because 1 >= 0,
        // and INFO.shouldPrintLog(DEBUG) is false because 1 < 2.
        return compareTo(level) >= 0;
    }
}
