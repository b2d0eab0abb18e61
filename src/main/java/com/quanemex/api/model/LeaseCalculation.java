/*
 * Holds a lease result's loan amount, monthly payment and security deposit as doubles that start
 * at 0 and have getters only.
 */
package com.quanemex.api.model;

public class LeaseCalculation {
    private double loanAmount = 0;
    private double monthlyPayment = 0;
    private double securityDeposit = 0;

    public double getLoanAmount() {
        return loanAmount;
    }

    public double getMonthlyPayment() {
        return monthlyPayment;
    }

    public double getSecurityDeposit() {
        return securityDeposit;
    }
}
