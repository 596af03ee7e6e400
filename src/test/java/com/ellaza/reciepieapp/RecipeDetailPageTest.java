package com.ellaza.reciepieapp;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavex.halawiyat.barida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailPageTest {

	@Test
	public void tappingARowShowsThatRecipe() {
		Activity list = ReciepeListTest.launch();
		Activity recipe = Start.tapRow(list, Start.waitForList(list), 2);
		assertEquals("Lemon sorbet", text(recipe, R.id.tv_title_main));
		assertTrue(text(recipe, R.id.textView3).contains("250 ml lemon juice"));
		assertTrue(text(recipe, R.id.tv_desc_two).startsWith("Boil the water and sugar"));
		assertTrue(Start.hasPicture(recipe.findViewById(R.id.imageView1)));
	}

	@Test
	public void aRecipeWithoutAPictureOpensWithItsTexts() {
		ReciepeListTest.installDatabase(ReciepeListTest.databaseFile(), 99, "Kept sweet");
		Activity list = ReciepeListTest.launch();
		ListView listView = Start.waitForList(list);
		Activity recipe = Start.tapRow(list, listView, 0);
		assertEquals("Kept sweet", text(recipe, R.id.tv_title_main));
		assertEquals("Kept sweet ingredients", text(recipe, R.id.textView3));
		assertEquals("Kept sweet instructions", text(recipe, R.id.tv_desc_two));
		assertFalse(Start.hasPicture(recipe.findViewById(R.id.imageView1)));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
