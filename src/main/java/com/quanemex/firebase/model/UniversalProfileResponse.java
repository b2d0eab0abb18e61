/*
 * Gson-mapped model of a JSON reply whose top-level "result" object carries one profile split into
 * identifiers, mobile devices, person, pii, vehicles, saved searches, intelligent messaging,
 * merged attributes and sync. Each @SerializedName ties a field to its JSON key, and Lombok
 * generates a getter and setter for every field. Every field is @Nullable because Gson leaves a
 * field null when its key is absent. UniversalProfileVins and UniversalProfileMakeModels wrap a
 * map and a list one level deeper.
 */
package com.quanemex.firebase.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.jetbrains.annotations.Nullable;

@Getter
@Setter
public final class UniversalProfileResponse {

    @Nullable
    @SerializedName(value = "result")
    private UniversalProfileResult result;

    @Getter
    @Setter
    public static final class UniversalProfileResult {

        @Nullable
        @SerializedName(value = "identifiers")
        private UniversalProfileIdentifiers identifiers;

        @Nullable
        @SerializedName(value = "mobileDevices")
        private List<UniversalProfileMobileDevice> mobileDevices;

        @Nullable
        @SerializedName(value = "person")
        private UniversalProfilePerson person;

        @Nullable
        @SerializedName(value = "pii")
        private UniversalProfilePII pii;

        /**
         * "vehicles" arrives as a JSON object wrapping the vins map, not as an array.
         */
        @Nullable
        @SerializedName(value = "vehicles")
        private UniversalProfileVins vehicles;

        @Nullable
        @SerializedName(value = "savedSearches")
        private List<SavedSearch> savedSearches;

        @Nullable
        @SerializedName(value = "intelligentMessaging")
        private UniversalProfileIntelligentMessaging intelligentMessaging;

        @Nullable
        @SerializedName(value = "mergedAttributes")
        private UniversalProfileMakeModels mergedAttributes;

        @Nullable
        @SerializedName(value = "sync")
        private UniversalProfileSync sync;
    }

    @Getter
    @Setter
    public static final class UniversalProfileVins {

        /**
         * Gson fills this from a JSON object: each property name becomes a map key and its value
         * becomes a UniversalProfileVIN.
         */
        @Nullable
        @SerializedName(value = "vins")
        private Map<String, UniversalProfileVIN> vins;
    }

    @Getter
    @Setter
    public static final class UniversalProfileMakeModels {

        @Nullable
        @SerializedName(value = "makeModels")
        private List<UniversalProfileMakeModel> makeModels;
    }
}
