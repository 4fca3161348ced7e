/*
 * Collects the JSON field names as compile-time constants in a class that cannot be instantiated;
 * because they are constants, a changed value reaches other classes only after those classes are
 * recompiled.
 */
package com.ironsource.adqualitysdk.sdk.device;

// Keys of the JSON objects that the modules write
final class JsonKeys {
    static final String DEVICE_INFO = "deviceInfo";
    static final String NAME = "name";
    static final String TITLE = "title";
    static final String RATE = "rate";
    static final String FLAG = "flag";
    static final String URL = "url";
    static final String SESSION = "session";
    static final String TAGS = "tags";
    static final String EXTRAS = "extras";
    static final String ADJUSTED_TIME = "adjustedTime";

    private JsonKeys() {
    }
}
