/*
 * Maps each AdView event onto the adapter's field a, passing the adapter along: a() to a.a,
 * a(error) to a.a with the code, b() to a.b; the field is read on every event, not captured.
 */
package com.google.ads.mediation.admob;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Listener on the adapter's AdView: hands the banner's events on to the adapter's banner listener.
 */
final class AdMobBannerListener implements AdListener {

    private final AdMobAdapter adapter;

    AdMobBannerListener( AdMobAdapter adapter ) {
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        adapter.a.a( adapter );
    }

    @Override
    public final void a( AdRequest.ErrorCode error ) {
        adapter.a.a( adapter, error );
    }

    @Override
    public final void b() {
        adapter.a.b( adapter );
    }
}
