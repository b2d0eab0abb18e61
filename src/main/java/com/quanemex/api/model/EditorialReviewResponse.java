/*
 * Models the JSON body of an editorial review response so Gson can bind it, with each
 * @SerializedName tying a field to its JSON key, including hyphenated and dotted keys that are not
 * legal Java identifiers. The root holds two independent sections: "editorial", a flat set of text
 * fields in EditorialReview, and "editorial_2.0", which EditorialReview20 splits into one object
 * per ratings group plus Misc and Review. Data moves one way, from a parsed document into these
 * objects and out through their getters. No method computes or checks anything, so a field whose
 * key is absent stays null unless a setter assigns it. All nested types are non-static inner
 * classes, and getters hand back stored references, including mutable maps and lists.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Root object of the response; its two fields map the top-level "editorial" and "editorial_2.0"
 * keys, and either may be null on its own when the document lacks that key.
 */
public class EditorialReviewResponse {
    /**
     * Nested form of the review: each field below maps a hyphenated "ratings-..." key or the
     * "misc" and "review" keys to its own inner class, so a caller walks two levels to reach any
     * rating or text value.
     */
    public class EditorialReview20 {
        /**
         * Holds the "misc" object: a single headline string plus a string-to-string map read from
         * the "whats-new-detail" key.
         */
        public class Misc {
            /**
             * Key "whatsNew" has the same spelling as the whatsNew key of EditorialReview, but it
             * is read from the "misc" object inside "editorial_2.0", so the two values are filled
             * independently.
             */
            @SerializedName("whatsNew")
            private String whatsNew;
            @SerializedName("whats-new-detail")
            private HashMap<String, String> whatsNewDetailDictionary;

            public String getWhatsNew() {
                return whatsNew;
            }

            /**
             * Returns the stored map itself, not a copy, so adding or removing entries through the
             * result changes this object; it is null when "whats-new-detail" was absent.
             */
            public HashMap<String, String> getWhatsNewDetailDictionary() {
                return whatsNewDetailDictionary;
            }

            public void setWhatsNew(String whatsNew) {
                this.whatsNew = whatsNew;
            }

            /**
             * Stores the given reference as is. Later changes the caller makes to that map show
             * through getWhatsNewDetailDictionary, and passing null clears the detail entries.
             */
            public void setWhatsNewDetailDictionary(HashMap<String, String> whatsNewDetailDictionary) {
                this.whatsNewDetailDictionary = whatsNewDetailDictionary;
            }
        }

        /**
         * Comfort ratings group, bound from "ratings-comfort". Each aspect comes as a pair: a
         * rating read from a key ending in "-ten" and a text read from a plain key.
         */
        public class RatingsComfort {
            /**
             * Like every getter in the ratings classes, this returns the raw string or null.
             * Ratings are kept as strings, so any numeric parsing and its failure handling belong
             * to the caller.
             */
            public String getClimateControlRating() {
                return climateControlRating;
            }

            public String getClimateControlText() {
                return climateControlText;
            }

            public String getComfortRating() {
                return comfortRating;
            }

            public String getComfortText() {
                return comfortText;
            }

            public String getNoiseVibrationRating() {
                return noiseVibrationRating;
            }

            public String getNoiseVibrationText() {
                return noiseVibrationText;
            }

            public String getRideComfortRating() {
                return rideComfortRating;
            }

            public String getRideComfortText() {
                return rideComfortText;
            }

            public String getSeatComfortRating() {
                return seatComfortRating;
            }

            public String getSeatComfortText() {
                return seatComfortText;
            }

            /**
             * Setters only replace the field; nothing ties a rating to its text, so one can be set
             * or cleared without the other.
             */
            public void setClimateControlRating(String climateControlRating) {
                this.climateControlRating = climateControlRating;
            }

            public void setClimateControlText(String climateControlText) {
                this.climateControlText = climateControlText;
            }

            public void setComfortRating(String comfortRating) {
                this.comfortRating = comfortRating;
            }

            public void setComfortText(String comfortText) {
                this.comfortText = comfortText;
            }

            public void setNoiseVibrationRating(String noiseVibrationRating) {
                this.noiseVibrationRating = noiseVibrationRating;
            }

            public void setNoiseVibrationText(String noiseVibrationText) {
                this.noiseVibrationText = noiseVibrationText;
            }

            public void setRideComfortRating(String rideComfortRating) {
                this.rideComfortRating = rideComfortRating;
            }

