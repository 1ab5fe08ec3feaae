// Stand-in for the Google Ads SDK's mediation interstitial listener (an ad service is not rebuilt).
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationInterstitialListener {

    /** The interstitial was received. */
    void a(MediationInterstitialAdapter adapter);

    /** The interstitial failed. */
    void a(MediationInterstitialAdapter adapter, AdRequest.ErrorCode error);

    /** The interstitial is shown. */
    void b(MediationInterstitialAdapter adapter);
}
