// Stand-in for the Facebook SDK's share dialog (a social sign-in service is not rebuilt here):
// presenting starts the Facebook app's share activity for a result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class FacebookDialog {

    public enum ShareDialogFeature { SHARE_DIALOG }

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_PICTURE = "picture";
    public static final String EXTRA_ERROR = "error";
    static final int REQUEST_CODE = 0xFB;

    /** A started share whose result has not come back yet. */
    public static final class PendingCall {
        public final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }
    }

    private final Activity activity;
    private final String name;
    private final String link;
    private final String picture;

    FacebookDialog(Activity activity, String name, String link, String picture) {
        this.activity = activity;
        this.name = name;
        this.link = link;
        this.picture = picture;
    }

    /** Whether the dialog can be presented: the Facebook app is installed. */
    public static boolean a(Context context, ShareDialogFeature... features) {
        try {
            // Only checks that the app is installed and ignores features, whereas the SDK also
            // checks that the installed app supports them.
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Presents the dialog. */
    public PendingCall a() {
        // The SDK presents through its platform protocol intent, not a plain ACTION_SEND.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_PACKAGE)
                .putExtra(EXTRA_NAME, name).putExtra(EXTRA_LINK, link).putExtra(EXTRA_PICTURE, picture);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }
}
