/*
 * A single A/B campaign: its name, the recipes it allows, and the currently selected recipe, which
 * is always kept to one of those recipes.
 */
package com.quanemex.ui.wtf;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class Campaign  {
    private String campaignName;
    private String currentRecipe;

    private String[] recipes;

    public Campaign(@NonNull String campaignName, @NonNull String defaultValue, @NonNull String... recipes) {
        this.campaignName = campaignName;
        // The varargs array is stored as given, and getRecipes returns this same array.
        this.recipes = recipes;
        // Validates the default, so constructing with a default outside the recipes throws
        // IllegalArgumentException.
        setCurrentRecipe(defaultValue);
    }

    @NonNull
    public String getCampaignName() {
        return campaignName;
    }

    @NonNull
    public String getCurrentRecipe() {
        return currentRecipe;
    }

    @NonNull
    public String[] getRecipes() {
        return recipes;
    }

    public void setCurrentRecipe(@NonNull String currentRecipe) {
        // Membership is a linear, case-sensitive equals check over the recipe array.
        if (Arrays.asList(recipes).contains(currentRecipe)) {
            this.currentRecipe = currentRecipe;
        } else {
            throw new IllegalArgumentException("Recipe \"" + currentRecipe + "\" to be set as current is not in the array of available recipes");
        }
    }

    /**
     * Ignores values outside the recipe list and leaves the current recipe unchanged.
     */
    public void setCurrentRecipeSafe(@NonNull String currentRecipe) {
        if (Arrays.asList(recipes).contains(currentRecipe)) {
            this.currentRecipe = currentRecipe;
        }
    }

}
