package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class XorDecoderState {
    static final Object lock = new Object();
    static int multiplier;
    static int index;
}
