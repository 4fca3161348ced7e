/*
 * Copies the given map at construction, so later changes to the caller's map are not seen here.
 */
package com.ironsource.adqualitysdk.sdk.device;

import java.util.HashMap;
import java.util.Map;

// The named values that an expression reads first
public class DataSource {
    private final Map<String, Object> values;

    public DataSource(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    // Throws where there is no such name
    public Object get(String name) {
        // Uses containsKey rather than a null check, so a name mapped to null returns null instead
        // of throwing.
        if (!values.containsKey(name)) {
            throw new IllegalArgumentException("no value named " + name);
        }
        return values.get(name);
    }
}
