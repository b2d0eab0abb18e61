/*
 * Carries the lead ID that Gson reads from a reply's leadId key.
 */
package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

class TEDLeadResponse {
    @SerializedName("leadId")
    var leadId: String? = null
}
