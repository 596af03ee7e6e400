/*
 * Copies a prebuilt SQLite file, named Sweets, from the app assets into the app's databases
 * directory unless a readable copy is already there, and reads every row of its Recipe table into
 * RecipeModel objects. The constructor builds a DatabaseHelper, which fixes DB_PATH, and then runs
 * createDatabase, so the copy is done before getRecipes runs. getRecipes opens the file through
 * openDataBase into the static recipeDB and closes it after reading. The helper and the handle are
 * static, so each new instance replaces those used by every instance.
 */
package com.ellaza.reciepieapp;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseModelForLiveDB {

	private Context context;

	private String DB_NAME = "Sweets";

	/**
	 * Initial value only; the DatabaseHelper constructor replaces it before any file is opened.
	 */
	private String DB_PATH = "/data/data/com.ellaza.reciepieapp/databases/";
	private static SQLiteDatabase recipeDB = null;
	private static DatabaseHelper dbHelper = null;
	private static String tableRecipe = "Recipe";
	int cursor_count = 0;

	static int row_count = 0;

	public DatabaseModelForLiveDB(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(context);
		try {
			dbHelper.createDatabase();
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}

	class DatabaseHelper extends SQLiteOpenHelper {

		private final Context myContext;

		public DatabaseHelper(Context context) {
			super(context, DB_NAME, null, 1);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
			} else {
				DB_PATH = "/data/data/" + context.getPackageName()
						+ "/databases/";
			}
			this.myContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

		public void createDatabase() throws IOException {
			if (!isDatabaseExist()) {
				// Opening through the helper creates the databases directory and an empty file,
				// giving the FileOutputStream below a path to write to; closing releases the file
				// before it is overwritten.
				this.getReadableDatabase();
				this.close();
				try {
					copyDataBase();
				} catch (IOException e) {
					// A copy I/O failure becomes an unchecked Error, while other exceptions are
					// only logged.
					throw new Error("Error copying database");
				} catch (Exception e) {
					Log.e("eror", e.toString());
				}
			}
		}

		private void copyDataBase() throws IOException {

			InputStream myInput = myContext.getAssets().open(DB_NAME);

			// Path to the just created empty db
			String outFileName = DB_PATH + DB_NAME;

			// Open the empty db as the output stream
			OutputStream myOutput = new FileOutputStream(outFileName);

			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the asset, which stops the loop; a 2500-byte asset is
			// written as 1024, 1024 and 452 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();

		}

		/**
		 * The file counts as present only if SQLite can open and read it read-only. An unreadable
		 * file counts as missing and triggers a copy.
		 */
		private boolean isDatabaseExist() {
			SQLiteDatabase kontrol = null;
			try {
				String path = DB_PATH + DB_NAME;
				kontrol = SQLiteDatabase.openDatabase(path, null,
						SQLiteDatabase.OPEN_READONLY);
				// Opening reads nothing from the file; reading the version does.
				kontrol.getVersion();
			} catch (SQLiteException e) {
				kontrol = null;
			}
			if (kontrol != null) {
				kontrol.close();
			}
			return kontrol != null;
		}

		public void openDataBase() throws SQLException {
			recipeDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME,
					null, SQLiteDatabase.OPEN_READWRITE);

		}

		@Override
		public synchronized void close() {
			if (recipeDB != null) {
				recipeDB.close();
			}
			super.close();
		}

	}

	public ArrayList<RecipeModel> getRecipes(Context c) {
		ArrayList<RecipeModel> recipeList = new ArrayList<RecipeModel>();
		Cursor cursor = null;

		dbHelper.openDataBase();
		if (recipeDB != null) {

			cursor = recipeDB.rawQuery(
					"select * from " + tableRecipe, null);
			if (cursor != null) {
				if (cursor.getCount() != 0) {
					// An empty table returns an empty list; the do-while includes the row that
					// moveToFirst lands on.
					cursor.moveToFirst();
					do {
						RecipeModel model = new RecipeModel();

						// Columns are looked up by name: _id, instructions, recipe_ingredients and
						// recipe_name.
						model.setId(cursor.getInt(cursor.getColumnIndex("_id")));
						model.setInstructions(cursor.getString(cursor
								.getColumnIndex("instructions")));
						model.setRecipeIngredients(cursor.getString(cursor.getColumnIndex("recipe_ingredients")));
						model.setRecipeName(cursor.getString(cursor
								.getColumnIndex("recipe_name")));
						
						recipeList.add(model);
					} while (cursor.moveToNext());
				}
			}
			cursor.close();
			// Closing after each read means every call opens a fresh handle.
			if (recipeDB.isOpen()) {
				recipeDB.close();
			}
		}
		return recipeList;
	}

}
