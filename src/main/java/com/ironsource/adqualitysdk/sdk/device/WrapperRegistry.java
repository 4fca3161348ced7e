/*
 * A class that cannot be instantiated, whose nested empty Wrapper interface serves only as a
 * marker type.
 */
package com.ironsource.adqualitysdk.sdk.device;

// Holds the marker type of the library's wrappers
public final class WrapperRegistry {

    private WrapperRegistry() {
    }

    public interface Wrapper {
    }
}
