// Stand-in for the Facebook SDK's session (a social sign-in service is not rebuilt here): no
// sign-in happens; it only carries its state to the status callback.
package com.facebook;

public final class Session {

    /**
     * Always CREATED, whereas the SDK's session also opens and closes.
     */
    final SessionState state = SessionState.CREATED;
}
