/*
 * Reaches platform methods through reflection: loadClass resolves a class whose name comes from
 * decode, getInstance calls a static method found on that class with the given Context, and
 * registerReceiver and unregisterReceiver find and invoke methods on a caller-supplied object with
 * the receiver and filter. Class and method lookups go through ReflectionHelper, given a name and
 * the actual argument list. IllegalAccessException and InvocationTargetException are caught in the
 * three invoking methods and end the call without a result. Each call also advances this class's
 * own static counter and step modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ReceiverBridge {
    // Control-flow counters updated on every call
    private static int counter = 1;
    /**
     * Same scheme as in AdSessionState but separate static fields, so the two classes' counters do
     * not affect each other.
     */
    private static int step;
    // Settings of the string decoder
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from each looked-up table entry in decode, as decodeOffset is in AdSessionState
     * but with its own value.
     */
    private static int decodeOffset = 81;
    private static char[] decodeTable = {};

    public static Object getInstance(Context context) {
        int i = step + 67;
        counter = i % 128;
        Object instance;
        try {
            // The method is found on the class from loadClass and invoked with null as target, so
            // it must be static; the context is both the lookup argument list and the call
            // argument.
            instance = ReflectionHelper.findMethod(loadClass(),
                    decode(null, null, TextUtils.indexOf("", "", 0, 0) + 127,
                    "").intern(),
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access failures and exceptions thrown inside the invoked method both yield null;
            // other exception types are not caught here and propagate.
            return null;
        }
        int i2 = counter + 61;
        step = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int i3 = 71 / 0;
                return instance;
            } catch (Throwable th) {
                throw th;
            }
        }
        return instance;
    }

    public static void registerReceiver(Object obj, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        int i = step + 83;
        counter = i % 128;
        try {
            // Finds a method on obj by a decoded name, with the receiver and filter as the
            // argument list, then invokes it on obj with the same two values.
            ReflectionHelper.findMethod(obj,
                    decode(null, null, TextUtils.getOffsetAfter("", 0) + 127,
                    "")
                    .intern(), Arrays.asList(new Object[]{broadcastReceiver, intentFilter})).invoke(obj, broadcastReceiver, intentFilter);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // Failures end the call quietly and skip the counter update below; the caller gets no
            // signal that the call did not take effect.
            return;
        }
        int i2 = step + 103;
        counter = i2 % 128;
    }

    public static void unregisterReceiver(Object obj, BroadcastReceiver broadcastReceiver) {
        int i = counter + 19;
        step = i % 128;
        boolean z = i % 2 != 0;
        try {
            if (z) {
                String name = decode(null, null, 100 % (ViewConfiguration.getPressedStateDuration() + 3),
                        "")
                        .intern();
                Object[] objArr = new Object[1];
                objArr[1] = broadcastReceiver;
                Method method = ReflectionHelper.findMethod(obj, name, Arrays.asList(objArr));
                Object[] args = new Object[1];
                args[1] = broadcastReceiver;
                method.invoke(obj, args);
            } else {
                // The even-sum path, for example counter 1 giving 20: finds a decoded-name method
                // on obj for the single receiver argument and invokes it on obj.
                ReflectionHelper.findMethod(obj,
                        decode(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127,
                        "")
                        .intern(), Arrays.asList(new Object[]{broadcastReceiver})).invoke(obj, broadcastReceiver);
            }
        } catch (IllegalAccessException | InvocationTargetException unused) {
            // As in registerReceiver, access or invocation failures end the call without a result.
            return;
        }
        int i2 = step + 51;
        counter = i2 % 128;
    }

    public static Class loadClass() {
        int i = step + 23;
        counter = i % 128;
        // The class name is decoded and resolved on every call, and getInstance calls this each
        // time, so each getInstance repeats the lookup.
        Class loaded = ReflectionHelper.findClass(decode(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                "")
                .intern(), false);
        int i2 = step + 105;
        counter = i2 % 128;
        // Worked example with step 0: counter becomes 23, then 105, which is odd, so the class is
        // returned.
        if (i2 % 2 != 0) {
            return loaded;
        }
        try {
            ((ReceiverBridge) null).sneakyHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an encoded string literal through the lookup table, reading the input back to front
    private static String decode(String chars, int[] codes, int shift, String bytes) {
        try {
            byte[] bs = bytes != null ? bytes.getBytes("") : null;
            char[] cs = chars != null ? chars.toCharArray() : null;
            String result;
            // Same reversed table lookup as AdSessionState.decode with this class's table and
            // offset, but the same DecodeState lock and fields, so decodes in both classes run one
            // at a time.
            synchronized (DecodeState.lock) {
                char[] table = decodeTable;
                int offset = decodeOffset;
                if (decodeFromBytes) {
                    char[] out = new char[DecodeState.length = bs.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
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
            // Checked exceptions from the conversion or the loops are rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the same throwable leaves the method; the declared
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }

    private int sneakyHashCode() {
        // Identity hash code from Object.
        return super.hashCode();
    }
}
