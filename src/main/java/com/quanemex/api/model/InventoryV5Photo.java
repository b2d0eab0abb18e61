/*
 * Maps the photo part of an inventory result from JSON: a default photo and a wrapper holding the
 * list of large vehicle photo URLs. Both levels are nullable, so reaching a URL means checking
 * getPhotoUrls and then getLargeVehiclePhotoUrls for null.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class InventoryV5Photo {
    @Nullable
    @SerializedName("defaultPhoto")
    private InventoryV5DefaultPhoto defaultPhoto;

    @Nullable
    @SerializedName("photoUrls")
    private PhotoUrlsV5 photoUrls;

    @Nullable
    public final InventoryV5DefaultPhoto getDefaultPhoto() {
        return this.defaultPhoto;
    }

    public final void setDefaultPhoto(@Nullable InventoryV5DefaultPhoto defaultPhoto) {
        this.defaultPhoto = defaultPhoto;
    }

    @Nullable
    public final PhotoUrlsV5 getPhotoUrls() {
        return this.photoUrls;
    }

    public final void setPhotoUrls(@Nullable PhotoUrlsV5 photoUrls) {
        this.photoUrls = photoUrls;
    }

    /**
     * Only wraps the large photo list; an absent largeVehiclePhotoUrls key leaves the list null
     * rather than empty.
     */
    public static final class PhotoUrlsV5 {
        @Nullable
        @SerializedName("largeVehiclePhotoUrls")
        private List<PhotoUrlV5> largeVehiclePhotoUrls;

        @Nullable
        public final List<PhotoUrlV5> getLargeVehiclePhotoUrls() {
            return this.largeVehiclePhotoUrls;
        }

        public final void setLargeVehiclePhotoUrls(@Nullable List<PhotoUrlV5> largeVehiclePhotoUrls) {
            this.largeVehiclePhotoUrls = largeVehiclePhotoUrls;
        }
    }
}
