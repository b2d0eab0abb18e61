package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The certified pre-owned programme of a style: its benefits, each an id and an HTML description.
 */
public class CpoAppraisal {

    /**
     * Starts as an empty list, so a response without a "cpoBenefits" key still gives a list to
     * filter.
     */
    @SerializedName("cpoBenefits")
    private List<CpoBenefits> cpoBenefits = new ArrayList<>();

    public List<CpoBenefits> getCpoBenefits() {
        return cpoBenefits;
    }

    public class CpoBenefits {

        /**
         * A key such as "warranty" or "roadsideAssistance".
         */
        @SerializedName("id")
        private String id;

        /**
         * HTML text.
         */
        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }
    }
}
