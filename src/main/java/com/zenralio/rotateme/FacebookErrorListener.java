/*
 * Shows a short toast on the application context with the localized message of the exception
 * passed to a.
 */
package com.zenralio.rotateme;

import android.widget.Toast;

final class FacebookErrorListener
	implements com.facebook.widget.b
{
	final MainActivity activity;
	
	FacebookErrorListener(MainActivity mainActivity)
	{
		activity = mainActivity;
	}

	public final void a(Exception exception)
	{
		Toast.makeText(activity.getApplicationContext(), String.format("Cannot connect to Facebook! Error: %s", exception.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
	}
}
