package com.quanemex.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Gson-mapped media entry that is also Parcelable. equals and hashCode include photosSorted and
 * the order of mPhotos, and getPhoto(int) changes both, so the hash of an instance can change
 * after that call.
 */
public class SubmodelMediaResponse implements Parcelable{

    public static final String TYPE_COLOR = "COLOR";
    public static final String TYPE_EDITORIAL = "EDITORIAL";
    public static final String TYPE_PHOTOS = "PHOTOS";

    private boolean photosSorted = false;

    @SerializedName("photoSrcs")
    private ArrayList<String> mPhotos;

    @SerializedName("type")
    private String mType;

    @SerializedName("videoUrl")
    private String mVideoUrl;

    @SerializedName("authorNames")
    private ArrayList<String> mAuthorNames;

    @SerializedName("displayTitle")
    private String mDisplayTitle;

    @SerializedName("shotTypeAbbreviation")
    private String mShotTypeAbbreviation;

    @SerializedName("captionTranscript")
    private String mCaptionTranscript;

    /**
     * Throws if mPhotos is null or empty. Returns the first entry in the current order, which
     * getPhoto(int) may have re-sorted.
     */
    public String getPhoto() {
        return mPhotos.get(0);
    }

    /**
     * @param quality - max image quality. Quality value is set in the name of the photo. e.g.
     *  perspective_front-12.jpg -> quality value is 12
     *
     * @return an image with the highest quality that doesn't exceed the  {@param quality}
     */
    public String getPhoto(int quality) {
        // sort once by quality
        if (!photosSorted) {
            // Sorts mPhotos in place, ascending by quality, so a list passed to setPhotos or
            // obtained from getPhotos is reordered too. setPhotos clears the flag, so a list
            // assigned later is sorted on the next call.
            Collections.sort(mPhotos, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    Integer left = getQualityForPhoto(lhs);
                    Integer right = getQualityForPhoto(rhs);
                    return left.compareTo(right);
                }
            });
            photosSorted = true;
        }

        String selectedImage = null;
        // Relies on the ascending order. Each photo at or below the limit replaces the previous
        // pick, and the first one above it ends the scan. With qualities 6, 12 and 24 and a limit
        // of 15, the 12 photo is returned. Returns null when the list is empty or every photo
        // exceeds the limit.
        for (int i = 0, n = mPhotos.size(); i < n; i++) {
            String current = mPhotos.get(i);
            // photos whose quality can't be parsed are skipped
            try {
                int photoQuality = getQualityForPhoto(current);
                if (photoQuality <= quality) {
                    selectedImage = current;
                } else if (photoQuality > quality) {
                    break;
                }
            } catch (NumberFormatException e1) {
            }
        }
        return selectedImage;
    }

    /**
     * @param photo - image id from which we need extract quality. E.g. image name is perspective_front-12.jpg
     *              where '12' is quality value
     * @return quality value of input image
     */
    private int getQualityForPhoto(String photo) {
        // Returns 0 for null, for names with no dot or no separator, and for text that isNumber
        // rejects. Such photos sort first and pass any limit of 0 or more. The text after the
        // later of the last underscore and the last dash is read: "front_12.jpg", "front-12.jpg"
        // and "perspective_front-12.jpg" all give 12.
        int qualityValue = 0;
        if (photo != null && photo.contains(".")) {
            int firstIndex;
            int lastIndex;
            if (photo.contains("_")) {
                firstIndex = Math.max(photo.lastIndexOf("_"), photo.lastIndexOf("-")) + 1;
                lastIndex = photo.lastIndexOf(".");
            } else if (photo.contains("-")) {
                firstIndex = photo.lastIndexOf("-") + 1;
                lastIndex = photo.lastIndexOf(".");
            } else {
                return qualityValue;
            }
            // Guards against a separator after the last dot, e.g. "a.b_c", which would make
            // substring throw.
            if (firstIndex <= lastIndex) {
                String qualityString = photo.substring(firstIndex, lastIndex);
                if (NumberUtils.isNumber(qualityString)) {
                    // isNumber also accepts forms such as "12.5" or digits beyond int range, and
                    // those make Integer.valueOf throw NumberFormatException. The loop in
                    // getPhoto(int) catches it. Inside the sort comparator it propagates out of
                    // getPhoto(int).
                    qualityValue = Integer.valueOf(qualityString);
                }
            }
        }
        return qualityValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SubmodelMediaResponse that = (SubmodelMediaResponse) o;

        if (photosSorted != that.photosSorted) return false;
        if (mPhotos != null ? !mPhotos.equals(that.mPhotos) : that.mPhotos != null) return false;
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
        if (mVideoUrl != null ? !mVideoUrl.equals(that.mVideoUrl) : that.mVideoUrl != null) return false;
        if (mDisplayTitle != null ? !mDisplayTitle.equals(that.mDisplayTitle) : that.mDisplayTitle != null) return false;
        if (mAuthorNames != null ? !mAuthorNames.equals(that.mAuthorNames) : that.mAuthorNames != null) return false;
        if (mCaptionTranscript != null ? !mCaptionTranscript.equals(that.mCaptionTranscript) : that.mCaptionTranscript != null) return false;
        return !(mShotTypeAbbreviation != null ? !mShotTypeAbbreviation.equals(that.mShotTypeAbbreviation) : that.mShotTypeAbbreviation != null);

    }

    public ArrayList<String> getAuthorNames() {
        return mAuthorNames;
    }

    public String getCaptionTranscript() {
        return mCaptionTranscript;
    }

    public String getDisplayTitle() {
        return mDisplayTitle;
    }

    public ArrayList<String> getPhotos() {
        return mPhotos;
    }

    public String getShotTypeAbbreviation() {
        return mShotTypeAbbreviation;
    }

    public String getType() {
        return mType;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    @Override
    public int hashCode() {
        int result = mPhotos != null ? mPhotos.hashCode() : 0;
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mVideoUrl != null ? mVideoUrl.hashCode() : 0);
        result = 31 * result + (mDisplayTitle != null ? mDisplayTitle.hashCode() : 0);
        result = 31 * result + (mAuthorNames != null ? mAuthorNames.hashCode() : 0);
        result = 31 * result + (mCaptionTranscript != null ? mCaptionTranscript.hashCode() : 0);
        result = 31 * result + (mShotTypeAbbreviation != null ? mShotTypeAbbreviation.hashCode() : 0);
        result = 31 * result + (photosSorted ? 1 : 0);
        return result;
    }

    public boolean isColorMedia() {
        return TYPE_COLOR.equalsIgnoreCase(mType);
    }

    /**
     * Matching ignores case, and EDITORIAL entries count as photos.
     */
    public boolean isPhotoMedia() {
        return TYPE_PHOTOS.equalsIgnoreCase(mType) || TYPE_EDITORIAL.equalsIgnoreCase(mType);
    }

    /**
     * A video is recognized by a non-null URL, whatever mType says.
     */
    public boolean isPhotoOrVideoMedia() {
        return mVideoUrl != null || isPhotoMedia();
    }

    public boolean isVideoMedia() {
        return mVideoUrl != null;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.mPhotos = photos;
        this.photosSorted = false;
    }

    public void setType(String type) {
        mType = type;
    }

    public static final Creator<SubmodelMediaResponse> CREATOR = new Creator<SubmodelMediaResponse>() {
        @Override
        public SubmodelMediaResponse createFromParcel(Parcel in) {
            // Must read fields in exactly the order writeToParcel writes them. photosSorted is not
            // parcelled, so a restored copy starts with it false and sorts again on its first
            // getPhoto(int).
            SubmodelMediaResponse result = new SubmodelMediaResponse();
            result.mAuthorNames = new ArrayList<String>();
            in.readStringList(result.mAuthorNames);
            result.mDisplayTitle = in.readString();
            result.mPhotos = new ArrayList<String>();
            in.readStringList(result.mPhotos);
            result.mType = in.readString();
            result.mVideoUrl = in.readString();
            result.mCaptionTranscript = in.readString();
            result.mShotTypeAbbreviation = in.readString();
            return result;
        }

        @Override
        public SubmodelMediaResponse[] newArray(int size) {
            return new SubmodelMediaResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match createFromParcel.
        dest.writeStringList(mAuthorNames);
        dest.writeString(mDisplayTitle);
        dest.writeStringList(mPhotos);
        dest.writeString(mType);
        dest.writeString(mVideoUrl);
        dest.writeString(mCaptionTranscript);
        dest.writeString(mShotTypeAbbreviation);
    }
}
