/*
 * Keeps the activity and implements au with a callback a that ignores its session, state and
 * exception arguments.
 */
package com.zenralio.rotateme;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.au;

final class SessionCallback
	implements au
{
	final MainActivity activity;
	
	SessionCallback(MainActivity mainActivity)
	{
		activity = mainActivity;
	}

	public final void a(Session session, SessionState sessionstate, Exception exception)
	{
	}
}
