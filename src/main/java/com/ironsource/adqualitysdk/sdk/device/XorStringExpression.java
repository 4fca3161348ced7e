/*
 * Greater-than operator for the comparison framework: isSatisfiedBy is true only for a positive
 * comparison result. getSymbol builds its text with decodeString, which XORs each position's index
 * times the static seed with a key char and an entry of the static table. XorState.lock guards the
 * shared loop index.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class XorStringExpression extends ComparisonExpression {
    private static int index = 1;
    private static char[] table = {'>'};
    private static long seed = 3307484591864463533L;
    private static int cursor;

    public XorStringExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    final boolean isSatisfiedBy(int comparison) {
        int cursor1 = cursor;
        int cursor2 = cursor1 + 85;
        index = cursor2 % 128;
        // Zero and negative results both return false.
        if (comparison <= 0) {
            return false;
        }
        index = (cursor1 + 3) % 128;
        return true;
    }

    @Override
    public final String getSymbol() {
        int index1 = index + 75;
        cursor = index1 % 128;
        // Color.argb(0, 0, 0, 0) is 0, so the key char is 0. lastIndexOf on an empty string
        // returns -1, so the length is 1.
        String obj = decodeString((char) Color.argb(0, 0, 0, 0), -TextUtils.lastIndexOf("", '0', 0),
                ViewConfiguration.getKeyRepeatTimeout() >> 16).intern();
        int i3 = index + 7;
        cursor = i3 % 128;
        if (i3 % 2 == 0) {
            return obj;
        }
        throw null;
    }

    // Decodes an obfuscated string by XOR with an index-dependent key
    private static String decodeString(char key, int length, int tableOffset) {
        char[] cArr;
        // The lock is held because the loop index lives in XorState's shared static field.
        synchronized (XorState.lock) {
            cArr = new char[length];
            XorState.index = 0;
            while (XorState.index < length) {
                // Indexes tableOffset up to tableOffset + length - 1 must lie inside the table.
                cArr[XorState.index] = (char) (((XorState.index * seed) ^ key) ^ table[XorState.index + tableOffset]);
                XorState.index++;
            }
        }
        return new String(cArr);
    }
}
