/*
 * Places itself between a WebView and two WebChromeClient instances. Each WebChromeClient callback
 * it overrides first hands its arguments to the secondary client inside a try/catch, and any
 * Throwable is logged and dropped. It then delegates to the primary client, or to
 * WebChromeClient's own behaviour when the primary is null. Only the primary's or the default's
 * return value reaches the WebView. Log texts and the names accepted by invoke are built at run
 * time by decryptString, from a character table and key that the static initializer loads once
 * before any instance can exist.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Forwards every callback to the secondary client (errors are reported and swallowed),
 * then to the primary client, or to the default implementation when there is none.
 */
public class WebChromeClientWrapper extends WebChromeClient
        implements WrapperRegistry.Wrapper, NativeCallable {

    // Encoded character table used by decryptString
    private static char[] encodedChars;
    /**
     * Each decoded char is XORed with its position times this key. The long product is XORed in
     * full, and the char cast in decryptString then keeps only its low 16 bits.
     */
    private static long decryptionKey;

    /**
     * Both are set only by the constructor. A null primaryClient switches each callback to the
     * superclass default. secondaryClient is dereferenced without a check, so a null there makes
     * every secondary call throw a NullPointerException, which the callback's own catch block logs
     * before the primary still runs.
     */
    private WebChromeClient primaryClient, secondaryClient;

    static {
        // getBytes with a charset name declares the checked UnsupportedEncodingException, so the
        // table load needs a try block even though ISO-8859-1 is a charset every Java platform
        // must support.
        try {
            char[] chars = new char[1051];
            // ISO-8859-1 maps each char of the literal to exactly one byte. asCharBuffer then
            // reads the bytes back two at a time in the buffer's default big-endian order, so the
            // 1051 table chars are built from 2102 bytes. get throws BufferUnderflowException if
            // fewer remain.
            ByteBuffer.wrap("\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0"
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1051);
            encodedChars = chars;
            // Assigned in the same block as the table because decryptString reads both. Neither
            // may be used before this initializer has completed.
            decryptionKey = 1422942391413102508L;
        } catch (Throwable t) {
            // The failure is rethrown unchanged rather than wrapped. Leaving a static initializer,
            // the runtime reports it as ExceptionInInitializerError unless it is already an Error,
            // and later attempts to use the class fail with NoClassDefFoundError.
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores both clients as given, with no null checks. The field notes describe what a null in
     * either position leads to.
     */
    public WebChromeClientWrapper(WebChromeClient primaryWebChromeClient, WebChromeClient secondaryWebChromeClient) {
        this.primaryClient = primaryWebChromeClient;
        this.secondaryClient = secondaryWebChromeClient;
    }

    /**
     * This method sets the order every callback below follows. The secondary sees the event first,
     * so it has observed the call even if the primary or the superclass then throws. That later
     * exception is not caught and reaches the caller.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            // Catching Throwable also catches Errors, so a failing secondary never prevents the
            // primary from receiving the event.
            secondaryClient.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            // Two strings are built with decryptString, each from a seed char, a length and a
            // table offset computed from platform calls. They are interned and passed to
            // AdQualityLogger with the throwable and false, and the exception is not rethrown.
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - (ViewConfiguration.getJumpTapTimeout() >> 16)), TextUtils.indexOf("", '0', 0, 0) + 25, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decryptString((char) (TextUtils.getTrimmedLength("") + 28387), 37 - MotionEvent.axisFromString(""), 25 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L)).intern(), e, false);
        }
        // With no primary, WebChromeClient's own implementation handles the event, keeping the
        // WebView's default behaviour.
        if (primaryClient != null) {
            primaryClient.onProgressChanged(view, newProgress);
        } else {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * The title string goes unchanged to both clients, secondary first.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            secondaryClient.onReceivedTitle(view, title);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (55843 - TextUtils.lastIndexOf("", '0', 0)), 24 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getTrimmedLength("")).intern(), decryptString((char) (TextUtils.indexOf("", "", 0, 0) + 26807), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 36, 62 - View.MeasureSpec.getSize(0)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Both clients receive the same Bitmap object, not separate copies, since Java passes the
     * reference.
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        try {
            secondaryClient.onReceivedIcon(view, icon);
        } catch (Throwable e) {
            // These locals exist only to feed the log-string arguments. Each nested conditional
            // below turns the value's sign into -1, 0 or 1.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - TextUtils.getOffsetBefore("", 0)), 24 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), View.MeasureSpec.getSize(0)).intern(), decryptString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 35, 99 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    /**
     * The url and the precomposed flag are forwarded unchanged, in the same secondary-then-primary
     * order.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            secondaryClient.onReceivedTouchIconUrl(view, url, precomposed);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 55845), 24 - Color.green(0), TextUtils.indexOf("", "")).intern(), decryptString((char) (KeyEvent.getMaxKeyCode() >> 16), Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 44, TextUtils.lastIndexOf("", '0', 0, 0) + 134).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    /**
     * Both clients are handed the same CustomViewCallback. Nothing here records whether one of
     * them has already used it.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        try {
            secondaryClient.onShowCustomView(view, callback);
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            AdQualityLogger.logErrorOptional(decryptString((char) (55843 - TextUtils.indexOf("", '0')), 24 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), ViewConfiguration.getKeyRepeatDelay() >> 16).intern(), decryptString((char) (39902 - Color.red(0)), Color.rgb(0, 0, 0) + 16777253, (android.os.Process.myPid() >> 22) + 176).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * Overridden separately so this deprecated form is forwarded to both clients as well, rather
     * than going straight to the superclass. requestedOrientation is passed through untouched.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        try {
            secondaryClient.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (MotionEvent.axisFromString("") + 55845), 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), ViewConfiguration.getEdgeSlop() >> 16).intern(), decryptString((char) (39901 - android.os.Process.getGidForName("")), 37 - TextUtils.getCapsMode("", 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 176).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }

    /**
     * No arguments are involved, so only the call itself is forwarded. A secondary failure is
     * still logged before the primary or default runs.
     */
    @Override
    public void onHideCustomView() {
        try {
            secondaryClient.onHideCustomView();
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            AdQualityLogger.logErrorOptional(decryptString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 55844), 24 - (ViewConfiguration.getEdgeSlop() >> 16), KeyEvent.keyCodeFromString("")).intern(), decryptString((char) (10026 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)), TextUtils.indexOf("", '0') + 38, (ViewConfiguration.getPressedStateDuration() >> 16) + 213).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * Both clients get the same resultMsg. Whether the new-window request is reported as handled
     * depends only on the primary's answer, or on the superclass default when there is no primary.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // The boolean returned here is discarded, so the secondary cannot change the outcome
            // of the request.
            secondaryClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable e) {
            // Used only for the sign comparison that feeds the seed argument of the first log
            // string.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            AdQualityLogger.logErrorOptional(decryptString((char) (55845 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), Color.red(0) + 24, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decryptString((char) (21713 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), TextUtils.getCapsMode("", 0, 0) + 35, TextUtils.indexOf("", "") + 250).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    /**
     * Focus requests pass through without any change, secondary first.
     */
    @Override
    public void onRequestFocus(WebView view) {
        try {
            secondaryClient.onRequestFocus(view);
        } catch (Throwable e) {
            // Both volume values are read only so their signs can feed the log-string arguments.
            float maxVolume = AudioTrack.getMaxVolume();
            float minVolume = AudioTrack.getMinVolume();
            AdQualityLogger.logErrorOptional(decryptString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 55844), 23 - TextUtils.indexOf("", '0'), View.getDefaultSize(0, 0)).intern(), decryptString((char) (ViewConfiguration.getLongPressTimeout() >> 16), 36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 285).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    /**
     * Close requests go to the secondary first, and the primary or the default acts afterwards.
     */
    @Override
    public void onCloseWindow(WebView view) {
        try {
            secondaryClient.onCloseWindow(view);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (MotionEvent.axisFromString("") + 55845), 24 - View.getDefaultSize(0, 0), Color.alpha(0)).intern(), decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 33 - TextUtils.indexOf("", '0', 0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 320).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onCloseWindow(view);
        } else {
            super.onCloseWindow(view);
        }
    }

    /**
     * Both clients receive the same JsResult object. The WebView learns whether the alert was
     * handled only from the primary's or the default's return value, never from the secondary's.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        try {
            secondaryClient.onJsAlert(view, url, message, result);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (55845 - Long.compare(SystemClock.elapsedRealtime(), 0L)), 24 - Color.green(0), -1 - TextUtils.indexOf("", '0', 0)).intern(), decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 1), Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) + 31, 354 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsAlert(view, url, message, result);
        } else {
            return super.onJsAlert(view, url, message, result);
        }
    }

    /**
     * Same pattern as onJsAlert. The secondary's answer to the confirm dialog is dropped, and the
     * primary or the superclass supplies the result.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
            secondaryClient.onJsConfirm(view, url, message, result);
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float length = PointF.length(0.0F, 0.0F);
            AdQualityLogger.logErrorOptional(decryptString((char) (55845 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), 24 - TextUtils.indexOf("", ""), ExpandableListView.getPackedPositionType(0L)).intern(), decryptString((char) (18209 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), Long.compare(SystemClock.uptimeMillis(), 0L) + 31, 384 - KeyEvent.keyCodeFromString("")).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsConfirm(view, url, message, result);
        } else {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    /**
     * defaultValue and the shared JsPromptResult go to both clients. Only the primary's or the
     * default's boolean is returned.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            secondaryClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            AdQualityLogger.logErrorOptional(decryptString((char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55844), (ViewConfiguration.getScrollBarSize() >> 8) + 24, ViewConfiguration.getJumpTapTimeout() >> 16).intern(), decryptString((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 31 - View.MeasureSpec.getSize(0), KeyEvent.keyCodeFromString("") + 416).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsPrompt(view, url, message, defaultValue, result);
        } else {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * The secondary sees the before-unload request but cannot affect the returned decision.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            secondaryClient.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable e) {
            float length = PointF.length(0.0F, 0.0F);
            AdQualityLogger.logErrorOptional(decryptString((char) (TextUtils.indexOf("", "") + 55844), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24, -16777216 - Color.rgb(0, 0, 0)).intern(), decryptString((char) Color.argb(0, 0, 0, 0), 37 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), Long.compare(SystemClock.uptimeMillis(), 0L) + 446).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsBeforeUnload(view, url, message, result);
        } else {
            return super.onJsBeforeUnload(view, url, message, result);
        }
    }

    /**
     * The three quota figures and the same QuotaUpdater instance reach both clients unchanged.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            secondaryClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } catch (Throwable e) {
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLogger.logErrorOptional(decryptString((char) (55845 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 24 - Color.blue(0), TextUtils.getCapsMode("", 0, 0)).intern(), decryptString((char) (55799 - (byte) KeyEvent.getModifierMetaStateMask()), (ViewConfiguration.getEdgeSlop() >> 16) + 44, 484 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
        }
    }

    /**
     * Deprecated cache-size callback, forwarded in full so both clients see requiredStorage, quota
     * and the shared QuotaUpdater.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            secondaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            AdQualityLogger.logErrorOptional(decryptString((char) (Color.argb(0, 0, 0, 0) + 55844), TextUtils.getTrimmedLength("") + 24, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), decryptString((char) Color.argb(0, 0, 0, 0), 45 - KeyEvent.getDeadChar(0, 0), 528 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    /**
     * The origin and the GeolocationPermissions.Callback are shared between both clients. Either
     * of them may use the callback.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            secondaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (55845 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), 23 - TextUtils.lastIndexOf("", '0'), -1 - TextUtils.indexOf("", '0')).intern(), decryptString((char) (MotionEvent.axisFromString("") + 1), Color.blue(0) + 55, 572 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * Has no arguments, so only the notification is forwarded, in the usual order.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            secondaryClient.onGeolocationPermissionsHidePrompt();
        } catch (Throwable e) {
            float minVolume = AudioTrack.getMinVolume();
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 25 - Long.compare(SystemClock.elapsedRealtime(), 0L), ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), decryptString((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 55 - (android.os.Process.myPid() >> 22), 628 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * The same PermissionRequest object goes to both clients. Either may grant or deny it through
     * that object.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        try {
            secondaryClient.onPermissionRequest(request);
        } catch (Throwable e) {
            float length = PointF.length(0.0F, 0.0F);
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - KeyEvent.getDeadChar(0, 0)), Color.blue(0) + 24, length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern(), decryptString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 37285), 39 - ImageFormat.getBitsPerPixel(0), ExpandableListView.getPackedPositionGroup(0L) + 683).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    /**
     * Cancellation is forwarded with the same request object that onPermissionRequest passed on.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        try {
            secondaryClient.onPermissionRequestCanceled(request);
        } catch (Throwable e) {
            // complexToFloat is read only for its sign, which adjusts the length argument of the
            // second log string.
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logErrorOptional(decryptString((char) (TextUtils.indexOf("", "", 0) + 55844), Long.compare(SystemClock.elapsedRealtime(), 0L) + 23, View.resolveSizeAndState(0, 0, 0)).intern(), decryptString((char) (Drawable.resolveOpacity(0, 0) + 38165), 48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 724 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * The secondary's boolean is discarded. The caller gets the primary's result, or the
     * superclass result with no primary.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        try {
            secondaryClient.onJsTimeout();
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (55843 - TextUtils.lastIndexOf("", '0', 0)), 24 - TextUtils.getOffsetAfter("", 0), ExpandableListView.getPackedPositionChild(0L) + 1).intern(), decryptString((char) View.MeasureSpec.makeMeasureSpec(0, 0), 33 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), Long.compare(SystemClock.elapsedRealtime(), 0L) + 770).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onJsTimeout();
        } else {
            return super.onJsTimeout();
        }
    }

    /**
     * Deprecated three-argument console callback, forwarded separately from the ConsoleMessage
     * form, which has its own override.
     */
    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            secondaryClient.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (KeyEvent.getDeadChar(0, 0) + 55844), (ViewConfiguration.getEdgeSlop() >> 16) + 24, ViewConfiguration.getKeyRepeatDelay() >> 16).intern(), decryptString((char) (Gravity.getAbsoluteGravity(0, 0) + 23909), Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 36, 803 - KeyEvent.keyCodeFromString("")).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    /**
     * Returns the primary's or the default's boolean, so the secondary's result never decides
     * whether the message counts as handled.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            secondaryClient.onConsoleMessage(consoleMessage);
        } catch (Throwable e) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 24 - View.MeasureSpec.makeMeasureSpec(0, 0), Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1).intern(), decryptString((char) (ExpandableListView.getPackedPositionType(0L) + 23909), 37 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 803).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onConsoleMessage(consoleMessage);
        } else {
            return super.onConsoleMessage(consoleMessage);
        }
    }


    /**
     * The secondary is called only for its side effects, and its Bitmap is dropped. The poster
     * returned is the primary's, or the superclass's when there is no primary.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            secondaryClient.getDefaultVideoPoster();
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - (ViewConfiguration.getLongPressTimeout() >> 16)), 24 - TextUtils.getTrimmedLength(""), ViewConfiguration.getKeyRepeatDelay() >> 16).intern(), decryptString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 56518), View.MeasureSpec.getSize(0) + 42, TextUtils.lastIndexOf("", '0', 0) + 841).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.getDefaultVideoPoster();
        } else {
            return super.getDefaultVideoPoster();
        }
    }

    /**
     * As with the video poster, any View built by the secondary is discarded. The WebView receives
     * the primary's or the default's.
     */
    @Override
    public View getVideoLoadingProgressView() {
        try {
            secondaryClient.getVideoLoadingProgressView();
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) (55844 - Color.green(0)), MotionEvent.axisFromString("") + 25, ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decryptString((char) (Drawable.resolveOpacity(0, 0) + 39702), (ViewConfiguration.getTouchSlop() >> 8) + 48, Color.green(0) + 882).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.getVideoLoadingProgressView();
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * Both clients receive the same ValueCallback, so either one may deliver history through it.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        try {
            secondaryClient.getVisitedHistory(callback);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 55844), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24, Color.rgb(0, 0, 0) + 16777216).intern(), decryptString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38, TextUtils.lastIndexOf("", '0', 0, 0) + 931).intern(), e, false);
        }
        if (primaryClient != null) {
            primaryClient.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    /**
     * filePathCallback is shared by both clients. Only the primary's or the default's boolean is
     * returned to the WebView.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        try {
            secondaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } catch (Throwable e) {
            AdQualityLogger.logErrorOptional(decryptString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 55844), 25 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), ViewConfiguration.getLongPressTimeout() >> 16).intern(), decryptString((char) (View.MeasureSpec.getSize(0) + 3171), 38 - TextUtils.indexOf("", "", 0, 0), 967 - Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern(), e, false);
        }
        if (primaryClient != null) {
            return primaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }

    /**
     * Returns a stored client by name for NativeCallable callers. The hashCode switch narrows the
     * candidates cheaply, and equals against a decoded name confirms the match. A different string
     * with a colliding hash therefore still reaches break and ends with null.
     */
    @Override
    public final Object invoke(String method, List<Object> args, CallContext callback) {
        // A null method throws NullPointerException here, before any comparison is made.
        switch (method.hashCode()) {
            case 1442029578:
                if (method.equals(decryptString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 26390), (ViewConfiguration.getEdgeSlop() >> 16) + 25, Gravity.getAbsoluteGravity(0, 0) + 1006).intern())) {
                    return getPrimaryClient();
                }
                break;
            case 1395849045:
                // Computed only to feed the last argument of the decode call for the name compared
                // below.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (method.equals(decryptString((char) KeyEvent.normalizeMetaState(0), TextUtils.lastIndexOf("", '0') + 21, 1031 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    return getSecondaryClient();
                }
                break;
        }
        // Null is returned both for an unmatched name and for a matched name whose client field is
        // null. Callers cannot tell these two cases apart.
        return null;
    }

    /**
     * Returns the field as it stands, which may be null.
     */
    private WebChromeClient getPrimaryClient() {
        return primaryClient;
    }

    /**
     * Declared as Object, so callers must cast the result to use it as a WebChromeClient.
     */
    private Object getSecondaryClient() {
        return secondaryClient;
    }

    // Decodes a string from the encoded character table, starting at offset
    private static String decryptString(char seed, int length, int offset) {
        String result;
        // The loop index is the shared static DecryptionState.position. Holding the lock stops
        // concurrent calls from resetting or advancing one another's index in the middle of a
        // decode.
        synchronized (DecryptionState.lock) {
            // A length of 0 returns an empty string without reading the table. A negative length
            // throws NegativeArraySizeException.
            char[] chars = new char[length];
            // The reset is required because the shared index is left at the previous call's
            // length.
            DecryptionState.position = 0;
            while (DecryptionState.position < length) {
                // Example: offset 10 and length 3 read table entries 10, 11 and 12. Entry 10 is
                // XORed only with seed, because the key term is 0 at position 0. Entries 11 and 12
                // also take 1 and 2 times decryptionKey. An offset plus length above 1051 throws
                // ArrayIndexOutOfBoundsException.
                chars[DecryptionState.position] = (char) (encodedChars[DecryptionState.position + offset] ^ DecryptionState.position * decryptionKey ^ seed);
                DecryptionState.position++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is, whether checked or not. The RuntimeException return type only lets callers
        // write throw sneakyThrow(t), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
