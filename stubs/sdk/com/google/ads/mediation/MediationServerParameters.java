// Stand-in for the Google Ads SDK's mediation server parameters base (an ad service is not rebuilt).
package com.google.ads.mediation;

public abstract class MediationServerParameters {
}
