/*
 * Checks score sharing from the finish screen through the Facebook app: the intent it starts, the
 * toast when the app is absent, and the toast for an error result or for a result with no share
 * started.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends GameTestBase {

    /**
     * No group is cleared, so the score may be 0; 5 cells up on the finish screen is the share
     * button.
     */
    private void shareAfterRound() {
        startRound();
        waitFor(ScreenName.GameFinish, 70);
        frames(15);
        tap(GameSettings.width / 2, 5 * a);
    }

    @Test
    public void shareStartsFacebookWithTheScoreAndReportsItsError() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        launch();
        // Registering the package with Robolectric's package manager is what makes the app count
        // as installed.
        shadowOf(phone.activity.getPackageManager()).installPackage(facebook);
        shareAfterRound();
        ShadowActivity.IntentForResult started = shadowOf(phone.activity).getNextStartedActivityForResult();
        assertEquals("com.facebook.katana", started.intent.getPackage());
        assertEquals("I just scored " + GameSettings.lastScore + " in Rotate Me for Android", started.intent.getStringExtra("name"));
        assertEquals("http://play.google.com/store/apps/details?id=com.example.rotateme", started.intent.getStringExtra("link"));
        assertEquals("https://media.example/rotateme_share.png", started.intent.getStringExtra("picture"));

        // A cancelled result with an error extra must become a toast carrying that extra's text.
        shadowOf(phone.activity).receiveResult(started.intent, Activity.RESULT_CANCELED, new Intent().putExtra("error", "offline"));
        assertEquals("Cannot connect to Facebook! Error: offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutFacebookAppSaysSo() {
        launch();
        shareAfterRound();
        assertEquals("Cannot find Facebook app!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultWithoutShareSaysItCannotPost() {
        launch();
        shadowOf(phone.activity).callOnActivityResult(0xFB, Activity.RESULT_OK, new Intent());
        // Runs posted main-thread work so the toast exists before it is read; only the start of
        // its message is fixed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot post score via Facebook! Error: "));
    }
}
