/*
 * A plain enum with four constants; the order they are declared in fixes their ordinal values.
 */
package com.ironsource.adqualitysdk.sdk;

// Kinds of device id that a session can carry
public enum ISAdQualityDeviceIdType {
    NONE,
    ADVERTISING_ID,
    ANDROID_ID,
    CUSTOM
}
