/*
 * A static lock guarding two ints, two chars and a count, all static.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class ChunkState {
    static final Object lock = new Object();
    static int index;
    static int previous;
    static char i;
    static char prev;
    static int count;
}
