/*
 * Checks the small modules of the device package. It covers how DeviceInfo writes set and unset
 * fields to JSON, the null answer each NativeCallable gives for an unknown method name, and the
 * two SDK class resolvers. Each resolver is built from a name and reports handlers and a version
 * read from the SDK classes it wraps. Every test builds its own objects, so no state passes from
 * one test to the next.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebChromeClient;

import com.fyber.Fyber;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    @Test
    public void deviceInfoWritesItsValuesUnderOneNestedObject() throws Exception {
        DeviceInfo info = new DeviceInfo();
        info.setName("pixel");
        info.setTitle("phone");
        info.setRate(0.5d);
        info.setFlag(true);

        // toJson puts every set value inside one object under DEVICE_INFO, so calling all four
        // setters gives four keys there.
        JSONObject nested = info.toJson().getJSONObject(JsonKeys.DEVICE_INFO);
        assertEquals(4, nested.length());
        assertEquals("pixel", nested.getString(JsonKeys.NAME));
        assertEquals("phone", nested.getString(JsonKeys.TITLE));
        assertEquals(0.5d, nested.getDouble(JsonKeys.RATE), 0d);
        assertTrue(nested.getBoolean(JsonKeys.FLAG));
    }

    @Test
    public void deviceInfoLeavesOutUnsetRateAndFlagAndIsEmptyWhenNothingIsSet() throws Exception {
        DeviceInfo info = new DeviceInfo();
        // With nothing set, toJson yields an empty object, not one that holds an empty DEVICE_INFO
        // object.
        assertEquals(0, info.toJson().length());

        info.setFlag(true);
        // A true flag on its own still gives an empty object.
        assertEquals(0, info.toJson().length());

        info.setFlag(false);
        info.setName("pixel");
        // With the flag back to false and a rate of -1.0, only the name reaches the nested object,
        // so neither of those two values counts as set.
        info.setRate(-1.0d);
        JSONObject nested = info.toJson().getJSONObject(JsonKeys.DEVICE_INFO);
        assertEquals(1, nested.length());
        assertEquals("pixel", nested.getString(JsonKeys.NAME));
    }

    @Test
    public void unknownMethodNamesAnswerNull() {
        NativeCallable[] modules = {new DeviceInfo(), new ScriptBridgeMessage(),
                new WebChromeClientWrapper(new WebChromeClient(), new WebChromeClient())};
        for (NativeCallable module : modules) {
            // Every module answers null for a name it does not know, here called with an empty
            // argument list and a null last argument.
            assertNull(module.invoke("noSuchMethod", Collections.emptyList(), null));
        }
    }

    @Test
    public void maioResolverHandsTheListenerToTheSdkAndAnswersItsVersion() throws Exception {
        MaioClassResolver resolver = new MaioClassResolver("maio");
        Map<String, ClassResolver.Handler> handlers = resolver.getHandlers();
        assertEquals(1, handlers.size());

        MaioAdsListenerInterface listener = new MaioAdsListenerInterface() {
        };
        // The single handler takes the listener as its first argument, answers null and passes the
        // listener to MaioAds, whose private static field is then read back by reflection.
        assertNull(handlers.values().iterator().next().handle(Collections.singletonList(listener), null));
        Field kept = MaioAds.class.getDeclaredField("listener");
        kept.setAccessible(true);
        assertSame(listener, kept.get(null));
        assertEquals(MaioAds.getSdkVersion(), resolver.getVersion());
        assertNull(resolver.resolveClass("UnknownClass"));
    }

    @Test
    public void fyberResolverHasNoHandlersAndAnswersItsSdkVersion() {
        FyberClassResolver resolver = new FyberClassResolver("fyber");
        // The Fyber resolver registers no handlers, and its version is the SDK's release constant.
        assertTrue(resolver.getHandlers().isEmpty());
        assertEquals(Fyber.RELEASE_VERSION_STRING, resolver.getVersion());
        assertNull(resolver.resolveClass("UnknownClass"));
    }
}
