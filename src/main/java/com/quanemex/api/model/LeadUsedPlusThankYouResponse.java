/*
 * Maps the Used Plus thank-you reply, whose only content is an incentives object holding a
 * warranty code. Both the object and the code are nullable, so reading the code takes two null
 * checks.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LeadUsedPlusThankYouResponse {
  @Nullable
  @SerializedName("incentives")
  private UsedPlusThankYouIncentives incentives;

  @Nullable
  public final UsedPlusThankYouIncentives getIncentives() {
    return this.incentives;
  }

  public final void setIncentives(@Nullable UsedPlusThankYouIncentives incentives) {
    this.incentives = incentives;
  }

  public static final class UsedPlusThankYouIncentives {
    @Nullable
    @SerializedName("warrantyCode")
    private String warrantyCode;

    @Nullable
    public final String getWarrantyCode() {
      return this.warrantyCode;
    }

    public final void setWarrantyCode(@Nullable String warrantyCode) {
      this.warrantyCode = warrantyCode;
    }
  }
}
