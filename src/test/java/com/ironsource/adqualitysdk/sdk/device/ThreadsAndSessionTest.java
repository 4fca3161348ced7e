/*
 * Exercises MainThreadPoster's scheduling and AdSessionState's fields under Robolectric. Each task
 * records the Looper it ran on into a shared list, and the tests check that list. Main-thread work
 * runs at once when called on main and is only queued when called from anywhere else. Queued main
 * work runs when the paused main looper is idled. Background work runs on the single non-main
 * looper behind getBackgroundHandler. Delays are counted on Robolectric's clock, which idling the
 * main looper moves forward.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadsAndSessionTest {
    /**
     * Tasks append to this list from the background thread while the test reads it, so a
     * copy-on-write list is used.
     */
    private final List<Looper> ranOn = new CopyOnWriteArrayList<>();

    private Task recordingTask(final CountDownLatch done) {
        return new Task() {
            @Override
            public void run() {
                // A thread that has no Looper is recorded as the main looper.
                ranOn.add(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
                done.countDown();
            }
        };
    }

    /**
     * join makes the runnable finish before this returns, and the thread is returned so a test can
     * compare it with the thread a task ran on.
     */
    private static Thread runOffMain(Runnable runnable) throws InterruptedException {
        Thread thread = new Thread(runnable);
        thread.start();
        thread.join();
        return thread;
    }

    @Test
    public void mainThreadTasksRunAtOnceOnMainAndArePostedFromOtherThreads() throws Exception {
        CountDownLatch done = new CountDownLatch(3);
        MainThreadPoster.runOnMainThread(recordingTask(done));
        // Called on main, the task runs inside the call, so it is counted before any idling.
        assertEquals(1, ranOn.size());

        runOffMain(() -> MainThreadPoster.runOnMainThread(recordingTask(done)));
        MainThreadPoster.postToMain(recordingTask(done));
        // The task posted from another thread and the one given to postToMain are only queued, so
        // the count stays at 1 until the main looper idles and then reaches 3.
        assertEquals(1, ranOn.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ranOn.size());
        for (Looper looper : ranOn) {
            assertSame(Looper.getMainLooper(), looper);
        }
    }

    @Test
    public void delayedMainTaskRunsOnlyAfterItsDelay() {
        CountDownLatch done = new CountDownLatch(1);
        MainThreadPoster.postMainDelayed(recordingTask(done), 500);
        // 499 ms is one short of the 500 ms delay, and the next millisecond releases the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, ranOn.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, ranOn.size());
    }

    @Test
    public void backgroundTasksRunOnOneStartedThreadOrAtOnceOffMain() throws Exception {
        Looper background = MainThreadPoster.getBackgroundHandler().getLooper();
        // Repeated calls give the same handler, and its looper is not the main one.
        assertSame(MainThreadPoster.getBackgroundHandler(), MainThreadPoster.getBackgroundHandler());
        assertNotSame(Looper.getMainLooper(), background);

        CountDownLatch done = new CountDownLatch(2);
        MainThreadPoster.runOrPostBackground(recordingTask(done));
        MainThreadPoster.postToBackground(recordingTask(done));
        // The background looper runs on its own thread, so the test waits on the latch rather than
        // idling a looper.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Called from main, runOrPostBackground posts its task, so both tasks ran on the
        // background looper.
        assertEquals(Collections.nCopies(2, background), ranOn);

        final Thread[] caller = new Thread[1];
        final Thread[] runner = new Thread[1];
        caller[0] = runOffMain(() -> MainThreadPoster.runOrPostBackground(new Task() {
            @Override
            public void run() {
                runner[0] = Thread.currentThread();
            }
        }));
        // Called from a thread other than main, runOrPostBackground runs the task on that same
        // thread at once. The join in runOffMain makes sure runner is set before this check.
        assertSame(caller[0], runner[0]);
    }

    @Test
    public void delayedBackgroundTaskRunsOnlyAfterItsDelay() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        MainThreadPoster.postToBackgroundDelayed(recordingTask(done), 500);
        // 200 ms of real waiting does not release a task delayed by 500 ms.
        assertFalse(done.await(200, TimeUnit.MILLISECONDS));
        // Moving Robolectric's clock 500 ms ahead by idling the main looper lets the delayed
        // background task run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(MainThreadPoster.getBackgroundHandler().getLooper(), ranOn.get(0));
    }

    @Test
    public void sessionStateKeepsWhatItIsGivenAndStaysFlagged() {
        AdSessionState state = new AdSessionState();
        state.setSessionToken("token");
        state.setDeviceId("device");
        state.setDeviceIdType(ISAdQualityDeviceIdType.ADVERTISING_ID);
        state.setEnabled(false);
        state.setReady(true);
        state.setLabel("label");
        state.setProperties(Collections.singletonMap("key", "value"));
        assertFalse(state.isFlagged());
        // A fresh state is not flagged, and marking it twice leaves it flagged. Every value given
        // to a setter reads back unchanged.
        state.markFlagged();
        state.markFlagged();

        assertEquals("token", state.getSessionToken());
        assertEquals("device", state.getDeviceId());
        assertEquals(ISAdQualityDeviceIdType.ADVERTISING_ID, state.getDeviceIdType());
        assertFalse(state.isEnabled());
        assertTrue(state.isReady());
        assertEquals("label", state.getLabel());
        assertEquals(Collections.singletonMap("key", "value"), state.getProperties());
        assertTrue(state.isFlagged());
    }
}
