/*
 * Holds one ad session's state (a token, a device id and its type, several flags, a label and a
 * string map) behind accessors. Every accessor also advances the static counter and step fields,
 * shared by all instances, by adding a constant and reducing modulo 128, and in several methods
 * the parity of that sum picks the path taken. The device id's starting value comes from decode,
 * which maps input codes through a static table in reverse order under DecodeState.lock. Only the
 * device id accessors are synchronized; the other fields are read and written without any lock.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.Map;

public final class AdSessionState {
    // Control-flow counters updated on every call
    private static int counter = 1;
    /**
     * Starts at 0 while counter starts at 1; each accessor sets one of the pair from the other
     * plus a constant, so their values chain across calls and across instances.
     */
    private static int step;
    // Settings of the string decoder
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table entry that decode picks to give the output character.
     */
    private static int decodeOffset = 60;
    /**
     * Indexed by each input code with the shift added for byte input, or subtracted for char or
     * int input.
     */
    private static char[] decodeTable = {};

    private String sessionToken = "";

    public final String getSessionToken() {
        // Worked example with counter 1: step becomes 30, then counter becomes (30 + 99) % 128 =
        // 1, so the pair ends where it started.
        int i = counter + 29;
        int i1 = step = i % 128;
        int i3 = i1 + 99;
        counter = i3 % 128;
        return sessionToken;
    }

    public final void setSessionToken(String sessionToken) {
        int i = step + 121;
        int i1 = counter = i % 128;
        this.sessionToken = sessionToken;
        int i3 = i1 + 49;
        step = i3 % 128;
    }

    /**
     * Set per instance from decode, with a shift of a platform call result plus 127, and interned
     * so equal strings share one object.
     */
    private String deviceId = decode(null, null, KeyEvent.getDeadChar(0, 0) + 127, "").intern();

    /**
     * Shares this instance's monitor with setDeviceId, so a reader sees the last completed write;
     * the static counters are still written by unsynchronized accessors too.
     */
    public final synchronized String getDeviceId() {
        int i = counter;
        int i1 = i + 93;
        step = i1 % 128;
        int i3 = i + 57;
        step = i3 % 128;
        return deviceId;
    }

    public final synchronized void setDeviceId(String deviceId) {
        // Worked example with step 0: 113 is odd, so counter becomes 113, the id is stored and
        // step becomes (113 + 75) % 128 = 60.
        int i = step + 113;
        int i1 = i % 128;
        counter = i1;
        if (i % 2 != 0) {
            this.deviceId = deviceId;
            i1 += 75;
            step = i1 % 128;
            return;
        }
        this.deviceId = deviceId;
        try {
            ((AdSessionState) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Defaults to true; ready and flagged start false, while deviceIdType and properties stay null
     * until their setters run.
     */
    private boolean enabled = true;

    public final boolean isEnabled() {
        int i = step + 83;
        int i1 = counter = i % 128;
        int i3 = i1 + 61;
        step = i3 % 128;
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        int i = counter + 49;
        int i1 = step = i % 128;
        this.enabled = enabled;
        int i3 = i1 + 33;
        counter = i3 % 128;
    }

    private String label = "";

    public final String getLabel() {
        int i = step;
        int i1 = i + 5;
        counter = i1 % 128;
        int i3 = i + 7;
        counter = i3 % 128;
        return label;
    }

    public final void setLabel(String label) {
        // Worked example with counter 1: step becomes 34, then counter becomes (34 + 21) % 128 =
        // 55, which is odd, so the method returns at once.
        int i = counter + 33;
        int i1 = step = i % 128;
        this.label = label;
        int i3 = i1 + 21;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        try {
            ((AdSessionState) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private boolean ready = false;

    public final boolean isReady() {
        int i = counter;
        int i1 = i + 117;
        step = i1 % 128;
        int i3 = i + 29;
        step = i3 % 128;
        return ready;
    }

    public final void setReady(boolean ready) {
        int i = step + 101;
        int i1 = i % 128;
        counter = i1;
        // The parity of the unreduced sum step + 101 picks the branch; the field is written before
        // that check, so the new value is in place on either path.
        boolean even = i % 2 == 0;
        this.ready = ready;
        if (even) {
            try {
                int i3 = 56 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 67;
        step = i1 % 128;
        if (i1 % 2 == 0) {
            return;
        }
        try {
            ((AdSessionState) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private boolean flagged = false;

    private ISAdQualityDeviceIdType deviceIdType;

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int i = step;
        int i1 = i + 117;
        counter = i1 % 128;
        int i3 = i + 75;
        counter = i3 % 128;
        return deviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int i = counter;
        int i1 = i + 69;
        step = i1 % 128;
        boolean z = i1 % 2 != 0;
        this.deviceIdType = deviceIdType;
        if (!z) {
            i += 67;
            step = i % 128;
            if (i % 2 != 0) {
                try {
                    int i3 = 71 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        try {
            ((AdSessionState) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stored and returned as the same reference, so callers that change the map change the
     * session's view of it.
     */
    private Map<String, String> properties;

    public final Map<String, String> getProperties() {
        // Worked example with step 0: 95 is odd, so counter becomes 95, then step becomes (95 +
        // 105) % 128 = 72; the unreduced 200 is even, so the plain return runs.
        int i = step + 95;
        int i1 = i % 128;
        counter = i1;
        if (i % 2 != 0) {
            i1 += 105;
            step = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int i2 = 49 / 0;
                    return properties;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return properties;
        }
        try {
            ((AdSessionState) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void setProperties(Map<String, String> properties) {
        int i = step;
        int i1 = i + 77;
        counter = i1 % 128;
        this.properties = properties;
        int i3 = i + 93;
        counter = i3 % 128;
    }

    public final boolean isFlagged() {
        // Worked example with counter 1: step becomes 10 and counter becomes 15, which is odd, so
        // the flag is returned.
        int i = counter + 9;
        int i1 = step = i % 128;
        int i3 = i1 + 5;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            return flagged;
        }
        try {
            ((AdSessionState) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final void markFlagged() {
        int i = counter;
        int i1 = i + 71;
        step = i1 % 128;
        // No method in this class sets flagged back to false, so once marked it stays true for the
        // life of the instance.
        flagged = true;
        int i3 = i + 29;
        step = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        try {
            int i4 = 6 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an encoded string literal through the lookup table, reading the input back to front
    private static String decode(String chars, int[] codes, int shift, String bytes) {
        try {
            // ISO-8859-1 turns each char into exactly one byte; Java bytes are signed, so
            // characters above 127 become negative before the shift is added.
            byte[] bs = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] cs = chars != null ? chars.toCharArray() : null;
            String result;
            // DecodeState.index and length are static and shared by every decode call, so the
            // loops must run under DecodeState.lock or concurrent calls would overwrite each
            // other's position.
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int offset = decodeOffset;
                // Byte input is used when decodeFromBytes is set, then char input, then the int
                // array; each path dereferences only its own argument.
                if (decodeFromBytes) {
                    char[] out = new char[DecodeState.length = bs.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        // Output is reversed: for a three-element input, out[0] comes from
                        // input[2] and out[2] from input[0].
                        out[DecodeState.index] = (char) (table[bs[DecodeState.length - 1 - DecodeState.index] + shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[DecodeState.length = cs.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] = (char) (table[cs[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (table[codes[DecodeState.length - 1 - DecodeState.index] - shift] - offset);
                    DecodeState.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes may throw, leaves unchanged
            // through sneakyThrow without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts any
        // throwable; the cast is erased, so the same exception object is thrown, and the return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private int sneakyHashCode() {
        // Object's identity hash code, since the class declares no hashCode of its own.
        return super.hashCode();
    }
}
