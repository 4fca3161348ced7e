/*
 * Shifts a report's timestamps by offsets that a TimingReporter learns once device-time data is
 * ready. The constructor registers a listener; onReady compares a reference time with the uptime
 * and wall clock and stores two offsets. Until that callback runs, hasPending stays null and send
 * refuses every report. send passes a report to fillTimings, which picks the uptime-based or
 * wall-clock offset and applies it to the record's time, duration and nested span fields. Every
 * JSON key is produced by one of the three static string decoders, each of which serializes
 * callers on its own shared lock.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimingReporter {
    private static final long XOR_KEY = -6656629412817234257L;
    private static final char BLOCK_KEY_A = '\ua0de';
    private static final char BLOCK_KEY_B = '\ueba1';
    private static final char BLOCK_KEY_C = '\u75b3';
    private static final char BLOCK_KEY_D = '\u148c';
    /**
     * Compared with the report's type field; the type field defaults to 1 when absent, so a
     * reporter built with 1 treats untyped reports as its own type.
     */
    private int eventType;
    /**
     * Reference time minus wall-clock time at onReady; applied to records whose clock relation
     * changed.
     */
    private long endDelta;
    /**
     * Reference time minus uptime at onReady; applied to same-type or non-stale records.
     */
    private long startDelta;
    private long startTime;
    private long endTime;
    /**
     * Null until onReady runs; true when a server time was available, false when the wall clock
     * was used instead.
     */
    private Boolean hasPending = null;

    TimingReporter(final int type) {
        this.eventType = type;
        final TimingReporter outer = this;
        DataProviders.getInstance().addListener(new ReadyListener() {
            private static long seedLong;
            private static char seedChar;
            private static int seedInt = 1951188762;

            @Override
            public final void onReady() {
                DeviceInfoDataProvider deviceInfoDataProvider = DataProviders.getInstance().getDeviceInfoDataProvider();
                // A server time of 0 is taken to mean none is known, so the code falls back to the
                // local clock and logs it.
                long now = deviceInfoDataProvider.getServerTime();
                if (now != 0L) {
                    outer.hasPending = true;
                } else {
                    outer.hasPending = false;
                    // With the wall clock as reference, endDelta works out to about 0, since now
                    // and endTime both come from getCurrentTime.
                    now = deviceInfoDataProvider.getCurrentTime();
                    char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    AdQualityLogger.logErrorOptional(decryptWide("", key, "",
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 775929818, "").intern(),
                            decryptWide("", (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "",
                                    -151380074 - TextUtils.getOffsetBefore("", 0), "").intern(), null, false);
                }
                // Example: server time 10,000, uptime 4,000, wall clock 9,990 gives startDelta
                // 6,000 and endDelta 10.
                outer.startTime = deviceInfoDataProvider.getUptime();
                outer.endTime = deviceInfoDataProvider.getCurrentTime();
                outer.startDelta = now - outer.startTime;
                outer.endDelta = now - outer.endTime;
            }

            // Decodes an obfuscated string constant.
            private static String decryptWide(String stateSeed, char key, String data, int offset, String keySeed) {
                char[] keyChars = keySeed != null ? keySeed.toCharArray() : null;
                char[] dataChars = data != null ? data.toCharArray() : null;
                char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
                String result;
                // The index and value live in shared static fields, so the lock keeps concurrent
                // decodes from corrupting each other.
                synchronized (WideDecodeState.lock) {
                    char[] keyState = keyChars.clone();
                    char[] state = stateChars.clone();
                    keyState[0] = (char) (key ^ keyState[0]);
                    state[2] += offset;
                    int length = dataChars.length;
                    char[] out = new char[length];
                    WideDecodeState.index = 0;
                    while (WideDecodeState.index < length) {
                        int next = (WideDecodeState.index + 2) % 4;
                        int last = (WideDecodeState.index + 3) % 4;
                        WideDecodeState.value = (char) ((keyState[WideDecodeState.index % 4] * 32718 + state[next]) % 65535);
                        state[last] = (char) ((keyState[last] * 32718 + state[next]) / 65535);
                        keyState[last] = WideDecodeState.value;
                        out[WideDecodeState.index] = (char) (keyState[last] ^ dataChars[WideDecodeState.index] ^ seedLong ^ seedInt ^ seedChar);
                        WideDecodeState.index++;
                    }
                    result = new String(out);
                }
                return result;
            }
        });
    }

    /**
     * Returns true only when timings were written. It returns false in three cases: either key
     * checked by isEmptyRecord is present, onReady has not run yet, or fillTimings throws.
     */
    final boolean send(JSONObject report) {
        if (!isEmptyRecord(report)) {
            if (this.hasPending == null) {
                return false;
            }
            try {
                fillTimings(report);
                return true;
            } catch (Exception e) {
                // The failure is logged along with the exception, and the report may already hold
                // some of the fields written before it.
                String tag = decryptChars("", 20 - TextUtils.lastIndexOf("", '0', 0)).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                AdQualityLogger.logErrorOptional(tag, decryptXor("",
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 37987).intern(), e, false);
                return false;
            }
        }
        return false;
    }

    /**
     * A JSONException is swallowed here, so fields written before the failing put remain in the
     * report.
     */
    private void fillTimings(JSONObject report) {
        long timestamp;
        boolean pending;
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String typeKey = decryptXor("",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18616).intern();
            final boolean sameType = report.optInt(typeKey, 1) == this.eventType;
            // The wall-clock offset is used only for a report of another type whose stored clock
            // difference no longer matches the current one. Every other report gets the uptime
            // offset and is flagged as pending for the follow-up helpers.
            if (!sameType && !isStale(report)) {
                timestamp = report.optLong(decryptChars("", TextUtils.indexOf("", "", 0, 0) + 3).intern()) + this.endDelta;
                report.put(decryptXor("", 41351 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), this.endDelta);
                pending = false;
            } else {
                float maxVolume = AudioTrack.getMaxVolume();
                // optLong yields 0 for a missing key, so a report without the time field ends up
                // with just the offset as its adjusted time.
                timestamp = report.optLong(decryptChars("", 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()) + this.startDelta;
                report.put(decryptXor("", 9029 - View.resolveSize(0, 0)).intern(), this.startDelta);
                pending = true;
            }
            report.put(JsonKeys.ADJUSTED_TIME, timestamp);
            // Writes a false flag only when no server time was known, marking the adjustment as
            // based on the local clock.
            if (!this.hasPending.booleanValue()) {
                report.put(decryptChars("", TextUtils.getTrimmedLength("") + 3).intern(), false);
            }
            putDuration(report, pending);
            putSpan(report, pending);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns true when the report has either of two keys, which makes send skip it; it returns
     * false only when both are absent.
     */
    private static boolean isEmptyRecord(JSONObject report) {
        boolean missing = !report.has(decryptXor("", 9077 - AndroidCharacter.getMirror('0')).intern());
        if (missing) {
            if (!report.has(decryptXor("", 41350 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing unless the source key exists. The same flag as fillTimings picks startDelta or
     * endDelta, and the shifted value goes under a separate key.
     */
    private void putDuration(JSONObject targetScenario, boolean isReversed) {
        if (targetScenario.has(decryptXor("", 10337 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
            long duration;
            if (isReversed) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                duration = targetScenario.optLong(decryptXor("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 35050).intern()) + this.startDelta;
            } else {
                duration = targetScenario.optLong(decryptXor("",
                        10337 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) + this.endDelta;
            }
            try {
                targetScenario.put(decryptXor("", MotionEvent.axisFromString("") + 10338).intern(), duration);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Adjusts one value in a nested object. A missing nested object, or a value of zero or less,
     * leaves the report unchanged.
     */
    private void putSpan(JSONObject report, boolean isStartEvent) {
        Long adjusted = null;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        JSONObject span = report.optJSONObject(decryptChars("",
                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8).intern());
        if (span == null) {
            return;
        }
        if (!isStartEvent) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long optLong = span.optLong(decryptXor("",
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21880).intern());
            if (optLong > 0L) {
                adjusted = optLong + this.endDelta;
            }
        } else {
            long optLong2 = span.optLong(decryptChars("", 1 - KeyEvent.getDeadChar(0, 0)).intern());
            if (optLong2 > 0L) {
                adjusted = optLong2 + this.startDelta;
            }
        }
        // A null adjusted value means no positive source value was found, so nothing is written.
        if (adjusted != null) {
            try {
                span.put(decryptXor("", 21881 - Gravity.getAbsoluteGravity(0, 0)).intern(), adjusted);
            } catch (JSONException ignored) {
            }
        }
    }

    // True when the record's clock difference matches the current one within 10.
    private boolean isStale(JSONObject timings) {
        // Wall clock minus uptime at onReady; roughly the device's boot time. The record's two
        // stored times are compared against it. Example: current difference 5,000 and record
        // difference 5,008 gives 8, so it counts as a match.
        long j = this.endTime - this.startTime;
        long optLong = timings.optLong(decryptChars("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 3).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        return Math.abs(j - (optLong - timings.optLong(decryptChars("",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1).intern()))) <= 10L;
    }

    // Decodes an obfuscated string constant in two-char blocks.
    private static String decryptChars(String data, int mapSize) {
        char[] charArray = data != null ? data.toCharArray() : null;
        String result;
        synchronized (DecodeState2.lock) {
            char[] cArr2 = new char[charArray.length];
            DecodeState2.index = 0;
            char[] block = new char[2];
            while (DecodeState2.index < charArray.length) {
                block[0] = charArray[DecodeState2.index];
                // Reads two chars per step, so the input is consumed in pairs.
                block[1] = charArray[DecodeState2.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + BLOCK_KEY_A) ^ ((left >>> 5) + BLOCK_KEY_D)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + BLOCK_KEY_B);
                    block[0] = (char) (left - (((newRight >>> 5) + BLOCK_KEY_C) ^ mixed));
                    sum -= 40503;
                }
                cArr2[DecodeState2.index] = block[0];
                cArr2[DecodeState2.index + 1] = block[1];
                DecodeState2.index += 2;
            }
            result = new String(cArr2, 0, mapSize);
        }
        return result;
    }

    // Decodes an obfuscated string constant with a position-dependent xor.
    private static String decryptXor(String data, int key) {
        char[] charArray = data != null ? data.toCharArray() : null;
        String result;
        synchronized (StringDecodeState.lock) {
            // The key is stored in a shared static field under the lock, so concurrent callers
            // with different keys cannot interleave.
            StringDecodeState.key = key;
            char[] cArr = new char[charArray.length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < charArray.length) {
                cArr[StringDecodeState.index] = (char) (charArray[StringDecodeState.index] ^ (StringDecodeState.index * StringDecodeState.key) ^ XOR_KEY);
                StringDecodeState.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
