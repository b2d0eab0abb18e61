/*
 * Models the car finder reply that Gson fills from JSON: a result count, a Facets block and a list
 * of Vehicle entries. Each facet is a list of SearchParam value and count pairs. The facets use
 * the same key names that the car finder requests put into their breadcrumb. Vehicle holds one
 * listing and can pass between Android components by Parcel or by Java serialization. For Parcel,
 * the write order and the read order must match field for field.
 */
package com.quanemex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CarFinderInflateResponse {

    /**
     * Server-reported total, kept in a field separate from resultsList; it stays 0 when the key is
     * absent, since Gson leaves missing fields at their defaults.
     */
    @SerializedName("resultsCount")
    private int mResultsCount;

    @SerializedName("facets")
    private Facets mFacets;

    @SerializedName("resultsList")
    private List<Vehicle> mResultsList;

    public int getResultsCount() {
        return mResultsCount;
    }

    /**
     * Null when the reply carries no facets object.
     */
    public Facets getFacets() {
        return mFacets;
    }

    public List<Vehicle> getResultsList() {
        return mResultsList;
    }

    /**
     * Facet lists for the finder filters; any list is null when its key is missing from the reply.
     */
    public static class Facets {
        @SerializedName("make")
        private List<SearchParam> mMake;
        @SerializedName("model")
        private List<SearchParam> mModel;
        @SerializedName("features")
        private List<SearchParam> mFeatures;
        @SerializedName("baseCylinder")
        private List<SearchParam> mBaseCylinder;
        @SerializedName("baseTransmissionType")
        private List<SearchParam> mBaseTransmissionType;
        /**
         * The JSON key is the plural mpgRanges, while the field and getter use the singular name.
         */
        @SerializedName("mpgRanges")
        private List<SearchParam> mMPGRange;
        @SerializedName("type")
        private List<SearchParam> mType;
        /**
         * Filled from the price key but exposed as getBasePrice.
         */
        @SerializedName("price")
        private List<SearchParam> mBasePrice;
        @SerializedName("year")
        private List<SearchParam> mYear;

        public List<SearchParam> getBaseCylinder() {
            return mBaseCylinder;
        }

        public List<SearchParam> getModel() {
            return mModel;
        }

        public List<SearchParam> getMPGRange() {
            return mMPGRange;
        }

        public List<SearchParam> getFeatures() {
            return mFeatures;
        }

        public List<SearchParam> getYear() {
            return mYear;
        }

        public List<SearchParam> getBaseTransmissionType() {
            return mBaseTransmissionType;
        }

        public List<SearchParam> getType() {
            return mType;
        }

        public List<SearchParam> getBasePrice() {
            return mBasePrice;
        }

        public List<SearchParam> getMake() {
            return mMake;
        }
    }

    /**
     * One facet option: the value string and the count the server sends with it. The setters let
     * callers build or adjust entries outside Gson.
     */
    public static class SearchParam {
        @SerializedName("count")
        private int mCount;

        @SerializedName("value")
        private String mValue;

        public String getValue() {
            return mValue;
        }

        public void setValue(String pValue) {
            mValue = pValue;
        }

        public int getCount() {
            return mCount;
        }

        public void setCount(int pCount) {
            mCount = pCount;
        }
    }

    public static class Vehicle implements Parcelable,Serializable {

        private int styleId;
        private int  year;
        private String make;
        private String  niceMake;
        private String  model;
        private String  niceModel;
        private String  subModel;
        private String  subType;
        private int  msrp;
        private int  highwayMpg;
        private int  cityMpg;
        private float  consumerRating;
        private String  title;
        private String  thumbnail;
        private String  topRecommended;
        private String  publicationState;

        /**
         * The Parcel constructor is private, so this no-argument constructor is the only way
         * outside the class to create an empty instance.
         */
        public Vehicle() {
        }

        public int getStyleId() {
            return styleId;
        }

        public int getYear() {
            return year;
        }

        public String getMake() {
            return make;
        }

        public String getNiceMake() {
            return niceMake;
        }

        public String getModel() {
            return model;
        }

        public String getNiceModel() {
            return niceModel;
        }

        public String getSubModel() {
            return subModel;
        }

        public String getSubType() {
            return subType;
        }

        public int getMsrp() {
            return msrp;
        }

        public int getHighwayMpg() {
            return highwayMpg;
        }

        public int getCityMpg() {
            return cityMpg;
        }

        public float getConsumerRating() {
            return consumerRating;
        }

        public String getTitle() {
            return title;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTopRecommended() {
            return topRecommended;
        }

        public String getPublicationState() {
            return publicationState;
        }

        /**
         * Converts publicationState through VehiclePSS.fromStringDefaultUsed on each call; the
         * result is not stored.
         */
        public VehiclePSS getPssDefaultUsed() {
            return VehiclePSS.fromStringDefaultUsed(publicationState);
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all sixteen fields in declaration order. The private Parcel constructor reads
         * them back in the same order, so adding, removing or reordering a field must change both
         * together or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.styleId);
            dest.writeInt(this.year);
            dest.writeString(this.make);
            dest.writeString(this.niceMake);
            dest.writeString(this.model);
            dest.writeString(this.niceModel);
            dest.writeString(this.subModel);
            dest.writeString(this.subType);
            dest.writeInt(this.msrp);
            dest.writeInt(this.highwayMpg);
            dest.writeInt(this.cityMpg);
            dest.writeFloat(this.consumerRating);
            dest.writeString(this.title);
            dest.writeString(this.thumbnail);
            dest.writeString(this.topRecommended);
            dest.writeString(this.publicationState);
        }

        /**
         * Mirror of writeToParcel: each read must match the type and position of its write. For
         * example, consumerRating is the twelfth value and is read as a float.
         */
        private Vehicle(Parcel in) {
            this.styleId = in.readInt();
            this.year = in.readInt();
            this.make = in.readString();
            this.niceMake = in.readString();
            this.model = in.readString();
            this.niceModel = in.readString();
            this.subModel = in.readString();
            this.subType = in.readString();
            this.msrp = in.readInt();
            this.highwayMpg = in.readInt();
            this.cityMpg = in.readInt();
            this.consumerRating = in.readFloat();
            this.title = in.readString();
            this.thumbnail = in.readString();
            this.topRecommended = in.readString();
            this.publicationState = in.readString();
        }

        /**
         * Parcelable requires this so Android can rebuild Vehicle objects and arrays from a
         * Parcel.
         */
        public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
            public Vehicle createFromParcel(Parcel source) {
                return new Vehicle(source);
            }

            public Vehicle[] newArray(int size) {
                return new Vehicle[size];
            }
        };
    }
}
