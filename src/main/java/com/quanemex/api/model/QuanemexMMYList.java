/*
 * Models one make with its list of models from JSON, and makes sort among themselves by name
 * ignoring case. Models are sorted lazily: the first getModels call sorts the list in place by
 * model name lowercased in Locale.US, then sets mIsSorted so later calls skip the sort.
 */
package com.quanemex.api.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class QuanemexMMYList implements Comparable<QuanemexMMYList> {

    private static final String FIELD_MAKE      = "make";
    private static final String FIELD_MODELS    = "models";
    private static final String FIELD_NICENAME  = "niceName";

    @SerializedName(FIELD_MAKE)
    private String mMake;

    @SerializedName(FIELD_MODELS)
    private List<QuanemexMMYListModel> mModels;

    @SerializedName(FIELD_NICENAME)
    private String mNiceName;

    /**
     * Starts false, so the first getModels call on a new instance performs the sort.
     */
    private boolean mIsSorted = false;

        //-----------------------------------------------------------------
        //          Overide Methods
        //-----------------------------------------------------------------
    @Override
    public int compareTo(@NonNull QuanemexMMYList another) {

        // Lowercases with the default locale, unlike getModels, which uses Locale.US; a null make
        // on either side throws NullPointerException.
        return getMake().toLowerCase().compareTo(another.getMake().toLowerCase());

    }

        //-----------------------------------------------------------------
        //          Getters
        //-----------------------------------------------------------------
    public String getMake() {
        return mMake;
    }

    public List<QuanemexMMYListModel> getModels() {
        // Sorts the stored list itself, so any other holder of the same list sees the new order; a
        // null model name throws during the sort.
        if(!mIsSorted) {
            // Lazy load it so we only sort models when we actually need them.
            Collections.sort(mModels, new Comparator<QuanemexMMYListModel>() {
                @Override
                public int compare(QuanemexMMYListModel o1, QuanemexMMYListModel o2) {
                    return o1.getModel().toLowerCase(Locale.US)
                            .compareTo(o2.getModel().toLowerCase(Locale.US));
                }
            });
            mIsSorted = true;
        }
        // The same list object is returned, not a copy.
        return mModels;
    }

    public String getNiceName() {
        return mNiceName;
    }

        //-----------------------------------------------------------------
        //          Setters
        //-----------------------------------------------------------------
    public void setMake(String mMake) {
        this.mMake = mMake;
    }

    public void setModels(List<QuanemexMMYListModel> mModels) {
        this.mModels = mModels;
    }

    public void setNiceName(String mNiceName) {
        this.mNiceName = mNiceName;
    }
}
