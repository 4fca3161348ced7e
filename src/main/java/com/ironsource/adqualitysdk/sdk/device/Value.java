/*
 * An immutable holder of one object, which may be null, that Environment stores under a name.
 */
package com.ironsource.adqualitysdk.sdk.device;

// A value held by an Environment
public final class Value {
    private final Object value;

    public Value(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
