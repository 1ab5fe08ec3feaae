// Stand-in for the Google Ads SDK's network extras type (an ad service is not rebuilt).
package com.google.ads.mediation;

public interface NetworkExtras {
}
