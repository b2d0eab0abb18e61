package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

public class CarcodeSmsResponse {
    /**
     * @return the mSmsNumber
     */
    public String getSmsNumber() {
        return mSmsNumber;
    }

    /**
     * @param mSmsNumber the mSmsNumber to set
     */
    public void setSmsNumber(String mSmsNumber) {
        this.mSmsNumber = mSmsNumber;
    }

    /**
     * Read from the "smsNumber" key. It stays null when the key is absent.
     */
    @SerializedName("smsNumber")
    private String mSmsNumber;
}
