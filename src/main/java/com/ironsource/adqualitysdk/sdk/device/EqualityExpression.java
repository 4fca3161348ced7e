/*
 * Equality operator for the comparison framework. isSatisfiedBy accepts only a comparison result
 * of zero, equalsStrings uses case-sensitive String.equals, and isSame tests reference identity.
 * getSymbol builds its text with decodeString, which XORs each input char with the char index
 * times a step value and with the static long key. The static index and lastIndex counters are
 * shared and rewritten on each call.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.view.ViewConfiguration;

public final class EqualityExpression extends EqualityBaseExpression {
    private static int index = 1;
    private static long key = -956548348659430027L;
    private static int lastIndex;

    public EqualityExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    final boolean isSatisfiedBy(int comparison) {
        int index1 = index + 45;
        int i2 = index1 % 128;
        lastIndex = i2;
        if (index1 % 2 == 0) {
            // Only an exact zero from the comparison counts as equal; any positive or negative
            // value returns false.
            if (comparison == 0) {
                i2 += 55;
                index = i2 % 128;
                return true;
            }
            return false;
        }
        throw null;
    }

    @Override
    final boolean equalsStrings(String left, String right) {
        int i = lastIndex + 99;
        index = i % 128;
        // This is a case-sensitive comparison, and left must not be null.
        boolean equals = left.equals(right);
        int lastIndex1 = lastIndex + 115;
        index = lastIndex1 % 128;
        if (lastIndex1 % 2 != 0) {
            return equals;
        }
        throw null;
    }

    @Override
    final boolean isSame(Object left, Object right) {
        int i = index;
        int index1 = i + 9;
        lastIndex = index1 % 128;
        if (index1 % 2 == 0) {
            // This is a reference check, so two distinct objects holding equal contents are not
            // the same here.
            if (left == right) {
                return true;
            }
            i += 119;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                return false;
            }
            try {
                int i2 = 5 / 0;
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        try {
            throw null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final String getSymbol() {
        int index1 = lastIndex + 77;
        index = index1 % 128;
        // The step depends on the parity of index1: an odd value adds the shifted double-tap
        // timeout to 53549, and an even value shifts 53549 right instead.
        String symbol = decodeString("\u0d48\udc65",
                index1 % 2 != 0 ? (ViewConfiguration.getDoubleTapTimeout() >> 16) + 53549
                        : 53549 >>> ViewConfiguration.getDoubleTapTimeout() + 122).intern();
        int i5 = index + 23;
        lastIndex = i5 % 128;
        if (i5 % 2 == 0) {
            return symbol;
        }
        throw null;
    }

    // Decodes an obfuscated string by XOR with an index-dependent key
    private static String decodeString(String encoded, int step) {
        char[] cArr = encoded != null ? encoded.toCharArray() : null;
        String s1;
        // BlockState.lock guards the shared static key and index that the loop uses as its working
        // state.
        synchronized (BlockState.lock) {
            BlockState.key = step;
            char[] cArr2 = new char[cArr.length];
            BlockState.index = 0;
            while (BlockState.index < cArr.length) {
                // At index 0 the index-times-step term is 0, so the first char is only the encoded
                // char XORed with key. The char cast keeps the low 16 bits of the long result.
                cArr2[BlockState.index] = (char) (((BlockState.index * BlockState.key) ^ cArr[BlockState.index]) ^ EqualityExpression.key);
                BlockState.index++;
            }
            s1 = new String(cArr2);
        }
        return s1;
    }
}
