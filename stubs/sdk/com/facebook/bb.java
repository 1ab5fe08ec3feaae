// Stand-in for the Facebook SDK's UI lifecycle helper (a social sign-in service is not rebuilt
// here): it tracks the pending share and hands an error that its result carries to the callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.widget.FacebookDialog;
import com.facebook.widget.b;

public class bb {

    private final Activity activity;
    private final au callback;
    private FacebookDialog.PendingCall pendingCall;

    public bb(Activity activity, au callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Starts the helper: the status callback hears the session's state. */
    public void a() {
        Session session = new Session();
        callback.a(session, session.state, null);
    }

    /** Tracks the dialog's pending call until its result comes. */
    public void a(FacebookDialog.PendingCall call) {
        pendingCall = call;
    }

    /** Handles an activity result; an error in the tracked call's result goes to the dialog callback. */
    public void a(int requestCode, int resultCode, Intent data, b dialogCallback) {
        if (pendingCall == null || requestCode != pendingCall.requestCode) return;
        pendingCall = null;
        String error = data == null ? null : data.getStringExtra(FacebookDialog.EXTRA_ERROR);
        if (error != null) dialogCallback.a(new Exception(error));
    }
}
