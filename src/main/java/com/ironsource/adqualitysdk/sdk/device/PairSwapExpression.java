/*
 * Less-than operator for the comparison framework: isSatisfiedBy returns true only for a negative
 * comparison result. getSymbol picks a length and offset by the parity of a shared counter and
 * passes them to decodePairs. decodePairs treats each pair of input chars as positions in a square
 * grid of side shift, stored row by row in table. A pair in the same column moves up one row, a
 * pair in the same row moves left one column, and any other pair swaps columns. Identical pairs
 * and an odd trailing char are only reduced by the offset.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.text.TextUtils;
import android.view.KeyEvent;

public final class PairSwapExpression extends ComparisonExpression {
    /**
     * Holds the grid row by row and needs shift * shift entries; here the side is 1, so there is a
     * single entry.
     */
    private static char[] table = {'<'};
    private static char shift = 1;
    private static int cursor;
    private static int index = 1;

    public PairSwapExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    final boolean isSatisfiedBy(int comparison) {
        int index1 = index + 79;
        int i2 = index1 % 128;
        cursor = i2;
        if (index1 % 2 == 0) {
            if (comparison < 0) {
                i2 += 23;
                index = i2 % 128;
                return true;
            }
            return false;
        }
        throw null;
    }

    @Override
    public final String getSymbol() {
        int i2 = cursor + 51;
        index = i2 % 128;
        int length;
        byte b;
        if (i2 % 2 == 0) {
            // Multiplying by 0 makes length 0 on this branch, so decodePairs returns an empty
            // string.
            length = KeyEvent.getMaxKeyCode() % 71 * 0;
            b = (byte) (45 % TextUtils.indexOf("", 'q'));
        } else {
            length = (KeyEvent.getMaxKeyCode() >> 16) + 1;
            // TextUtils.indexOf on an empty string returns -1, so the offset here is 98 - (-1) =
            // 99.
            b = (byte) (98 - TextUtils.indexOf("", '0'));
        }
        String str = decodePairs(length, b, "\u009f").intern();
        int i3 = index + 29;
        cursor = i3 % 128;
        return str;
    }

    // Decodes an obfuscated string pair by pair using a square character table
    private static String decodePairs(int length, byte offset, String encoded) {
        String s1;
        char[] encodedChars;
        synchronized (ShuffleState.lock) {
            encodedChars = encoded != null ? encoded.toCharArray() : null;
            char[] charArray = table;
            char size = shift;
            char[] cArr2 = new char[length];
            // len is the even part of length; an odd last char is decoded on its own. Example:
            // length 3 gives len 2, and cArr2[2] = encoded[2] - offset.
            int len = cArr2.length - (length % 2 != 0 ? 1 : 0);
            if (length % 2 != 0) {
                cArr2[len] = (char) (encodedChars[len] - offset);
            }
            // With len of 0 the pair loop is skipped, so a one-char input decodes only through the
            // trailing-char step above.
            if (len > 1) {
                ShuffleState.index = 0;
                while (ShuffleState.index < len) {
                    ShuffleState.first = encodedChars[ShuffleState.index];
                    ShuffleState.second = encodedChars[ShuffleState.index + 1];
                    // Two equal chars cannot be placed as two distinct grid cells, so both are
                    // just shifted down by offset.
                    if (ShuffleState.first == ShuffleState.second) {
                        cArr2[ShuffleState.index] = (char) (ShuffleState.first - offset);
                        cArr2[ShuffleState.index + 1] = (char) (ShuffleState.second - offset);
                    } else {
                        // A char's code gives its grid cell: row = code / size and col = code %
                        // size.
                        ShuffleState.row1 = ShuffleState.first / size;
                        ShuffleState.col1 = ShuffleState.first % size;
                        ShuffleState.row2 = ShuffleState.second / size;
                        ShuffleState.col2 = ShuffleState.second % size;
                        if (ShuffleState.col1 == ShuffleState.col2) {
                            // Adding size - 1 modulo size moves back by one with wraparound; row 0
                            // becomes row size - 1.
                            ShuffleState.row1 = (ShuffleState.row1 + size - 1) % size;
                            ShuffleState.row2 = (ShuffleState.row2 + size - 1) % size;
                            int firstIndex = ShuffleState.row1 * size + ShuffleState.col1;
                            int secondIndex = ShuffleState.row2 * size + ShuffleState.col2;
                            cArr2[ShuffleState.index] = charArray[firstIndex];
                            cArr2[ShuffleState.index + 1] = charArray[secondIndex];
                        } else if (ShuffleState.row1 == ShuffleState.row2) {
                            ShuffleState.col1 = (ShuffleState.col1 + size - 1) % size;
                            ShuffleState.col2 = (ShuffleState.col2 + size - 1) % size;
                            int firstIndex = ShuffleState.row1 * size + ShuffleState.col1;
                            int secondIndex = ShuffleState.row2 * size + ShuffleState.col2;
                            cArr2[ShuffleState.index] = charArray[firstIndex];
                            cArr2[ShuffleState.index + 1] = charArray[secondIndex];
                        } else {
                            // In the rectangle case each char takes the other's column while
                            // keeping its own row.
                            int firstIndex = ShuffleState.row1 * size + ShuffleState.col2;
                            int secondIndex = ShuffleState.row2 * size + ShuffleState.col1;
                            cArr2[ShuffleState.index] = charArray[firstIndex];
                            cArr2[ShuffleState.index + 1] = charArray[secondIndex];
                        }
                    }
                    ShuffleState.index += 2;
                }
            }
            s1 = new String(cArr2);
        }
        return s1;
    }
}
