// Stand-in for the Google Ads SDK's mediation banner adapter type (an ad service is not rebuilt).
package com.google.ads.mediation;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdSize;

public interface MediationBannerAdapter {

    /** Requests a banner. */
    void a(MediationBannerListener listener, Activity activity, MediationServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras);

    /** Destroys the adapter. */
    void a();

    /** The network extras class. */
    Class b();

    /** The server parameters class. */
    Class c();

    /** The banner view. */
    View d();
}
