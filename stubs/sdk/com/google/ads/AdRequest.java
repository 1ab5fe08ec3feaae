// Stand-in for the Google Ads SDK's AdRequest (an ad service is not rebuilt here): it keeps the
// targeting the adapter copies into it; nothing is ever sent.
package com.google.ads;

import android.location.Location;

import com.google.ads.mediation.NetworkExtras;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AdRequest {

    public enum ErrorCode { INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR }

    public enum Gender { UNKNOWN, MALE, FEMALE }

    Gender gender;
    Date birthday;
    final Set<String> keywords = new HashSet<String>();
    Location location;
    NetworkExtras extras;
    final Set<String> testDevices = new HashSet<String>();

    public AdRequest a(Gender gender) {
        this.gender = gender;
        return this;
    }

    public AdRequest a(Date birthday) {
        this.birthday = birthday;
        return this;
    }

    public AdRequest a(Set<String> keywords) {
        if (keywords != null) this.keywords.addAll(keywords);
        return this;
    }

    public AdRequest a(Location location) {
        this.location = location;
        return this;
    }

    public AdRequest a(NetworkExtras extras) {
        this.extras = extras;
        return this;
    }

    /** Adds a test device id. */
    public AdRequest a(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }
}
