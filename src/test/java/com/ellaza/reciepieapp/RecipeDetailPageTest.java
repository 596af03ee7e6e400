/*
 * Robolectric tests of the recipe screen that a tap on a list row opens. They check its title,
 * ingredients, instructions and picture with the shipped database and with a one-row database
 * installed before launch. The last case clears the list activity's static state before building
 * the screen, so it shows the right recipe only if the screen can find it from its intent.
 */
package com.ellaza.reciepieapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.peltavex.halawiyat.barida.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailPageTest {

	@Test
	public void tappingARowShowsThatRecipe() {
		Activity list = Start.launch();
		// Position 2 is the third shipped row, Lemon sorbet.
		Activity recipe = Start.tapRow(list, Start.waitForList(list), 2);
		assertEquals("Lemon sorbet", Start.text(recipe, R.id.tv_title_main));
		assertTrue(Start.text(recipe, R.id.textView3).contains("250 ml lemon juice"));
		assertTrue(Start.text(recipe, R.id.tv_desc_two).startsWith("Boil the water and sugar"));
		assertTrue(Start.hasPicture(recipe.findViewById(R.id.imageView1)));
	}

	@Test
	public void aRecipeWithoutAPictureOpensWithItsTexts() {
		// Written before launch so the list reads this one row; id 99 has no picture, so only the
		// texts can be shown.
		ReciepeListTest.installDatabase(ReciepeListTest.databaseFile(), 99, "Kept sweet");
		Activity list = Start.launch();
		ListView listView = Start.waitForList(list);
		Activity recipe = Start.tapRow(list, listView, 0);
		assertEquals("Kept sweet", Start.text(recipe, R.id.tv_title_main));
		assertEquals("Kept sweet ingredients", Start.text(recipe, R.id.textView3));
		assertEquals("Kept sweet instructions", Start.text(recipe, R.id.tv_desc_two));
		assertFalse(Start.hasPicture(recipe.findViewById(R.id.imageView1)));
	}

	@Test
	public void aRecipeScreenRestoredInANewProcessShowsTheTappedRecipe() {
		Activity list = Start.launch();
		ListView listView = Start.waitForList(list);
		// The click records the intent instead of starting the screen, and the shadow hands it
		// back below.
		listView.performItemClick(null, 2, listView.getAdapter().getItemId(2));
		Intent intent = shadowOf(list).getNextStartedActivity();
		// A new process starts with the static list and position unset.
		ReciepeList.recipeModelList = null;
		ReciepeList.selectedPosition = 0;
		Activity recipe = Robolectric.buildActivity(RecipeDetailPage.class, intent).setup().get();
		assertEquals("Lemon sorbet", Start.text(recipe, R.id.tv_title_main));
	}
}
