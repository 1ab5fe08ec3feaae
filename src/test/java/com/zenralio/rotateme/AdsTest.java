/*
 * Checks the ad wiring two ways: through a launched game, reading the banner layout's visibility
 * after each navigateTo and counting interstitial loads and shows across screen changes, and
 * through AdMobAdapter alone on a bare Robolectric activity, where listener callbacks go into one
 * list that each step drains from the front.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.MediationBannerAdapter;
import com.google.ads.mediation.MediationBannerListener;
import com.google.ads.mediation.MediationInterstitialAdapter;
import com.google.ads.mediation.MediationInterstitialListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.admob.AdMobAdapterServerParameters;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends GameTestBase {

    /**
     * One frame lets the screen change reach the banner layout before it is read; the message
     * names the screen so a failure shows which one.
     */
    private void show(ScreenName screen, int banner) {
        game().navigateTo(screen);
        frames(1);
        assertEquals(screen + " banner", banner, bannerVisibility());
    }

    @Test
    public void bannerShowsOnEveryScreenButPlay() {
        launch();
        assertEquals(View.VISIBLE, bannerVisibility());
        show(ScreenName.GameShop, View.VISIBLE);
        show(ScreenName.GamePlay, View.GONE);
        show(ScreenName.GamePause, View.VISIBLE);
        show(ScreenName.GamePlay, View.GONE);
        show(ScreenName.GameFinish, View.VISIBLE);
        show(ScreenName.MenuScreen, View.VISIBLE);
        show(ScreenName.HelpScreen, View.VISIBLE);
    }

    @Test
    public void interstitialShowsOnMenuAndOnFinishToShop() {
        // Lowered from the base class's 6 to 1; the exact counts below rely on an interstitial
        // appearing at each of these screen changes.
        GameSettings.interstitialOdds = 1;
        launch();
        final int[] shown = { 0 }, loaded = { 0 };
        // Attached after launch, so loads that finished earlier are not counted; the counters are
        // one-element arrays so the anonymous listener can change them.
        phone.activity.interstitialAd.a(new AdListener() {
            public void a() { loaded[0]++; }
            public void a(AdRequest.ErrorCode error) { }
            public void b() { shown[0]++; }
        });
        show(ScreenName.GameShop, View.VISIBLE);
        // Entering the shop from the menu shows none; returning to the menu shows the first and a
        // fresh one loads, bringing both counts to 1.
        assertEquals(0, shown[0]);
        show(ScreenName.MenuScreen, View.VISIBLE);
        assertEquals(1, shown[0]);
        assertEquals(1, loaded[0]);
        assertTrue(phone.activity.interstitialAd.a());
        // The second show comes on the way from the finish screen into the shop, bringing both
        // counts to 2.
        show(ScreenName.GameFinish, View.VISIBLE);
        show(ScreenName.GameShop, View.VISIBLE);
        assertEquals(2, shown[0]);
        assertEquals(2, loaded[0]);
    }

    /**
     * Plays the mediation layer's part: it hands the adapter its requests, then destroys it. A
     * destroy with no ad to release does nothing.
     */
    @Test
    public void mediationLayerDrivesTheAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdMobAdapterServerParameters params = new AdMobAdapterServerParameters();
        params.a = "pub-test";
        params.b = "1";
        MediationAdRequest request = new MediationAdRequest(null, AdRequest.Gender.UNKNOWN, null, null, true);
        final List<Object> events = new ArrayList<Object>();
        MediationBannerListener banner = new MediationBannerListener() {
            public void a(MediationBannerAdapter adapter) { events.add("banner"); }
            public void a(MediationBannerAdapter adapter, AdRequest.ErrorCode error) { events.add(error); }
            public void b(MediationBannerAdapter adapter) { }
        };

        // With a 100x20 size the request ends in NO_FILL and d() answers null, yet a() is still
        // called on this adapter and must not throw.
        AdMobAdapter noFill = new AdMobAdapter();
        noFill.a(banner, activity, params, new AdSize(100, 20), request, null);
        assertEquals(AdRequest.ErrorCode.NO_FILL, events.remove(0));
        assertNull(noFill.d());
        noFill.a();

        AdMobAdapter adapter = new AdMobAdapter();
        // A 320x250 size fills instead, so the banner callback records "banner" and d() answers
        // non-null.
        adapter.a(banner, activity, params, new AdSize(320, 250), request, null);
        assertEquals("banner", events.remove(0));
        assertNotNull(adapter.d());

        adapter.a(new MediationInterstitialListener() {
            public void a(MediationInterstitialAdapter a) { events.add("interstitial"); }
            public void a(MediationInterstitialAdapter a, AdRequest.ErrorCode error) { events.add(error); }
            public void b(MediationInterstitialAdapter a) { events.add(a); }
        }, activity, params, request, null);
        // e() must raise the load callback first and then b(), which records the adapter object
        // itself so assertSame proves the listener was handed this adapter.
        adapter.e();
        assertEquals("interstitial", events.remove(0));
        assertSame(adapter, events.remove(0));

        adapter.a();
        assertNull(adapter.d());
        adapter.a();
    }
}
