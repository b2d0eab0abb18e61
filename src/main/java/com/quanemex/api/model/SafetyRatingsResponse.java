/*
 * Gson fills thirteen String fields from JSON keys that are spelled the same as the field names,
 * and each field has a plain getter and setter. All values stay as text exactly as the JSON
 * supplies them, so callers must parse them themselves. A key missing from the JSON leaves its
 * field null. No field is validated or derived from another, so each setter changes only its own
 * value.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class SafetyRatingsResponse {

    @SerializedName("iihsFrontalOffset")
    private String iihsFrontalOffset;

    @SerializedName("iihsRearCrashProtection")
    private String iihsRearCrashProtection;

    @SerializedName("iihsRoofStrength")
    private String iihsRoofStrength;

    @SerializedName("iihsSideImpact")
    private String iihsSideImpact;

    @SerializedName("nhtsaDriver")
    private String nhtsaDriver;

    /**
     * This key and "nhtsaRollover" are read into separate fields, so a response may fill either,
     * both or neither.
     */
    @SerializedName("nhtsaRolloverPost2011")
    private String nhtsaRolloverPost2011;

    @SerializedName("nhtsaSide")
    private String nhtsaSide;

    @SerializedName("nhtsaSideImpactFront")
    private String nhtsaSideImpactFront;

    @SerializedName("nhtsaRollover")
    private String nhtsaRollover;

    @SerializedName("nhtsaSideImpactRear")
    private String nhtsaSideImpactRear;

    @SerializedName("nhtsaOverall")
    private String nhtsaOverall;

    @SerializedName("nhtsaFrontal")
    private String nhtsaFrontal;

    @SerializedName("nhtsaPassenger")
    private String nhtsaPassenger;

    /**
     * Getters return the stored text unchanged, or null when the response had no such key or a
     * setter stored null.
     */
    public String getIihsFrontalOffset() {
        return iihsFrontalOffset;
    }

    public String getIihsRearCrashProtection() {
        return iihsRearCrashProtection;
    }

    public String getIihsRoofStrength() {
        return iihsRoofStrength;
    }

    public String getIihsSideImpact() {
        return iihsSideImpact;
    }

    public String getNhtsaDriver() {
        return nhtsaDriver;
    }

    public String getNhtsaFrontal() {
        return nhtsaFrontal;
    }

    public String getNhtsaOverall() {
        return nhtsaOverall;
    }

    public String getNhtsaPassenger() {
        return nhtsaPassenger;
    }

    public String getNhtsaRollover() {
        return nhtsaRollover;
    }

    public String getNhtsaRolloverPost2011() {
        return nhtsaRolloverPost2011;
    }

    public String getNhtsaSide() {
        return nhtsaSide;
    }

    public String getNhtsaSideImpactFront() {
        return nhtsaSideImpactFront;
    }

    public String getNhtsaSideImpactRear() {
        return nhtsaSideImpactRear;
    }

    /**
     * Setters let code fill or override an instance without Gson; they accept any text, including
     * null, and check nothing.
     */
    public void setIihsFrontalOffset(String iihsFrontalOffset) {
        this.iihsFrontalOffset = iihsFrontalOffset;
    }

    public void setIihsRearCrashProtection(String iihsRearCrashProtection) {
        this.iihsRearCrashProtection = iihsRearCrashProtection;
    }

    public void setIihsRoofStrength(String iihsRoofStrength) {
        this.iihsRoofStrength = iihsRoofStrength;
    }

    public void setIihsSideImpact(String iihsSideImpact) {
        this.iihsSideImpact = iihsSideImpact;
    }

    public void setNhtsaDriver(String nhtsaDriver) {
        this.nhtsaDriver = nhtsaDriver;
    }

    public void setNhtsaFrontal(String nhtsaFrontal) {
        this.nhtsaFrontal = nhtsaFrontal;
    }

    public void setNhtsaOverall(String nhtsaOverall) {
        this.nhtsaOverall = nhtsaOverall;
    }

    public void setNhtsaPassenger(String nhtsaPassenger) {
        this.nhtsaPassenger = nhtsaPassenger;
    }

    public void setNhtsaRollover(String nhtsaRollover) {
        this.nhtsaRollover = nhtsaRollover;
    }

    public void setNhtsaRolloverPost2011(String nhtsaRolloverPost2011) {
        this.nhtsaRolloverPost2011 = nhtsaRolloverPost2011;
    }

    public void setNhtsaSide(String nhtsaSide) {
        this.nhtsaSide = nhtsaSide;
    }

    public void setNhtsaSideImpactFront(String nhtsaSideImpactFront) {
        this.nhtsaSideImpactFront = nhtsaSideImpactFront;
    }

    public void setNhtsaSideImpactRear(String nhtsaSideImpactRear) {
        this.nhtsaSideImpactRear = nhtsaSideImpactRear;
    }
}
