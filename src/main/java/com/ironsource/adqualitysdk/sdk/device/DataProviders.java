/*
 * One eagerly built instance holds a single DeviceInfoDataProvider. addListener calls onReady
 * synchronously on the caller's thread before it returns, so no listener ever waits.
 */
package com.ironsource.adqualitysdk.sdk.device;

// The data providers of the library; they are ready as soon as they exist
final class DataProviders {
    private static final DataProviders INSTANCE = new DataProviders();

    private final DeviceInfoDataProvider deviceInfoDataProvider = new DeviceInfoDataProvider();

    private DataProviders() {
    }

    static DataProviders getInstance() {
        return INSTANCE;
    }

    DeviceInfoDataProvider getDeviceInfoDataProvider() {
        return deviceInfoDataProvider;
    }

    // Calls onReady once the providers are ready: at once, since they are
    void addListener(ReadyListener listener) {
        listener.onReady();
    }
}
