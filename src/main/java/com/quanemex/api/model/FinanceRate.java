/*
 * Holds a finance rate read from JSON and derives a money factor from it.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class FinanceRate {

    @SerializedName("financeRate")
    public double mFinanceRate = 0;

    public double getFinanceRate() {
        return mFinanceRate;
    }

    public String getMoneyFactor(){
        DecimalFormat df = new DecimalFormat("#.####");
        // Divides the rate by 2400 and formats with at most four decimals; for example, rate 6
        // gives 6/2400 = 0.0025.
        return df.format(mFinanceRate/2400);
    }
}