            public void setRideComfortText(String rideComfortText) {
                this.rideComfortText = rideComfortText;
            }

            public void setSeatComfortRating(String seatComfortRating) {
                this.seatComfortRating = seatComfortRating;
            }

            public void setSeatComfortText(String seatComfortText) {
                this.seatComfortText = seatComfortText;
            }

            /**
             * The Java field names drop the "-ten" suffix that the JSON rating keys carry. A JSON
             * key "climateControlRating" without the suffix would not bind to this field, so the
             * annotation must keep the exact key text.
             */
            @SerializedName("climateControlRating-ten")
            private String climateControlRating;
            /**
             * Text keys carry no suffix, and each one matches its field name.
             */
            @SerializedName("climateControlText")
            private String climateControlText;
            @SerializedName("comfortRating-ten")
            private String comfortRating;
            @SerializedName("comfortText")
            private String comfortText;
            @SerializedName("noiseVibrationRating-ten")
            private String noiseVibrationRating;
            @SerializedName("noiseVibrationText")
            private String noiseVibrationText;
            @SerializedName("rideComfortRating-ten")
            private String rideComfortRating;
            @SerializedName("rideComfortText")
            private String rideComfortText;
            @SerializedName("seatComfortRating-ten")
            private String seatComfortRating;
            @SerializedName("seatComfortText")
            private String seatComfortText;

        }

        /**
         * Interior ratings group, bound from "ratings-interior". Each aspect has a rating and text
         * pair except the convertible-top rating, which has no text field.
         */
        public class RatingsInterior {
            /**
             * Returns the value of the "convertibletopRating-ten" key. The lowercase 't' in "top"
             * is part of the key and of the accessor names, so it must stay as written when
             * matching JSON.
             */
            public String getConvertibletopRating() {
                return convertibletopRating;
            }

            public String getDrivingPositionRating() {
                return drivingPositionRating;
            }

            public String getDrivingPositionText() {
                return drivingPositionText;
            }

            public String getEaseUseRating() {
                return easeUseRating;
            }

            public String getEaseUseText() {
                return easeUseText;
            }

            public String getGettingInOutRating() {
                return gettingInOutRating;
            }

            public String getGettingInOutText() {
                return gettingInOutText;
            }

            /**
             * interiorRating sits beside the finer interior aspects in the same object as one more
             * rating and text pair; nothing here derives it from the others.
             */
            public String getInteriorRating() {
                return interiorRating;
            }

            public String getInteriorText() {
                return interiorText;
            }

            public String getQualityRating() {
                return qualityRating;
            }

            public String getQualityText() {
                return qualityText;
            }

            public String getRoominessRating() {
                return roominessRating;
            }

            public String getRoominessText() {
                return roominessText;
            }

            public String getVisibilityRating() {
                return visibilityRating;
            }

            public String getVisibilityText() {
                return visibilityText;
            }

            public void setConvertibletopRating(String convertibletopRating) {
                this.convertibletopRating = convertibletopRating;
            }

            public void setDrivingPositionRating(String drivingPositionRating) {
                this.drivingPositionRating = drivingPositionRating;
            }

            public void setDrivingPositionText(String drivingPositionText) {
                this.drivingPositionText = drivingPositionText;
            }

            public void setEaseUseRating(String easeUseRating) {
                this.easeUseRating = easeUseRating;
            }

            public void setEaseUseText(String easeUseText) {
                this.easeUseText = easeUseText;
            }

            public void setGettingInOutRating(String gettingInOutRating) {
                this.gettingInOutRating = gettingInOutRating;
            }

            public void setGettingInOutText(String gettingInOutText) {
                this.gettingInOutText = gettingInOutText;
            }

            public void setInteriorRating(String interiorRating) {
                this.interiorRating = interiorRating;
            }

            public void setInteriorText(String interiorText) {
                this.interiorText = interiorText;
            }

            public void setQualityRating(String qualityRating) {
                this.qualityRating = qualityRating;
            }

            public void setQualityText(String qualityText) {
                this.qualityText = qualityText;
            }

            public void setRoominessRating(String roominessRating) {
                this.roominessRating = roominessRating;
            }

            public void setRoominessText(String roominessText) {
                this.roominessText = roominessText;
            }

            public void setVisibilityRating(String visibilityRating) {
                this.visibilityRating = visibilityRating;
            }

