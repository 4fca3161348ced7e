/*
 * Wraps one evaluated value. The Value constructor unwraps its content, so a null Value and a
 * Value holding null both give a null result. A literal true or false picks the boolean
 * constructor and is stored as a Boolean.
 */
package com.ironsource.adqualitysdk.sdk.device;

// What evaluating an expression gives
public final class EvalResult {
    private final Object value;

    public EvalResult(boolean value) {
        this.value = value;
    }

    public EvalResult(Object value) {
        this.value = value;
    }

    public EvalResult(Value value) {
        this.value = value != null ? value.get() : null;
    }

    public Object getValue() {
        return value;
    }

    // A Boolean gives its own value; null gives false, anything else true
    public boolean asBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null;
    }
}
