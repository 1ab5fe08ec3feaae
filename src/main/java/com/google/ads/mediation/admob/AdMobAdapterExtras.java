/*
 * Carries free-form key/value extras and an exact-size flag for one ad request: the copy
 * constructor seeds the map and flag from another instance, a(key, value) adds entries and returns
 * this so calls chain, and c() reads the flag.
 */
package com.google.ads.mediation.admob;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra values sent with AdMob requests.
 */
public final class AdMobAdapterExtras implements NetworkExtras {

    private final Map<String, Object> extras = new HashMap<String, Object>();
    private boolean useExactAdSize;

    /**
     * Copies the given extras; null gives empty ones.
     */
    public AdMobAdapterExtras( AdMobAdapterExtras other ) {
        if ( other != null ) {
            extras.putAll( other.extras );
            useExactAdSize = other.useExactAdSize;
        }
    }

    public final AdMobAdapterExtras a( String key, Object value ) {
        extras.put( key, value );
        return this;
    }

    /**
     * Whether the requested ad size is used as it is.
     */
    public final boolean c() {
        return useExactAdSize;
    }
}