            public void setVisibilityText(String visibilityText) {
                this.visibilityText = visibilityText;
            }

            /**
             * Rating fields in this class follow the same "-ten" suffix rule as the comfort group,
             * so a key spelled without the suffix leaves its field null.
             */
            @SerializedName("convertibletopRating-ten")
            private String convertibletopRating;
            @SerializedName("drivingPositionRating-ten")
            private String drivingPositionRating;
            @SerializedName("drivingPositionText")
            private String drivingPositionText;
            @SerializedName("easeUseRating-ten")
            private String easeUseRating;
            @SerializedName("easeUseText")
            private String easeUseText;
            @SerializedName("gettingInOutRating-ten")
            private String gettingInOutRating;
            @SerializedName("gettingInOutText")
            private String gettingInOutText;
            @SerializedName("interiorRating-ten")
            private String interiorRating;
            @SerializedName("interiorText")
            private String interiorText;
            @SerializedName("qualityRating-ten")
            private String qualityRating;
            @SerializedName("qualityText")
            private String qualityText;
            @SerializedName("roominessRating-ten")
            private String roominessRating;
            @SerializedName("roominessText")
            private String roominessText;
            @SerializedName("visibilityRating-ten")
            private String visibilityRating;
            @SerializedName("visibilityText")
            private String visibilityText;
        }

        /**
         * Driving ratings group, bound from "ratings-driving". All seven aspects have both a
         * rating and a text field, but the accessors for the group-level rating use a different
         * name from their field.
         */
        public class RatingsDriving {
            public String getAccelerationRating() {
                return accelerationRating;
            }

            public String getAccelerationText() {
                return accelerationText;
            }

            public String getBrakesRating() {
                return brakesRating;
            }

            public String getBrakesText() {
                return brakesText;
            }

            public String getDrivabilityRating() {
                return drivabilityRating;
            }

            public String getDrivabilityText() {
                return drivabilityText;
            }

            /**
             * Accessor named with a "Ten" suffix but backed by the drivingRating field, which Gson
             * fills from "drivingRating-ten". Searching for a getDrivingRating method will find
             * nothing.
             */
            public String getDrivingRatingTen() {
                return drivingRating;
            }

            public String getDrivingText() {
                return drivingText;
            }

            public String getHandlingRating() {
                return handlingRating;
            }

            public String getHandlingText() {
                return handlingText;
            }

            public String getOffRoadRating() {
                return offRoadRating;
            }

            public String getOffRoadText() {
                return offRoadText;
            }

            public String getSteeringRating() {
                return steeringRating;
            }

            public String getSteeringText() {
                return steeringText;
            }

            public void setAccelerationRating(String accelerationRating) {
                this.accelerationRating = accelerationRating;
            }

            public void setAccelerationText(String accelerationText) {
                this.accelerationText = accelerationText;
            }

            public void setBrakesRating(String brakesRating) {
                this.brakesRating = brakesRating;
            }

            public void setBrakesText(String brakesText) {
                this.brakesText = brakesText;
            }

            public void setDrivabilityRating(String drivabilityRating) {
                this.drivabilityRating = drivabilityRating;
            }

            public void setDrivabilityText(String drivabilityText) {
                this.drivabilityText = drivabilityText;
            }

            /**
             * Paired setter for the renamed accessor; it writes drivingRating, so the value is
             * written back under the key "drivingRating-ten" when the object is serialized.
             */
            public void setDrivingRatingTen(String drivingRating) {
                this.drivingRating = drivingRating;
            }

            public void setDrivingText(String drivingText) {
                this.drivingText = drivingText;
            }

            public void setHandlingRating(String handlingRating) {
                this.handlingRating = handlingRating;
            }

            public void setHandlingText(String handlingText) {
                this.handlingText = handlingText;
            }

            public void setOffRoadRating(String offRoadRating) {
                this.offRoadRating = offRoadRating;
            }

            public void setOffRoadText(String offRoadText) {
                this.offRoadText = offRoadText;
            }

            public void setSteeringRating(String steeringRating) {
                this.steeringRating = steeringRating;
            }

            public void setSteeringText(String steeringText) {
                this.steeringText = steeringText;
            }

