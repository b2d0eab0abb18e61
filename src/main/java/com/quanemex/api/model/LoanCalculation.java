/*
 * Holds a loan result's amount and monthly payment, both starting at 0, with getters only.
 */
package com.quanemex.api.model;

public class LoanCalculation {
  private double loanAmount = 0;
  private double monthlyPayment = 0;

  public double getLoanAmount() {
    return loanAmount;
  }

  public double getMonthlyPayment() {
    return monthlyPayment;
  }
}
