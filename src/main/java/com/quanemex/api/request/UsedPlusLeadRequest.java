/*
 * Sends one Used Plus lead to the server and hands back the raw HTTP response. The request follows
 * the same path as the new-price-promise lead, with two differences: a different endpoint path and
 * a body type that also carries the listing's dealer location id. The constructor stores the
 * contact fields and the listing. process reads the base URL and the OkHttp client from the Dagger
 * graph, so Dagger.init must have run before it is called.
 */
package com.quanemex.api.request;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.LeadFormUsedPlusRequestBody;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;
import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Posts a Used Plus lead as JSON to QUANEMEX_POST_USED_PLUS_LEAD_FORM, resolved against the base
 * server URL.
 */
public class UsedPlusLeadRequest extends BaseRequest<Object> {

    /**
     * Appended to the base server URL at send time and also given to BaseRequest as the request
     * key.
     */
    private static final String QUANEMEX_POST_USED_PLUS_LEAD_FORM = "/api/lead/v1/usedplus";

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    /**
     * Unlike the other fields, this one is dereferenced in buildBody, so it must be non-null
     * before process is called.
     */
    private DealershipInventory inventory;

    public UsedPlusLeadRequest(String firstName, String lastName, String email, String phone, DealershipInventory inventory) {
        super(QUANEMEX_POST_USED_PLUS_LEAD_FORM);
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.inventory = inventory;
    }

    /**
     * Runs synchronously and returns the OkHttp Response unparsed. An IOException is rethrown
     * as a VolleyError. Anything thrown by buildBody is not caught here.
     */
    @Override
    public Object process(RequestProcessor processor, long originIdentityHashCode) throws VolleyError {
        try {
            // Shares the injected, app-wide OkHttp client instead of creating one per request.
            final OkHttpClient okHttpClient = Dagger.get(OkUrlFactory.class).client();

            // The charset is carried on the body's media type alongside the plain Content-Type
            // header.
            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
            String body = buildBody();
            Request.Builder requestBuilder = new Request.Builder().header("Content-Type", "application/json")
                    .post(
                            RequestBody.create(MEDIA_TYPE_JSON, body)
                    )
                    .url(Dagger.get(AppPreferences.class).getBaseServerUrl() + QUANEMEX_POST_USED_PLUS_LEAD_FORM);

            // A Call can run only once, so a retry would need a new Call built from the same
            // request.
            final Call call = okHttpClient.newCall(requestBuilder.build());
            // Returns on any HTTP status; only I/O failures are turned into errors, so the caller
            // must inspect the status code.
            return call.execute();
        } catch (IOException e) {
            throw new VolleyError(e);
        }
    }

    private String buildBody() {
        // The dealer location id is taken from the listing itself and passed as its own argument
        // to the body, next to the full listing.
        LeadFormUsedPlusRequestBody leadFormRequestBody = new LeadFormUsedPlusRequestBody(firstName, lastName, email, phone, inventory, inventory.getDealerLocationId());
        Gson gson = new Gson();
        // Gson's default settings apply, so null fields such as a missing phone are left out of
        // the JSON.
        return gson.toJson(leadFormRequestBody, LeadFormUsedPlusRequestBody.class);
    }
}
