/*
 * Maps a requested class name to one of the Fyber SDK classes and reports the Fyber release
 * version, all through the ClassResolver base. resolveClass switches first on the name's hash code
 * and then confirms the name with equals against a string built by decode, so a name with a
 * matching hash but different text still yields null. Two static counters, seed and state, are
 * advanced mod 128 by every method and feed each other. getHandlers and getVersion either return
 * or throw depending on the parity of the value they compute, so each result depends on which
 * calls ran before it.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberClassResolver extends ClassResolver {

    public FyberClassResolver(String adServiceProviderName) {
        super(adServiceProviderName);
    }

    @Override
    final Class resolveClass(String className) {
        char c;
        // Each call sets seed from state before any matching; with the initial state 0, the first
        // call sets seed to 15.
        seed = ((state + 15) % 128);
        // The hash picks a case and equals confirms it; c then carries a selector into the second
        // switch, where 65535 means no match.
        switch (className.hashCode()) {
            case 68348604: {
                if (className.equals(decode(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                        "").intern())) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            }
            case 76098108: {
                c = (className.equals(decode(null, null, 127 - TextUtils.getOffsetAfter("", 0),
                        "").intern())) ? 30 : 'a';
                // The values 30 and 'a' only act as a match flag; a match also advances state from
                // seed, so seed 15 gives state 112.
                if (c != 'a') {
                    state = ((seed + 97) % 128);
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            }
            case 701989717: {
                c = (className.equals(decode(null, null, -16777089 - Color.rgb(0, 0, 0),
                        "").intern())) ? 6 : '2';
                if (c != '2') {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            }
            case -2030618966: {
                c = (className.equals(decode(null, null, 127 - TextUtils.getCapsMode("", 0, 0),
                        "").intern())) ? 14 : 'a';
                if (c != 'a') {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            }
            default: {
                c = 65535;
                break;
            }
        }
        // Selectors 1 and 2 come from two different names that both resolve to OfferWallActivity;
        // unmatched names fall to null.
        switch (c) {
            case 0: {
                return Fyber.class;
            }
            case 1:
            case 2: {
                return OfferWallActivity.class;
            }
            case 3: {
                return Offer.class;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    final Map<String, ClassResolver.Handler> getHandlers() {
        // Nothing is put into this map, so a normal return hands back an empty map.
        HashMap<String, ClassResolver.Handler> handlers = new HashMap<>();
        // Starting from state 0, next is 15, seed becomes 15, and the odd value returns the map;
        // an even next falls through to the throw.
        int next = state + 15;
        seed = next % 128;
        if (next % 2 != 0) {
            return handlers;
        }
        // An even counter value ends in a NullPointerException
        throw null;
    }

    @Override
    public final String getVersion() {
        // With seed 15 from an earlier getHandlers call, next is 60, state becomes 60, and the
        // even value returns Fyber.RELEASE_VERSION_STRING.
        int next = seed + 45;
        state = next % 128;
        if (next % 2 == 0) {
            return Fyber.RELEASE_VERSION_STRING;
        } else {
            // An odd counter value ends in a NullPointerException
            throw null;
        }
    }

    /**
     * These flags choose which input decode reads: the byte form first, then the char form,
     * otherwise the int array.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * Each shifted input value indexes this table, and offset is subtracted from the entry to give
     * the output character.
     */
    private static char[] table = new char[]{};
    private static int offset = 81;
    /**
     * These counters are shared by all instances and advanced in turn by every method, each kept
     * in the range 0 to 127.
     */
    private static int seed = 1;
    private static int state = 0;

    // Reads the source back to front and maps each value through the character table
    private static String decode(String chars, int[] codes, int shift, String bytes) {
        try {
            byte[] bs = bytes != null ? bytes.getBytes("") : null;
            char[] cs = chars != null ? chars.toCharArray() : null;
            // The loop index and length are static fields of TableDecoderState, so the lock keeps
            // concurrent decodes from overwriting each other's progress.
            synchronized (TableDecoderState.lock) {
                char[] decoded;
                if (useBytes) {
                    decoded = new char[TableDecoderState.length = bs.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // The byte form adds shift to the source value, while the char and int
                        // forms below subtract it; an index outside the table throws
                        // ArrayIndexOutOfBoundsException, which the catch rethrows.
                        decoded[TableDecoderState.index] = (char) (table[bs[TableDecoderState.length - 1 - TableDecoderState.index] + shift] - offset);
                        TableDecoderState.index++;
                    }
                } else if (useChars) {
                    decoded = new char[TableDecoderState.length = cs.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[cs[TableDecoderState.length - 1 - TableDecoderState.index] - shift] - offset);
                        TableDecoderState.index++;
                    }
                } else {
                    decoded = new char[TableDecoderState.length = codes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        decoded[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - shift] - offset);
                        TableDecoderState.index++;
                    }
                }

                return new String(decoded);
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as UnsupportedEncodingException from getBytes pass through
            // unchanged, because sneakyThrow hides them from the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
