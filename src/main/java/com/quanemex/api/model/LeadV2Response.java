/*
 * Maps a lead reply carrying a status and an array of lead ids. getLeadIds returns the stored
 * array itself, and both fields are null when absent from the JSON.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LeadV2Response {
  @Nullable
  @SerializedName("status")
  private String status;

  @Nullable
  @SerializedName("leadIds")
  private String[] leadIds;

  @Nullable
  public final String[] getLeadIds() {
    return this.leadIds;
  }

  public final void setLeadIds(@Nullable String[] leadIds) {
    this.leadIds = leadIds;
  }

  @Nullable
  public final String getStatus() {
    return this.status;
  }

  public final void setStatus(@Nullable String status) {
    this.status = status;
  }


}
