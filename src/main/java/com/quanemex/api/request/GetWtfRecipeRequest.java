/*
 * Requests a recipe for one campaign. createRequest reads the visitor and session ids from the
 * SessionManager singleton at build time, adds the visitor id as a base extension and the campaign
 * as a path parameter, and builds a RecipeResponse request. equals and hashCode extend the base
 * versions with the campaign name.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.RecipeResponse;
import com.quanemex.util.SessionManager;

public class GetWtfRecipeRequest extends BaseRequest<RecipeResponse> {
    private String campaignName;

    public GetWtfRecipeRequest(String campaignName) {
        super(QuanemexEndpoint.WTF_ROUTE_V1);
        this.campaignName = campaignName;
    }

    @Override
    public Request createRequest(RequestBuilder<RecipeResponse> builder) {
        // Because the ids are read here, a request built later picks up the current session rather
        // than the one at construction.
        SessionManager sessionManager = SessionManager.INSTANCE;
        return builder
                .addBaseExtension(sessionManager.getVisitorID())
                .addParam("path", "/android/" + campaignName)
                .addParamIfNotEmpty("sessionId", sessionManager.getSessionID())
                .build(RecipeResponse.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Requests for different campaigns are never equal, even when the base fields match.
        if (!super.equals(o)) return false;

        GetWtfRecipeRequest that = (GetWtfRecipeRequest) o;

        return campaignName != null ? campaignName.equals(that.campaignName) : that.campaignName == null;
    }

    public String getCampaignName() {
        return campaignName;
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, so equal requests share a hash code. A null
        // campaign adds 0.
        int result = super.hashCode();
        result = 31 * result + (campaignName != null ? campaignName.hashCode() : 0);
        return result;
    }
}
