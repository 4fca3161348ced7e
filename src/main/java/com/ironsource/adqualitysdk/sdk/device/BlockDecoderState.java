/*
 * Holds one static int, position, meant to be read and written only while holding lock.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class BlockDecoderState {
    static final Object lock = new Object();
    static int position;
}
