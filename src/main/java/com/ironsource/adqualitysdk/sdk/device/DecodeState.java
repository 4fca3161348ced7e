/*
 * Groups four static ints for use under one lock. Neither helper reads or writes those fields, so
 * calling either one needs no lock.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of the string decoders; transform and scramble are plain stand-ins that decode nothing
final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static int length;
    static int left;
    static int right;

    // Leaves the keys as they are
    static void transform(int[] keys) {
    }

    // Returns its argument
    static int scramble(int value) {
        return value;
    }
}
