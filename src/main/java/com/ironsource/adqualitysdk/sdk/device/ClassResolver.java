/*
 * Ties an ad service provider's name to lookups into that provider's SDK: a subclass maps class
 * names to classes, returns named handlers that take script arguments and a HandlerContext, and
 * reports the SDK version.
 */
package com.ironsource.adqualitysdk.sdk.device;

import java.util.List;
import java.util.Map;

// Resolves the classes of one ad service provider's SDK and the handlers that act on it
public abstract class ClassResolver {
    private final String adServiceProviderName;

    public ClassResolver(String adServiceProviderName) {
        this.adServiceProviderName = adServiceProviderName;
    }

    // The SDK's class of that name, or null
    abstract Class resolveClass(String className);

    abstract Map<String, Handler> getHandlers();

    public abstract String getVersion();

    public interface Handler {
        Object handle(List<Object> args, HandlerContext context);
    }
}
