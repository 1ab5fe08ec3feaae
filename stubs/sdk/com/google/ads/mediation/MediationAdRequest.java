// Stand-in for the Google Ads SDK's mediation ad request (an ad service is not rebuilt): the
// targeting the mediation layer hands an adapter.
package com.google.ads.mediation;

import android.location.Location;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

public class MediationAdRequest {

    private final Date birthday;
    private final AdRequest.Gender gender;
    private final Set<String> keywords;
    private final Location location;
    private final boolean testing;

    public MediationAdRequest(Date birthday, AdRequest.Gender gender, Set<String> keywords, Location location, boolean testing) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
        this.location = location;
        this.testing = testing;
    }

    public Date a() {
        return birthday;
    }

    public AdRequest.Gender b() {
        return gender;
    }

    public Set<String> c() {
        return keywords;
    }

    public Location d() {
        return location;
    }

    /** Whether this is a test request. */
    public boolean e() {
        return testing;
    }
}
