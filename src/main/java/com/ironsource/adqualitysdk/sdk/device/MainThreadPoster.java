/*
 * Runs Task callbacks either on the main thread or on one lazily created background HandlerThread,
 * immediately, posted, or posted after a delay. The static initializer builds the main Handler
 * after init has set up the string decoder. The background Handler is created on first use under
 * the class lock and reused afterwards. runOnMainThread and runOrPostBackground compare the
 * current Looper with the main Looper to choose between running the task inline and posting it.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

public class MainThreadPoster {

	/**
	 * Bound to the main Looper during class initialization.
	 */
	private static Handler mainHandler;
	/**
	 * Created by getBackgroundHandler and null until first requested.
	 */
	private static Handler backgroundHandler;
	// Counters driving the opaque branch predicates
	private static int branchToggle = 1;
	private static int branchState = 0;
	// State of the string decoder
	private static boolean decodeFromBytes;
	private static boolean decodeFromChars;
	private static char[] charTable;
	private static int charOffset;

	static {
		// init must run before anything calls decode, because decode reads the table, offset and
		// flags that init sets.
		init();
		mainHandler = new Handler(Looper.getMainLooper());
		int i = branchToggle + 29;
		branchState = i % 128;
		if (i % 2 != 0) {
			try {
				((MainThreadPoster) null).sneakyHashCode();
				throw null;
			} catch (Throwable th) {
				throw th;
			}
		}
	}

	public static Handler getMainHandler() {
		int i = branchState + 101;
		int toggle = branchToggle = i % 128;
		int i2 = toggle + 71;
		branchState = i2 % 128;
		if (i2 % 2 == 0) {
			return mainHandler;
		}
		try {
			((MainThreadPoster) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void runOnMainThread(Task task) {
		int i = branchToggle + 5;
		branchState = i % 128;
		if (i % 2 == 0) {
			// On the main thread the task runs synchronously before this method returns. From any
			// other thread it is queued and runs later, in post order.
			if (!isMainThread()) {
				postToMain(task);
				return;
			}
			task.run();
			int i2 = branchState + 79;
			branchToggle = i2 % 128;
			return;
		}
		isMainThread();
		try {
			((MainThreadPoster) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void postToMain(Task task) {
		int i = branchState + 43;
		branchToggle = i % 128;
		// Handler.post queues the task behind messages already waiting on the main Looper, even
		// when called from the main thread.
		getMainHandler().post(task);
		int i2 = branchToggle + 37;
		branchState = i2 % 128;
		if (i2 % 2 == 0) {
			return;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void postMainDelayed(Task task, long delayMillis) {
		int i = branchState + 87;
		branchToggle = i % 128;
		if (i % 2 == 0) {
			// delayMillis counts from the current uptime, so a delay of 0 behaves like a plain
			// post.
			getMainHandler().postDelayed(task, delayMillis);
			try {
				int quotient = 83 / 0;
			} catch (Throwable th) {
				throw th;
			}
		} else {
			getMainHandler().postDelayed(task, delayMillis);
		}
	}

	public static void runOrPostBackground(Task task) {
		int i = branchToggle + 123;
		branchState = i % 128;
		if (i % 2 == 0) {
			// The reverse of runOnMainThread: a caller already off the main thread runs the task
			// inline on its own thread, which need not be the background HandlerThread. Only
			// main-thread callers have the task handed to the background Looper.
			if (!isMainThread()) {
				task.run();
				return;
			}
			getBackgroundHandler().post(task);
			int i2 = branchToggle + 87;
			branchState = i2 % 128;
			return;
		}
		isMainThread();
		try {
			((MainThreadPoster) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void postToBackground(Task task) {
		int i = branchToggle + 57;
		branchState = i % 128;
		getBackgroundHandler().post(task);
		int i2 = branchToggle + 99;
		branchState = i2 % 128;
		if (i2 % 2 == 0) {
			return;
		}
		try {
			int quotient = 4 / 0;
			return;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void postToBackgroundDelayed(Task task, long delayMillis) {
		int i = branchState + 109;
		branchToggle = i % 128;
		if (i % 2 == 0) {
			getBackgroundHandler().postDelayed(task, delayMillis);
			try {
				int quotient = 15 / 0;
			} catch (Throwable th) {
				throw th;
			}
		} else {
			getBackgroundHandler().postDelayed(task, delayMillis);
		}
		int i2 = branchToggle + 27;
		branchState = i2 % 128;
		if (i2 % 2 == 0) {
			return;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static Handler getBackgroundHandler() {
		Handler handler;
		// Locking the class makes the null check and the creation atomic, so concurrent first
		// calls share one HandlerThread instead of starting several.
		synchronized (MainThreadPoster.class) {
			if (backgroundHandler == null) {
				HandlerThread handlerThread = new HandlerThread(decode(null, null, 127 - TextUtils.indexOf("", "", 0, 0),
						"").intern());
				// The thread must be started before getLooper is called, since getLooper waits
				// until the thread has prepared its Looper.
				handlerThread.start();
				backgroundHandler = new Handler(handlerThread.getLooper());
			}
			handler = backgroundHandler;
		}
		return handler;
	}

	private static boolean isMainThread() {
		int i = branchState + 91;
		branchToggle = i % 128;
		if (i % 2 != 0) {
			// Comparing Looper instances works from any thread. A thread without a Looper gets
			// null and so counts as not main.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				int i2 = branchState + 27;
				branchToggle = i2 % 128;
				return true;
			}
			int i2 = branchToggle + 105;
			branchState = i2 % 128;
			return false;
		}
		Looper.myLooper();
		Looper.getMainLooper();
		try {
			((MainThreadPoster) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	// Decodes an obfuscated string literal through the character table
	private static String decode(String encodedChars, int[] encodedCodes, int offset, String encodedBytes) {
		try {
			// ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the byte path sees
			// one entry per input char.
			byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
			char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
			String decoded;
			// TableCipher's length and index are shared static fields, so the lookup runs under
			// its lock.
			synchronized (TableCipher.lock) {
				char[] table = charTable;
				int tableOffset = charOffset;
				// Flags are tested in order: bytes, then chars, then the int array, and only the
				// chosen input needs to be non-null. Each path reads its input back to front,
				// looks up the table at the code with offset added (bytes) or subtracted (chars
				// and ints), then subtracts charOffset.
				if (decodeFromBytes) {
					char[] result = new char[TableCipher.length = bytes.length];
					TableCipher.index = 0;
					while (TableCipher.index < TableCipher.length) {
						result[TableCipher.index] = (char) (table[bytes[TableCipher.length - 1 - TableCipher.index] + offset] - tableOffset);
						TableCipher.index++;
					}
					return new String(result);
				}
				if (decodeFromChars) {
					char[] result = new char[TableCipher.length = chars.length];
					TableCipher.index = 0;
					while (TableCipher.index < TableCipher.length) {
						result[TableCipher.index] = (char) (table[chars[TableCipher.length - 1 - TableCipher.index] - offset] - tableOffset);
						TableCipher.index++;
					}
					return new String(result);
				}
				char[] result = new char[TableCipher.length = encodedCodes.length];
				TableCipher.index = 0;
				while (TableCipher.index < TableCipher.length) {
					result[TableCipher.index] = (char) (table[encodedCodes[TableCipher.length - 1 - TableCipher.index] - offset] - tableOffset);
					TableCipher.index++;
				}
				decoded = new String(result);
			}
			return decoded;
		} catch (Throwable th) {
			// Checked exceptions, such as UnsupportedEncodingException from getBytes, are rethrown
			// unchanged without being declared.
			throw sneakyThrow(th);
		}
	}

	static void init() {
		decodeFromChars = true;
		decodeFromBytes = true;
		charOffset = 171;
		charTable = new char[]{};
	}

	private int sneakyHashCode() {
		return super.hashCode();
	}

	/**
	 * Erasure makes the cast a no-op, so the original Throwable is thrown as is. The
	 * RuntimeException return type lets callers write throw sneakyThrow(th) to end a method that
	 * must return a value.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
		throw (T) th;
	}
}
