/*
 * An immutable wrapper over an int session id; because the constructor is private, instances are
 * created only through fromId.
 */
package com.ironsource.adqualitysdk.sdk.device;

// A session, known by its id
final class SessionInfo {
    private final int value;

    private SessionInfo(int value) {
        this.value = value;
    }

    static SessionInfo fromId(int id) {
        return new SessionInfo(id);
    }

    int getValue() {
        return value;
    }
}
