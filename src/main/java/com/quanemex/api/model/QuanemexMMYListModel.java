/*
 * Models one vehicle model from JSON with a list of Pss entries, each pairing a pss code with a
 * list of years. getPsses and getPssesWithoutCPO flatten these into one PssYearCombo per code and
 * year, build a new list on each call, and sort it with the newest year first and code 'new' ahead
 * within a year.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QuanemexMMYListModel {

    private static final String FIELD_MODEL     = "model";
    private static final String FIELD_NICENAME  = "niceName";
    private static final String FIELD_PSS       = "pss";

    @SerializedName(FIELD_MODEL)
    private String mModel;

    @SerializedName(FIELD_NICENAME)
    private String mNiceName;

    @SerializedName(FIELD_PSS)
    private List<Pss> mPsses;

        //Getter
    public String getModel() {
        return mModel;
    }

    public String getNiceName() {
        return mNiceName;
    }

    public List<PssYearCombo> getPsses() {

        // A fresh list is built on each call, so callers may change it without affecting mPsses.
        List<PssYearCombo> flattenedPsses = new ArrayList<>();

        // For each per class and year, generate the pss-year combo
        for (Pss pss : mPsses) {
            // Every year in a Pss produces its own combo, so a code with three years yields three
            // entries.
            for (int year : pss.getYears()) {
                // Creating PssYearCombo here binds each combo to this model instance as its
                // enclosing object.
                flattenedPsses.add(new PssYearCombo(pss.getPSS(), year));
            }
        }

        // In reverse year order
        Collections.sort(flattenedPsses, new Comparator<PssYearCombo>() {
            // Comparing next against this reverses the natural order; for example, 2021 against
            // 2020 gives a negative result, so 2021 sorts first.
            @Override
            public int compare(PssYearCombo thisCombo, PssYearCombo nextCombo) {

                // Sort by year first
                int yearDiff = Integer.valueOf(nextCombo.getYear()).compareTo(thisCombo.getYear());
                if (yearDiff == 0) {
                    // Then put PSS 'new' first within the same year
                    boolean thisIsNew = "new".equalsIgnoreCase(thisCombo.getPSS());
                    boolean nextIsNew = "new".equalsIgnoreCase(nextCombo.getPSS());
                    // Two non-new codes in the same year tie, and Collections.sort is stable, so
                    // they keep their flattening order; for example, new [2020, 2021] and used
                    // [2021] sort to new 2021, used 2021, new 2020.
                    if (thisIsNew == nextIsNew) {
                        return 0;
                    } else if (thisIsNew) {
                        return -1;
                    } else {
                        return 1;
                    }
                }

                return yearDiff;
            }
        });

        return flattenedPsses;
    }

    public List<PssYearCombo> getPssesWithoutCPO() {

        List<PssYearCombo> flattenedPsses = new ArrayList<>();

        // For each per class and year, generate the pss-year combo
        for (Pss pss : mPsses) {
            for (int year : pss.getYears()) {
                // Drops any code equal to CPO in any letter case before sorting; the comparator
                // below matches the one in getPsses.
                if(!"CPO".equalsIgnoreCase(pss.getPSS())) {
                    flattenedPsses.add(new PssYearCombo(pss.getPSS(), year));
                }
            }
        }

        // In reverse year order
        Collections.sort(flattenedPsses, new Comparator<PssYearCombo>() {
            @Override
            public int compare(PssYearCombo thisCombo, PssYearCombo nextCombo) {

                // Sort by year first
                int yearDiff = Integer.valueOf(nextCombo.getYear()).compareTo(thisCombo.getYear());
                if (yearDiff == 0) {
                    // Then put PSS 'new' first within the same year
                    boolean thisIsNew = "new".equalsIgnoreCase(thisCombo.getPSS());
                    boolean nextIsNew = "new".equalsIgnoreCase(nextCombo.getPSS());
                    if (thisIsNew == nextIsNew) {
                        return 0;
                    } else if (thisIsNew) {
                        return -1;
                    } else {
                        return 1;
                    }
                }

                return yearDiff;
            }
        });

        return flattenedPsses;
    }

    //Setter
    public void setModel(String mModel) {
        this.mModel = mModel;
    }

    public void setNiceName(String mNiceName) {
        this.mNiceName = mNiceName;
    }

    /**
     * Replacing mPsses affects the next flatten call, since no flattened result is cached.
     */
    public void setPsses(List<Pss> mPsses) {
        this.mPsses = mPsses;
    }


    /**
     * Non-static inner class; ps holds the code and y its years, following the JSON keys.
     */
    public class Pss {

        private static final String FIELD_PS    = "ps";
        private static final String FIELD_Y     = "y";

        @SerializedName(FIELD_PS)
        private String mPSS;

        @SerializedName(FIELD_Y)
        private List<Integer> mYears;

        //Getter
        public String getPSS() {
            return mPSS;
        }

        public List<Integer> getYears() {
            return mYears;
        }
        //Setter
        public void setPSS(String mPSS) {
            this.mPSS = mPSS;
        }

        public void setYears(List<Integer> mYears) {
            this.mYears = mYears;
        }

    }

    /**
     * Pairs one code with one year, as produced by the flattening methods; it has no setters.
     */
    public class PssYearCombo {

        private String mPSS;
        private int mYear;

        public PssYearCombo(String PSS, int year) {
            mPSS = PSS;
            mYear = year;
        }

        public String getPSS() {
            return mPSS;
        }

        public int getYear() {
            return mYear;
        }
    }
}
