/*
 * Holds one configurator reply decoded with Gson: each annotated field takes the JSON key named in
 * its @SerializedName, and most getters hand those values back unchanged. Two methods do more.
 * getTotalPrice digs the "totalWithOptions" entry out of the loosely typed tmv map.
 * getAllFeatureCategories regroups the features map into lists per category, naming color
 * categories from a COLOR_TYPE attribute and option categories from an OPTION_CATEGORY attribute.
 * The two simplified maps have no JSON key annotation and stay null until callers fill them
 * through their setters, and isValid treats the reply as good only when it carries no error
 * message.
 */
package com.quanemex.api.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConfiguratorResponse {

    /**
     * Returns the same tag this class writes its debug logs under.
     */
    public static String getTag() {
        return TAG;
    }

    private static final String TAG = "ConfiguratorResponse";

    @SerializedName("errorMessage")
    private String mError;

    /**
     * Untyped map, so nested values come back as whatever the JSON parser built for them;
     * getTotalPrice casts one of them.
     */
    @SerializedName("tmv")
    private Map<String, Object> mTMV;

    @SerializedName("furtherRemovals")
    private List<String> mFurtherRemovals;

    @SerializedName("furtherAdditions")
    private List<String> mFurtherAdditions;

    @SerializedName("excludedItems")
    private List<String> mExcludedItems;

    @SerializedName("requiredItems")
    private List<String> mRequiredItems;

    @SerializedName("includedItems")
    private List<String> mIncludedItems;

    /**
     * Source for getAllFeatureCategories, where each value's equipment type decides which
     * category, if any, it joins.
     */
    @SerializedName("featuresMap")
    private Map<String, Feature> mFeaturesMap;

    @SerializedName("name")
    private Map<String, String> mNames;

    @SerializedName("selectedOption")
    private String mSelectedOption;

    @SerializedName("currentOptions")
    private List<String> mCurrentOptions;

    @SerializedName("deselectedOption")
    private String mDeselectedOption;

    @SerializedName("id")
    private String mId;

    private Map<String, ArrayList<Feature>> mSimplifiedFeaturesMap;
    /**
     * Same as the features map above: assigned by setSimplifiedColorsMap, null until then.
     */
    private Map<String, ArrayList<Feature>> mSimplifiedColorsMap;

    /**
     * Returns null when tmv or its "totalWithOptions" key is absent. Generics are erased, so the
     * cast checks only that the value is a Map; entries that are not Double fail later, when the
     * caller reads them.
     */
    public Map<String, Double> getTotalPrice() {
        if (mTMV != null) {
            return (Map<String, Double>) mTMV.get("totalWithOptions");
        }
        return null;
    }

    /**
     * Builds a fresh map from category name to features on every call and leaves mFeaturesMap
     * untouched; with no features it returns an empty map. Features whose equipment type is
     * neither "color" nor "option" (compared ignoring case) are skipped, and list order follows
     * the order of mFeaturesMap's key set.
     */
    public HashMap<String, ArrayList<Feature>> getAllFeatureCategories() {
        HashMap<String, ArrayList<Feature>> hashMap = new HashMap<>();
        if (mFeaturesMap != null) {
            for (String key : mFeaturesMap.keySet()) {
                Feature feature = mFeaturesMap.get(key);
                String name = feature.getName();
                Log.d(TAG, "found feature: " + name);
                Map<String, AttributeGroup> attributeGroups = feature.getAttributeGroups();

                // Color features are filed under a title derived from their COLOR_TYPE attribute;
                // a feature without that group is left out silently.
                if ("color".equalsIgnoreCase(feature.getEquipmentType())) {
                    AttributeGroup colorTypeAttrGroup = attributeGroups.get("COLOR_TYPE");
                    if (colorTypeAttrGroup != null) {
                        OptionInfo colorTypeOption = colorTypeAttrGroup.getAttributes().get("COLOR_TYPE");
                        String value = colorTypeOption.getValue();

                        // Capitalize string.
                        value = value.toLowerCase(Locale.US);
                        value = Character.toUpperCase(value.charAt(0)) + value.substring(1);
                        value = value + " Color";
                        Log.d(TAG, String.format(Locale.US, "Found category (%s) for option (%s)", value, name));
                        // Reuses the list already built for this category or starts a new one.
                        // Putting it back is what stores a new list, and it does no harm for an
                        // existing one.
                        ArrayList<Feature> list = hashMap.get(value);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(feature);
                        hashMap.put(value, list);
                    }
                } else if ("option".equalsIgnoreCase(feature.getEquipmentType())) {

                    // Option categories are used exactly as sent, without the capitalising and
                    // suffix that colors get.
                    AttributeGroup optionInfoGroup = attributeGroups.get("OPTION_INFO");
                    // A feature missing either the OPTION_INFO group or its OPTION_CATEGORY
                    // attribute joins no category and is only logged.
                    if (optionInfoGroup != null) {
                        OptionInfo optionCategory = optionInfoGroup.getAttributes().get("OPTION_CATEGORY");
                        if (optionCategory != null) {
                            String value = optionCategory.getValue();
                            Log.d(TAG, String.format(Locale.US, "Found category (%s) for option (%s)", value, name));
                            ArrayList<Feature> list = hashMap.get(value);
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(feature);
                            hashMap.put(value, list);
                        } else {
                            Log.d(TAG, String.format(Locale.US, "No category for option (%s)", name));
                        }
                    } else {
                        Log.d(TAG, String.format(Locale.US, "No optionInfoGroup for option (%s)", name));
                    }
                }
            }
        }
        return hashMap;
    }

    public String getError() {
        return mError;
    }

    public Map<String, Object> getTMV() {
        return mTMV;
    }

    public List<String> getFurtherRemovals() {
        return mFurtherRemovals;
    }

    public List<String> getFurtherAdditions() {
        return mFurtherAdditions;
    }

    public List<String> getExcludedItems() {
        return mExcludedItems;
    }

    public List<String> getRequiredItems() {
        return mRequiredItems;
    }

    public List<String> getIncludedItems() {
        return mIncludedItems;
    }

    public Map<String, Feature> getFeaturesMap() {
        return mFeaturesMap;
    }

    public Map<String, String> getNames() {
        return mNames;
    }

    public String getSelectedOption() {
        return mSelectedOption;
    }

    public List<String> getCurrentOptions() {
        return mCurrentOptions;
    }

    public String getDeselectedOption() {
        return mDeselectedOption;
    }

    public String getId() {
        return mId;
    }

    public Map<String, ArrayList<Feature>> getSimplifiedFeaturesMap() {
        return mSimplifiedFeaturesMap;
    }

    public Map<String, ArrayList<Feature>> getSimplifiedColorsMap() {
        return mSimplifiedColorsMap;
    }

    /**
     * True when errorMessage was absent, null or an empty string. Any non-empty message, even one
     * of only spaces, makes the reply invalid.
     */
    public boolean isValid() {
        return TextUtils.isEmpty(mError);
    }


    /**
     * One configurable item. Its equipment type and attribute groups decide where
     * getAllFeatureCategories files it. As a non-static inner class, each instance is bound to an
     * enclosing ConfiguratorResponse.
     */
    public class Feature {
        @SerializedName("id")
        private String mId;

        @SerializedName("name")
        private String mName;

        @SerializedName("styleId")
        private String mStyleId;

        @SerializedName("price")
        private Price mPrice;

        @SerializedName("endDate")
        private String mEndDate;

        @SerializedName("startDate")
        private String mStartDate;

        @SerializedName("modelYearId")
        private String mModelYearId;

        @SerializedName("equipmentClass")
        private String mEquipmentClass;

        @SerializedName("equipmentType")
        private String mEquipmentType;

        @SerializedName("equipmentAvailability")
        private String mEquipmentAvailability;

        /**
         * Keyed by group name; getAllFeatureCategories looks up the "COLOR_TYPE" and "OPTION_INFO"
         * entries.
         */
        @SerializedName("attributeGroups")
        private Map<String, AttributeGroup> mAttributeGroups;

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getStyleId() {
            return mStyleId;
        }

        public Price getPrice() {
            return mPrice;
        }

        public String getEndDate() {
            return mEndDate;
        }

        public String getStartDate() {
            return mStartDate;
        }

        public String getModelYearId() {
            return mModelYearId;
        }

        public String getEquipmentClass() {
            return mEquipmentClass;
        }

        public String getEquipmentType() {
            return mEquipmentType;
        }

        public String getEquipmentAvailability() {
            return mEquipmentAvailability;
        }

        public Map<String, AttributeGroup> getAttributeGroups() {
            return mAttributeGroups;
        }

        public void setAttributeGroups(Map<String, AttributeGroup> attributeGroups) {
            this.mAttributeGroups = attributeGroups;
        }
    }


    /**
     * Base MSRP and invoice arrive as strings, so callers must parse them before doing arithmetic.
     * estimateTmv is a primitive and reads false when its key is absent.
     */
    public class Price {
        @SerializedName("baseMSRP")
        private String mBaseMSRP;

        @SerializedName("baseInvoice")
        private String mBaseInvoice;

        @SerializedName("estimateTmv")
        private boolean mEstimateTmv;

        public String getBaseMSRP() {
            return mBaseMSRP;
        }

        public String getBaseInvoice() {
            return mBaseInvoice;
        }

        public boolean isEstimateTmv() {
            return mEstimateTmv;
        }
    }


    /**
     * Its attribute map is keyed by attribute name, such as "COLOR_TYPE" or "OPTION_CATEGORY",
     * which getAllFeatureCategories reads.
     */
    public class AttributeGroup {
        @SerializedName("attributes")
        private Map<String, OptionInfo> mAttributes;

        @SerializedName("id")
        private String mId;

        @SerializedName("name")
        private String mName;

        public Map<String, OptionInfo> getAttributes() {
            return mAttributes;
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public void setAttributes(Map<String, OptionInfo> attributes) {
            this.mAttributes = attributes;
        }
    }

    /**
     * Its value string becomes the category name in getAllFeatureCategories, so rewriting it
     * through setValue moves the feature to another category on the next call.
     */
    public class OptionInfo {
        @SerializedName("id")
        private String mId;

        @SerializedName("name")
        private String mName;

        @SerializedName("value")
        private String mValue;

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getValue() {
            return mValue;
        }

        public void setValue(String value) {
            this.mValue = value;
        }
    }

    /**
     * Stores the caller's map reference as is; getSimplifiedColorsMap returns that same object.
     */
    public void setSimplifiedColorsMap(Map<String, ArrayList<Feature>> map) {
        mSimplifiedColorsMap = map;
    }

    public void setSimplifiedFeaturesMap(Map<String, ArrayList<Feature>> map) {
        mSimplifiedFeaturesMap = map;
    }
}
