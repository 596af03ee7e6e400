/*
 * Shows the recipe list, a banner ad, and an interstitial ad that is loaded at once and shown
 * after 30 seconds only if it has finished loading by then. Recipes and the names of the image
 * assets under pics are read on a background task, and the adapter is built from both once that
 * task ends. A tap stores the position and opens RecipeDetailPage.
 */
package com.ellaza.reciepieapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.peltavex.halawiyat.barida.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists recipes. RecipeDetailPage reads the static list and the selected position directly; the
 * position also goes in the Intent, for a restarted process.
 */
public class ReciepeList extends Activity {
	private ListView listView;
	public static ArrayList<RecipeModel> recipeModelList;
	public static List<String> urls;
	private InterstitialAd interstitial;

	public static int selectedPosition = 0;
	AdView ads;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acivity_reciepe_list);

		interstitial = new InterstitialAd(this);

		// Insert the Ad Unit ID
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		// Request for Ads
		AdRequest adRequest2 = new AdRequest.Builder()

		.build();

		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest2);
		Handler myHandler = new Handler();
		// Posted to the main thread's looper and never removed, so it fires 30000 ms after
		// onCreate even if this activity has been left.
		myHandler.postDelayed(new Runnable() {
			public void run() {
				displayInterstitial();
			}
		}, 30000);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_TEST_DEVICE_ID")
		.build();
		mAdView.loadAd(adRequest);

		listView = findViewById(R.id.listView1);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				selectedPosition = position;
				Intent intent = new Intent(ReciepeList.this,
						RecipeDetailPage.class);
				intent.putExtra("position", position);
				startActivity(intent);

			}
		});

		GetReciepeListTask getReciepeListTask = new GetReciepeListTask();
		getReciepeListTask.execute();

	}

	private class GetReciepeListTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Building the model here keeps the asset copy and the query off the main thread.
			DatabaseModelForLiveDB dbObj = new DatabaseModelForLiveDB(
					getApplicationContext());
			recipeModelList = dbObj.getRecipes(getApplicationContext());
			try {
				// If listing fails, urls keeps its earlier value, which is null in a fresh
				// process.
				urls = getImage(getApplicationContext());
			} catch (IOException e) {

				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute runs on the main thread, so the adapter can be set here; until then
			// the list is empty and cannot be tapped.
			listView.setAdapter(new RecipeAdapter(getApplicationContext(),
					recipeModelList, urls));
		}

	}

	private List<String> getImage(Context context) throws IOException {
		// Returns bare file names inside pics, without the folder prefix.
		String[] files = context.getAssets().list("pics");
		return Arrays.asList(files);
	}

	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

}
