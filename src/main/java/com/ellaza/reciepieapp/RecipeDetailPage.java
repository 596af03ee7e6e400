/*
 * Fills the detail screen for one recipe with a banner ad, three text views holding its name,
 * ingredients and instructions, and an image read from assets. The image path comes from the
 * recipe's _id, not its list position, so a recipe with id 7 shows pics/7.jpg.
 */
package com.ellaza.reciepieapp;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.peltavex.halawiyat.barida.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the recipe at ReciepeList.selectedPosition. recipeModelList is loaded before the list is
 * tapped; if the process was restarted since, both are read again.
 */
public class RecipeDetailPage extends Activity {

	private TextView tvTitle1, tvDesc1, tvDesc2;
	private ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitvity_recipe_details);
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("YOUR_TEST_DEVICE_ID")
		.build();
		mAdView.loadAd(adRequest);

		tvTitle1 = findViewById(R.id.tv_title_main);
		tvDesc1 = findViewById(R.id.textView3);
		tvDesc2 = findViewById(R.id.tv_desc_two);

		image = findViewById(R.id.imageView1);

		if (ReciepeList.recipeModelList == null) {
			ReciepeList.recipeModelList = new DatabaseModelForLiveDB(this).getRecipes(this);
			// The Intent position is read only here; when the list is still loaded, the static
			// selectedPosition is used.
			ReciepeList.selectedPosition = getIntent().getIntExtra("position", 0);
		}
		tvTitle1.setText(ReciepeList.recipeModelList
				.get(ReciepeList.selectedPosition).getRecipeName());

		tvDesc1.setText(ReciepeList.recipeModelList
				.get(ReciepeList.selectedPosition).getRecipeIngredients());

		tvDesc2.setText(ReciepeList.recipeModelList
				.get(ReciepeList.selectedPosition).getInstructions());

		AssetManager assets = getAssets();

		InputStream istr;
		try {
			istr = assets.open("pics/"
					+ ReciepeList.recipeModelList
							.get(ReciepeList.selectedPosition).getId()
					+ ".jpg");
			// decodeStream returns null for data it cannot decode, which leaves the view without a
			// bitmap.
			image.setImageBitmap(BitmapFactory.decodeStream(istr));
			istr.close();

		} catch (IOException e) {

			// A missing image file is only logged, leaving the image view as the layout set it.
			e.printStackTrace();
		}

	}

}
