// Stand-in for the Google Ads SDK's mediation banner listener (an ad service is not rebuilt).
package com.google.ads.mediation;

import com.google.ads.AdRequest;

public interface MediationBannerListener {

    /** The banner was received. */
    void a(MediationBannerAdapter adapter);

    /** The banner failed. */
    void a(MediationBannerAdapter adapter, AdRequest.ErrorCode error);

    /** The banner opened a full screen view. */
    void b(MediationBannerAdapter adapter);
}
