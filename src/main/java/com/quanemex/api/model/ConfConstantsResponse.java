package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model holding the conf constants in one object.
 */
public class ConfConstantsResponse {

    /**
     * The annotations may use the constants declared below because they are compile-time
     * constants. Changing a key string changes which JSON field is read.
     */
    @SerializedName(FIELD_LIVEADVICE_EMAIL)
    private String mLiveEmail;

    @SerializedName(FIELD_LIVEADVICE_PHONE)
    private String mLivePhone;

    @SerializedName(FIELD_LIVEADVICE_SMS)
    private String mLiveSms;

    /**
     * A Boolean rather than a boolean, so a missing "liveadvice_enable" leaves it null.
     */
    @SerializedName(FIELD_LIVEADVICE_STATUS)
    private Boolean mLiveStatus;

    @SerializedName(FIELD_LIVEADVICE_EMAIL_SUBJECT)
    private String mLiveEmailSubject;

    /**
     * live email field
     */
    private static final String FIELD_LIVEADVICE_EMAIL = "liveadvice_email";

    /**
     * live email subject field
     */
    private static final String FIELD_LIVEADVICE_EMAIL_SUBJECT = "liveadvice_email_subject";
    /**
     * live phone number
     */
    private static final String FIELD_LIVEADVICE_PHONE = "liveadvice_phonenumber";
    /**
     * live sms number
     */
    private static final String FIELD_LIVEADVICE_SMS = "liveadvice_smsnumber";
    /**
     * does chat work
     */
    private static final String FIELD_LIVEADVICE_STATUS = "liveadvice_enable";

    /**
     * @return the mLiveEmail
     */
    public String getLiveEmail() {
        return mLiveEmail;
    }
    /**
     * @return the mLiveEmailSubject
     */
    public String getLiveEmailSubject() {
        return mLiveEmailSubject;
    }

    /**
     * @return the mLivePhone
     */
    public String getLivePhone() {
        return mLivePhone;
    }

    /**
     * @return the mLiveSms
     */
    public String getLiveSms() {
        return mLiveSms;
    }

    /**
     * @return the mLiveStatus
     */
    public Boolean getLiveStatus() {
        return mLiveStatus;
    }

    /**
     * @param mLiveEmail the mLiveEmail to set
     */
    public void setLiveEmail(String mLiveEmail) {
        this.mLiveEmail = mLiveEmail;
    }

    /**
     * @param mLiveEmailSubject the mLiveEmailSubject to set
     */
    public void setLiveEmailSubject(String mLiveEmailSubject) {
        this.mLiveEmailSubject = mLiveEmailSubject;
    }

    /**
     * @param liveChatPhone the mLivePhone to set
     */
    public void setLivePhone(String liveChatPhone) {
        this.mLivePhone = liveChatPhone;
    }

    /**
     * @param mLiveSms the mLiveSms to set
     */
    public void setLiveSms(String mLiveSms) {
        this.mLiveSms = mLiveSms;
    }

    /**
     * @param liveChatStatus the mLiveStatus to set
     */
    public void setLiveStatus(Boolean liveChatStatus) {
        this.mLiveStatus = liveChatStatus;
    }
}
