/*
 * Holds one sub-model for display, built by Gson from JSON, by fromSubmodelDetailResponse from a
 * detail response, or by CREATOR from a Parcel. The factory copies identity fields, takes price
 * and mileage from the style matching the default style id, and copies the photo names. getPhoto
 * chooses a photo by the rating number inside each file name, and getLargePhoto supplies that
 * rating from app resources reached through Dagger. equals and hashCode use the make plus the name
 * returned by getSubModelName, which rewrites the stored name in place. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.quanemex.api.model;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.util.NiceName;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class Submodel implements Parcelable {

    @SerializedName("averageRating")
    private double mAverageRating;

    @SerializedName("cpo")
    private double mCpo;

    @SerializedName("epa-city-mpg")
    private int mEpaCityMpg;

    @SerializedName("epa-combined-mpg")
    private int mEpaCombinedMpg;

    @SerializedName("epa-highway-mpg")
    private int mEpaHighwayMpg;

    @SerializedName("lowestMSRP")
    private double mLowestMSRP;

    @SerializedName("make")
    private String mMake;

    @SerializedName("model")
    private String mModel;

    @SerializedName("modelNiceId")
    private String mModelNiceId;

    @SerializedName("subModel")
    private String mSubModel;

    @SerializedName("subModelId")
    private String mSubModelId;

    @SerializedName("subModelName")
    private String mSubModelName;

    @SerializedName("usedTmv")
    private double mUsedTmv;

    @SerializedName("usedTmvRetail")
    private double mUsedTmvRetail;

    @SerializedName("year")
    private int mYear;

    /**
     * With Gson's default naming these unannotated fields are read from keys equal to their field
     * names.
     */
    private List<String> photos;
    /**
     * Starts at -1 rather than 0, so a count that was never set can be told apart from a count of
     * zero.
     */
    private int mNearbyListings = -1;
    private String publicationState;
    private List<Style> styles;

    /**
     * Turns the int sub-model id into text, e.g. 401 becomes "401". When no style matches the
     * default id, price and mileage stay at zero.
     */
    public static Submodel fromSubmodelDetailResponse(SubmodelDetailResponse response, String fallbackTrim) {
        Submodel submodel = new Submodel();
        submodel.setMake(response.getMake());
        submodel.setModel(response.getModel());
        submodel.setYear(response.getYear());
        submodel.setSubmodel(response.getSubModel());
        submodel.setSubmodelId(String.valueOf(response.getSubModelId()));
        submodel.setSubmodelName(response.getSubModelName());
        submodel.setModelNiceId(response.getModelNiceId());

        Style defaultStyle = getDefaultStyle(response);
        if (defaultStyle != null) {
            submodel.setLowestMSRP(defaultStyle.getMsrp());
            // Used TMV and CPO are set to 0.0 here rather than taken from the style.
            submodel.setUsedTmv(0.0);
            submodel.setUsedTmvRetail(defaultStyle.getUsedTmvRetail());
            submodel.setCpo(0.0);
            // Integer.valueOf parses the style's mileage text, e.g. "27" gives 27, while null or
            // "27.5" throws NumberFormatException out of this factory.
            submodel.setEpaCombinedMpg(Integer.valueOf(defaultStyle.getCombinedMpg()));
            submodel.setEpaCityMpg(Integer.valueOf(defaultStyle.getCityMpg()));
            submodel.setEpaHighwayMpg(Integer.valueOf(defaultStyle.getHighwayMpg()));
        }

        submodel.setPhotos(response.getPhotos());
        return submodel;
    }

    /**
     * Turns the int default id into decimal text and compares it with each style id, e.g. 12
     * matches "12". Returns the first match, or null when none matches or the list is empty.
     */
    private static Style getDefaultStyle(SubmodelDetailResponse response) {
        String id = String.valueOf(response.getDefaultStyleId());
        for (Style style : response.getStyles()) {
            if (id.equals(style.getStyleId())) {
                return style;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so no separate null check is needed.
        if (!(o instanceof Submodel))
            return false;

        Submodel submodel = (Submodel) o;
        // Both sides go through getSubModelName, which strips the make first, so a stored "Honda
        // Civic" and a stored "Civic" are equal when both makes are "Honda".
        return new EqualsBuilder().append(getSubModelName(), submodel.getSubModelName()).append(getMake(), submodel.getMake()).isEquals();
    }

    /**
     * The hash uses make and the sub-model name as returned by getSubModelName, matching equals.
     */
    @Override
    public int hashCode() {
        int result = mMake != null ? mMake.hashCode() : 0;
        String subModelName = getSubModelName();
        // Combines the make hash and the stripped-name hash as 31 * make + name, so objects that
        // equals accepts get the same value.
        result = 31 * result + (subModelName != null ? subModelName.hashCode() : 0);
        return result;
    }

    public double getAverageRating() {
        return mAverageRating;
    }

    public double getCpo() {
        return mCpo;
    }

    public int getEpaCityMpg() {
        return mEpaCityMpg;
    }

    public int getEpaCombinedMpg() {
        return mEpaCombinedMpg;
    }

    public int getEpaHighwayMpg() {
        return mEpaHighwayMpg;
    }

    public String getLargePhoto() {
        // The threshold comes from an integer resource read through the Application that Dagger
        // provides, so Dagger must be able to supply it before this is called.
        int photoQuality = Dagger.get(Application.class).getResources().getInteger(R.integer.submodel_large_photo_quality);
        return getPhoto(photoQuality);
    }

    public double getLowestMSRP() {
        return mLowestMSRP;
    }

    public String getMake() {
        return mMake;
    }

    public String getModel() {
        return mModel;
    }

    public String getModelNiceId() {
        // Derives the id from the model through NiceName when the stored one is null or empty, and
        // stores the result so that later calls and writeToParcel reuse it.
        if (mModelNiceId == null || mModelNiceId.isEmpty()) {
            mModelNiceId = NiceName.getNiceName(mModel);
        }
        return mModelNiceId;
    }

    public int getNearbyListings() {
        return mNearbyListings;
    }

    // Returns the last photo whose rating (the number between the last "_" and the last "." of its name)
    // does not exceed the given rating, or the first photo if none qualifies
    public String getPhoto(int photoRating) {
        if (photos == null || photos.isEmpty())
            return null;

        // The default is the first entry, even when that entry is null or its rating cannot be
        // parsed.
        String photo = photos.get(0);
        for (int i = 0; i < photos.size(); i++) {
            String tempPhoto = photos.get(i);
            if (tempPhoto != null) {
                try {
                    // Takes the text between the last "_" and the last ".", e.g. "car_400.jpg"
                    // yields 400. If that text is not a number, NumberFormatException is caught
                    // and the photo is skipped.
                    int tempRating = Integer.valueOf(tempPhoto.substring(tempPhoto.lastIndexOf("_") + 1, tempPhoto.lastIndexOf(".")));

                    // Stops at the first rating above the limit. Ratings 100, 300, 500 with a
                    // limit of 400 return the 300 photo, while ratings 500, 100 return the first
                    // entry.
                    if (tempRating <= photoRating) {
                        photo = tempPhoto;
                    } else if (tempRating > photoRating)
                        return photo;

                } catch (NumberFormatException nfe) {
                    // skip this photo and move to the next one
                }
            }
        }
        return photo;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getPublicationState() {
        return publicationState;
    }

    public List<Style> getStyles() {
        return styles;
    }

    public String getSubModel() {
        return mSubModel;
    }

    public String getSubModelId() {
        return mSubModelId;
    }

    /**
     * Rewrites the stored name on each call. replaceFirst treats the make as a regular expression,
     * removes its first match and trims the rest, e.g. "Honda Civic" with make "Honda" becomes
     * "Civic". The saved result is what equals, hashCode and writeToParcel see. A null make
     * together with a non-null name throws NullPointerException.
     */
    public String getSubModelName() {
        if (mSubModelName != null) {
            mSubModelName = mSubModelName.replaceFirst(mMake, "").trim();
        }

        return mSubModelName;
    }

    public double getUsedTmv() {
        return mUsedTmv;
    }

    public double getUsedTmvRetail() {
        return mUsedTmvRetail;
    }

    public int getYear() {
        return mYear;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values are read back by position, so this order must match createFromParcel
        // exactly. mUsedTmv and styles are not written, so they come back as 0.0 and null.
        dest.writeDouble(mAverageRating);
        dest.writeDouble(mCpo);
        dest.writeInt(mEpaCityMpg);
        dest.writeInt(mEpaCombinedMpg);
        dest.writeInt(mEpaHighwayMpg);
        dest.writeDouble(mLowestMSRP);
        dest.writeString(mMake);
        dest.writeString(mModel);
        dest.writeInt(mNearbyListings);
        dest.writeString(mSubModel);
        dest.writeString(mSubModelId);
        dest.writeString(mSubModelName);
        dest.writeDouble(mUsedTmvRetail);
        dest.writeInt(mYear);
        // createFromParcel reads this into a new ArrayList, so the restored list is a different
        // object from the one written here.
        dest.writeStringList(photos);
        dest.writeString(publicationState);
        dest.writeString(mModelNiceId);
    }

    public void setCpo(double cpo) {
        mCpo = cpo;
    }

    public void setEpaCityMpg(int epaCityMpg) {
        mEpaCityMpg = epaCityMpg;
    }

    public void setEpaCombinedMpg(int epaCombinedMpg) {
        mEpaCombinedMpg = epaCombinedMpg;
    }

    public void setEpaHighwayMpg(int epaHighwayMpg) {
        mEpaHighwayMpg = epaHighwayMpg;
    }

    public void setLowestMSRP(double lowestMSRP) {
        mLowestMSRP = lowestMSRP;
    }

    public void setMake(String make) {
        mMake = make;
    }

    public void setModel(String model) {
        mModel = model;
    }

    public void setModelNiceId(String modelNiceId) {
        mModelNiceId = modelNiceId;
    }

    public void setNearByListings(int nearbyListings) {
        mNearbyListings = nearbyListings;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPublicationState(String publicationState) {
        this.publicationState = publicationState;
    }

    public void setSubmodel(String subModel) {
        mSubModel = subModel;
    }

    public void setSubmodelId(String subModelId) {
        mSubModelId = subModelId;
    }

    public void setSubmodelName(String subModelName) {
        mSubModelName = subModelName;
    }

    public void setUsedTmv(double usedTmv) {
        mUsedTmv = usedTmv;
    }

    public void setUsedTmvRetail(double usedTmvRetail) {
        mUsedTmvRetail = usedTmvRetail;
    }

    public void setYear(int year) {
        mYear = year;
    }

    /**
     * Rebuilds through the no-arg constructor and assigns fields directly, so the sub-model name
     * is restored exactly as it was stored, already stripped if getSubModelName ran before
     * writing.
     */
    public static final Creator<Submodel> CREATOR = new Creator<Submodel>() {
        public Submodel createFromParcel(Parcel parcel) {
            Submodel submodel = new Submodel();
            submodel.mAverageRating = parcel.readDouble();
            submodel.mCpo = parcel.readDouble();
            submodel.mEpaCityMpg = parcel.readInt();
            submodel.mEpaCombinedMpg = parcel.readInt();
            submodel.mEpaHighwayMpg = parcel.readInt();
            submodel.mLowestMSRP = parcel.readDouble();
            submodel.mMake = parcel.readString();
            submodel.mModel = parcel.readString();
            submodel.mNearbyListings = parcel.readInt();
            submodel.mSubModel = parcel.readString();
            submodel.mSubModelId = parcel.readString();
            submodel.mSubModelName = parcel.readString();
            submodel.mUsedTmvRetail = parcel.readDouble();
            submodel.mYear = parcel.readInt();
            // readStringList fills an existing list, so a list must be created before it is
            // called.
            submodel.photos = new ArrayList<>();
            parcel.readStringList(submodel.photos);
            submodel.publicationState = parcel.readString();
            submodel.mModelNiceId = parcel.readString();
            return submodel;
        }

        // Used when Android needs an array of Submodels; every slot starts as null.
        public Submodel[] newArray(int i) {
            return new Submodel[i];
        }
    };
}
