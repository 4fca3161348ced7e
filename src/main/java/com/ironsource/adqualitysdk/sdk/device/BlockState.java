/*
 * A static lock plus two static ints, key and index, grouped for use under that lock.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class BlockState {
    static final Object lock = new Object();
    static int key;
    static int index;
}
