/*
 * Gives script-callable modules a typed argument accessor: a wrong type throws ClassCastException,
 * a null element comes back as null, and an index past the list's end fails in args.get.
 */
package com.ironsource.adqualitysdk.sdk.device;

import java.util.List;

// Base of the script-callable modules
public abstract class BaseModule {

    // The argument at that index as that type
    protected final <T> T getArgument(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }
}
