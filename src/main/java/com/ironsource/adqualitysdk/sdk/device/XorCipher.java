/*
 * Two static ints meant for use under a lock, plus expand, which ignores its key and offset.
 */
package com.ironsource.adqualitysdk.sdk.device;

// State of AdQualityLogger's string decoder; its expansion is a plain stand-in that decodes nothing
final class XorCipher {
    static final Object lock = new Object();
    static int index;
    static int position;

    // Returns four blank header chars followed by the given chars
    static char[] expand(long key, char[] chars, int offset) {
        // expand always returns a new array with four '\0' chars before a copy of chars. A null
        // input gives just the four chars, and {'a','b'} gives length 6 with 'a' at index 4.
        char[] buffer = new char[4 + (chars != null ? chars.length : 0)];
        if (chars != null) {
            System.arraycopy(chars, 0, buffer, 4, chars.length);
        }
        return buffer;
    }
}
