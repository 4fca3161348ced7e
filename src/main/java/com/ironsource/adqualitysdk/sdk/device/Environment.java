/*
 * Keeps a script's variables in a HashMap keyed by name, together with the tag its log lines use.
 * define replaces any earlier value under the same name. lookup returns null for an unknown name,
 * but a name defined as new Value(null) returns that Value object.
 */
package com.ironsource.adqualitysdk.sdk.device;

import java.util.HashMap;
import java.util.Map;

// The variables of a running script, read where the data source has no such name
public class Environment {
    private final String tag;
    private final Map<String, Value> variables = new HashMap<>();

    public Environment(String tag) {
        this.tag = tag;
    }

    public void define(String name, Value value) {
        variables.put(name, value);
    }

    // The variable's value, or null where there is none
    public Value lookup(String name) {
        return variables.get(name);
    }

    // The log tag of the running script
    public String getTag() {
        return tag;
    }
}
