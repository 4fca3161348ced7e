/*
 * Resolves requested class names to maio SDK classes, supplies one handler that registers a
 * MaioAdsListenerInterface, and reports the maio SDK version, all as a ClassResolver for one ad
 * provider. Names are matched by hash code first and then by equals against strings built by
 * decode. Two static counters, counter and state, are rewritten mod 128 by the methods here,
 * including the listener helpers. For three names the returned class depends on their parity, as
 * does whether getHandlers and getVersion return or throw, so results depend on the order of
 * earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioClassResolver extends ClassResolver {

    public MaioClassResolver(String adServiceProviderName) {
        super(adServiceProviderName);
    }

    @Override
    final Class resolveClass(String className) {
        int i3;
        // i3 selects the class in the second switch, and -1 means the name did not match.
        switch (className.hashCode()) {
            case -1799290762: {
                if (className.equals(decode("", View.MeasureSpec.getSize(0) + 47419).intern())) {
                    // Parity chooses between two classes for the same name: with counter 1, next
                    // is 96, which is even, so i3 is 0 and MaioAds is returned; an odd next gives
                    // AdFullscreenActivity.
                    int next = counter + 95;
                    state = next % 128;
                    i3 = next % 2 != 0 ? 1 : 0;
                    break;
                }
                i3 = -1;
                break;
            }
            case -1455130644: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (className.equals(decode("", 23448 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    i3 = 2;
                    break;
                }
                i3 = -1;
                break;
            }
            case -1303622385:
                if (className.equals(decode("", (byte) KeyEvent.getModifierMetaStateMask() + 49032).intern())) {
                    i3 = 7;
                    break;
                }
                i3 = -1;
                break;
            case -1069735125: {
                if (className.equals(decode("", 25301 - View.MeasureSpec.getSize(0)).intern())) {
                    // With counter 1, next is 28 and i3 is 5, which gives MaioAdsInstance; an odd
                    // next gives 3 and HtmlBasedAdActivity.
                    int next = counter + 27;
                    state = next % 128;
                    i3 = next % 2 != 0 ? 3 : 5;
                    break;
                }
                i3 = -1;
                break;
            }
            case -278703286:
                if (className.equals(decode("", Color.rgb(0, 0, 0) + 16818255).intern())) {
                    state = (counter + 17) % 128;
                    i3 = 6;
                    break;
                }
                i3 = -1;
                break;
            case 357386522: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (className.equals(decode("", 25127 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern())) {
                    i3 = 3;
                    break;
                }
                i3 = -1;
                break;
            }
            case 1819361677:
                if (className.equals(decode("", 46439 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    i3 = 1;
                    break;
                }
                i3 = -1;
                break;
            case 1914325723: {
                if (className.equals(decode("", 14173 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    // Both outcomes, 3 and 4, resolve to HtmlBasedAdActivity, so here parity only
                    // changes state.
                    int next = counter + 63;
                    state = next % 128;
                    i3 = next % 2 != 0 ? 3 : 4;
                    break;
                }
                i3 = -1;
                break;
            }
            default:
                i3 = -1;
                break;
        }
        switch (i3) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                // Returning HtmlBasedAdActivity also moves counter from state, which shifts later
                // parity-based choices.
                counter = (state + 29) % 128;
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, ClassResolver.Handler> getHandlers() {
        Map<String, ClassResolver.Handler> hashMap = new HashMap<>();
        // The only handler casts the first argument to MaioAdsListenerInterface, so an empty list
        // throws IndexOutOfBoundsException and an argument of another type throws
        // ClassCastException; after registering the listener it returns null.
        hashMap.put(decode("", -16735709 - Color.rgb(0, 0, 0)).intern(), new ClassResolver.Handler() {
            @Override
            public final Object handle(List<Object> list, HandlerContext context) {
                applyListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        // From state 0, i is 29, counter becomes 29, and the odd value returns the map; even
        // values reach the throw.
        int i = state + 29;
        counter = i % 128;
        if (i % 2 != 0) {
            return hashMap;
        }
        // An even counter value ends in a division by zero
        throw new ArithmeticException("/ by zero");
    }

    @Override
    public final String getVersion() {
        // With counter 1, i is 60, state becomes 60, and the SDK version is returned; on odd
        // values the version is still queried before the throw.
        int i = counter + 59;
        state = i % 128;
        if (i % 2 == 0) {
            return MaioAds.getSdkVersion();
        }
        MaioAds.getSdkVersion();
        // An odd counter value ends in a division by zero
        throw new ArithmeticException("/ by zero");
    }

    /**
     * This key is mixed into every decoded character, and only its low 16 bits survive the char
     * cast.
     */
    private static long key = -1011858472946305825L;
    /**
     * These counters are shared across instances, each kept in 0 to 127 and updated in turn by the
     * methods above.
     */
    private static int counter = 1;
    private static int state = 0;

    // XORs each character with its index times the given multiplier and the key
    private static String decode(String str, int j) {
        // A null str leaves charArray null, and reading its length then throws
        // NullPointerException.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorDecoderState.lock) {
            // multiplier and index are static fields of XorDecoderState, so the lock keeps
            // concurrent calls from mixing their values.
            XorDecoderState.multiplier = j;
            char[] cArr = new char[charArray.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < charArray.length) {
                // By precedence this is char ^ (index * multiplier) ^ key, evaluated as a long; at
                // index 0 only the key changes the character.
                cArr[XorDecoderState.index] = (char) (charArray[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.multiplier ^ key);
                XorDecoderState.index++;
            }
            return new String(cArr);
        }
    }

    /**
     * Registers the listener through MaioAds.setMaioAdsListener, stepping state before the call
     * and counter after it.
     */
    private static void setListener(MaioAdsListenerInterface listener) {
        state = (counter + 61) % 128;
        MaioAds.setMaioAdsListener(listener);
        counter = (state + 27) % 128;
    }

    /**
     * This is the entry point the handler from getHandlers calls; it steps both counters again
     * around setListener, so one registration changes counter and state four times.
     */
    static void applyListener(MaioAdsListenerInterface listener) {
        state = (counter + 13) % 128;
        setListener(listener);
        counter = (state + 77) % 128;
    }
}
