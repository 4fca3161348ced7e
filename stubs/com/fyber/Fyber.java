// Stand-in for the third-party offer-wall SDK, which no registry serves: only what this library uses.
package com.fyber;

public final class Fyber {
    /**
     * This is a fixed string, unlike the real SDK, which carries its own release version.
     */
    public static final String RELEASE_VERSION_STRING = "0.0.0-stub";

    private Fyber() {
    }
}
