/*
 * Gson-mapped model of APR values keyed by string in termLengths, each entry holding one nullable
 * apr.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class CalculatorAPRResponse {

  @Nullable
  private Map<String, CalculatorAPR> termLengths;

  @Nullable
  public final Map<String, CalculatorAPR> getTermLengths() {
    return termLengths;
  }

  public final void setTermLengths(@Nullable Map<String, CalculatorAPR> termLengths) {
    this.termLengths = termLengths;
  }

  public static final class CalculatorAPR {

    @SerializedName("apr")
    @Nullable
    private Double apr;

    @Nullable
    public final Double getApr() {
      return apr;
    }

    public final void setApr(@Nullable Double apr) {
      this.apr = apr;
    }
  }
}
