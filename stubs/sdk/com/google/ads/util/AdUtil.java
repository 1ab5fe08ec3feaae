// Stand-in for the Google Ads SDK's AdUtil (an ad service is not rebuilt here).
package com.google.ads.util;

import android.content.Context;
import android.provider.Settings;

public final class AdUtil {

    private AdUtil() {
    }

    /** This device's id, as a test device id for requests. */
    public static String a(Context context) {
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
