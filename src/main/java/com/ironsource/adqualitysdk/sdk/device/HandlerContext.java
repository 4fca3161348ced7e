package com.ironsource.adqualitysdk.sdk.device;

// The context a ClassResolver.Handler is called in
public interface HandlerContext {
}
