// Stand-in for the third-party video ad SDK, which no registry serves: only what this library uses.
package jp.maio.sdk.android;

public class MaioAdsListener {
}
