/*
 * Holds the id, name, ingredients and instructions of one recipe as plain fields, each read and
 * written through its own getter and setter with no checks.
 */
package com.ellaza.reciepieapp;

/**
 * One row of the Recipe table.
 */
public class RecipeModel {

	/**
	 * RecipeAdapter reports id as the row's item id and names the picture after it, so id 3 looks
	 * for pics/3.jpg.
	 */
	private int id;
	private String recipeName;
	private String recipeIngredients;
	private String instructions;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getRecipeIngredients() {
		return recipeIngredients;
	}

	public void setRecipeIngredients(String recipeIngredients) {
		this.recipeIngredients = recipeIngredients;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}

}
