/*
 * Writes SDK diagnostics to the Android Log at error, info, debug and verbose levels, with each
 * public entry point passing its message to a private worker for that level. Each worker first
 * asks the LogConfig singleton whether logging is enabled. If it is, the message goes out under
 * tag. If not, the message goes out under the second tag only when the configured
 * ISAdQualityLogLevel admits that level and, for error, info and debug, the caller's flag is also
 * set. Both tags get a prefix from buildADQLoggerTag, which decode recovers at run time. Most
 * methods also step the shared static counters branchToggle and branchState, keeping each in
 * 0..127 through % 128.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {

	// Key used to decode the obfuscated string literals
	private static long cipherKey = 4755664774817077421L;
	// Counters driving the opaque branch predicates
	private static int branchToggle = 1;
	private static int branchState = 0;

	/**
	 * Reads the threshold from the LogConfig singleton on every call, so a level change there
	 * applies to the next log call with no cached copy here.
	 */
	private static ISAdQualityLogLevel logLevel() {
		int i = branchState + 29;
		branchToggle = i % 128;
		ISAdQualityLogLevel logLevel = LogConfig.getInstance().getLogLevel();
		int i2 = branchToggle + 9;
		branchState = i2 % 128;
		if (i2 % 2 == 0) {
			return logLevel;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	/**
	 * Reports the global switch from LogConfig. When it is true, the workers log under the
	 * caller's tag and ignore both the level threshold and the caller's flag.
	 */
	private static boolean isLoggerEnabled() {
		int i = branchToggle + 45;
		branchState = i % 128;
		boolean isLoggingEnabled = LogConfig.getInstance().isLoggingEnabled();
		int i2 = branchState + 39;
		branchToggle = i2 % 128;
		return isLoggingEnabled;
	}

	// Error logs

	public static void logError(String tag, String msg) {
		// Delegates with a null Throwable, so Log.e gets no stack trace to print.
		int i = branchToggle + 55;
		branchState = i % 128;
		boolean z = i % 2 != 0;
		logError(tag, msg, null);
		if (z) {
			try {
				int quotient = 70 / 0;
			} catch (Throwable th) {
				throw th;
			}
		}
		int i2 = branchState + 29;
		branchToggle = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void logError(String tag, String msg, Throwable throwable) {
		// Passes tag in both tag slots and condition true, so with global logging off the entry
		// still prints if the level admits ERROR.
		int i = branchState + 123;
		branchToggle = i % 128;
		logErrorInternal(tag, tag, msg, throwable, true);
		int i2 = branchState + 113;
		branchToggle = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		try {
			((AdQualityLogger) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void logWarning(String tag, String msg) {
		// Delegates with a null Throwable, so no stack trace is attached.
		int i = branchToggle + 93;
		branchState = i % 128;
		logWarning(tag, msg, null);
		int i2 = branchToggle + 59;
		branchState = i2 % 128;
	}

	public static void logWarning(String tag, String msg, Throwable throwable) {
		// Reuses the error worker with condition false. A warning is therefore written, via Log.e,
		// only while global logging is enabled; with logging off it is dropped whatever the level.
		int i = branchState + 41;
		branchToggle = i % 128;
		logErrorInternal(tag, tag, msg, throwable, false);
	}

	public static void logErrorIf(String tag, String msg, boolean condition) {
		// Uses tag for both tag slots. The four-argument overload lets a caller pick a different
		// tag for the level-gated path.
		int i = branchToggle + 5;
		branchState = i % 128;
		boolean z = i % 2 != 0;
		logErrorIf(tag, tag, msg, condition);
		if (z) {
			try {
				int quotient = 57 / 0;
			} catch (Throwable th) {
				throw th;
			}
		}
	}

	public static void logErrorIf(String tag, String adqualityLoggerTag, String msg, boolean condition) {
		// condition decides whether this entry may print while global logging is off: false
		// suppresses it there, and true defers to the ERROR level check.
		int i = branchToggle + 79;
		branchState = i % 128;
		boolean z = i % 2 != 0;
		logErrorInternal(tag, adqualityLoggerTag, msg, null, condition);
		if (!z) {
			int i2 = branchToggle + 3;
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
		try {
			((AdQualityLogger) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void logErrorOptional(String tag, String msg, Throwable throwable, boolean condition) {
		// Works like logError with a Throwable, except that the caller's condition gates the path
		// taken when logging is disabled.
		int i = branchState + 101;
		branchToggle = i % 128;
		boolean z = i % 2 == 0;
		logErrorInternal(tag, tag, msg, throwable, condition);
		if (!z) {
			return;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	private static void logErrorInternal(String tag, String adqualityLoggerTag, String msg, Throwable throwable, boolean condition) {
		int i = branchState + 115;
		branchToggle = i % 128;
		if (i % 2 != 0) {
			// The enabled check comes before any level lookup, so an enabled logger skips the
			// threshold entirely and writes under tag.
			boolean isLoggerEnabled = isLoggerEnabled();
			if (!isLoggerEnabled) {
				// With logging off, both the caller's condition and the ERROR threshold must pass,
				// and the entry is tagged with adqualityLoggerTag instead of tag. For example,
				// logWarning's false condition makes it silent here.
				if (condition && logLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
					Log.e(buildADQLoggerTag(adqualityLoggerTag), msg, throwable);
				}
				return;
			}
			int i2 = branchState + 53;
			branchToggle = i2 % 128;
			if (i2 % 2 != 0) {
				Log.e(buildADQLoggerTag(tag), msg, throwable);
				return;
			}
			Log.e(buildADQLoggerTag(tag), msg, throwable);
			try {
				((AdQualityLogger) null).sneakyHashCode();
				throw null;
			} catch (Throwable th) {
				throw th;
			}
		}
		isLoggerEnabled();
		try {
			((AdQualityLogger) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	// Info logs

	public static void logInfo2(String tag, String msg) {
		// Passes critical true, so the message can still print through the INFO check when global
		// logging is off.
		int i = branchState + 9;
		branchToggle = i % 128;
		logInfoInternal(tag, tag, msg, true);
		int i2 = branchToggle + 17;
		branchState = i2 % 128;
		if (i2 % 2 != 0) {
			try {
				int quotient = 6 / 0;
				return;
			} catch (Throwable th) {
				throw th;
			}
		}
	}

	public static void logInfo(String tag, String msg) {
		int i = branchToggle + 43;
		branchState = i % 128;
		if (i % 2 != 0) {
			logInfoInternal(tag, tag, msg, true);
		} else {
			logInfoInternal(tag, tag, msg, false);
		}
		int i2 = branchState + 97;
		branchToggle = i2 % 128;
	}

	private static void logInfoInternal(String tag, String adqualityLoggerTag, String msg, boolean critical) {
		// Follows the error worker's pattern: enabled logging writes under tag, and otherwise the
		// critical flag and the INFO threshold decide whether the message goes out under
		// adqualityLoggerTag.
		int i = branchToggle + 15;
		branchState = i % 128;
		boolean z = i % 2 != 0;
		// The labelled block lets either enabled check jump to the shared disabled-logging path
		// that follows it.
		loggerDisabled: {
			if (z) {
				boolean isLoggerEnabled = isLoggerEnabled();
				try {
					int quotient = 57 / 0;
				} catch (Throwable th) {
					throw th;
				}
				if (!isLoggerEnabled) {
					break loggerDisabled;
				}
			} else if (!isLoggerEnabled()) {
				break loggerDisabled;
			}
			Log.i(buildADQLoggerTag(tag), msg);
			int i2 = branchToggle + 71;
			branchState = i2 % 128;
			if (i2 % 2 != 0) {
				try {
					int quotient = 63 / 0;
					return;
				} catch (Throwable th) {
					throw th;
				}
			}
			return;
		}
		// Reached only when global logging is off. A false critical flag drops the message here
		// without looking up the level.
		if (critical && logLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
			int i3 = branchState + 95;
			branchToggle = i3 % 128;
			if (i3 % 2 == 0) {
				Log.i(buildADQLoggerTag(adqualityLoggerTag), msg);
				try {
					throw null;
				} catch (Throwable th) {
					throw th;
				}
			}
			Log.i(buildADQLoggerTag(adqualityLoggerTag), msg);
		}
	}

	// Debug logs

	public static void logDebug2(String tag, String msg) {
		// Delegates with no extra object, so the message is logged unchanged.
		int i = branchState + 91;
		branchToggle = i % 128;
		logDebugInternal(tag, tag, msg, null);
		int i2 = branchState + 117;
		branchToggle = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		try {
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void logDebug2(String tag, String msg, Object object2) {
		// The worker appends object2 to the message when it is not null.
		int i = branchToggle + 65;
		branchState = i % 128;
		logDebugInternal(tag, tag, msg, object2);
		int i2 = branchToggle + 119;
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

	private static void logDebugInternal(String tag, String adqualityLoggerTag, String msg, Object object2) {
		// Fixes critical to true, so logDebug2 output can print through the DEBUG threshold when
		// global logging is off.
		int i = branchState + 91;
		branchToggle = i % 128;
		logDebugInternal(tag, adqualityLoggerTag, msg, object2, true);
		int i2 = branchState + 71;
		branchToggle = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		try {
			((AdQualityLogger) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void logDebug(String tag, String msg) {
		// Passes a null object, so msg is logged as given.
		int i = branchState + 59;
		branchToggle = i % 128;
		logDebug(tag, msg, null);
		int i2 = branchState + 101;
		branchToggle = i2 % 128;
	}

	public static void logDebug(String tag, String msg, Object object2) {
		int i = branchToggle + 69;
		branchState = i % 128;
		if (i % 2 == 0) {
			logDebugInternal(tag, tag, msg, object2, false);
		} else {
			logDebugInternal(tag, tag, msg, object2, true);
		}
		int i2 = branchState + 35;
		branchToggle = i2 % 128;
		if (i2 % 2 != 0) {
			return;
		}
		try {
			((AdQualityLogger) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	public static void logDebugInternal(String tag, String adqualityLoggerTag, String msg, Object object2, boolean critical) {
		// A non-null object2 is appended, after a decoded separator, using its toString. A null
		// object leaves msg untouched, so toString is never called on null.
		if (object2 != null) {
			msg = new StringBuilder().append(msg)
					.append(decode("", TextUtils.getTrimmedLength("") + 1).intern())
					.append(object2.toString()).toString();
		}
		// With logging off, only critical messages that pass the DEBUG threshold print, and they
		// are tagged with adqualityLoggerTag. With logging on, the message prints under tag
		// regardless of level.
		if (!isLoggerEnabled()) {
			if (critical && logLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
				int i = branchToggle + 47;
				branchState = i % 128;
				if (i % 2 != 0) {
					Log.d(buildADQLoggerTag(adqualityLoggerTag), msg);
					try {
						int quotient = 16 / 0;
					} catch (Throwable th) {
						throw th;
					}
				} else {
					Log.d(buildADQLoggerTag(adqualityLoggerTag), msg);
				}
				int i2 = branchState + 95;
				branchToggle = i2 % 128;
			}
			int i3 = branchToggle + 75;
			branchState = i3 % 128;
			return;
		}
		int i = branchState + 29;
		branchToggle = i % 128;
		Log.d(buildADQLoggerTag(tag), msg);
	}

	// Verbose logs

	public static void logVerbose(String tag, String msg) {
		int i = branchState + 77;
		branchToggle = i % 128;
		logVerboseInternal(tag, tag, msg);
		int i2 = branchToggle + 27;
		branchState = i2 % 128;
		if (i2 % 2 == 0) {
			return;
		}
		try {
			((AdQualityLogger) null).sneakyHashCode();
			throw null;
		} catch (Throwable th) {
			throw th;
		}
	}

	private static void logVerboseInternal(String tag, String adqualityLoggerTag, String msg) {
		// Unlike the other workers, there is no caller flag. With logging off, the VERBOSE
		// threshold alone decides, and the entry uses adqualityLoggerTag.
		int i = branchToggle + 3;
		branchState = i % 128;
		if (isLoggerEnabled()) {
			int i2 = branchToggle + 89;
			branchState = i2 % 128;
			Log.v(buildADQLoggerTag(tag), msg);
			return;
		}
		if (logLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
			Log.v(buildADQLoggerTag(adqualityLoggerTag), msg);
			int i2 = branchToggle + 39;
			branchState = i2 % 128;
		}
	}

	private static String buildADQLoggerTag(String str) {
		// Prepends the decoded prefix to the caller's tag so that entries from this class share
		// it. A null str is appended by StringBuilder as the text null.
		String tag = new StringBuilder()
				.append(decode("", TextUtils.getOffsetAfter("", 0) + 1).intern())
				.append(str).toString();
		int i = branchToggle + 99;
		branchState = i % 128;
		return tag;
	}

	// Decodes an obfuscated string literal
	private static String decode(String encoded, int offset) {
		// A null input becomes a null char array, which is passed on to XorCipher.expand as is.
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		String decoded;
		// XorCipher's index and position are shared static fields, so the whole pass runs under
		// XorCipher.lock to keep concurrent decodes from overwriting each other.
		synchronized (XorCipher.lock) {
			char[] buffer = XorCipher.expand(cipherKey, chars, offset);
			XorCipher.index = 4;
			// The first four chars of the expanded buffer act as a rolling key. Each later char is
			// XORed with buffer[index % 4] and with its zero-based position times cipherKey; for
			// example, the char at index 6 uses buffer[2] and 2 * cipherKey. The (char) cast keeps
			// only the low 16 bits of the long result.
			while (XorCipher.index < buffer.length) {
				XorCipher.position = XorCipher.index - 4;
				buffer[XorCipher.index] = (char) (buffer[XorCipher.index] ^ buffer[XorCipher.index % 4] ^ XorCipher.position * cipherKey);
				XorCipher.index++;
			}
			// The four key chars are dropped, so the result holds buffer.length - 4 chars.
			decoded = new String(buffer, 4, buffer.length - 4);
		}
		return decoded;
	}

	private int sneakyHashCode() {
		return super.hashCode();
	}
}
