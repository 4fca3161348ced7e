/*
 * A single-method interface for dispatching a script call by method name, with positional
 * arguments and a CallContext.
 */
package com.ironsource.adqualitysdk.sdk.device;

import java.util.List;

// An object whose methods a script calls by name; an unknown name answers null
public interface NativeCallable {
    Object invoke(String name, List<Object> args, CallContext ctx);
}
