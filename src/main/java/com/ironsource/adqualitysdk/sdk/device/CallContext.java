package com.ironsource.adqualitysdk.sdk.device;

// The context a script call is made in
public interface CallContext {
}
