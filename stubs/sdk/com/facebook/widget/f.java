// Stand-in for the Facebook SDK's share dialog builder (a social sign-in service is not rebuilt).
package com.facebook.widget;

import android.app.Activity;

public class f {

    private final Activity activity;
    private String name;
    private String link;
    private String picture;

    public f(Activity activity) {
        this.activity = activity;
    }

    /** Sets the name. */
    public f a(String name) {
        this.name = name;
        return this;
    }

    /** Sets the link. */
    public f b(String link) {
        this.link = link;
        return this;
    }

    /** Sets the picture. */
    public f c(String picture) {
        this.picture = picture;
        return this;
    }

    public FacebookDialog a() {
        return new FacebookDialog(activity, name, link, picture);
    }
}
