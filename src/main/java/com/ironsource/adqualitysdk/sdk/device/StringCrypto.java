/*
 * A class that cannot be instantiated, holding decrypt, which gives back exactly the string it is
 * passed, null included.
 */
package com.ironsource.adqualitysdk.sdk.device;

// Part of the hidden strings: a plain stand-in that decrypts nothing
final class StringCrypto {

    private StringCrypto() {
    }

    // Returns its argument
    static String decrypt(String str) {
        return str;
    }
}
