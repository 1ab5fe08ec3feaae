/*
 * Passes the first argument through the background step and shows it as a short toast on the UI
 * thread.
 */
package com.zenralio.rotateme;

import android.os.AsyncTask;
import android.widget.Toast;

public final class ToastTask extends AsyncTask<String, Void, String>
{
	final MainActivity activity;

	public ToastTask(MainActivity mainActivity)
	{
		super();
		activity = mainActivity;
	}

	/**
	 * Execution needs at least one string argument, since this reads as[0].
	 */
	protected final String doInBackground(String as[])
	{
		return as[0];
	}

	protected final void onPostExecute(String s)
	{
		Toast.makeText(activity.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
		super.onPostExecute(s);
	}
}
