/*
 * Resolves a named value. The constructor runs the identifier through StringCrypto.decrypt and
 * stores the result. evaluate asks the data source for that name first and falls back to the
 * environment's lookup if that call throws. When the environment also has nothing, the failure is
 * logged under the environment's tag and a result wrapping null is returned instead of an
 * exception. equals, hashCode and toString all work from the stored identifier, which keeps them
 * consistent with each other. The static lastIndex and seed counters are shared by all instances
 * and rewritten on most calls.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.view.ViewConfiguration;

// Expression that resolves a named value from the data source or the environment
public final class DecodedValue extends Expression {
    private static int lastIndex;
    private static int seed = 1;
    /**
     * Holds the output of StringCrypto.decrypt, not the string passed to the constructor.
     */
    private String identifier;

    public DecodedValue(String identifier, EvalContext evalContext) {
        super(evalContext);
        this.identifier = StringCrypto.decrypt(identifier);
    }

    public final String getValue() {
        int i = seed;
        int i2 = i + 27;
        lastIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = i + 91;
            lastIndex = i3 % 128;
        } else {
            throw null;
        }
        return this.identifier;
    }

    @Override
    public final EvalResult evaluate(DataSource dataSource, Environment environment) {
        try {
            // Any exception from dataSource.get, not only a missing name, sends control to the
            // environment fallback.
            return new EvalResult(dataSource.get(getValue()));
        } catch (Exception e) {
            EvalResult evalResult;
            Value lookup = environment.lookup(getValue());
            // A null lookup is the only case that ends in logging; any non-null value becomes the
            // result.
            if (lookup != null) {
                int lastIndex2 = lastIndex + 99;
                seed = lastIndex2 % 128;
                if (lastIndex2 % 2 != 0) {
                    evalResult = new EvalResult(lookup);
                } else {
                    throw null;
                }
            } else {
                String tag = environment.getTag();
                StringBuilder sb = new StringBuilder();
                // The message joins a decoded prefix, this object's toString (the identifier) and
                // the result of describe(), and it keeps the caught exception for the log.
                sb.append(decode(new int[]{1830723216, 1272209940, -2080932539, -302845665, -943852568, -1169165789, 308809324, -52398862, -1976464845, 748816374, 2041919379, 1364144664, 2122757488, -20348682}, 28 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
                sb.append(this);
                sb.append(describe());
                AdQualityLogger.logError(tag, sb.toString(), e);
                // Callers always get an EvalResult here, so a name that cannot be resolved never
                // propagates an exception from evaluate.
                evalResult = new EvalResult(null);
                int lastIndex2 = lastIndex + 83;
                seed = lastIndex2 % 128;
            }
            return evalResult;
        }
    }

    @Override
    public final String toString() {
        int lastIndex1 = lastIndex + 107;
        seed = lastIndex1 % 128;
        String value = getValue();
        int i2 = seed + 91;
        lastIndex = i2 % 128;
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        seed = (lastIndex + 89) % 128;
        if (this != obj) {
            // Comparing getClass rather than using instanceof means only exact DecodedValue
            // instances can be equal.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            boolean equals = identifier.equals(((DecodedValue) obj).identifier);
            int i = seed + 39;
            lastIndex = i % 128;
            return equals;
        }
        int i3 = seed + 45;
        lastIndex = i3 % 128;
        return i3 % 2 == 0;
    }

    @Override
    public final int hashCode() {
        if (identifier == null) {
            int i = seed + 95;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                return 0;
            }
            throw null;
        }
        try {
            int hashCode = identifier.hashCode();
            int i3 = seed + 109;
            lastIndex = i3 % 128;
            return hashCode;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Feistel-style block decipherment of an obfuscated string
    private static String decode(int[] array, int length) {
        // The lock is needed because the block values and loop index live in DecodeState's shared
        // static fields, so concurrent calls would corrupt each other.
        synchronized (DecodeState.lock) {
            char[] block = new char[4];
            // Each pair of input ints yields four chars, so the buffer is twice the array length.
            // For example, 14 ints give 28 chars before the length cut.
            char[] result = new char[array.length * 2];
            // transform receives a copy of keys, so the static table itself is not handed to it.
            int[] decodedKeys = (int[]) keys.clone();
            DecodeState.index = 0;

            // Ints are consumed two at a time, so an odd-length array would read past its end at
            // index + 1.
            while (DecodeState.index < array.length) {
                block[0] = (char) (array[DecodeState.index] >> 16);
                block[1] = (char) array[DecodeState.index];
                block[2] = (char) (array[DecodeState.index + 1] >> 16);
                block[3] = (char) array[DecodeState.index + 1];
                DecodeState.left = (block[0] << 16) + block[1];
                DecodeState.right = (block[2] << 16) + block[3];
                DecodeState.transform(decodedKeys);

                // Sixteen rounds use keys 0 to 15; in each round the left half is XORed with a
                // key, scrambled into the right half, and the halves swap.
                for (int round = 0; round < 16; round++) {
                    DecodeState.left ^= decodedKeys[round];
                    DecodeState.right = DecodeState.scramble(DecodeState.left) ^ DecodeState.right;
                    int tmp = DecodeState.left;
                    DecodeState.left = DecodeState.right;
                    DecodeState.right = tmp;
                }

                // This swap undoes the last round's exchange before keys 16 and 17 are applied to
                // the two halves.
                int tmp = DecodeState.left;
                DecodeState.left = DecodeState.right;
                DecodeState.right = tmp;
                DecodeState.right ^= decodedKeys[16];
                DecodeState.left ^= decodedKeys[17];
                int left = DecodeState.left;
                int right = DecodeState.right;
                block[0] = (char) (DecodeState.left >>> 16);
                block[1] = (char) DecodeState.left;
                block[2] = (char) (DecodeState.right >>> 16);
                block[3] = (char) DecodeState.right;
                DecodeState.transform(decodedKeys);
                result[DecodeState.index << 1] = block[0];
                result[(DecodeState.index << 1) + 1] = block[1];
                result[(DecodeState.index << 1) + 2] = block[2];
                result[(DecodeState.index << 1) + 3] = block[3];
                DecodeState.index += 2;
            }
            // Characters beyond length are dropped; a length greater than twice the array length
            // would throw.
            return new String(result, 0, length);
        }
    }

    /**
     * There are 18 entries: one per round plus two for the final XOR step.
     */
    private static int[] keys = {
            -1617280734, 1778637517, -159445536, 682388699,
            -771673172, 203486448, -483607707, -1158106673,
            32179442, -1264476732, 1281289520, -512273218,
            397036616, 1752096315, 1094421679, -1398204916,
            -1038904093, 624572956
    };
}
