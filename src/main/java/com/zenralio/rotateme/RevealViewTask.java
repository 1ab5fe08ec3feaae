/*
 * Makes the activity's gameLayout VISIBLE in onPostExecute, which AsyncTask runs on the UI thread
 * after an empty background step.
 */
package com.zenralio.rotateme;

import android.os.AsyncTask;
import android.view.View;

final class RevealViewTask extends AsyncTask<Void, Void, Void>
{
	final MainActivity activity;
	
	RevealViewTask(MainActivity mainActivity)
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
		activity.gameLayout.setVisibility(View.VISIBLE);
		super.onPostExecute(pVoid);
	}
}
