// Stand-in for the third-party video ad SDK, which no registry serves: only what this library uses.
package jp.maio.sdk.android;

public final class MaioAds {
    private static MaioAdsListenerInterface listener;

    private MaioAds() {
    }

    public static String getSdkVersion() {
        // This is a fixed string, while the real SDK reports its own version.
        return "0.0.0-stub";
    }

    // Keeps the listener that the SDK's events would go to
    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
