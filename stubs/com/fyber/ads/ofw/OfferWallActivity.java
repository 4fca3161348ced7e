// Stand-in for the third-party offer-wall SDK, which no registry serves: only what this library uses.
package com.fyber.ads.ofw;

import android.app.Activity;

public class OfferWallActivity extends Activity {
}
