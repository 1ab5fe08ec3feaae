package com.google.ads.mediation.admob;

import com.google.ads.mediation.MediationServerParameters;

/**
 * The parameters the mediation server gives the AdMob adapter.
 */
public final class AdMobAdapterServerParameters extends MediationServerParameters {

    /**
     * The publisher id.
     */
    public String a;

    /**
     * Sent with each request as "mad_hac" when set.
     */
    public String b;
}