            /**
             * Gson uses the same annotations for serialization, so these objects are written back
             * under the same hyphenated keys they were read from.
             */
            @SerializedName("accelerationRating-ten")
            private String accelerationRating;
            @SerializedName("accelerationText")
            private String accelerationText;
            @SerializedName("brakesRating-ten")
            private String brakesRating;
            @SerializedName("brakesText")
            private String brakesText;
            @SerializedName("drivabilityRating-ten")
            private String drivabilityRating;
            @SerializedName("drivabilityText")
            private String drivabilityText;
            /**
             * Backing field for getDrivingRatingTen and setDrivingRatingTen; renaming the field
             * without keeping the annotation would change the bound key.
             */
            @SerializedName("drivingRating-ten")
            private String drivingRating;
            @SerializedName("drivingText")
            private String drivingText;
            @SerializedName("handlingRating-ten")
            private String handlingRating;
            @SerializedName("handlingText")
            private String handlingText;
            @SerializedName("offRoadRating-ten")
            private String offRoadRating;
            @SerializedName("offRoadText")
            private String offRoadText;
            @SerializedName("steeringRating-ten")
            private String steeringRating;
            @SerializedName("steeringText")
            private String steeringText;
        }

        /**
         * Technology ratings group, bound from "ratings-technology". Five aspects have paired
         * rating and text fields, and the mobile-web rating stands alone with no text.
         */
        public class RatingsTechnology {
            public String getAudioNavRating() {
                return audioNavRating;
            }

            public String getAudioNavText() {
                return audioNavText;
            }

            public String getDriverAidsRating() {
                return driverAidsRating;
            }

            public String getDriverAidsText() {
                return driverAidsText;
            }

            /**
             * Returns the value of "mobileWebRating-ten"; no mobile-web text accessor exists, so
             * this aspect's text, if the JSON had one, is not bound.
             */
            public String getMobileWebRating() {
                return mobileWebRating;
            }

            public String getSmartphoneRating() {
                return smartphoneRating;
            }

            public String getSmartphoneText() {
                return smartphoneText;
            }

            /**
             * technologyRating and technologyText are the group-level pair, kept next to the
             * aspect pairs; nothing here combines or checks them against the aspect ratings.
             */
            public String getTechnologyRating() {
                return technologyRating;
            }

            public String getTechnologyText() {
                return technologyText;
            }

            public String getVoiceControlRating() {
                return voiceControlRating;
            }

            public String getVoiceControlText() {
                return voiceControlText;
            }

            public void setAudioNavRating(String audioNavRating) {
                this.audioNavRating = audioNavRating;
            }

            public void setAudioNavText(String audioNavText) {
                this.audioNavText = audioNavText;
            }

            public void setDriverAidsRating(String driverAidsRating) {
                this.driverAidsRating = driverAidsRating;
            }

            public void setDriverAidsText(String driverAidsText) {
                this.driverAidsText = driverAidsText;
            }

            public void setMobileWebRating(String mobileWebRating) {
                this.mobileWebRating = mobileWebRating;
            }

            public void setSmartphoneRating(String smartphoneRating) {
                this.smartphoneRating = smartphoneRating;
            }

            public void setSmartphoneText(String smartphoneText) {
                this.smartphoneText = smartphoneText;
            }

            public void setTechnologyRating(String technologyRating) {
                this.technologyRating = technologyRating;
            }

            public void setTechnologyText(String technologyText) {
                this.technologyText = technologyText;
            }

            public void setVoiceControlRating(String voiceControlRating) {
                this.voiceControlRating = voiceControlRating;
            }

            public void setVoiceControlText(String voiceControlText) {
                this.voiceControlText = voiceControlText;
            }

            @SerializedName("audioNavRating-ten")
            private String audioNavRating;
            @SerializedName("audioNavText")
            private String audioNavText;
            @SerializedName("driverAidsRating-ten")
            private String driverAidsRating;
            @SerializedName("driverAidsText")
            private String driverAidsText;
            /**
             * The only rating in this class without a text partner; the fields listed after it
             * resume the rating and text pattern.
             */
            @SerializedName("mobileWebRating-ten")
            private String mobileWebRating;
            @SerializedName("smartphoneRating-ten")
            private String smartphoneRating;
            @SerializedName("smartphoneText")
            private String smartphoneText;
            @SerializedName("technologyRating-ten")
            private String technologyRating;
            @SerializedName("technologyText")
            private String technologyText;
            @SerializedName("voiceControlRating-ten")
            private String voiceControlRating;
            @SerializedName("voiceControlText")
            private String voiceControlText;
        }

