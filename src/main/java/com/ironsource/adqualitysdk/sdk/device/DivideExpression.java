package com.ironsource.adqualitysdk.sdk.device;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class DivideExpression extends ArithmeticExpression {
    private static int index = 1;
    private static int lastIndex;
    private static int mask = 37;

    public DivideExpression(Expression expression, Expression expression2, EvalContext evalContext) {
        super(expression, expression2, evalContext);
    }

    @Override
    public final Number divide(Number number, Number number2) {
        if (!(number instanceof Double)) {
            int index1 = index;
            int index2 = index1 + 119;
            lastIndex = index2 % 128;
            if (!(number2 instanceof Double)) {
                if (!(number instanceof Long)) {
                    index1 += 125;
                    lastIndex = index1 % 128;
                    if (index1 % 2 != 0) {
                        throw null;
                    }
                    if (!(number2 instanceof Long)) {
                        return Integer.valueOf(number.intValue() / number2.intValue());
                    }
                }
                return Long.valueOf(number.longValue() / number2.longValue());
            }
        }
        Number valueOf = Double.valueOf(number.doubleValue() / number2.doubleValue());
        int lastIndex3 = lastIndex + 81;
        index = lastIndex3 % 128;
        if (lastIndex3 % 2 != 0) {
            return valueOf;
        }
        throw null;
    }

    @Override
    public final String getSymbol() {
        int index2 = index + 75;
        lastIndex = index2 % 128;
        int normalizeMetaState = KeyEvent.normalizeMetaState(0) + 1;
        int pressedStateDuration = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        float minVolume = AudioTrack.getMinVolume();
        String obj = decodeString(false, normalizeMetaState, "\u0000", pressedStateDuration,
                (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 84).intern();
        int lastIndex1 = index + 121;
        lastIndex = lastIndex1 % 128;
        return obj;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its chars
    private static String decodeString(boolean z, int i, String str, int i2, int i3) {
        String s1;
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (CharState.lock) {
            char[] cArr = new char[i];
            CharState.index = 0;
            while (CharState.index < i) {
                CharState.current = charArray[CharState.index];
                cArr[CharState.index] = (char) (CharState.current + i3);
                cArr[CharState.index] = (char) (cArr[CharState.index] - mask);
                CharState.index++;
            }
            if (i2 > 0) {
                CharState.shift = i2;
                char[] cArr2 = new char[i];
                System.arraycopy(cArr, 0, cArr2, 0, i);
                System.arraycopy(cArr2, 0, cArr, i - CharState.shift, CharState.shift);
                System.arraycopy(cArr2, CharState.shift, cArr, 0, i - CharState.shift);
            }
            if (z) {
                char[] cArr3 = new char[i];
                CharState.index = 0;
                while (CharState.index < i) {
                    cArr3[CharState.index] = cArr[(i - CharState.index) - 1];
                    CharState.index++;
                }
                cArr = cArr3;
            }
            s1 = new String(cArr);
        }
        return s1;
    }
}
