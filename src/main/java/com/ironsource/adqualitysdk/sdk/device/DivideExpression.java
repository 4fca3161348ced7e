package com.ironsource.adqualitysdk.sdk.device;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class DivideExpression extends ArithmeticExpression {
    private static int index = 1;
    private static int lastIndex;
    private static int mask = 37;

    public DivideExpression(Expression left, Expression right, EvalContext evalContext) {
        super(left, right, evalContext);
    }

    @Override
    public final Number divide(Number dividend, Number divisor) {
        if (!(dividend instanceof Double)) {
            int index1 = index;
            int index2 = index1 + 119;
            lastIndex = index2 % 128;
            if (!(divisor instanceof Double)) {
                if (!(dividend instanceof Long)) {
                    index1 += 125;
                    lastIndex = index1 % 128;
                    if (index1 % 2 != 0) {
                        throw null;
                    }
                    if (!(divisor instanceof Long)) {
                        return Integer.valueOf(dividend.intValue() / divisor.intValue());
                    }
                }
                return Long.valueOf(dividend.longValue() / divisor.longValue());
            }
        }
        Number quotient = Double.valueOf(dividend.doubleValue() / divisor.doubleValue());
        int lastIndex3 = lastIndex + 81;
        index = lastIndex3 % 128;
        if (lastIndex3 % 2 != 0) {
            return quotient;
        }
        throw null;
    }

    @Override
    public final String getSymbol() {
        int index2 = index + 75;
        lastIndex = index2 % 128;
        int length = KeyEvent.normalizeMetaState(0) + 1;
        int rotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        float minVolume = AudioTrack.getMinVolume();
        String obj = decodeString(false, length, "\u0000", rotation,
                (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 84).intern();
        int lastIndex1 = index + 121;
        lastIndex = lastIndex1 % 128;
        return obj;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars
    private static String decodeString(boolean reverse, int length, String encoded, int rotation, int offset) {
        String s1;
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharState.lock) {
            char[] cArr = new char[length];
            CharState.index = 0;
            while (CharState.index < length) {
                CharState.current = charArray[CharState.index];
                cArr[CharState.index] = (char) (CharState.current + offset);
                cArr[CharState.index] = (char) (cArr[CharState.index] - mask);
                CharState.index++;
            }
            if (rotation > 0) {
                CharState.shift = rotation;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                System.arraycopy(cArr2, 0, cArr, length - CharState.shift, CharState.shift);
                System.arraycopy(cArr2, CharState.shift, cArr, 0, length - CharState.shift);
            }
            if (reverse) {
                char[] cArr3 = new char[length];
                CharState.index = 0;
                while (CharState.index < length) {
                    cArr3[CharState.index] = cArr[(length - CharState.index) - 1];
                    CharState.index++;
                }
                cArr = cArr3;
            }
            s1 = new String(cArr);
        }
        return s1;
    }
}
