/*
 * Checks that WebChromeClientWrapper passes each of its public WebChromeClient callbacks first to
 * a secondary client and then to a primary, and returns the primary's answer. RecordingClient
 * writes "who:method" into the shared calls list and answers values unlike WebChromeClient's
 * defaults, so a test can tell whose answer came back. callbacks() finds the callbacks by
 * reflection, and call() invokes them with filler arguments. The tests cover a normal pair of
 * clients, a secondary that throws, and a null primary.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebChromeClientWrapperTest {
    /**
     * A real bitmap, so getDefaultVideoPoster answers non-null, where WebChromeClient's default
     * answers null.
     */
    private static final Bitmap POSTER = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    /**
     * Passed wherever a callback takes a PermissionRequest. WebChromeClient's own
     * onPermissionRequest calls deny on the request, so a null one would fail in the test that has
     * no primary.
     */
    private static final PermissionRequest REQUEST = new PermissionRequest() {
        @Override public Uri getOrigin() { return null; }
        @Override public String[] getResources() { return new String[0]; }
        @Override public void grant(String[] resources) { }
        @Override public void deny() { }
    };
    /**
     * Both clients of one wrapper write here, so the order of entries shows which client was
     * called first.
     */
    private final List<String> calls = new ArrayList<>();

    // Records each call as "who:method", answers values that differ from WebChromeClient's own, or throws
    private class RecordingClient extends WebChromeClient {
        private final String who;
        /**
         * When set, every callback throws this after the call has been recorded.
         */
        private final RuntimeException failure;

        RecordingClient(String who, RuntimeException failure) {
            this.who = who;
            this.failure = failure;
        }

        /**
         * Records before throwing, so a failing client still shows up in calls. Returning true
         * makes the boolean callbacks answer true where WebChromeClient's defaults answer false.
         */
        private boolean record(String method) {
            calls.add(who + ":" + method);
            if (failure != null) {
                throw failure;
            }
            return true;
        }

        @Override public void onProgressChanged(WebView v, int p) { record("onProgressChanged"); }
        @Override public void onReceivedTitle(WebView v, String t) { record("onReceivedTitle"); }
        @Override public void onReceivedIcon(WebView v, Bitmap i) { record("onReceivedIcon"); }
        @Override public void onReceivedTouchIconUrl(WebView v, String u, boolean p) { record("onReceivedTouchIconUrl"); }
        @Override public void onShowCustomView(View v, CustomViewCallback c) { record("onShowCustomView"); }
        /**
         * The deprecated overload records under the same name as the two-argument one.
         */
        @Override public void onShowCustomView(View v, int o, CustomViewCallback c) { record("onShowCustomView"); }
        @Override public void onHideCustomView() { record("onHideCustomView"); }
        @Override public boolean onCreateWindow(WebView v, boolean d, boolean g, Message m) { return record("onCreateWindow"); }
        @Override public void onRequestFocus(WebView v) { record("onRequestFocus"); }
        @Override public void onCloseWindow(WebView v) { record("onCloseWindow"); }
        @Override public boolean onJsAlert(WebView v, String u, String m, JsResult r) { return record("onJsAlert"); }
        @Override public boolean onJsConfirm(WebView v, String u, String m, JsResult r) { return record("onJsConfirm"); }
        @Override public boolean onJsPrompt(WebView v, String u, String m, String d, JsPromptResult r) { return record("onJsPrompt"); }
        @Override public boolean onJsBeforeUnload(WebView v, String u, String m, JsResult r) { return record("onJsBeforeUnload"); }
        @Override public void onExceededDatabaseQuota(String u, String d, long c, long e, long t, WebStorage.QuotaUpdater q) { record("onExceededDatabaseQuota"); }
        @Override public void onReachedMaxAppCacheSize(long r, long q, WebStorage.QuotaUpdater u) { record("onReachedMaxAppCacheSize"); }
        @Override public void onGeolocationPermissionsShowPrompt(String o, GeolocationPermissions.Callback c) { record("onGeolocationPermissionsShowPrompt"); }
        @Override public void onGeolocationPermissionsHidePrompt() { record("onGeolocationPermissionsHidePrompt"); }
        @Override public void onPermissionRequest(PermissionRequest r) { record("onPermissionRequest"); }
        @Override public void onPermissionRequestCanceled(PermissionRequest r) { record("onPermissionRequestCanceled"); }
        /**
         * WebChromeClient answers true here by default, so the answer is inverted to false.
         */
        @Override public boolean onJsTimeout() { return !record("onJsTimeout"); }
        @Override public void onConsoleMessage(String m, int l, String s) { record("onConsoleMessage"); }
        @Override public boolean onConsoleMessage(ConsoleMessage m) { return record("onConsoleMessage"); }
        @Override public Bitmap getDefaultVideoPoster() { record("getDefaultVideoPoster"); return POSTER; }
        @Override public View getVideoLoadingProgressView() { record("getVideoLoadingProgressView"); return null; }
        @Override public void getVisitedHistory(ValueCallback<String[]> c) { record("getVisitedHistory"); }
        @Override public boolean onShowFileChooser(WebView v, ValueCallback<Uri[]> c, FileChooserParams p) { return record("onShowFileChooser"); }
    }

    // The callbacks that the wrapper overrides
    private static List<Method> callbacks() throws Exception {
        // Each public method the wrapper declares, except invoke, is looked up in WebChromeClient
        // by name and parameter types. getMethod throws when nothing matches, which fails the
        // test.
        List<Method> callbacks = new ArrayList<>();
        for (Method method : WebChromeClientWrapper.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && !method.getName().equals("invoke")) {
                callbacks.add(WebChromeClient.class.getMethod(method.getName(), method.getParameterTypes()));
            }
        }
        // 27 is the number of callbacks RecordingClient overrides, so the wrapper must declare
        // exactly that many public callbacks.
        assertEquals(27, callbacks.size());
        return callbacks;
    }

    private static Object call(Method method, WebChromeClient client) throws Exception {
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Primitive parameters get zero or false, because reflection cannot unbox null into
            // them. Quota updaters, permission requests and console messages get real objects,
            // because WebChromeClient's default bodies call methods on them. Every other parameter
            // gets null.
            args[i] = types[i] == int.class ? 0 : types[i] == long.class ? 0L : types[i] == boolean.class ? false
                    : types[i] == WebStorage.QuotaUpdater.class ? (WebStorage.QuotaUpdater) quota -> { }
                    : types[i] == PermissionRequest.class ? REQUEST
                    : types[i] == ConsoleMessage.class ? new ConsoleMessage("log", "page", 1, ConsoleMessage.MessageLevel.LOG) : null;
        }
        try {
            return method.invoke(client, args);
        } catch (InvocationTargetException e) {
            // Rethrows the callback's own exception instead of the reflection wrapper, so a
            // failure shows what the client actually threw.
            throw (Exception) e.getCause();
        }
    }

    @After
    public void tearDown() {
        // LogConfig is a single shared instance, so logging that one test switches on is switched
        // off again after every test.
        LogConfig.getInstance().setLoggingEnabled(false);
    }

    @Test
    public void everyCallbackGoesToTheSecondaryThenThePrimaryWhoseAnswerIsReturned() throws Exception {
        RecordingClient primary = new RecordingClient("primary", null);
        WebChromeClientWrapper wrapper = new WebChromeClientWrapper(primary, new RecordingClient("secondary", null));
        for (Method callback : callbacks()) {
            calls.clear();
            Object answer = call(callback, wrapper);
            // Each callback reaches the secondary before the primary, exactly once each. The
            // callback name labels any failing assertion.
            assertEquals(callback.getName(), List.of("secondary:" + callback.getName(), "primary:" + callback.getName()), calls);
            // Calling the primary directly gives the value the wrapper must return for the same
            // arguments.
            assertEquals(callback.getName(), call(callback, primary), answer);
        }
    }

    @Test
    public void aThrowingSecondaryIsLoggedAndThePrimaryStillAnswers() throws Exception {
        // Logging is on so that the wrapper's error report reaches ShadowLog.
        LogConfig.getInstance().setLoggingEnabled(true);
        RuntimeException failure = new IllegalStateException("secondary failed");
        WebChromeClientWrapper wrapper = new WebChromeClientWrapper(new RecordingClient("primary", null),
                new RecordingClient("secondary", failure));
        for (Method callback : callbacks()) {
            calls.clear();
            ShadowLog.clear();
            call(callback, wrapper);
            assertEquals(callback.getName(), List.of("secondary:" + callback.getName(), "primary:" + callback.getName()), calls);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            // Each failure gives exactly one error-level log entry, carrying the very exception
            // the secondary threw, and the primary is still called after it.
            assertEquals(callback.getName(), 1, logs.size());
            assertEquals(Log.ERROR, logs.get(0).type);
            assertSame(failure, logs.get(0).throwable);
        }
    }

    @Test
    public void withoutAPrimaryWebChromeClientsOwnDefaultAnswers() throws Exception {
        // With a null primary, the secondary still receives every callback.
        WebChromeClientWrapper wrapper = new WebChromeClientWrapper(null, new RecordingClient("secondary", null));
        WebChromeClient plain = new WebChromeClient();
        for (Method callback : callbacks()) {
            calls.clear();
            // The wrapper's answer equals a plain WebChromeClient's answer for the same arguments.
            assertEquals(callback.getName(), call(callback, plain), call(callback, wrapper));
            // WebChromeClient's own onConsoleMessage(ConsoleMessage) goes on to the older overload, which forwards again
            assertEquals("secondary:" + callback.getName(), calls.get(0));
            // Only the secondary ever records, and the first entry is always the callback that was
            // called.
            assertTrue(calls.stream().allMatch(call -> call.startsWith("secondary:")));
        }
    }
}
