/*
 * Sets the activity's adLayout to GONE in onPostExecute, which AsyncTask runs on the UI thread
 * after an empty background step.
 */
package com.zenralio.rotateme;

import android.os.AsyncTask;
import android.view.View;

final class HideViewTask extends AsyncTask<Void, Void, Void>
{
	final MainActivity activity;
	
	HideViewTask(MainActivity mainActivity)
	{
		super();
		activity = mainActivity;
	}

	@Override
	protected final Void doInBackground(Void pVoid[])
	{
		return null;
	}

	@Override
	protected final void onPostExecute(Void pVoid)
	{
		activity.adLayout.setVisibility(View.GONE);
		super.onPostExecute(pVoid);
	}
}