        /**
         * Utility ratings group, bound from "ratings-utility". Cargo space, child safety seat,
         * small item storage, towing and the group-level utility entry have text, while hauling
         * has only a rating.
         */
        public class RatingsUtility {
            public String getCargoSpaceRating() {
                return cargoSpaceRating;
            }

            public String getCargoSpaceText() {
                return cargoSpaceText;
            }

            public String getChildSafetySeatRating() {
                return childSafetySeatRating;
            }

            public String getChildSafetySeatText() {
                return childSafetySeatText;
            }

            /**
             * Returns "haulingRating-ten" as a string or null; there is no hauling text accessor.
             */
            public String getHaulingRating() {
                return haulingRating;
            }

            public String getSmallItemStorageRating() {
                return smallItemStorageRating;
            }

            public String getSmallItemStorageText() {
                return smallItemStorageText;
            }

            public String getTowingRating() {
                return towingRating;
            }

            public String getTowingText() {
                return towingText;
            }

            public String getUtilityRating() {
                return utilityRating;
            }

            public String getUtilityText() {
                return utilityText;
            }

            public void setCargoSpaceRating(String cargoSpaceRating) {
                this.cargoSpaceRating = cargoSpaceRating;
            }

            public void setCargoSpaceText(String cargoSpaceText) {
                this.cargoSpaceText = cargoSpaceText;
            }

            public void setChildSafetySeatRating(String childSafetySeatRating) {
                this.childSafetySeatRating = childSafetySeatRating;
            }

            public void setChildSafetySeatText(String childSafetySeatText) {
                this.childSafetySeatText = childSafetySeatText;
            }

            public void setHaulingRating(String haulingRating) {
                this.haulingRating = haulingRating;
            }

            public void setSmallItemStorageRating(String smallItemStorageRating) {
                this.smallItemStorageRating = smallItemStorageRating;
            }

            public void setSmallItemStorageText(String smallItemStorageText) {
                this.smallItemStorageText = smallItemStorageText;
            }

            public void setTowingRating(String towingRating) {
                this.towingRating = towingRating;
            }

            public void setTowingText(String towingText) {
                this.towingText = towingText;
            }

            public void setUtilityRating(String utilityRating) {
                this.utilityRating = utilityRating;
            }

            public void setUtilityText(String utilityText) {
                this.utilityText = utilityText;
            }

            @SerializedName("cargoSpaceRating-ten")
            private String cargoSpaceRating;
            @SerializedName("cargoSpaceText")
            private String cargoSpaceText;
            @SerializedName("childSafetySeatRating-ten")
            private String childSafetySeatRating;
            @SerializedName("childSafetySeatText")
            private String childSafetySeatText;
            /**
             * Hauling rating field; keys in the JSON with no matching field, such as a hauling
             * text key if one existed, would not be bound and would not reach the caller.
             */
            @SerializedName("haulingRating-ten")
            private String haulingRating;
            @SerializedName("smallItemStorageRating-ten")
            private String smallItemStorageRating;
            @SerializedName("smallItemStorageText")
            private String smallItemStorageText;
            @SerializedName("towingRating-ten")
            private String towingRating;
            @SerializedName("towingText")
            private String towingText;
            @SerializedName("utilityRating-ten")
            private String utilityRating;
            @SerializedName("utilityText")
            private String utilityText;
        }

        /**
         * Value group, bound from "ratings-value": one rating and one text, with accessors named
         * after the "-ten" key rather than the field.
         */
        public class RatingsValue {
            /**
             * Returns valueRating, filled from "valueRating-ten"; the getter name carries the
             * suffix while the field name does not.
             */
            public String getValueRatingTen() {
                return valueRating;
            }

            public String getValueText() {
                return valueText;
            }

            public void setValueRatingTen(String valueRating) {
                this.valueRating = valueRating;
            }

            public void setValueText(String valueText) {
                this.valueText = valueText;
            }

            /**
             * Accessors for this field are getValueRatingTen and setValueRatingTen, so a rename
             * here must keep those methods pointing at it.
             */
            @SerializedName("valueRating-ten")
            private String valueRating;
            @SerializedName("valueText")
            private String valueText;
        }

        /**
         * Fuel-economy group, bound from "ratings-mpg", with one rating and one text; the class
         * name uses upper-case MPG while the key is lower case.
         */
        public class RatingsMPG {
            /**
             * Returns mpgRating, filled from "mpgRating-ten", following the same "Ten"-suffixed
             * accessor naming as the value and wildcard groups.
             */
            public String getMpgRatingTen() {
                return mpgRating;
            }

