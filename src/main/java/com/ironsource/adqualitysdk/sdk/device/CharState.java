/*
 * A static lock guarding an index, a current char and a shift.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class CharState {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int shift;
}
