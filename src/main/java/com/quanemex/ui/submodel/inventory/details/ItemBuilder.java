/*
 * Turns a two-level map of title to body to feature lines into a flat list of header, feature and
 * divider items for StandardFeaturesAdapter, in the order addItem is called.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemBuilder {

    Map<String, ? extends Map<String, List<String>>> features = new HashMap<>();
    List<StandardFeaturesAdapter.Item> result = new ArrayList<>();

    public ItemBuilder(Map<String, ? extends Map<String, List<String>>> features) {
        this.features = features;
    }

    /**
     * Appends three items only when both keys exist, otherwise does nothing; lines are joined by
     * newline, so ["A", "B"] gives "A\nB".
     */
    public ItemBuilder addItem(String title, String body) {
        if (features.containsKey(title) && features.get(title).containsKey(body)) {
            result.add(new StandardFeaturesAdapter.HeaderItem(body));
            String feature = TextUtils.join("\n", features.get(title).get(body));
            result.add(new StandardFeaturesAdapter.FeatureItem(feature));
            result.add(new StandardFeaturesAdapter.DividerItem());
        }
            return this;
    }

    /**
     * Returns the accumulating list itself, so later addItem calls still change it.
     */
    public List<StandardFeaturesAdapter.Item> build() {
        return result;
    }

}