            public String getMpgText() {
                return mpgText;
            }

            public void setMpgRatingTen(String mpgRating) {
                this.mpgRating = mpgRating;
            }

            public void setMpgText(String mpgText) {
                this.mpgText = mpgText;
            }

            /**
             * The "-ten" key maps to a field without the suffix; getMpgRatingTen and
             * setMpgRatingTen are its only accessors.
             */
            @SerializedName("mpgRating-ten")
            private String mpgRating;
            @SerializedName("mpgText")
            private String mpgText;
        }

        /**
         * Group bound from "ratings-wildcard", with one rating and one text, accessed through
         * "Ten"-suffixed rating methods like the value and mpg groups.
         */
        public class RatingsWildcard {
            /**
             * Returns wildcardRating, filled from "wildcardRating-ten", or null when that key is
             * absent.
             */
            public String getWildcardRatingTen() {
                return wildcardRating;
            }

            public String getWildcardText() {
                return wildcardText;
            }

            public void setWildcardRatingTen(String wildcardRating) {
                this.wildcardRating = wildcardRating;
            }

            public void setWildcardText(String wildcardText) {
                this.wildcardText = wildcardText;
            }

            /**
             * Field named without the suffix; the annotation alone links it to
             * "wildcardRating-ten".
             */
            @SerializedName("wildcardRating-ten")
            private String wildcardRating;
            @SerializedName("wildcardText")
            private String wildcardText;


        }

        /**
         * Overall group, bound from "ratings-overall". Unlike the other groups it binds two
         * distinct rating keys, "overallRating" and "overallRating-ten", into separate fields,
         * plus one text.
         */
        public class RatingsOverall {
            /**
             * Returns the value of the plain "overallRating" key, which is separate from
             * getOverallRatingTen. The two are read independently and may both be set, one set, or
             * neither.
             */
            public String getOverallRating() {
                return overallRating;
            }

            /**
             * Returns the value of "overallRating-ten". Here the field keeps the "Ten" suffix,
             * because the plain name is already taken by the unsuffixed key.
             */
            public String getOverallRatingTen() {
                return overallRatingTen;
            }

            public String getOverallText() {
                return overallText;
            }

            public void setOverallRating(String overallRating) {
                this.overallRating = overallRating;
            }

            public void setOverallRatingTen(String overallRatingTen) {
                this.overallRatingTen = overallRatingTen;
            }

            public void setOverallText(String overallText) {
                this.overallText = overallText;
            }

            /**
             * This plain key appears only in the overall group; in every other group a rating
             * field binds only to the "-ten" spelling.
             */
            @SerializedName("overallRating")
            private String overallRating;
            /**
             * Second overall rating field; keep both annotations distinct, or Gson would see two
             * fields claiming one key.
             */
            @SerializedName("overallRating-ten")
            private String overallRatingTen;
            @SerializedName("overallText")
            private String overallText;
        }

        /**
         * Bound from the "review" key: lists of pro and con strings plus three free-text fields.
         */
        public class Review {
            /**
             * Returns the stored list, not a copy; it is null when "cons" was absent, and edits
             * made through it change this object.
             */
            public List<String> getCons() {
                return cons;
            }

            /**
             * Same behaviour as getCons for the "pros" key: a live reference, or null.
             */
            public List<String> getPros() {
                return pros;
            }

            public String getSummary() {
                return summary;
            }

            public String getTrimFeatures() {
                return trimFeatures;
            }

            public String getWeRecommend() {
                return weRecommend;
            }

            /**
             * Stores the caller's list reference, so later changes the caller makes to that list
             * show through getCons.
             */
            public void setCons(List<String> cons) {
                this.cons = cons;
            }

            public void setPros(List<String> pros) {
                this.pros = pros;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTrimFeatures(String trimFeatures) {
                this.trimFeatures = trimFeatures;
            }

            public void setWeRecommend(String weRecommend) {
                this.weRecommend = weRecommend;
            }

            /**
             * The explicit null matches the default, so an absent "cons" key leaves the list null
             * rather than empty, and callers must test for null before iterating.
             */
            @SerializedName("cons")
            private List<String> cons = null;
            @SerializedName("pros")
            private List<String> pros = null;
            /**
             * Summary and the two fields below are single strings even where the content could be
             * long prose; any markup in them is passed through untouched.
             */
            @SerializedName("summary")
            private String summary;
            @SerializedName("trimFeatures")
            private String trimFeatures;
            /**
             * Key "weRecommend" binds as written; its spelling must match the JSON exactly,
             * including case.
             */
            @SerializedName("weRecommend")
            private String weRecommend;
        }

