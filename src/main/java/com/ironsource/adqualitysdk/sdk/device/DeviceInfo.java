/*
 * Keeps a name, prefix, rate, title, enabled switch and flag, set and read through invoke, which a
 * caller drives with string IDs and argument lists. invoke narrows each ID by its hashCode and
 * then checks it with equals against a string built at run time by decodeString or decodeCipher,
 * so a hash match alone never selects a method. toJson packs the name, rate, title and flag into
 * one nested object. Both decoding routines share static working state and hold a lock for each
 * call, so concurrent decodes run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo extends BaseModule implements NativeCallable {
    private String name;
    private boolean enabled;
    private String title;
    /**
     * Defaults to the empty string rather than null, so buildIdentifier adds nothing for an unset
     * prefix instead of the text "null".
     */
    private String prefix = "";
    /**
     * -1.0 marks the rate as unset: toJson writes the rate only when it is above -1, so the
     * default and any value such as -2 are left out, while 0.0 or 0.5 are written.
     */
    private double rate = -1.0d;
    private boolean flag = false;

    public final void setName(String name) {
        this.name = name;
    }

    private String getName() {
        return this.name;
    }

    private void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    private String getPrefix() {
        return this.prefix;
    }

    /**
     * The Double is unboxed into the primitive field, so a null argument throws
     * NullPointerException here.
     */
    public final void setRate(Double rate) {
        this.rate = rate;
    }

    /**
     * Boxes the stored primitive, so an unset rate reads back as -1.0, never null.
     */
    private Double getRate() {
        return Double.valueOf(this.rate);
    }

    /**
     * Takes a primitive, so invoke's Boolean argument is unboxed and a null one throws
     * NullPointerException.
     */
    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isEnabled() {
        return this.enabled;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    private String getTitle() {
        return this.title;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    private boolean isFlag() {
        return this.flag;
    }

    /**
     * Builds a string from a decoded head, the current prefix, a decoded separator and a decoded
     * part chosen by the enabled switch, in that order.
     */
    private String buildIdentifier() {
        String state;
        if (isEnabled()) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A signed comparison of the platform value gives -1, 0 or 1, so the length passed to
            // decodeString is 8, 9 or 10.
            state = decodeString("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9).intern();
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Both arguments come from the sign (-1, 0 or 1) of a float, so the length is 4 to 6
            // and the offset 92 to 94.
            state = decodeCipher((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5,
                    (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 93),
                    "").intern();
        }
        return decodeCipher((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10,
                (byte) (2 - KeyEvent.getDeadChar(0, 0)), "").intern()
                + this.prefix + decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern()
                + state;
    }

    /**
     * Returns an empty object when the nested object ends up with no keys, and otherwise one
     * object holding the nested values under a single key.
     */
    public final JSONObject toJson() {
        JSONObject info = new JSONObject();
        JSONObject c = new JSONObject();
        try {
            // On org.json, putting a null value removes the key, so a null name or title adds
            // nothing. With both null and the rate unset the nested object stays empty.
            c.put(JsonKeys.NAME, this.name);
            if (this.rate > -1.0d) {
                // An infinite rate passes the range check, but put throws JSONException for it,
                // and the title that follows in the same try is then skipped as well.
                c.put(JsonKeys.RATE, this.rate);
            }
            c.put(JsonKeys.TITLE, this.title);
        } catch (JSONException e) {
            // values that cannot be written are left out
        }
        // The flag is added only after at least one other value was written, so a set flag alone
        // never produces output.
        if (c.length() > 0) {
            try {
                if (flag) {
                    c.put(JsonKeys.FLAG, true);
                }
                info.put(JsonKeys.DEVICE_INFO, c);
            } catch (JSONException e) {
                // the object is returned without the nested values
            }
        }

        return info;
    }

    /**
     * Side length of the square grid that decodeCipher reads, so a character value c lies in row c
     * / 6 and column c % 6.
     */
    private static char modulus = 0x06;
    /**
     * keyMixA through keyMixD are the four constants that decodeString mixes into each round.
     */
    private static char keyMixA = 0xf420;
    private static char keyMixB = 0xdb01;
    private static char keyMixC = 0xd1a8;
    private static char keyMixD = 0xe9d6;
    /**
     * The grid that decodeCipher indexes as row * modulus + column.
     */
    private static char[] emptyChars = {};

    // Dispatches a call by its encoded name to the matching accessor.
    @Override
    public final Object invoke(String callableID, List<Object> parameters, CallContext ctx) {
        // Setter cases return null, except the one at 1314266045, which stores the flag and
        // returns the new value. An ID with no matching hash, or a hash match that fails the
        // equals check, breaks out and ends at the final null.
        switch (callableID.hashCode()) {
            case -2010356102:
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The equals check guards against another string that has the same hashCode.
                if (!callableID.equals(decodeString("",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20).intern())) {
                    break;
                }
                // Any parameters are ignored for this ID.
                return buildIdentifier();
            case -1679773410:
                if (!callableID.equals(decodeCipher(Color.green(0) + 14,
                        (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 119), "").intern())) {
                    break;
                }
                setTitle(getArgument(parameters, 0, String.class));
                return null;
            case -1457409854:
                if (!callableID.equals(decodeString("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 16).intern())) {
                    break;
                }
                return getName();
            case -1033133001:
                if (!callableID.equals(decodeCipher(12 - View.MeasureSpec.getSize(0),
                        (byte) (82 - TextUtils.getOffsetAfter("", 0)), "").intern())) {
                    break;
                }
                setRate(getArgument(parameters, 0, Double.class));
                return null;
            case -869156349:
                float length = PointF.length(0.0F, 0.0F);
                if (!callableID.equals(decodeCipher((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6,
                        (byte) (AndroidCharacter.getMirror('0') - 31), "").intern())) {
                    break;
                }
                return toJson();
            case -303276684:
                if (!callableID.equals(decodeString("", TextUtils.indexOf("", "") + 22).intern())) {
                    break;
                }
                return getPrefix();
            case 91962794:
                float minVolume = AudioTrack.getMinVolume();
                if (!callableID.equals(decodeString("",
                        14 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    break;
                }
                return getTitle();
            case 701278346:
                if (!callableID.equals(decodeCipher(17 - TextUtils.getCapsMode("", 0, 0),
                        (byte) (40 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), "").intern())) {
                    break;
                }
                setEnabled(getArgument(parameters, 0, Boolean.class));
                return null;
            case 1006114614:
                if (!callableID.equals(decodeCipher(ExpandableListView.getPackedPositionChild(0L) + 17,
                        (byte) (KeyEvent.keyCodeFromString("") + 86), "").intern())) {
                    break;
                }
                setName(getArgument(parameters, 0, String.class));
                return null;
            case 1009851624:
                if (!callableID.equals(decodeCipher(22 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 59), "").intern())) {
                    break;
                }
                setPrefix(getArgument(parameters, 0, String.class));
                return null;
            case 1314266045:
                if (!callableID.equals(decodeString("", Color.red(0) + 11).intern())) {
                    break;
                }
                setFlag(getArgument(parameters, 0, Boolean.class));
                // Reads the flag back after storing it, so the caller gets the stored value
                // instead of null.
                return isFlag();
            case 1402845873:
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!callableID.equals(decodeCipher((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10,
                        (byte) ((android.os.Process.myPid() >> 22) + 111), "").intern())) {
                    break;
                }
                return isFlag();
            case 1641431166:
                if (!callableID.equals(decodeCipher((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17,
                        (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 125), "").intern())) {
                    break;
                }
                return isEnabled();
            case 1712841667:
                if (!callableID.equals(decodeString("", Color.red(0) + 12).intern())) {
                    break;
                }
                return getRate();
        }
        return null;
    }

    // Decrypts the string in blocks of two characters and keeps the first {@code length} characters.
    private static String decodeString(String str, int length) {
        // Input is read two characters at a time, so it needs an even length, and length may not
        // exceed it or new String throws.
        char[] cArray = str != null ? str.toCharArray() : null;
        synchronized (DecodeTables.lock) {
            char[] in = cArray;
            char[] out = new char[in.length];
            // The shared index is reset under the lock because every call uses the same static
            // cursor.
            DecodeTables.index = 0;

            char[] chunk = new char[2];
            while (DecodeTables.index < in.length) {
                chunk[0] = in[DecodeTables.index];
                chunk[1] = in[DecodeTables.index + 1];
                // z starts at 0xE370 and drops by 0x9E37 in each of the 16 rounds. The char
                // compound assignments narrow each result to 16 bits.
                int z = 0xE370;
                for (int i = 0; i < 16; i++) {
                    // The second character is undone first, using the first. The first is then
                    // undone using the updated second, so the two steps must stay in this order.
                    chunk[1] -= ((chunk[0] + z) ^ ((chunk[0] << 4) + keyMixC)) ^ ((chunk[0] >>> 5) + keyMixB);
                    chunk[0] -= ((chunk[1] + z) ^ ((chunk[1] << 4) + keyMixA)) ^ ((chunk[1] >>> 5) + keyMixD);
                    z -= 0x9E37;
                }
                out[DecodeTables.index] = chunk[0];
                out[DecodeTables.index + 1] = chunk[1];
                DecodeTables.index += 2;
            }
            // Keeps only the first length characters, so padding in the decoded pairs is dropped.
            return new String(out, 0, length);
        }
    }

    // Decodes character pairs through the substitution table, shifting by offset where a pair repeats.
    private static String decodeCipher(int length, byte offset, String str) {
        // The input must hold at least length characters, since each output slot reads the input
        // character at the same position.
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (ShuffleState.lock) {
            char[] table = emptyChars;
            char size = modulus;
            char[] output = new char[length];
            // An odd length decodes its last character alone by subtracting the offset, so the
            // pair loop sees an even count.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                ShuffleState.index = 0;
                while (ShuffleState.index < length) {
                    ShuffleState.first = chars[ShuffleState.index];
                    ShuffleState.second = chars[ShuffleState.index + 1];
                    // A repeated pair cannot be placed in the grid by the rules below, so both
                    // characters only subtract the offset.
                    if (ShuffleState.first == ShuffleState.second) {
                        output[ShuffleState.index] = (char) (ShuffleState.first - offset);
                        output[ShuffleState.index + 1] = (char) (ShuffleState.second - offset);
                    } else {
                        ShuffleState.firstRow = ShuffleState.first / size;
                        ShuffleState.firstColumn = ShuffleState.first % size;
                        ShuffleState.secondRow = ShuffleState.second / size;
                        ShuffleState.secondColumn = ShuffleState.second % size;
                        // Same column: each character moves up one row, wrapping. With size 6,
                        // values 2 (row 0, column 2) and 14 (row 2, column 2) go to rows 5 and 1,
                        // giving indexes 32 and 8.
                        if (ShuffleState.firstColumn == ShuffleState.secondColumn) {
                            ShuffleState.firstRow = (ShuffleState.firstRow + size - 1) % size;
                            ShuffleState.secondRow = (ShuffleState.secondRow + size - 1) % size;
                            int firstIndex = ShuffleState.firstRow * size + ShuffleState.firstColumn;
                            int secondIndex = ShuffleState.secondRow * size + ShuffleState.secondColumn;
                            output[ShuffleState.index] = table[firstIndex];
                            output[ShuffleState.index + 1] = table[secondIndex];
                        } else if (ShuffleState.firstRow == ShuffleState.secondRow) {
                            ShuffleState.firstColumn = (ShuffleState.firstColumn + size - 1) % size;
                            ShuffleState.secondColumn = (ShuffleState.secondColumn + size - 1) % size;
                            int firstIndex = ShuffleState.firstRow * size + ShuffleState.firstColumn;
                            int secondIndex = ShuffleState.secondRow * size + ShuffleState.secondColumn;
                            output[ShuffleState.index] = table[firstIndex];
                            output[ShuffleState.index + 1] = table[secondIndex];
                        } else {
                            // Different row and column: the two characters swap columns. For 7
                            // (row 1, column 1) and 20 (row 3, column 2) the indexes are 1*6+2 = 8
                            // and 3*6+1 = 19.
                            int firstIndex = ShuffleState.firstRow * size + ShuffleState.secondColumn;
                            int secondIndex = ShuffleState.secondRow * size + ShuffleState.firstColumn;
                            output[ShuffleState.index] = table[firstIndex];
                            output[ShuffleState.index + 1] = table[secondIndex];
                        }
                    }
                    ShuffleState.index += 2;
                }
            }
            // The output has length characters, including the odd final one written before the
            // loop.
            return new String(output);
        }
    }
}
