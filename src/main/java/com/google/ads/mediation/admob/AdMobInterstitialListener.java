/*
 * Maps each InterstitialAd event onto the adapter's field b, passing the adapter along: a() to
 * b.a, a(error) to b.a with the code, b() to b.b; the field is read on every event, not captured.
 */
package com.google.ads.mediation.admob;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Listener on the adapter's InterstitialAd: hands its events on to the adapter's interstitial
 * listener.
 */
final class AdMobInterstitialListener implements AdListener {

    private final AdMobAdapter adapter;

    AdMobInterstitialListener( AdMobAdapter adapter ) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        adapter.b.a( adapter );
    }

    @Override
    public final void a( AdRequest.ErrorCode error ) {
        adapter.b.a( adapter, error );
    }

    @Override
    public final void b() {
        adapter.b.b( adapter );
    }
}
