/*
 * Holds a process-wide registry of campaigns, each with a fixed set of recipes and a current one,
 * and refreshes the current recipes from the server. updateRecipes sends one GetWtfRecipeRequest
 * per campaign through the Messenger and arms a shared counter. A Messenger listener, registered
 * in the constructor, handles each reply: it stores the recipe and decrements the counter. When
 * the counter reaches zero, the finished listener hears success or error and applyRecipes runs.
 * Queries look up campaigns by name, and strict lookups throw IllegalArgumentException for
 * unregistered names.
 */
package com.quanemex.ui.wtf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.MessengerListenerAdapter;
import com.quanemex.api.model.RecipeResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.GetWtfRecipeRequest;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AbTestingManager {

    /**
     * Static, so every instance reads and writes the same campaigns; keyed by campaign name, and
     * re-registering a name replaces the earlier entry.
     */
    private static final Map<String, Campaign> CAMPAIGNS = new HashMap<>();
    /**
     * Counts replies still outstanding in the current update; it is set to the campaign count when
     * an update starts.
     */
    private static AtomicInteger requestCounter = new AtomicInteger();

    /**
     * Set by the force-update entry points and cleared when an update completes.
     */
    private static volatile boolean isForce = false;
    private static volatile boolean isError = false;

    /**
     * Called after each successful recipe reply, not once per update; it is cleared when the
     * update completes.
     */
    private OnRecipesUpdateListener mListener;
    private OnRecipesUpdateFinishedListener recipesUpdateFinishedListener;

    /**
     * Holds the update's start time until trackUpdateTime overwrites it with the elapsed
     * milliseconds.
     */
    private static volatile long sUpdateStartedTime;

    private final Messenger messenger;

    public AbTestingManager(Messenger messenger) {
        this(messenger, true);
    }

    /**
     * When set, isChallengerRecipe reports false for every campaign, whatever recipe is stored.
     */
    private boolean isControlForce = false;

    public void setControlForce() {
        this.isControlForce = true;
    }

    /**
     * The Messenger callbacks are registered even when campaign registration is skipped, so
     * replies to recipe requests are still counted.
     */
    public AbTestingManager(Messenger messenger, boolean shouldRegisterCampaigns) {
        this.messenger = messenger;
        if (shouldRegisterCampaigns) {
            registerAvailableCampaigns();
        }
        registerMessengerCallbacks();
    }

    private void registerAvailableCampaigns() {
    }

    /**
     * Strict variant: an unknown campaign or a recipe outside the campaign's list throws, and
     * success triggers applyRecipes.
     */
    void setCurrentRecipe(@NonNull String campaignName, @NonNull String recipeValue) {
        if (CAMPAIGNS.containsKey(campaignName)) {
            CAMPAIGNS.get(campaignName).setCurrentRecipe(recipeValue);
            applyRecipes();
        } else {
            throw new IllegalArgumentException("Campaign with name: " + campaignName + " is not registered");
        }
    }

    /**
     * Lenient variant used for server replies: unknown campaigns and unlisted recipes are ignored
     * silently, and applyRecipes is not called here.
     */
    void setCurrentRecipeSafe(@NonNull String campaignName, @NonNull String recipeValue) {
        Campaign campaign = CAMPAIGNS.get(campaignName);
        if (campaign != null) {
            campaign.setCurrentRecipeSafe(recipeValue);
        }
    }

    /**
     * The match ignores case, so "B" matches a stored "b"; an unregistered campaign yields false
     * rather than an exception.
     */
    public boolean isChallengerRecipe(@NonNull String campaignName, @NonNull String challengerRecipeName) {
        if (isControlForce) return false;
        if (CAMPAIGNS.containsKey(campaignName)) {
            String currentRecipe = getCurrentRecipe(campaignName);
            if (challengerRecipeName.equalsIgnoreCase(currentRecipe)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The default must be one of the recipes, because the Campaign constructor validates it and
     * throws otherwise.
     */
    void registerCampaign(String name, String defaultValue, String... recipes) {
        Campaign campaignData = new Campaign(name, defaultValue, recipes);
        CAMPAIGNS.put(name, campaignData);
    }

    /**
     * Only submits the request; the reply arrives through the listener added in
     * registerMessengerCallbacks.
     */
    void updateRecipe(Campaign campaign) {
        messenger.submit(new GetWtfRecipeRequest(campaign.getCampaignName()));
    }

    public void updateRecipes() {
        updateRecipes(null, null);
    }

    public void updateRecipesForce() {
        isForce = true;
        updateRecipes();
    }

    public void updateRecipesForce(@Nullable OnRecipesUpdateListener listener) {
        isForce = true;
        mListener = listener;
        updateRecipes(listener, null);
    }

    /**
     * Both listeners are replaced on every call, so a second update started before the first
     * finishes takes over the callbacks. With no campaigns registered, no request is sent and
     * neither listener is ever called.
     */
    public void updateRecipes(@Nullable OnRecipesUpdateListener listener, @Nullable OnRecipesUpdateFinishedListener finishedListener) {
        mListener = listener;
        recipesUpdateFinishedListener = finishedListener;
        onUpdateStarted();
        for (Campaign c : CAMPAIGNS.values()) {
            updateRecipe(c);
        }
    }

    private void onUpdateStarted() {
        sUpdateStartedTime = System.currentTimeMillis();
        isError = false;
        // With three campaigns the counter starts at 3; each reply, success or failure, takes it
        // down by one.
        requestCounter.set(CAMPAIGNS.size());
    }

    /**
     * One failure marks the whole update as failed: isError stays true until the next update
     * starts.
     */
    private void onUpdateRecipeFinished(boolean success) {
        if (!success) {
            isError = true;
        }
        requestCounter.getAndDecrement();
        // Example: with 3 campaigns the counter goes 3, 2, 1, 0, and only the reply that brings it
        // to 0 completes the update.
        if (requestCounter.get() == 0) {
            onRecipesUpdated();
        }
    }

    private void onRecipesUpdated() {
        trackUpdateTime();
        isForce = false;
        // Both listeners are cleared, so late callbacks from this update reach no one.
        mListener = null;
        if (recipesUpdateFinishedListener != null) {
            if (isError) {
                recipesUpdateFinishedListener.onRecipesUpdateFinishedWithError();
            } else {
                recipesUpdateFinishedListener.onRecipesUpdateFinished();
            }
        }
        recipesUpdateFinishedListener = null;
        applyRecipes();
    }

    public void applyRecipes() {
    }

    private void registerMessengerCallbacks() {
        messenger.addListener(new MessengerListenerAdapter() {
            @Override
            public void onError(BaseRequest request, VolleyError error) {
                if (request instanceof GetWtfRecipeRequest) {
                    onUpdateRecipeFinished(false);
                }
            }

            @Override
            public void onSuccess(BaseRequest request, Object data) {
                // Replies whose data is not a RecipeResponse are ignored entirely and do not
                // decrement the counter.
                if (request instanceof GetWtfRecipeRequest && data instanceof RecipeResponse) {
                    RecipeResponse response = (RecipeResponse) data;
                    GetWtfRecipeRequest getWtfRecipeRequest = (GetWtfRecipeRequest) request;
                    // Uses the campaign name carried by the request, since the response only holds
                    // the recipe value.
                    setCurrentRecipeSafe(getWtfRecipeRequest.getCampaignName(), response.getRecipe());
                    if (mListener != null) {
                        mListener.onRecipesUpdated();
                    }
                    onUpdateRecipeFinished(true);
                }
            }
        });
    }

    public void cancelAllRequests() {
        messenger.cancelAllRequests();
    }

    /**
     * Replaces the start time with the duration, e.g. a start at 1000 ms and a finish at 1800 ms
     * leaves 800 in the field.
     */
    private void trackUpdateTime() {
        long duration = System.currentTimeMillis() - sUpdateStartedTime;
        sUpdateStartedTime = duration;
    }

    @NonNull
    public String getCurrentRecipe(@NonNull String campaignName) {
        if (CAMPAIGNS.containsKey(campaignName)) {
            return CAMPAIGNS.get(campaignName).getCurrentRecipe();
        } else {
            throw new IllegalArgumentException("Campaign with name: " + campaignName + " is not registered");
        }
    }

    /**
     * Builds a campaign-name to current-recipe map, e.g. {"checkout": "b"}; it is a new map each
     * call, so callers may modify it.
     */
    @NonNull
    public Map<String, String> getAnalyticsData() {
        Map<String, String> data = new HashMap<>();
        for (Campaign campaign : CAMPAIGNS.values()) {
            data.put(campaign.getCampaignName(), campaign.getCurrentRecipe());
        }
        return data;
    }

    /**
     * Returns a new list on each call, so clearing or filling it does not change the registry.
     */
    @NonNull
    public List<Campaign> getCampaigns() {
        return Lists.newArrayList(CAMPAIGNS.values());
    }

    /**
     * Returns the campaign's own array, not a copy.
     */
    @NonNull
    public String[] getRecipes(String campaignName) {
        if (CAMPAIGNS.containsKey(campaignName)) {
            return CAMPAIGNS.get(campaignName).getRecipes();
        }
        throw new IllegalArgumentException("Campaign with name: " + campaignName + " is not registered");
    }



    public interface OnRecipesUpdateListener {
        void onRecipesUpdated();
    }

    public interface OnRecipesUpdateFinishedListener {
        void onRecipesUpdateFinished();

        void onRecipesUpdateFinishedWithError();
    }

}
