// Stand-in for the Google Ads SDK's interstitial ad (an ad service is not rebuilt here): a load
// fetches nothing, reports the ad received and makes it ready; showing uses it up.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {

    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        // Ready at once with no fetch, whereas the SDK reports receipt only after a network load.
        ready = true;
        if (listener != null) listener.a();
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return ready;
    }

    /** Shows the loaded ad. */
    public void b() {
        if (!ready) return;
        ready = false;
        if (listener != null) listener.b();
    }

    /** Stops loading. */
    public void c() {
        ready = false;
    }
}
