// Stand-in for the Google Ads SDK's ad listener (an ad service is not rebuilt here).
package com.google.ads;

public interface AdListener {

    /** The ad was received. */
    void a();

    /** The ad failed to load. */
    void a(AdRequest.ErrorCode error);

    /** The ad is shown full screen. */
    void b();
}
