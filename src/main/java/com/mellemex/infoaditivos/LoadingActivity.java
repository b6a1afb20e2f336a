package com.mellemex.infoaditivos;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import asia.sonix.android.orm.Abatis;

import com.actionbarsherlock.app.SherlockActivity;

// Loading Screen
public class LoadingActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		getSupportActionBar().hide();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// A new task starts on every resume; noHistory in the manifest keeps Back from the tabs
		// from returning to this screen, so the tabs open once.
		LoadingAsyncTask lat = new LoadingAsyncTask();
		lat.execute(this);
	}
	
	/**
	 * Gets the Abatis instance on a background thread, then starts the tabs activity on the main
	 * thread.
	 */
	public class LoadingAsyncTask extends
			AsyncTask<Context, Void, Intent> {

			@Override
			protected Intent doInBackground(Context... params) {
				Abatis.getInstance(params[0]);					
				return new Intent(params[0], ABSTabsViewPagerActivity.class);
			}

			@Override
			protected void onPostExecute(Intent result) {
				super.onPostExecute(result);
				LoadingActivity.this.startActivity(result);
			}

		}
}
