// Stand-in for the Google Ads SDK's banner view (an ad service is not rebuilt here): a plain view
// whose load fetches nothing and tells its listener that the ad was received.
package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener listener;
    private boolean destroyed;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(AdRequest request) {
        // Reports an ad received at once with no fetch, whereas the SDK fetches first and reports
        // later.
        if (!destroyed && listener != null) listener.a();
    }

    /** Stops loading. */
    public void b() {
    }

    /** Destroys the view; it loads nothing afterwards. */
    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
