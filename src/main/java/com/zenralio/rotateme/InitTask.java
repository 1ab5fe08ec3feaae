package com.zenralio.rotateme;

import android.os.AsyncTask;

/**
 * This shows the interstitial on the UI thread after an empty background step.
 */
final class InitTask extends AsyncTask<Void, Void, Void>
{
	final MainActivity activity;
	
	InitTask(MainActivity mainActivity)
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
	protected final void onPostExecute(Void p)
	{
		MainActivity.showInterstitial(activity);
		super.onPostExecute(p);
	}
}
