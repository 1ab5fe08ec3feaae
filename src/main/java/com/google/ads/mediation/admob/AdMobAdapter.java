package com.google.ads.mediation.admob;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.MediationServerParameters;
import com.google.ads.mediation.NetworkExtras;
import com.google.ads.util.AdUtil;

/**
 * A Banner or Interstitial ad adapter for ads from AdMob.
 */
public class AdMobAdapter implements MediationBannerAdapter, MediationInterstitialAdapter {

    /**
     * Interstitial listener for AdMob interstitial ad.
     */
    MediationInterstitialListener b;
    /**
     * Banner listener for AdMob banner ad.
     */
    MediationBannerListener a;
    /**
     * AdMob ad view.
     */
    private AdView c;
    /**
     * AdMob interstitial ad.
     */
    private InterstitialAd d;

    /**
     * Initiates a banner request with AdMob.
     */
    @Override
    public final void a( MediationBannerListener listener, Activity activity, MediationServerParameters serverParameters, AdSize adSize, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras ) {
        // The casts assume the mediation layer passes this adapter's own types, as reported by b()
        // and c(); any other type throws ClassCastException.
        AdMobAdapterServerParameters adMobServerParameters = (AdMobAdapterServerParameters) serverParameters;
        AdMobAdapterExtras extras = (AdMobAdapterExtras) networkExtras;

        // Set before the size check, so the field holds this listener even when the request ends
        // with NO_FILL below.
        a = listener;

        // Unless the size or the extras allow it as is, match the requested size to a supported one.
        // If no match was found, return a NO_FILL AdRequest error.
        if ( !adSize.d()
        && !adSize.c()
        && !( extras != null && extras.c() ) ) {
            // The requested size is tried against these candidates; a null result means none fit,
            // and the request ends without creating an AdView.
            adSize = adSize.a( AdSize.b, AdSize.d, AdSize.e, AdSize.c, AdSize.f );
            if ( adSize == null ) {
                listener.a( this, AdRequest.ErrorCode.NO_FILL );
                return;
            }
        }

        String publisherId = adMobServerParameters.a;
        c = new AdView( activity, adSize, publisherId );
        // The listener is attached before the request is issued, so callbacks from this load reach
        // it.
        c.a( new AdMobBannerListener( this ) );
        AdRequest adRequest = a( activity, adMobServerParameters, mediationAdRequest, extras );
        c.a( adRequest );
    }

    /**
     * Initiates an interstitial AdMob request.
     */
    @Override
    public final void a( MediationInterstitialListener listener, Activity activity, MediationServerParameters serverParameters, MediationAdRequest mediationAdRequest, NetworkExtras networkExtras ) {
        AdMobAdapterServerParameters adMobServerParameters = (AdMobAdapterServerParameters) serverParameters;
        AdMobAdapterExtras extras = (AdMobAdapterExtras) networkExtras;

        b = listener;

        String publisherId = adMobServerParameters.a;
        d = new InterstitialAd( activity, publisherId );
        d.a( new AdMobInterstitialListener( this ) );
        AdRequest adRequest = a( activity, adMobServerParameters, mediationAdRequest, extras );
        d.a( adRequest );
    }

    /**
     * Creates an {@link AdRequest} from a {@link MediationAdRequest}, AdMob mediation server parameters, and AdMob network extras.
     */
    private static AdRequest a( Activity activity, AdMobAdapterServerParameters serverParameters, MediationAdRequest mediationAdRequest, AdMobAdapterExtras extras ) {
        // Copy the extras and always add the noRefresh flag
        AdMobAdapterExtras localExtras = new AdMobAdapterExtras( extras );
        localExtras.a( "_norefresh", "t" );

        localExtras.a( "gw", 1 );

        // The key is added only when the server parameters supply a value; a null leaves it
        // absent.
        if ( serverParameters.b != null ) {
            localExtras.a( "mad_hac", serverParameters.b );
        }

        AdRequest adRequest = new AdRequest()
            .a( mediationAdRequest.b() )
            .a( mediationAdRequest.a() )
            .a( mediationAdRequest.c() )
            .a( mediationAdRequest.d() )
            .a( localExtras );

        // The AdUtil value for this context is added only when the mediation request's e() is
        // true.
        if ( mediationAdRequest.e() ) {
            adRequest.a( AdUtil.a( activity ) );
        }

        return adRequest;
    }

    @Override
    public final Class b() {
        return AdMobAdapterExtras.class;
    }

    @Override
    public final Class c() {
        return AdMobAdapterServerParameters.class;
    }

    @Override
    public final View d() {
        return c;
    }

    @Override
    public final void a() {
        // With no ad made (no request yet, or a NO_FILL banner) or after a first call, which nulls
        // both fields, there is nothing to release.
        if ( c == null && d == null ) {
            return;
        }
        if ( c != null ) {
            c.b();
            c.a();
            // Each ad is cleared after release, so d() returns null once this has run.
            c = null;
        }
        if ( d != null ) {
            d.c();
            d = null;
        }
    }

    @Override
    public final void e() {
        // Precondition: an interstitial request must have run first; before one, or after a(), d
        // is null and this throws NullPointerException.
        d.b();
    }
}
