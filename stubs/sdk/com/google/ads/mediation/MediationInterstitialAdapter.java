// Stand-in for the Google Ads SDK's mediation interstitial adapter type (an ad service is not
// rebuilt).
package com.google.ads.mediation;

import android.app.Activity;

public interface MediationInterstitialAdapter {

    /** Requests an interstitial. */
    void a(MediationInterstitialListener listener, Activity activity, MediationServerParameters serverParameters, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras);

    /** Destroys the adapter. */
    void a();

    /** The network extras class. */
    Class b();

    /** The server parameters class. */
    Class c();

    /** Shows the interstitial. */
    void e();
}