        /**
         * Group getters return the nested object or null when its key was missing. A chained call
         * such as getRatingsDriving().getBrakesText() throws NullPointerException in that case.
         */
        public Misc getMisc() {
            return misc;
        }

        public RatingsComfort getRatingsComfort() {
            return ratingsComfort;
        }

        public RatingsDriving getRatingsDriving() {
            return ratingsDriving;
        }

        public RatingsInterior getRatingsInterior() {
            return ratingsInterior;
        }

        public RatingsMPG getRatingsMPG() {
            return ratingsMPG;
        }

        public RatingsOverall getRatingsOverall() {
            return ratingsOverall;
        }

        public RatingsTechnology getRatingsTechnology() {
            return ratingsTechnology;
        }

        public RatingsUtility getRatingsUtility() {
            return ratingsUtility;
        }

        public RatingsValue getRatingsValue() {
            return ratingsValue;
        }

        public RatingsWildcard getRatingsWildcard() {
            return ratingsWildcard;
        }

        public Review getReview() {
            return review;
        }

        /**
         * Section setters replace the whole nested object; nothing copies fields across, so values
         * in the old object are dropped from this section.
         */
        public void setMisc(Misc misc) {
            this.misc = misc;
        }

        public void setRatingsComfort(RatingsComfort ratingsComfort) {
            this.ratingsComfort = ratingsComfort;
        }

        public void setRatingsDriving(RatingsDriving ratingsDriving) {
            this.ratingsDriving = ratingsDriving;
        }

        public void setRatingsInterior(RatingsInterior ratingsInterior) {
            this.ratingsInterior = ratingsInterior;
        }

        public void setRatingsMPG(RatingsMPG ratingsMPG) {
            this.ratingsMPG = ratingsMPG;
        }

        public void setRatingsOverall(RatingsOverall ratingsOverall) {
            this.ratingsOverall = ratingsOverall;
        }

        public void setRatingsTechnology(RatingsTechnology ratingsTechnology) {
            this.ratingsTechnology = ratingsTechnology;
        }

        public void setRatingsUtility(RatingsUtility ratingsUtility) {
            this.ratingsUtility = ratingsUtility;
        }

        public void setRatingsValue(RatingsValue ratingsValue) {
            this.ratingsValue = ratingsValue;
        }

        public void setRatingsWildcard(RatingsWildcard ratingsWildcard) {
            this.ratingsWildcard = ratingsWildcard;
        }

        public void setReview(Review review) {
            this.review = review;
        }

        @SerializedName("misc")
        private Misc misc;
        @SerializedName("ratings-comfort")
        private RatingsComfort ratingsComfort;
        @SerializedName("ratings-driving")
        private RatingsDriving ratingsDriving;
        @SerializedName("ratings-interior")
        private RatingsInterior ratingsInterior;
        /**
         * Key is lower-case "ratings-mpg" even though the field and class use upper-case MPG; the
         * annotation makes the case difference harmless.
         */
        @SerializedName("ratings-mpg")
        private RatingsMPG ratingsMPG;
        @SerializedName("ratings-overall")
        private RatingsOverall ratingsOverall;
        @SerializedName("ratings-technology")
        private RatingsTechnology ratingsTechnology;
        @SerializedName("ratings-utility")
        private RatingsUtility ratingsUtility;
        @SerializedName("ratings-value")
        private RatingsValue ratingsValue;
        @SerializedName("ratings-wildcard")
        private RatingsWildcard ratingsWildcard;
        /**
         * Review object holding pros, cons and summary text for this section.
         */
        @SerializedName("review")
        private Review review;
    }

    /**
     * Package-private, so code in com.quanemex.api.model can read or assign it directly without
     * the accessors below.
     */
    @SerializedName("editorial")
    EditorialReview editorial;
    /**
     * The key "editorial_2.0" contains a dot, which no Java identifier can hold, so this
     * annotation is the only link between the key and editorial20.
     */
    @SerializedName("editorial_2.0")
    EditorialReview20 editorial20;

    /**
     * Returns the flat section, or null when the document had no "editorial" key.
     */
    public EditorialReview getEditorial() {
        return editorial;
    }

