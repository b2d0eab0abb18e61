/*
 * Gson fills the recipe field from the JSON key "url"; read-only.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class RecipeResponse {

    @SerializedName("url")
    private String recipe;

    public String getRecipe() {
        return recipe;
    }
}
