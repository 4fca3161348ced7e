package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class DecodeTables {
    static final Object lock = new Object();
    static int index;
}
