// Stand-in for the Facebook SDK's session status callback (a social sign-in service is not rebuilt).
package com.facebook;

public interface au {

    void a(Session session, SessionState state, Exception exception);
}
