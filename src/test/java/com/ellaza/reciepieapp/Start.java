package com.ellaza.reciepieapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavex.halawiyat.barida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: opens the launcher activity ReciepeList in Robolectric and prints its rows; with
 * -Dtap=N (N counted from 1) it taps row N and prints the recipe screen that the tap opens.
 * It asserts nothing: it is not a test. Run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Activity list = launch();
		ListView listView = waitForList(list);
		for (int i = 0; i < listView.getAdapter().getCount(); i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			System.out.println((i + 1) + ". "
					+ ((TextView) row.findViewById(R.id.textView1)).getText()
					+ " | picture: " + hasPicture(row.findViewById(R.id.imageView1)));
		}
		String tap = System.getProperty("tap");
		if (tap == null) {
			return;
		}
		Activity recipe = tapRow(list, listView, Integer.parseInt(tap) - 1);
		System.out.println("Title: " + text(recipe, R.id.tv_title_main));
		System.out.println("Ingredients:\n" + text(recipe, R.id.textView3));
		System.out.println("Instructions:\n" + text(recipe, R.id.tv_desc_two));
		System.out.println("Picture: " + hasPicture(recipe.findViewById(R.id.imageView1)));
	}

	/** Builds the manifest's launcher activity as the app starts it. */
	static Activity launch() {
		return Robolectric.buildActivity(ReciepeList.class).setup().get();
	}

	/** Idles the main looper until the background task has set the list's adapter, 10 s at most. */
	static ListView waitForList(Activity list) {
		ListView listView = list.findViewById(R.id.listView1);
		long end = System.currentTimeMillis() + 10000;
		while (listView.getAdapter() == null && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		if (listView.getAdapter() == null) {
			throw new IllegalStateException("the recipe list was not filled");
		}
		return listView;
	}

	/** Taps a row through the ListView and starts the activity that the tap asked for. */
	static Activity tapRow(Activity list, ListView listView, int position) {
		listView.performItemClick(null, position, listView.getAdapter().getItemId(position));
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(RecipeDetailPage.class, intent).setup().get();
	}

	/** A picture is shown when the view holds a decoded bitmap. */
	static boolean hasPicture(View image) {
		Drawable drawable = ((ImageView) image).getDrawable();
		return drawable instanceof BitmapDrawable
				&& ((BitmapDrawable) drawable).getBitmap() != null;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
