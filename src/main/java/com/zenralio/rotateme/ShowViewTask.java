/*
 * Makes the activity's adLayout VISIBLE in onPostExecute, which AsyncTask runs on the UI thread
 * after an empty background step.
 */
package com.zenralio.rotateme;

import android.os.AsyncTask;
import android.view.View;

final class ShowViewTask extends AsyncTask<Void, Void, Void>
{
	final MainActivity activity;
	
	ShowViewTask(MainActivity mainActivity)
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
		activity.adLayout.setVisibility(View.VISIBLE);
		super.onPostExecute(pVoid);
	}
}
