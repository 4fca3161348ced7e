/*
 * Runs the library end to end under Robolectric and prints what it sees: an expression tree over a
 * DataSource and an Environment, a DeviceInfo rendered as JSON, a WebChromeClientWrapper handing
 * one callback to two clients, and a task posted to the main looper. It asserts nothing, so it
 * fails only on an exception.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Uses the library the way an app would, with Robolectric as the device. Its name keeps it out of
 * the default test run; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceExample {

    @Test
    public void run() {
        // LogConfig is a shared instance, so this level holds for everything that runs afterwards
        // in the same process.
        LogConfig.getInstance().setLogLevel(ISAdQualityLogLevel.DEBUG);
        System.out.println("log level: " + LogConfig.getInstance().getLogLevel());

        Map<String, Object> values = new HashMap<>();
        values.put("impressions", 12);
        values.put("clicks", 3);
        values.put("target", 4);
        Environment environment = new Environment("Example");
        // minimum exists only in the Environment, so its lookup falls through the DataSource,
        // which has no such name.
        environment.define("minimum", new Value(2));
        EvalContext at = new EvalContext(1, 1);
        // 12 divided by 3, both Integers, gives the Integer 4, which equals target.
        // XorStringExpression, which ExpressionTest drives as its > case, compares clicks 3
        // against minimum 2.
        Expression rate = new DivideExpression(new DecodedValue("impressions", at), new DecodedValue("clicks", at), at);
        Expression check = new AndExpression(
                new XorStringExpression(new DecodedValue("clicks", at), new DecodedValue("minimum", at), at),
                new EqualityExpression(rate, new DecodedValue("target", at), at), at);
        DataSource dataSource = new DataSource(values);
        System.out.println("impressions / clicks = " + rate.evaluate(dataSource, environment).getValue());
        System.out.println("clicks > minimum && impressions / clicks == target: "
                + check.evaluate(dataSource, environment).asBoolean());

        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setName("example-device");
        deviceInfo.setTitle("Example");
        deviceInfo.setRate(0.75d);
        deviceInfo.setFlag(true);
        System.out.println("device info: " + deviceInfo.toJson());

        WebChromeClient app = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("app client got the title: " + title);
            }
        };
        WebChromeClient monitor = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("monitoring client got the title: " + title);
            }
        };
        // Passes a null WebView, which neither anonymous client reads.
        new WebChromeClientWrapper(app, monitor).onReceivedTitle(null, "Example page");

        MainThreadPoster.postToMain(new Task() {
            @Override
            public void run() {
                System.out.println("task ran on the main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        // Under Robolectric the test thread is the main looper's thread, and idle runs everything
        // queued there, so the task has printed by the time run returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
