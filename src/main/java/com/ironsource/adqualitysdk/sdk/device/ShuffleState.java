/*
 * A static lock guarding an index, two chars and eight ints of rows and columns.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of a string decoder, shared under its lock
final class ShuffleState {
    static final Object lock = new Object();
    static int index;
    static char first;
    static char second;
    static int row1;
    static int col1;
    static int row2;
    static int col2;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
