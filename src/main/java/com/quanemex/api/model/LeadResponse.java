/*
 * Maps a lead submission reply with a status and a unique id from JSON keys of the same names;
 * either is null when the reply leaves it out.
 */
package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class LeadResponse {
  @Nullable
  @SerializedName("status")
  private String status;

  @Nullable
  @SerializedName("uniqueId")
  private String uniqueId;

  @Nullable
  public final String getStatus() {
    return this.status;
  }

  public final void setStatus(@Nullable String status) {
    this.status = status;
  }

  @Nullable
  public final String getUniqueId() {
    return this.uniqueId;
  }

  public final void setUniqueId(@Nullable String uniqueId) {
    this.uniqueId = uniqueId;
  }


}
