/*
 * Robolectric tests that launch the list activity through the Start helpers and check the rows it
 * shows, their pictures and how a database file already at the app's database path is treated.
 * Each case that needs its own data writes the file before calling Start.launch, so the activity
 * finds it in place. databaseFile and installDatabase are package-level so that
 * RecipeDetailPageTest can set up the same one-row database.
 */
package com.ellaza.reciepieapp;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.peltavex.halawiyat.barida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReciepeListTest {

	/**
	 * Row i of the list must show element i, because assertRows compares them by position.
	 */
	private static final String[] SHIPPED = { "Mahalabia (milk pudding)", "Panna cotta",
			"Lemon sorbet", "Chocolate mousse" };

	@Test
	public void launchListsTheShippedRecipesInTableOrderWithPictures() {
		ListView listView = Start.waitForList(Start.launch());
		assertRows(listView, SHIPPED);
		for (int i = 0; i < SHIPPED.length; i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			// Passes only if a pics/<id>.jpg asset exists for every shipped recipe, since the
			// adapter sets a bitmap only when urls lists that name.
			assertTrue(Start.hasPicture(row.findViewById(R.id.imageView1)));
		}
	}

	@Test
	public void installedDatabaseRules() throws IOException {
		// A readable database already in place is used, not overwritten by the asset.
		File db = databaseFile();
		// Id 99 is chosen so that no picture matches, which the assertion below relies on.
		installDatabase(db, 99, "Kept sweet");
		ListView listView = Start.waitForList(Start.launch());
		assertRows(listView, "Kept sweet");
		assertFalse(Start.hasPicture(listView.getAdapter().getView(0, null, listView)
				.findViewById(R.id.imageView1)));

		// A file that SQLite cannot open is replaced by the asset's copy.
		FileOutputStream out = new FileOutputStream(db);
		// Overwrites the same path in place, so the next launch meets a file that exists but is
		// not a database.
		out.write("this is not a database".getBytes());
		out.close();
		// The garbage file has been replaced by the asset's copy, so the full shipped list comes
		// back.
		assertRows(Start.waitForList(Start.launch()), SHIPPED);

		// An empty Recipe table gives an empty list.
		db.delete();
		// The file was deleted first because after the last launch it holds the asset's Recipe
		// table, and CREATE TABLE on an existing table throws.
		installDatabase(db, 0, null);
		// With no names given, assertRows only checks that the count is 0.
		assertRows(Start.waitForList(Start.launch()));
	}

	@Test
	public void bothScreensHoldABannerAndNoInterstitialIsShownUnloaded() {
		Activity list = Start.launch();
		ListView listView = Start.waitForList(list);
		assertTrue(list.findViewById(R.id.adView) instanceof AdView);
		// Running 30 seconds of main-looper time lets delayed work fire; the stubbed
		// InterstitialAd never reports loaded, so the list must neither start an activity nor
		// finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertNull(shadowOf(list).getNextStartedActivity());
		assertFalse(list.isFinishing());
		assertTrue(Start.tapRow(list, listView, 0).findViewById(R.id.adView) instanceof AdView);
	}

	/** The path that DatabaseModelForLiveDB reads. */
	static File databaseFile() {
		File dir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir,
				"databases");
		// Made here so that the database can be written before the app has created this directory.
		dir.mkdirs();
		return new File(dir, "Sweets");
	}

	/** Writes a Recipe table into db, with one row when name is given. */
	static void installDatabase(File db, int id, String name) {
		SQLiteDatabase sqlite = SQLiteDatabase.openOrCreateDatabase(db, null);
		sqlite.execSQL("CREATE TABLE Recipe (_id INTEGER PRIMARY KEY, recipe_name TEXT,"
				+ " recipe_ingredients TEXT, instructions TEXT)");
		// A null name leaves the table empty, as the third case of installDatabase Rules needs.
		if (name != null) {
			ContentValues row = new ContentValues();
			row.put("_id", id);
			row.put("recipe_name", name);
			row.put("recipe_ingredients", name + " ingredients");
			row.put("instructions", name + " instructions");
			sqlite.insert("Recipe", null, row);
		}
		sqlite.close();
	}

	private static void assertRows(ListView listView, String... names) {
		// The count is checked first, so missing or extra rows fail before any name is compared.
		assertEquals(names.length, listView.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			View row = listView.getAdapter().getView(i, null, listView);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.textView1)).getText()
					.toString());
		}
	}
}
