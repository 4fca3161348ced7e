// Stand-in for the third-party offer-wall SDK, which no registry serves: only what this library uses.
package com.fyber.ads.internal;

public class Offer {
}
