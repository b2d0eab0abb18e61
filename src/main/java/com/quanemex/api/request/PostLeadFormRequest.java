/*
 * Sends one new-price-promise lead to the server and hands back the raw HTTP response. The
 * constructor only stores the contact fields and the listing; process joins the base URL from
 * AppPreferences with the endpoint path and serialises those fields to JSON through buildBody. It
 * then posts the JSON with the OkHttp client taken from the Dagger graph. Dagger.init must have
 * run first, because both the client and the preferences come from that graph.
 */
package com.quanemex.api.request;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.LeadFormRequestBody;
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
 * Posts a lead form as JSON to QUANEMEX_POST_LEAD_FORM, resolved against the base server URL.
 */
public class PostLeadFormRequest extends BaseRequest<Object> {

    /**
     * Relative path, so the host can change through AppPreferences while the endpoint stays fixed;
     * it is also passed to BaseRequest as the request key.
     */
    private static final String QUANEMEX_POST_LEAD_FORM = "/api/lead/v1/newpricepromise";

    /**
     * The five fields below are only read by buildBody; nothing in the class checks them for null
     * or for a valid format.
     */
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private DealershipInventory inventory;

    public PostLeadFormRequest(String firstName, String lastName, String email, String phone, DealershipInventory inventory) {
        super(QUANEMEX_POST_LEAD_FORM);
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.inventory = inventory;
    }

    /**
     * Runs synchronously on the calling thread and returns the OkHttp Response unparsed. An
     * IOException is rethrown as a VolleyError.
     */
    @Override
    public Object process(RequestProcessor processor, long originIdentityHashCode) throws VolleyError {
        try {
            // Taken from the injected OkUrlFactory so this request shares the app-wide OkHttp
            // client settings instead of building its own.
            final OkHttpClient okHttpClient = Dagger.get(OkUrlFactory.class).client();

            // This media type is attached to the body, so the charset goes with the payload as
            // well as with the explicit Content-Type header set below.
            MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
            // Built inside the try, but only IOException is caught, so a Gson failure leaves
            // process as an unchecked exception.
            String body = buildBody();
            Request.Builder requestBuilder = new Request.Builder().header("Content-Type", "application/json")
                    .post(
                            RequestBody.create(MEDIA_TYPE_JSON, body)
                    )
                    .url(Dagger.get(AppPreferences.class).getBaseServerUrl() + QUANEMEX_POST_LEAD_FORM);

            // The Call is used once; OkHttp does not allow a Call to be executed twice.
            final Call call = okHttpClient.newCall(requestBuilder.build());
            // Blocks until the server answers; OkHttp returns a Response for 4xx and 5xx statuses
            // too, so a non-2xx reply comes back as a normal result.
            return call.execute();
        } catch (IOException e) {
            // Only network or I/O failures reach here, for example no connectivity or a timeout,
            // and they surface to the caller as a VolleyError.
            throw new VolleyError(e);
        }
    }

    private String buildBody() {
        // Each field is copied unchanged into the body object; any formatting of phone or email is
        // left to the server.
        LeadFormRequestBody leadFormRequestBody = new LeadFormRequestBody(firstName, lastName, email, phone, inventory);
        Gson gson = new Gson();
        // By default Gson leaves out null fields, so a null phone, for example, is missing from
        // the JSON rather than sent as null.
        return gson.toJson(leadFormRequestBody, LeadFormRequestBody.class);
    }
}