    /**
     * Returns the nested section, or null when "editorial_2.0" was absent; the two sections are
     * not derived from each other.
     */
    public EditorialReview20 getEditorial20() {
        return editorial20;
    }

    /**
     * Replaces the flat section reference; editorial20 is left as it was.
     */
    public void setEditorial(EditorialReview editorial) {
        this.editorial = editorial;
    }

    /**
     * Flat form of the review bound from "editorial": every field is a single string read from a
     * key of the same spelling, except legacyId, which uses a hyphenated key.
     */
    public class EditorialReview {
        public String getBody() {
            return body;
        }

        /**
         * Returns the "con" string. Unlike Review.getCons this is one string rather than a list,
         * so the two sections' shapes differ.
         */
        public String getCon() {
            return con;
        }

        public String getDriving() {
            return driving;
        }

        /**
         * This accessor and the fv-prefixed one below read two separate keys; neither falls back
         * to the other when one is null.
         */
        public String getQuanemexSays() {
            return quanemexSays;
        }

        public String getFvQuanemexSays() {
            return fvQuanemexSays;
        }

        public String getInterior() {
            return interior;
        }

        public String getIntroduction() {
            return introduction;
        }

        /**
         * Returns the value of the hyphenated "legacy-id" key as a string, without parsing it as a
         * number.
         */
        public String getLegacyId() {
            return legacyId;
        }

        public String getMetaDescription() {
            return metaDescription;
        }

        public String getMetaKeywords() {
            return metaKeywords;
        }

        public String getPowertrain() {
            return powertrain;
        }

        /**
         * Single "pro" string; the list form of pros exists only in the nested section's Review.
         */
        public String getPro() {
            return pro;
        }

        public String getSafety() {
            return safety;
        }

        public String getVideoReview() {
            return videoReview;
        }

        /**
         * Reads the "whatsNew" key of the flat section; the nested section holds its own copy
         * under Misc, and nothing keeps the two in sync.
         */
        public String getWhatsNew() {
            return whatsNew;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public void setDriving(String driving) {
            this.driving = driving;
        }

        public void setQuanemexSays(String quanemexSays) {
            this.quanemexSays = quanemexSays;
        }

        public void setFvQuanemexSays(String fvQuanemexSays) {
            this.fvQuanemexSays = fvQuanemexSays;
        }

        public void setInterior(String interior) {
            this.interior = interior;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLegacyId(String legacyId) {
            this.legacyId = legacyId;
        }

        public void setMetaDescription(String metaDescription) {
            this.metaDescription = metaDescription;
        }

        public void setMetaKeywords(String metaKeywords) {
            this.metaKeywords = metaKeywords;
        }

        public void setPowertrain(String powertrain) {
            this.powertrain = powertrain;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public void setSafety(String safety) {
            this.safety = safety;
        }

        public void setVideoReview(String videoReview) {
            this.videoReview = videoReview;
        }

        public void setWhatsNew(String whatsNew) {
            this.whatsNew = whatsNew;
        }

        /**
         * Each field below binds to its own key, and keys present in the JSON but not declared
         * here are skipped by Gson without error.
         */
        @SerializedName("body")
        private String body;
        @SerializedName("con")
        private String con;
        @SerializedName("driving")
        private String driving;
        /**
         * Key "quanemexSays"; the next field binds the separate fv-prefixed key, so both may carry
         * different text.
         */
        @SerializedName("quanemexSays")
        private String quanemexSays;
        @SerializedName("fvQuanemexSays")
        private String fvQuanemexSays;
        @SerializedName("interior")
        private String interior;
        @SerializedName("introduction")
        private String introduction;
        /**
         * Hyphenated key, so the annotation is required; the Java field drops the hyphen and uses
         * camel case.
         */
        @SerializedName("legacy-id")
        private String legacyId;
        @SerializedName("metaDescription")
        private String metaDescription;
        @SerializedName("metaKeywords")
        private String metaKeywords;
        @SerializedName("powertrain")
        private String powertrain;
        @SerializedName("pro")
        private String pro;
        @SerializedName("safety")
        private String safety;
        @SerializedName("videoReview")
        private String videoReview;
        /**
         * Last field of the flat section; it shares its key spelling with Misc.whatsNew but binds
         * from a different parent object.
         */
        @SerializedName("whatsNew")
        private String whatsNew;

    }
}
