/*
 * A no-argument callback that DataProviders.addListener invokes.
 */
package com.ironsource.adqualitysdk.sdk.device;

// Told once the data providers are ready
interface ReadyListener {
    void onReady();
}
