/*
 * Keeps the Firebase Authentication user and the server-side universal profile in step, and takes
 * messaging token refreshes. Building it with a Context signs in, anonymously when nobody is,
 * fetches an ID token and reads or creates the profile, caching it in AppPreferences and
 * UniversalProfile. Saves and deletes of vehicles, models, searches and leads change
 * UniversalProfile first, send a JSON delta on the shared Volley queue and undo the local change
 * when the request fails or responseStatus is not OK. Sign-in, sign-up and sign-out switch the
 * Firebase user, then rewrite or reload the profile. All flows share the mutable currentUser and
 * authorizationToken fields.
 */
package com.quanemex.firebase;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quanemex.R;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.model.SavedSearch;
import com.quanemex.firebase.model.SearchQuery;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.firebase.model.UniversalProfileIdentifiers;
import com.quanemex.firebase.model.UniversalProfileMakeModel;
import com.quanemex.firebase.model.UniversalProfileResponse;
import com.quanemex.firebase.model.UniversalProfileVIN;
import com.quanemex.location.LocationManager;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexHeaderUtil;
import com.quanemex.util.SessionManager;
import com.quanemex.util.Utils;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends FirebaseMessagingService so Android can deliver messaging token refreshes through
 * onNewToken, while the rest of the app reaches a Context-built instance through
 * getSharedInstance; the two can be different objects, and onNewToken forwards from one to the
 * other.
 */
public class IdentityService extends FirebaseMessagingService {
    /**
     * Set lazily by getSharedInstance; the instance Android creates for the messaging service is a
     * separate object and is not stored here.
     */
    public static IdentityService sharedInstance;
    public final static int RC_SIGN_IN = 7;
    public static final int FACEBOOK_SIGN_IN = 64206;
    private static final String TAG = "IdentityService";

    /**
     * Set only by the Context constructor and null on instances built by the other two, so
     * showErrorMessage, signInWithGoogle and getEnvBasedGoogleWebClientId need an instance made
     * with a Context.
     */
    private Context context;
    private LocationManager locationManager;
    /**
     * Device id sent to the profile service: reused from AppPreferences, or replaced by a random
     * UUID that is persisted the first time createUniversalProfile runs with an empty stored id.
     */
    private String deviceId;
    private FirebaseAuth auth;
    /**
     * Local copy of auth.getCurrentUser(), replaced on anonymous sign-in, account sign-in,
     * sign-up, sign-out and account deletion; most public methods do nothing, or answer false,
     * while it is null.
     */
    private FirebaseUser currentUser;
    /**
     * Filled asynchronously by the instance id task started in the Context constructor; until that
     * task completes it is null, and createMobileDevicesJson then leaves notificationIdentifier
     * out, because org.json's put with a null value removes the key.
     */
    private String notificationToken;
    /**
     * Latest Firebase ID token, sent as the authorization header; nearly every flow overwrites it
     * from a forced getIdToken(true) just before building its request, so headers carry the newest
     * token of the current user.
     */
    private String authorizationToken;
    /**
     * UTC ISO-8601 time stamped by each logIntoFirebase call; it is sent as both prospectCreateTs
     * and lastLoginTs in intelligentMessaging sections, which are left empty while it is null.
     */
    private String currentLoginTimestamp;
    private AppPreferences appPreferences;
    private final Gson gson;
    private final RequestQueue requestQueue;
    private final FirebaseCrashlytics firebaseCrashlytics;

    /**
     * Base endpoint for every profile request: GET reads it, PUT without a suffix creates, HTTP
     * DELETE removes the whole profile, and PUT with UNIVERSAL_PROFILE_UPDATE_SUFFIX applies
     * deltas.
     */
    private final String UNIVERSAL_PROFILE_URL = "https://idm.service.example/api/universalprofile/v3";
    private final String UNIVERSAL_QA_PROFILE_URL = "https://idm-qa.service.example/api/universalprofile/v3";
    /**
     * Appended to the base URL for delta writes, such as item saves and deletes, device clearing
     * and profile updates; most of these bodies carry recordType Upsert or Delete.
     */
    private final String UNIVERSAL_PROFILE_UPDATE_SUFFIX = "/delta?isTransactional=true";

    /**
     * Class constructor
     */
    public IdentityService() {
        // Pulls shared collaborators from the Dagger holder; Android builds services through a
        // no-argument constructor, so on that instance context, preferences, location manager and
        // auth stay null.
        this(Dagger.get(FirebaseCrashlytics.class), Dagger.get(RequestQueue.class), Dagger.get(Gson.class));
    }

    /**
     * Lets callers supply collaborators directly; like the no-argument constructor, it leaves
     * context, preferences, location manager and auth unset.
     */
    public IdentityService(FirebaseCrashlytics firebaseCrashlytics, RequestQueue requestQueue, Gson gson) {
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.requestQueue = requestQueue;
        this.gson = gson;
    }

    /**
     * Construct a service object with a specified context
     */
    public IdentityService(Context context) {
        // Chains to the no-argument constructor first so the final collaborators are assigned
        // before the rest of the setup uses them.
        this();
        this.context = context;
        locationManager = Dagger.get(LocationManager.class);
        appPreferences = Dagger.get(AppPreferences.class);

        auth = FirebaseAuth.getInstance();

        // The token arrives on a later callback, so code running right after construction,
        // including the first profile create, can still see notificationToken as null.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String token = instanceIdResult.getToken();
            if (token != null) {
                notificationToken = token;
            } else {
                // When the task succeeds without a token, a fixed placeholder string is stored
                // instead, so notificationToken is never left null after a successful fetch.
                notificationToken = "mobile@service.example";
            }
        });

        // Starts the sign-in chain with no listener, which ends in
        // getFirebaseAuthenticationTokenIfNeeded and a profile read, or a create when the read
        // reports Not Found.
        logIntoFirebase(null);
    }

    /********************
     * Builder functions *
     ********************/

    private JSONObject createIdentifiersJson() {
        // Builds the identifiers block sent by profile create, profile update, saveSearch and lead
        // data: every value is a one-element array keyed by identifier type.
        JSONObject identifiers = new JSONObject();
        try {
            JSONArray edwSessionArray = new JSONArray();
            edwSessionArray.put(SessionManager.INSTANCE.getSessionID());

            JSONArray edwVisitorArray = new JSONArray();
            edwVisitorArray.put(SessionManager.INSTANCE.getVisitorID());

            // Session and visitor ids from SessionManager are written whether or not a Firebase
            // user exists; with no user they are the only identifiers sent.
            identifiers.put("edwSession", edwSessionArray)
                    .put("edwVisitor", edwVisitorArray);

            if (currentUser != null) {
                String email = currentUser.getEmail();
                // The Firebase account email wins; the address stored in AppPreferences is used
                // only when the account has none or an empty one, and no email key is written when
                // both are missing or empty.
                if (email != null && !email.isEmpty()) {
                    JSONArray emailArray = new JSONArray().put(email);
                    identifiers.put("email", emailArray);
                } else {
                    email = appPreferences.getEmail();
                    if (email != null && !email.isEmpty()) {
                        JSONArray emailArray = new JSONArray().put(email);
                        identifiers.put("email", emailArray);
                    }
                }

                // Each linked provider adds its own key: a providerId of google.com becomes google
                // and facebook.com becomes facebook, each mapped to that provider's uid in a
                // one-element array.
                for (UserInfo providerProfile : currentUser.getProviderData()) {
                    // Id of the provider (ex: google.com)
                    String providerId = providerProfile.getProviderId();

                    // UID specific to the provider
                    String uid = providerProfile.getUid();

                    // Account name is the provider, and account value is the user id
                    String account = providerId.replace(".com", "");

                    // Entries whose stripped id is password or firebase are skipped, so those keys
                    // are never written; two entries with the same stripped id would leave only
                    // the later uid.
                    if (!account.equals("password") && !account.equals("firebase")) {
                        JSONArray array = new JSONArray().put(uid);
                        identifiers.put(account, array);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException part way through is logged and the partly filled object is still
            // returned.
            e.printStackTrace();
        }

        return identifiers;
    }

    /**
     * prospectEntryPoint is fixed to android-app; callers pass the same login timestamp as both
     * create and last-login time, and the detail, such as srp from deleteInventory or a search
     * entry point, is added only when non-null.
     */
    private JSONObject createIntelligentMessagingSection(String prospectCreateTs, String lastLoginTs, String prospectEntryPointDetail) {
        JSONObject intelligentMessaging = new JSONObject();
        try {
            intelligentMessaging.put("prospectCreateTs", prospectCreateTs)
                    .put("prospectEntryPoint", "android-app")
                    .put("lastLoginTs", lastLoginTs);

            if (prospectEntryPointDetail != null) {
                intelligentMessaging.put("prospectEntryPointDetail", prospectEntryPointDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return intelligentMessaging;
    }

    /**
     * Returns a leads object with one entry keyed by trackingId; offerCode is skipped when null,
     * and a null locationId, franchiseId or vin also drops its key because org.json's put removes
     * null values.
     */
    private JSONObject createLeadsJson(String trackingId, String type, String locationId, String franchiseId, String vin, String offerCode, String timestamp) {
        JSONObject leads = new JSONObject();
        try {
            JSONObject indivLead = new JSONObject();
            indivLead.put("submittedTs", timestamp);
            indivLead.put("rooftopId", locationId);
            indivLead.put("franchiseId", franchiseId);
            indivLead.put("vinReference", vin);
            indivLead.put("type", type);
            if (offerCode != null) {
                indivLead.put("offerCode", offerCode);
            }

            leads.put(trackingId, indivLead);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return leads;
    }

    /**
     * Describes this device with badgeCount fixed at 0; deviceIdentifier is whatever
     * AppPreferences holds, which createUniversalProfile fills before building its payload.
     */
    private JSONObject createMobileDevicesJson() {
        JSONObject mobileDeviceJson = new JSONObject();
        try {
            mobileDeviceJson.put("deviceType", "android");
            mobileDeviceJson.put("deviceIdentifier", appPreferences.getUpDeviceId());
            mobileDeviceJson.put("badgeCount", 0);
            mobileDeviceJson.put("notificationIdentifier", notificationToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mobileDeviceJson;
    }

    private JSONObject createPersonJson() {

        JSONObject personJson = new JSONObject();
        try {
            // Returns an empty object when LocationManager has no location; saveInventory,
            // saveModel, saveSearch and deleteInventory still send that empty object as person,
            // while the create and update payloads check for a non-empty zip first.
            UserLocation userLocation = locationManager.getUserLocation();
            if (userLocation != null) {
                JSONObject lastGeoLocation = new JSONObject().put("postalCode", userLocation.getZipCode());

                if (userLocation.getStateCode() != null) {
                    lastGeoLocation.put("state", userLocation.getStateCode());
                }
                // DMA is sent as a number: a value of "12" becomes 12, while a non-numeric value
                // is logged and left out instead of failing the whole person block.
                if (userLocation.getDma() != null) {
                    try {
                        lastGeoLocation.put("dma", Integer.valueOf(userLocation.getDma()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // The location nests as person.location.lastGeoLocation, with postalCode always
                // present and state and dma only when known.
                JSONObject locationJson = new JSONObject().put("lastGeoLocation", lastGeoLocation);

                personJson.put("location", locationJson);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return personJson;

    }

    private JSONObject createPiiJson(String trackingId) {
        JSONObject piiJson = new JSONObject();
        try {
            piiJson.put("lastName", appPreferences.getLastName());

            String phoneNumber = appPreferences.getPhoneNumber();
            // The phone is split by position: 5555550123 gives area code 555 and number 5550123. A
            // stored phone shorter than 10 characters makes substring throw
            // StringIndexOutOfBoundsException, which this JSONException handler does not catch,
            // and any characters past the tenth are dropped.
            String areaCode = phoneNumber.substring(0, 3);
            String number = phoneNumber.substring(3, 10);

            JSONObject phoneNumberJson = new JSONObject();
            phoneNumberJson.put("phoneType", "Mobile");
            phoneNumberJson.put("areaCode", areaCode);
            phoneNumberJson.put("number", number);
            // The same one-element phone array goes both inside contactInfo under the tracking id,
            // next to the stored email, and at the top level of pii.
            JSONArray phoneNumbersJson = new JSONArray().put(phoneNumberJson);

            JSONObject indivJson = new JSONObject();
            indivJson.put("phoneNumbers", phoneNumbersJson);
            indivJson.put("email", appPreferences.getEmail());

            JSONObject contactInfoJson = new JSONObject().put(trackingId, indivJson);
            piiJson.put("contactInfo", contactInfoJson);
            piiJson.put("phoneNumbers", phoneNumbersJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return piiJson;
    }

    private String createSearchName(SearchQuery searchQuery) {
        // Returns an empty name when the query has no zip. Otherwise the most specific form wins:
        // make MakeA, model ModelB and zip 12345 give MakeA ModelB for Sale Near 12345; make alone
        // drops the model; body types come next; with none of these it is Cars for Sale Near plus
        // the zip.
        String searchName = "";
        if (searchQuery.getZip() != null) {
            if (searchQuery.getMake() != null && searchQuery.getModel() != null) {
                searchName = searchQuery.getMake() + " " + searchQuery.getModel() + " for Sale Near " + searchQuery.getZip();
            } else if (searchQuery.getMake() != null) {
                searchName = searchQuery.getMake() + " for Sale Near " + searchQuery.getZip();
            } else if (searchQuery.getType() != null) {
                // Each comma-separated type passes through Utils.capitalizeFirstChar and is
                // followed by a comma; deleting the last character then removes the trailing
                // comma, so suv,truck yields the two converted pieces joined by one comma.
                String[] types = searchQuery.getType().split(",");
                StringBuilder newType = new StringBuilder();
                for (String type: types) {
                    type = Utils.capitalizeFirstChar(type);
                    newType.append(type).append(",");
                }
                searchName += newType.deleteCharAt(newType.length() - 1).toString() + " for Sale Near " + searchQuery.getZip();
            } else {
                searchName = "Cars for Sale Near " + searchQuery.getZip();
            }
        }

        return searchName;
    }

    private JSONObject createSyncJson() {
        JSONObject sync = new JSONObject();
        try {
            // clientTs is the current instant in UTC as Joda's ISO-8601 text; every write payload
            // in this class carries it under sync.
            sync.put("clientTs", new DateTime(DateTimeZone.UTC).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sync;
    }

    /**
     * Inner class so it reads the outer service's login timestamp, location and device state at
     * the moment toJsonObject runs; createUniversalProfile is its only user.
     */
    private class UniversalProfilePayload {

        JSONObject toJsonObject() {
            JSONObject requestBody = new JSONObject();
            try {
                JSONObject intelligentMessaging = new JSONObject();
                // Without a login timestamp an empty intelligentMessaging object is still sent.
                if (currentLoginTimestamp != null) {
                    intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, null);
                }

                JSONObject personJson = null;
                // Person is added only when a location with a non-empty zip exists; getZipCode
                // must not return null here, or isEmpty throws.
                if (locationManager.getUserLocation() != null && !locationManager.getUserLocation().getZipCode().isEmpty()) {
                    personJson = createPersonJson();
                }

                JSONObject identifiers = createIdentifiersJson();
                JSONObject mobileDevice = createMobileDevicesJson();
                JSONArray mobileDevices = new JSONArray().put(mobileDevice);
                // This create payload uses recordType Aggregate, where the delta writes elsewhere
                // use Upsert or Delete, and it goes to the base URL without the delta suffix.
                requestBody = new JSONObject()
                        .put("sync", createSyncJson())
                        .put("intelligentMessaging", intelligentMessaging)
                        .put("identifiers", identifiers)
                        .put("mobileDevices", mobileDevices)
                        .put("recordType", "Aggregate");

                if (personJson != null) {
                    requestBody.put("person", personJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return requestBody;
        }
    }

    /*********************
     * Network functions *
     *********************/

    private void createUniversalProfile(@Nullable Response.Listener<Boolean> listener) {
        // Does nothing, and never answers the listener, while no ID token is held.
        if (authorizationToken != null) {
            // Reuses the stored device id; an empty stored id is replaced by a random UUID and
            // persisted before the payload reads it back through createMobileDevicesJson.
            // AppPreferences must not return null here, or isEmpty throws.
            deviceId = appPreferences.getUpDeviceId();
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString();
            }
            appPreferences.setUpDeviceId(deviceId);

            UniversalProfilePayload payload = new UniversalProfilePayload();
            // A failed create is reported to Crashlytics with the error text and answers false to
            // the listener when one was given.
            Response.ErrorListener errorListener = error -> {
                Log.w(TAG, "Error creating Universal Profile");
                String message = "IdentityService - Create UP Failed " + error.getLocalizedMessage();
                firebaseCrashlytics.recordException(new RuntimeException(message));

                if (listener != null) {
                    listener.onResponse(false);
                }
            };

            // On success the profile is read back through createUniversalProfileIfNotExists, which
            // caches it and answers the listener, and the anonymous sign-up is tracked with the
            // current ID token.
            Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                createUniversalProfileIfNotExists(listener);
                trackAnonymousSignIn(authorizationToken);
            };

            JSONObject body = payload.toJsonObject();
            JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl(), body.toString(),
                    successListener, errorListener, getAuthorizationHeaders());

            requestQueue.add(request);
        }
    }

    private void createUniversalProfileIfNotExists(@Nullable Response.Listener<Boolean> profileExistsListener) {
        // Reads the profile with a GET. A successful Not Found reply starts
        // createUniversalProfile, whose success comes back here, so the two methods alternate
        // until the read returns OK; without a token nothing is sent.
        if (authorizationToken != null) {
            JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(getEnvBasedUrl(),
                    (Response.Listener<JSONObject>) response -> {
                        try {
                            // Only two replies act: success with Not Found creates, success with
                            // OK caches. Any other reply is ignored and a JSON or network error is
                            // only logged; in those cases the listener is never called.
                            if (response.getString("responseStatus").equals("Not Found") && response.getBoolean("success")) {
                                createUniversalProfile(profileExistsListener);
                            } else if (response.getString("responseStatus").equals("OK") && response.getBoolean("success")) {
                                UniversalProfileResponse.UniversalProfileResult profile = gson.fromJson(response.get("result").toString(), UniversalProfileResponse.UniversalProfileResult.class);
                                UniversalProfileIdentifiers identifiers = profile.getIdentifiers();

                                // The profile's core id, when present, is stored as the Firebase
                                // id in AppPreferences.
                                if (identifiers != null && identifiers.getCoreId() != null) {
                                    appPreferences.setFirebaseId(identifiers.getCoreId());
                                }

                                // The parsed result is re-serialised with Gson into
                                // AppPreferences, the cache that clearMobileDevices and onNewToken
                                // later read, and then the UniversalProfile singleton is
                                // refreshed.
                                String profileData = gson.toJson(profile);
                                appPreferences.setUniversalProfileData(profileData);

                                //Refresh data
                                UniversalProfile.INSTANCE.refresh();
                                if (profileExistsListener != null) {
                                    profileExistsListener.onResponse(true);
                                }
                            }
                        } catch (JSONException e) {
                            Log.w(TAG, e.getMessage());
                        }
                    }, error -> {
                        Log.w(TAG, "Error with response: " + error);
                    }, getAuthorizationHeaders()
            );

            requestQueue.add(request);
        }
    }

    private void deleteUniversalProfile(Response.Listener<Boolean> listener) {
        // Sends an HTTP DELETE with recordType Delete for the whole profile; it relies on
        // authorizationToken having been refreshed by deleteAccount just before.
        JSONObject requestBody = null;
        try {
            requestBody = new JSONObject()
                    .put("sync", createSyncJson())
                    .put("isTransactional", true)
                    .put("deviceType", "android")
                    .put("recordType", "Delete");

            Response.ErrorListener errorListener = error -> {
                Log.w("Delete Account Error: ", error.toString());
                firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete Account"));
                // A network error shows a toast, is reported to Crashlytics and answers false.
                showErrorMessage("Delete Account Error");

                listener.onResponse(false);
            };

            Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                try {
                    // Any responseStatus other than OK answers false; a reply without
                    // responseStatus throws a RuntimeException on the Volley callback instead of
                    // answering.
                    if (response.getString("responseStatus").equals("OK")) {
                        listener.onResponse(true);
                    } else {
                        listener.onResponse(false);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            };

            JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.DELETE, getEnvBasedUrl(), requestBody.toString(),
                    successListener, errorListener, getAuthorizationHeaders());

            requestQueue.add(request);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private String getEnvBasedGoogleWebClientId() {
        // Reads the web client id string resource, so it needs the context that only the Context
        // constructor sets.
        return context.getString(R.string.default_web_client_id_release);
    }

    private String getEnvBasedUrl() {
        // Every request URL in this class is built from this method, which returns the
        // UNIVERSAL_PROFILE_URL base.
        return UNIVERSAL_PROFILE_URL;
    }

    private void getFirebaseAuthenticationTokenIfNeeded() {
        // Skips the fetch while a token is held, so with a token already present the startup
        // profile check does not run again; it answers no listener.
        if (currentUser != null && authorizationToken == null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    // Only create Universal Profile if one doesn't exist
                    createUniversalProfileIfNotExists(null);
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }
    }

    private void getFirebaseAuthenticationTokenOnSignOut(@Nullable Response.Listener<Boolean> profileExists) {
        // Unlike the IfNeeded variant it always forces a new token, since after sign-out the held
        // token may belong to the previous user; it passes the listener on to the profile check
        // and tracks an anonymous sign-in. With no current user nothing happens and the listener
        // is never answered.
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    // Only create Universal Profile if one doesn't exist
                    createUniversalProfileIfNotExists(profileExists);
                    trackAnonymousSignIn(authorizationToken);
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }
    }

    /**
     * Get a singleton instance of IdentityService
     *
     * @return A singleton instance
     */
    public synchronized static IdentityService getSharedInstance(Context context) {
        // Synchronized lazy creation: the Context passed on the first call is kept in the static
        // field, and contexts passed on later calls are ignored.
        if (sharedInstance == null) {
            sharedInstance = new IdentityService(context);
        }
        return sharedInstance;
    }

    private void getUniversalProfileSignInData(Response.Listener<Boolean> listener) {
        // Fetches the profile after a sign-in and caches it like the OK branch of
        // createUniversalProfileIfNotExists, but does not check responseStatus; it answers false
        // on a network error, a missing result or when no token is held.
        if (authorizationToken != null) {
            Response.ErrorListener errorListener = error -> {
                Log.w(TAG, "Error updating profile: " + error.getMessage());
                listener.onResponse(false);
            };

            Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                try {
                    // A reply without result throws JSONException, answered as false; Gson parse
                    // errors are not caught here.
                    UniversalProfileResponse.UniversalProfileResult profile = gson.fromJson(response.get("result").toString(), UniversalProfileResponse.UniversalProfileResult.class);
                    UniversalProfileIdentifiers identifiers = profile.getIdentifiers();

                    if (identifiers != null && identifiers.getCoreId() != null) {
                        appPreferences.setFirebaseId(identifiers.getCoreId());
                    }

                    String profileData = gson.toJson(profile);
                    appPreferences.setUniversalProfileData(profileData);

                    UniversalProfile.INSTANCE.refresh();

                    listener.onResponse(true);
                } catch (JSONException e) {
                    Log.w(TAG, e.getMessage());
                    listener.onResponse(false);
                }
            };

            JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(getEnvBasedUrl(), successListener, errorListener, getAuthorizationHeaders());
            requestQueue.add(request);
        } else {
            Log.w(TAG, "Error updating profile");
            listener.onResponse(false);
        }
    }

    public void clearMobileDevices(Response.Listener<Boolean> listener) {

        // Removes every device listed in the cached profile, not only this one, with a Delete
        // delta. The listener is answered only when that request is sent; with no user, a failed
        // token, no cached profile or no device list it is never called.
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();
                    try {
                        if (appPreferences != null && appPreferences.getUniversalProfileData() != null) {
                            UniversalProfileResponse.UniversalProfileResult profile = gson.fromJson(appPreferences.getUniversalProfileData(), UniversalProfileResponse.UniversalProfileResult.class);

                            if (profile != null && profile.getMobileDevices() != null) {
                                // The Gson output of the device list is reparsed into an org.json
                                // JSONArray so it can sit inside the org.json request body.
                                String mobileDevicesJson = gson.toJson(profile.getMobileDevices());
                                JSONArray mobileDevicesArray = new JSONArray(mobileDevicesJson);

                                JSONObject requestBody = new JSONObject()
                                        .put("mobileDevices", mobileDevicesArray)
                                        .put("recordType", "Delete");

                                Response.ErrorListener errorListener = error -> listener.onResponse(false);

                                Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                                    listener.onResponse(true);
                                };

                                // Device removal goes through the delta endpoint with PUT, not the
                                // HTTP DELETE that deleteUniversalProfile uses for the whole
                                // profile.
                                JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(), successListener,
                                        errorListener, getAuthorizationHeaders());

                                requestQueue.add(request);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void deleteAccount(Response.Listener<Boolean> listener) {

        try {
            // Re-reads the user from FirebaseAuth; with no signed-in user the getIdToken call
            // throws NullPointerException, which the outer catch turns into false.
            currentUser = auth.getCurrentUser();
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    // After the server delete succeeds the user is signed out and logIntoFirebase
                    // creates a fresh anonymous user and profile; the listener is answered from
                    // that chain, not here.
                    deleteUniversalProfile(result -> {
                        if (result) {
                            try {
                                auth.signOut();

                                logIntoFirebase(listener);
                            } catch ( Exception e ) {
                                Log.e(TAG, "Sign out exception: " + e.getMessage());
                                listener.onResponse(false);
                            }
                        } else {
                            listener.onResponse(false);
                        }
                    });
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                    listener.onResponse(false);
                }
            });
        } catch ( Exception e ) {
            Log.e(TAG, "Delete Account exception: " + e.getMessage());
            listener.onResponse(false);
        }

    }

    public void deleteInventory(String vin) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    try {
                        // Get stored VIN, and update in memory profile
                        UniversalProfileVIN storedVin = UniversalProfile.INSTANCE.getSavedInventory(vin);
                        // Nothing is sent when the VIN is not in the in-memory profile. The stored
                        // copy is kept so the payload can echo its fields and so a failure can put
                        // it back.
                        if (storedVin != null) {
                            UniversalProfile.INSTANCE.removeInventory(vin);

                            // Build payload
                            JSONObject vinData = new JSONObject()
                                    .put("niceMake", storedVin.getNiceMake())
                                    .put("niceModel", storedVin.getNiceModel())
                                    .put("year", storedVin.getYear())
                                    .put("styleId", storedVin.getStyleId())
                                    .put("franchiseId", storedVin.getFranchiseId())
                                    .put("locationId", storedVin.getLocationId())
                                    .put("savedTs", storedVin.getSavedTs())
                                    .put("lastViewedTs", storedVin.getLastViewedTs());

                            JSONObject vinDataWithKey = new JSONObject().put(vin, vinData);
                            JSONObject vehicleJson = new JSONObject().put("vins", vinDataWithKey);
                            JSONObject personJson = createPersonJson();

                            JSONObject intelligentMessaging = new JSONObject();
                            if (currentLoginTimestamp != null) {
                                // srp is sent as the entry point detail for this delete, but only
                                // when a login timestamp exists; otherwise intelligentMessaging is
                                // empty.
                                intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, "srp");
                            }

                            // Call network
                            JSONObject requestBody = new JSONObject()
                                    .put("vehicles", vehicleJson)
                                    .put("sync", createSyncJson())
                                    .put("person", personJson)
                                    .put("intelligentMessaging", intelligentMessaging)
                                    .put("recordType", "Delete");

                            Response.ErrorListener errorListener = error -> {
                                // Rolls the removal back by saving the stored copy again under the
                                // same VIN.
                                UniversalProfile.INSTANCE.saveInventory(vin, storedVin);

                                Log.w("Delete VIN Error: ", error.toString());
                                showErrorMessage("Error deleting inventory, try again later.");
                                firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete VIN Failed"));
                            };

                            Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                                try {
                                    // A reply that is not OK restores the VIN the same way as a
                                    // network error; a reply without responseStatus is only logged
                                    // and the VIN stays removed.
                                    if (!response.getString("responseStatus").equals("OK")) {
                                        UniversalProfile.INSTANCE.saveInventory(vin, storedVin);

                                        Log.w("Delete VIN Error: ", response.toString());
                                        showErrorMessage("Error deleting inventory, try again later.");
                                        firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete VIN Failed"));

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            };

                            JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX,
                                    requestBody.toString(), successListener, errorListener, getAuthorizationHeaders());

                            requestQueue.add(request);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }

    }

    public void deleteModel(UniversalProfileMakeModel model, String modelLinkCode) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    try {
                        // update in memory profile
                        UniversalProfile.INSTANCE.removeModel(model);

                        // The model leaves memory before the request; the payload identifies it by
                        // make, model, year and subModel, adding modelLinkCode and the first
                        // carAge entry only when present.
                        JSONObject modelData = new JSONObject()
                                .put("make", model.getMake())
                                .put("model", model.getModel())
                                .put("year", model.getYear())
                                .put("subModel", model.getSubModel());

                        if (model.getModelLinkCode() != null) {
                            modelData.put("modelLinkCode", model.getModelLinkCode());
                        }
                        if (model.getCarAge() != null && !model.getCarAge().isEmpty()) {
                            // Only the first carAge value is sent, passed through
                            // capitalizeFirstLetterOfString and wrapped in a one-element array.
                            modelData.put("carAge",  new JSONArray().put(QuanemexFormattingUtils.capitalizeFirstLetterOfString(model.getCarAge().get(0))));
                        }

                        JSONArray modelList = new JSONArray().put(modelData);
                        JSONObject modelAttributes = new JSONObject().put("makeModels", modelList);

                        // Call network
                        JSONObject requestBody = new JSONObject()
                                .put("sync", createSyncJson())
                                .put("mergedAttributes", modelAttributes)
                                .put("recordType", "Delete");

                        Response.ErrorListener errorListener = error -> {
                            // Failure re-adds the model removed above, for both network errors and
                            // replies that are not OK.
                            UniversalProfile.INSTANCE.saveModel(model);

                            Log.w("Delete Model Error: ", error.toString());
                            showErrorMessage("Error deleting model, try again later.");
                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete Model Failed"));
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                            try {
                                if (!response.getString("responseStatus").equals("OK")) {
                                    UniversalProfile.INSTANCE.saveModel(model);

                                    Log.w("Delete Model Error: ", response.toString());
                                    showErrorMessage("Error deleting model, try again later.");
                                    firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete Model Failed"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        };

                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX,
                                requestBody.toString(), successListener, errorListener, getAuthorizationHeaders());

                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }
    }

    public void deleteSearch(String searchId) {
        // Needs both a user and an id; otherwise it only logs and shows a toast.
        if (currentUser != null && searchId != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    // Update in-memory profile
                    try {
                        // The search is looked up before removal so a failure can restore it; if
                        // it was not in memory, nothing is restored, but the delete is still sent.
                        SavedSearch removedSearch = UniversalProfile.INSTANCE.getSavedSearchById(searchId);
                        UniversalProfile.INSTANCE.removeSearch(searchId);

                        // The server delete names the search by id alone, inside a one-element
                        // savedSearches array.
                        JSONObject searchJson = new JSONObject().put("id", searchId);
                        JSONArray searchArray = new JSONArray().put(searchJson);

                        // Call network
                        JSONObject requestBody = new JSONObject()
                                .put("savedSearches", searchArray)
                                .put("sync", createSyncJson())
                                .put("recordType", "Delete");
                        String url = getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX;

                        Response.ErrorListener errorListener = error -> {
                            if (removedSearch != null) {
                                UniversalProfile.INSTANCE.saveSearch(removedSearch);
                            }

                            Log.w("Save Search Error: ", error.toString());
                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete Search Failed"));
                            showErrorMessage("Error deleting search, try again later.");
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                            try {
                                if (!response.getString("responseStatus").equals("OK")) {
                                    if (removedSearch != null) {
                                        UniversalProfile.INSTANCE.saveSearch(removedSearch);
                                    }

                                    Log.w("Save Search Error: ", response.toString());
                                    firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Delete Search Failed"));
                                    showErrorMessage("Error deleting search, try again later.");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        };

                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, url, requestBody.toString(), successListener, errorListener, getAuthorizationHeaders());

                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                    firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Firebase auth Failed"));
                }
            });
        } else {
            Log.w("Save Search Error: ", "No user or search id");
            showErrorMessage("Error deleting search, try again later.");
        }
    }

    public void firebaseAuthWithGoogle(GoogleSignInAccount account, Response.Listener<Boolean> listener) {

        if (currentUser != null) {
            // The anonymous uid is captured before the switch and later sent as X-Aid on the
            // profile update, so the server receives the previous anonymous uid alongside the new
            // account's token.
            String anonymousUid = currentUser.getUid();

            // Sign-in runs only inside the clearMobileDevices callback, whose result is ignored: a
            // failed device delete still continues, but if that callback never fires, sign-in
            // never starts.
            clearMobileDevices(clearSuccess -> {
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                auth.signInWithCredential(credential)
                        .addOnCompleteListener(loginTask -> {
                            if (loginTask.isSuccessful()) {
                                Log.d(TAG, "signInWithCredential:success");
                                currentUser = auth.getCurrentUser();

                                if (currentUser != null) {
                                    currentUser.getIdToken(true).addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            authorizationToken = task.getResult().getToken();

                                            // After the update the profile is fetched again and
                                            // cached; when the update fails the listener is not
                                            // answered.
                                            updateUniversalProfile(updateSuccess -> {
                                                if (updateSuccess) {
                                                    getUniversalProfileSignInData(listener);
                                                }
                                            }, anonymousUid);
                                        } else {
                                            Log.w(TAG, "Error getting Firebase authentication token", loginTask.getException());
                                            listener.onResponse(false);
                                        }
                                    });
                                } else {
                                    Log.w(TAG, "Current User is null", loginTask.getException());
                                    listener.onResponse(false);
                                }

                            } else {
                                Log.w(TAG, "signInWithCredential:failure", loginTask.getException());
                                listener.onResponse(false);
                            }

                        });
            });
        } else {
            // Needs an existing Firebase user; without one it answers false at once and no device
            // clearing or sign-in happens.
            listener.onResponse(false);
        }

    }

    public void getUniversalProfile(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Plain GET passthrough: the caller's listeners receive the reply directly and nothing is
        // cached; with no user or a failed token neither listener is called.
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();
                    JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(getEnvBasedUrl(), listener, errorListener, getAuthorizationHeaders());
                    requestQueue.add(request);
                }
            });
        }
    }

    public Boolean isUserSignedIn() {
        // Anonymous Firebase users count as signed out, so true means only a non-anonymous
        // Firebase user is held.
        if (currentUser != null) {
            return !currentUser.isAnonymous();
        } else {
            return false;
        }
    }

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        // The instance Android starts for the messaging service has no context and no user: the
        // app's shared instance takes the token.
        if (appPreferences == null) {
            getSharedInstance(getApplicationContext()).onNewToken(newToken);
            return;
        }

        // Stored first so the update's mobileDevices entry carries the new token.
        notificationToken = newToken;

        // Only update Universal Profile if it already exists, otherwise it will be created on first open anyway.
        if (appPreferences != null && appPreferences.getUniversalProfileData() != null) {
            updateUniversalProfile();
        }
    }

    public void saveInventory(final String vin, final UniversalProfileVIN savedInventory, String detail) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    try {
                        // Create timestamp
                        DateTime currentTime = new DateTime(DateTimeZone.UTC);
                        String timestamp = currentTime.toString();

                        // The timestamps are written into the caller's object before it is cached,
                        // so the in-memory copy and the payload share the same savedTs and
                        // lastViewedTs.
                        savedInventory.setSavedTs(timestamp);
                        savedInventory.setLastViewedTs(timestamp);
                        // update in memory up
                        UniversalProfile.INSTANCE.saveInventory(vin, savedInventory);

                        // Build payload
                        // Saved in memory before going to the server
                        // If it fails, the object is removed again
                        JSONObject vinData = new JSONObject()
                                .put("niceMake", savedInventory.getNiceMake())
                                .put("niceModel", savedInventory.getNiceModel())
                                .put("year", savedInventory.getYear())
                                .put("styleId", savedInventory.getStyleId())
                                .put("franchiseId", savedInventory.getFranchiseId())
                                .put("locationId", savedInventory.getLocationId())
                                .put("savedTs", timestamp)
                                .put("lastViewedTs", timestamp);

                        // Add vehicle to vins: {vin:
                        JSONObject vinDataWithKey = new JSONObject().put(vin, vinData);
                        JSONObject payloadData = new JSONObject().put("vins", vinDataWithKey);

                        JSONObject person = createPersonJson();

                        JSONObject intelligentMessaging = new JSONObject();
                        // intelligentMessaging is filled only when both a detail and a login
                        // timestamp exist; otherwise an empty object is sent.
                        if (detail != null && currentLoginTimestamp != null) {
                            intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, detail);
                        }

                        // Call network
                        JSONObject requestBody = new JSONObject()
                                .put("vehicles", payloadData)
                                .put("sync", createSyncJson())
                                .put("person", person)
                                .put("intelligentMessaging", intelligentMessaging)
                                .put("recordType", "Upsert");

                        // A network error removes the VIN cached above, shows a toast and reports
                        // to Crashlytics.
                        Response.ErrorListener errorListener = error -> {
                            // remove the inventory again from UP
                            UniversalProfile.INSTANCE.removeInventory(vin);

                            Log.w("Save VIN Error: ", error.toString());
                            showErrorMessage("Error saving inventory, try again later.");
                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Inventory Failed"));
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                            try {
                                // A reply that is not OK undoes the save just like a network
                                // error; a reply without responseStatus is only logged and the VIN
                                // stays cached.
                                if (!response.getString("responseStatus").equals("OK")) {
                                    UniversalProfile.INSTANCE.removeInventory(vin);
                                    Log.w("Save VIN Error: ", response.toString());
                                    showErrorMessage("Error saving inventory, try again later.");
                                    firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Inventory Failed"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        };

                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(),
                                successListener, errorListener, getAuthorizationHeaders());

                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }

    }

    public void saveLeadData(final String trackingId,
                             UniversalProfileMakeModel model,
                             String vin,
                             UniversalProfileVIN savedInventory,
                             String leadType,
                             String offerCode,
                             String appGeneratedPassword) {
        // Nothing is sent without a Firebase user. appPreferences.getEmail() must not be null
        // here, as equals is called on it.
        if (currentUser == null) {
            return;
        }

        String upEmail = UniversalProfile.INSTANCE.getEmailAddress();
        String appEmail = appPreferences.getEmail();
        // The switch needs both conditions: a non-anonymous account with a different email, or an
        // anonymous user whose email matches the profile, sends under the current user after a
        // token refresh.
        if (!appEmail.equals(upEmail) && currentUser.isAnonymous()) {
            // Anonymous user with a new email: sign out and send the lead data with a fresh anonymous user
            UniversalProfile.INSTANCE.setEmailAddress(appPreferences.getEmail());
            // The profile email is updated in memory before the switch, and switchAnonymousUser
            // sends the lead once the new anonymous profile is read.
            switchAnonymousUser(trackingId, model, vin, savedInventory, leadType, offerCode);
        }
        else {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();
                    sendLeadData(trackingId, model, vin, savedInventory, leadType, offerCode);
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }
    }

    public void saveModel(UniversalProfileMakeModel model, String modelLinkCode) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    try {
                        // update in memory profile
                        UniversalProfile.INSTANCE.saveModel(model);

                        // Build payload
                        JSONObject modelData = new JSONObject()
                                .put("make", model.getMake())
                                .put("model", model.getModel())
                                .put("year", model.getYear())
                                .put("subModel", model.getSubModel());

                        if (model.getModelLinkCode() != null) {
                            modelData.put("modelLinkCode", model.getModelLinkCode());
                        }
                        if (model.getCarAge() != null && !model.getCarAge().isEmpty()) {
                            // The first carAge value is capitalised twice, first by
                            // capitalizeFirstLetterOfString and then by StringUtils.capitalize,
                            // which changes only the first character.
                            modelData.put("carAge",  new JSONArray().put(StringUtils.capitalize(QuanemexFormattingUtils.capitalizeFirstLetterOfString(model.getCarAge().get(0)))));
                        }

                        JSONArray modelList = new JSONArray().put(modelData);
                        JSONObject modelAttributes = new JSONObject().put("makeModels", modelList);

                        JSONObject person = createPersonJson();

                        JSONObject intelligentMessaging = new JSONObject();
                        // The modelLinkCode parameter is used only as the intelligentMessaging
                        // entry point detail, separate from the model's own modelLinkCode written
                        // into modelData.
                        if (modelLinkCode != null && currentLoginTimestamp != null) {
                            intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, modelLinkCode);
                        }

                        // Call network
                        JSONObject requestBody = new JSONObject()
                                .put("mergedAttributes", modelAttributes)
                                .put("sync", createSyncJson())
                                .put("person", person)
                                .put("intelligentMessaging", intelligentMessaging)
                                .put("recordType", "Upsert");

                        Response.ErrorListener errorListener = error -> {
                            UniversalProfile.INSTANCE.removeModel(model);

                            Log.w("Save Model Error: ", error.toString());
                            showErrorMessage("Error saving model, try again later.");
                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Model Failed"));
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                            try {
                                // A reply that is not OK removes the model without the toast that
                                // a network error shows.
                                if (!response.getString("responseStatus").equals("OK")) {
                                    UniversalProfile.INSTANCE.removeModel(model);

                                    Log.w("Save Model Error: ", response.toString());
                                    firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Model Failed"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        };

                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(),
                                successListener, errorListener, getAuthorizationHeaders());

                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }
    }

    public void saveSearch(SearchQuery searchQuery, String searchId, String imageUrl, String entryPoint) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();

                    try {
                        // Create timestamp
                        DateTime currentTime = new DateTime(DateTimeZone.UTC);
                        String timestamp = currentTime.toString();

                        // save in memory
                        JSONObject payloadData = searchQuery.toJsonObject();
                        // The name is built once and used both in memory and in the payload, so
                        // both agree; with no zip it is an empty string.
                        String searchName = createSearchName(searchQuery);

                        // Cached before the request; removeSearch with the same id undoes it on
                        // failure.
                        UniversalProfile.INSTANCE.saveSearch(imageUrl, searchName, timestamp, searchId, searchQuery);

                        JSONObject searchData = new JSONObject()
                                .put("imageUrl", imageUrl)
                                .put("searchQuery", payloadData)
                                .put("name", searchName)
                                .put("id", searchId)
                                .put("createTs", timestamp)
                                .put("updateTs", timestamp);

                        JSONArray savedSearches = new JSONArray().put(searchData);
                        JSONObject person = createPersonJson();

                        JSONObject intelligentMessaging = new JSONObject();
                        if (entryPoint != null && currentLoginTimestamp != null) {
                            intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, entryPoint);
                        }

                        // This save also sends the identifiers block, which the inventory and
                        // model saves leave out.
                        JSONObject identifiers = createIdentifiersJson();

                        // Call network
                        JSONObject requestBody = new JSONObject()
                                .put("savedSearches", savedSearches)
                                .put("sync", createSyncJson())
                                .put("person", person)
                                .put("intelligentMessaging", intelligentMessaging)
                                .put("identifiers", identifiers)
                                .put("recordType", "Upsert");

                        Response.ErrorListener errorListener = error -> {
                            UniversalProfile.INSTANCE.removeSearch(searchId);

                            Log.w("Save Search Error: ", error.toString());
                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Search Failed"));
                            showErrorMessage("Error saving search, try again later.");
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                            try {
                                if (!response.getString("responseStatus").equals("OK")) {
                                    UniversalProfile.INSTANCE.removeSearch(searchId);

                                    Log.w("Save Search Error: ", response.toString());
                                    firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Search Failed"));
                                    showErrorMessage("Error saving search, try again later.");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        };

                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(),
                                successListener, errorListener, getAuthorizationHeaders());

                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "Error getting Firebase authentication token", task.getException());
                }
            });
        }
    }

    public void sendPasswordResetEmail(String emailAddress, Response.Listener<Boolean> listener) {
        // Answers with whether Firebase accepted the reset request; it neither checks nor changes
        // the current user.
        auth.sendPasswordResetEmail(emailAddress).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.d(TAG, "Email sent.");
                listener.onResponse(true);
            } else {
                Log.d(TAG, "Email not sent.");
                listener.onResponse(false);
            }
        });
    }

    public void signInExistingUser(String email, String appGeneratedPassword, Response.Listener<Boolean> listener) {
        if (currentUser != null) {
            // Same flow as firebaseAuthWithGoogle with email and password: capture the anonymous
            // uid, clear devices, sign in, refresh the token, update the profile with X-Aid and
            // reload it. A failed sign-in answers false without logging.
            String anonymousUid = currentUser.getUid();

            clearMobileDevices(clearSuccess -> {
                auth.signInWithEmailAndPassword(email, appGeneratedPassword)
                        .addOnCompleteListener(loginTask -> {
                            if (loginTask.isSuccessful()) {
                                currentUser = auth.getCurrentUser();

                                if (currentUser != null) {
                                    currentUser.getIdToken(true).addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            authorizationToken = task.getResult().getToken();

                                            updateUniversalProfile(updateSuccess -> {
                                                if (updateSuccess) {
                                                    getUniversalProfileSignInData(listener);
                                                }
                                            }, anonymousUid);
                                        } else {
                                            Log.w(TAG, "Error getting Firebase authentication token", loginTask.getException());
                                            listener.onResponse(false);
                                        }
                                    });
                                } else {
                                    Log.w(TAG, "Current User is null", loginTask.getException());
                                    listener.onResponse(false);
                                }
                            } else {
                                listener.onResponse(false);
                            }
                        });
            });

        } else {
            Log.w(TAG, "CurrentUser is null");
            listener.onResponse(false);
        }

    }

    public void signInWithFacebook(AccessToken accessToken, Response.Listener<Boolean> listener) {
        // currentUser is read without a null check, so it must be set before calling. A null
        // access token is checked only after the device clear, and then answers false.
        String anonymousUid = currentUser.getUid();

        clearMobileDevices(clearSuccess -> {
            if (accessToken != null) {
                AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
                auth.signInWithCredential(credential)
                        .addOnCompleteListener(loginTask -> {
                            if (loginTask.isSuccessful()) {
                                Log.d(TAG, "signInWithCredential:success");
                                currentUser = auth.getCurrentUser();

                                if (currentUser != null) {
                                    currentUser.getIdToken(true).addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            authorizationToken = task.getResult().getToken();

                                            updateUniversalProfile(updateSuccess -> {
                                                if (updateSuccess) {
                                                    getUniversalProfileSignInData(listener);
                                                }
                                            }, anonymousUid);

                                        } else {
                                            Log.w(TAG, "Error getting Firebase authentication token", loginTask.getException());
                                            listener.onResponse(false);
                                        }
                                    });
                                } else {
                                    Log.w(TAG, "Current User is null", loginTask.getException());
                                    listener.onResponse(false);
                                }
                            } else {
                                Log.w(TAG, "signInWithCredential:failure", loginTask.getException());
                                listener.onResponse(false);
                            }
                        });
            } else {
                Log.w(TAG, "Facebook access token is null", null);
                listener.onResponse(false);
            }
        });

    }

    /**
     * Builds a Google sign-in intent that requests an ID token for the web client id and the
     * email; the account it yields is what firebaseAuthWithGoogle and signUpWithGoogle take.
     */
    public Intent signInWithGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getEnvBasedGoogleWebClientId())
                .requestEmail()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        return mGoogleSignInClient.getSignInIntent();
    }

    /**
     * Invalidate the session
     */
    public void signOut(Response.Listener<Boolean> listener) {
        try {
            auth.signOut();

            // After Firebase sign-out getCurrentUser is null, so logIntoFirebase signs in a new
            // anonymous user, restamps currentLoginTimestamp and answers the listener through the
            // profile check.
            logIntoFirebase(listener);
        } catch ( Exception e ) {
            Log.e(TAG, "Sign out exception: " + e.getMessage());
            listener.onResponse(false);
        }
    }

    public void signUpWithEmail(String email, String appGeneratedPassword, Response.Listener<Boolean> listener) {
        // Creates a new account instead of linking to the anonymous one, so the old anonymous uid
        // is captured first and passed as X-Aid. currentUser must not be null here.
        String anonymousUid = currentUser.getUid();

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        mAuth.createUserWithEmailAndPassword(email, appGeneratedPassword)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        AuthResult authResult = task.getResult();
                        FirebaseUser newUser = authResult.getUser();

                        if (newUser != null) {
                            currentUser = newUser;
                            updateUniversalProfile(anonymousUid);

                            currentUser.sendEmailVerification();

                            // Answers true as soon as the account exists; the profile update and
                            // verification email are not awaited.
                            listener.onResponse(true);
                        } else {
                            Log.w(TAG, "Error linking account");
                            listener.onResponse(false);
                        }
                    } else {
                        Log.w(TAG, "Error linking account", task.getException());
                        listener.onResponse(false);
                    }

                });
    }

    public void signUpWithFacebook(AccessToken accessToken, Response.Listener<Map<String, String>> listener) {
        // Links the Facebook credential to the current user instead of signing in, so the profile
        // update passes no old uid. The answer is a map: success true, or success false with
        // errorMsg when linking fails. accessToken must not be null.
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        currentUser = auth.getCurrentUser();
        if (currentUser != null) {
            currentUser.linkWithCredential(credential).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    AuthResult authResult = task.getResult();
                    currentUser = authResult.getUser();
                    updateUniversalProfile();

                    // Each answer is a double-brace map, an anonymous HashMap subclass whose
                    // entries are set in its initializer.
                    listener.onResponse(new HashMap<String, String>() {
                        {
                            put("success", "true");
                        }
                    });
                } else {
                    Log.w(TAG, "Error linking account");
                    listener.onResponse(new HashMap<String, String>() {
                        {
                            put("success", "false");
                            put("errorMsg", "User with this credential already exists.");
                        }
                    });
                }
            });
        } else {
            Log.w(TAG, "Current User is null");
            listener.onResponse(new HashMap<String, String>() {
                {
                    put("success", "false");
                }
            });
        }

    }

    public void signUpWithGoogle(GoogleSignInAccount account, Response.Listener<Boolean> listener) {
        // Google counterpart of signUpWithFacebook that answers a plain Boolean instead of a map;
        // account must not be null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        currentUser = auth.getCurrentUser();
        if (currentUser != null ) {
            currentUser.linkWithCredential(credential).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    AuthResult authResult = task.getResult();
                    currentUser = authResult.getUser();
                    updateUniversalProfile();
                    listener.onResponse(true);
                } else {
                    Log.w(TAG, "Error linking account");
                    listener.onResponse(false);
                }
            });
        } else {
            Log.w(TAG, "Current User is null");
            listener.onResponse(false);
        }

    }

    /**
     * Sends the standard Upsert with no listener and no X-Aid header.
     */
    public void updateUniversalProfile() {
        updateUniversalProfile(null, null);
    }

    /**
     * Same Upsert, with the X-Aid header carrying a previous anonymous uid when it is not null.
     */
    public void updateUniversalProfile(String oldAnonymousFirebaseAuthUid) {
        updateUniversalProfile(null, oldAnonymousFirebaseAuthUid);
    }

    /**
     * Sends this device, identifiers, login timestamps and, when a non-empty zip is known,
     * location as an Upsert delta. With no user it answers false at once; a failed token fetch or
     * a JSONException leaves the listener unanswered.
     */
    public void updateUniversalProfile(@Nullable Response.Listener<Boolean> profileExists, String oldAnonymousFirebaseAuthUid) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();
                    try {
                        JSONObject personJson = null;
                        if (locationManager.getUserLocation() != null && !locationManager.getUserLocation().getZipCode().isEmpty()) {
                            personJson = createPersonJson();
                        }

                        JSONObject intelligentMessaging = new JSONObject();
                        if (currentLoginTimestamp != null) {
                            intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, null);
                        }

                        JSONObject identifiers = createIdentifiersJson();

                        JSONObject mobileDevice = createMobileDevicesJson();
                        JSONArray mobileDevices = new JSONArray().put(mobileDevice);

                        JSONObject requestBody = new JSONObject()
                                .put("sync", createSyncJson())
                                .put("intelligentMessaging", intelligentMessaging)
                                .put("identifiers", identifiers)
                                .put("mobileDevices", mobileDevices)
                                .put("recordType", "Upsert");

                        if (personJson != null) {
                            requestBody.put("person", personJson);
                        }

                        Response.ErrorListener errorListener = error -> {
                            Log.w("Profile Update Error: ", error.toString());

                            if (profileExists != null) {
                                profileExists.onResponse(false);
                            }

                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Profile Update Failed"));
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                            if (profileExists != null) {
                                profileExists.onResponse(true);
                            }
                        };

                        // The headers add the old anonymous uid as X-Aid only when one was given.
                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(),
                                successListener, errorListener, getAuthorizationHeaders(oldAnonymousFirebaseAuthUid));
                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (profileExists != null) {
                profileExists.onResponse(false);
            }
        }
    }

    /**
     * Writes the first name to person and the last name plus a split phone to pii, with no
     * recordType. phoneNumber needs at least 10 characters: 5555550123 splits into 555 and
     * 5550123, and a shorter value throws StringIndexOutOfBoundsException, uncaught by the
     * JSONException handler. A failed token fetch leaves the listener unanswered.
     */
    public void updateUniversalProfile(@NotNull String firstName, @NotNull String lastName, @NotNull String phoneNumber,
                                       @NotNull Response.Listener<Boolean> listener) {
        if (currentUser != null) {
            currentUser.getIdToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    authorizationToken = task.getResult().getToken();
                    try {
                        JSONObject intelligentMessaging = new JSONObject();
                        if (currentLoginTimestamp != null) {
                            intelligentMessaging = createIntelligentMessagingSection(currentLoginTimestamp, currentLoginTimestamp, null);
                        }

                        JSONObject piiJson = new JSONObject();
                        piiJson.put("lastName", lastName);

                        String areaCode = phoneNumber.substring(0, 3);
                        String number = phoneNumber.substring(3, 10);

                        JSONObject phoneNumberJson = new JSONObject();
                        phoneNumberJson.put("phoneType", "Mobile");
                        phoneNumberJson.put("areaCode", areaCode);
                        phoneNumberJson.put("number", number);
                        piiJson.put("phoneNumbers", new JSONArray().put(phoneNumberJson));

                        JSONObject person = new JSONObject();
                        person.put("firstName", firstName);

                        JSONObject requestBody = new JSONObject()
                                .put("person", person)
                                .put("pii", piiJson)
                                .put("sync", createSyncJson())
                                .put("intelligentMessaging", intelligentMessaging);

                        Response.ErrorListener errorListener = error -> {
                            Log.w("Profile Update Error: ", error.toString());
                            listener.onResponse(false);
                            firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Profile Update Failed"));
                        };

                        Response.Listener successListener = (Response.Listener<JSONObject>) response -> listener.onResponse(true);

                        JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(),
                                successListener, errorListener, getAuthorizationHeaders());
                        requestQueue.add(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            listener.onResponse(false);
        }
    }

    /**
     * Reuses the Firebase user or signs in anonymously, then fetches a token and checks or creates
     * the profile. With a listener it forces a new token and answers through the profile check;
     * without one it fetches only when no token is held. A failed anonymous sign-in is logged and
     * the listener is never answered.
     */
    private void logIntoFirebase(@Nullable Response.Listener<Boolean> listener) {
        currentUser = auth.getCurrentUser();
        // Stamped on every call, including sign-out and account deletion, so later
        // intelligentMessaging sections report this login time.
        currentLoginTimestamp = new DateTime(DateTimeZone.UTC).toString();

        if (currentUser == null) {
            auth.signInAnonymously().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    currentUser = auth.getCurrentUser();

                    if (listener != null) {
                        getFirebaseAuthenticationTokenOnSignOut(listener);
                    } else {
                        getFirebaseAuthenticationTokenIfNeeded();
                    }
                } else {
                    Log.w(TAG, "Could not sign into Firebase", task.getException());
                }
            });
        } else {
            if (listener != null) {
                getFirebaseAuthenticationTokenOnSignOut(listener);
            } else {
                getFirebaseAuthenticationTokenIfNeeded();
            }
        }
    }

    private Map<String, String> getAuthorizationHeaders() {
        return getAuthorizationHeaders(null);
    }

    /**
     * authorization carries the raw ID token with no scheme prefix and Referer is fixed; X-Aid is
     * added only when an old anonymous uid is given. A null token still leaves an authorization
     * entry holding null.
     */
    private Map<String, String> getAuthorizationHeaders(String oldAnonymousFirebaseAuthId) {
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", authorizationToken);
        headers.put("Referer", "www.service.example");

        if (oldAnonymousFirebaseAuthId != null) {
            headers.put("X-Aid", oldAnonymousFirebaseAuthId);
        }

        return headers;
    }


    private void sendLeadData(String trackingId,
                              UniversalProfileMakeModel model,
                              String vin,
                              UniversalProfileVIN savedInventory,
                              String leadType,
                              String offerCode) {

        try {
            // Caches the model and the VIN before sending, then removes both if the request fails
            // or the reply is not OK; unlike the other saves it shows no toast.
            UniversalProfile.INSTANCE.saveModel(model);

            // Timestamp
            DateTime currentTime = new DateTime(DateTimeZone.UTC);
            String timestamp = currentTime.toString();

            // Inventory save -- the VIN is saved with the lead
            savedInventory.setSavedTs(timestamp);
            savedInventory.setLastViewedTs(timestamp);
            UniversalProfile.INSTANCE.saveInventory(vin, savedInventory);

            JSONObject identifiers = createIdentifiersJson();

            JSONObject person = createPersonJson();
            // createPersonJson returns an empty object without a location, so person may hold only
            // firstName.
            person.put("firstName", appPreferences.getFirstName());

            // createPiiJson needs a stored phone of at least 10 characters, as it splits the phone
            // by position.
            JSONObject piiJson = createPiiJson(trackingId);

            JSONObject leads = createLeadsJson(trackingId, leadType, savedInventory.getLocationId(), savedInventory.getFranchiseId(), vin, offerCode, timestamp);

            // Build payload
            JSONObject vinData = new JSONObject()
                    .put("niceMake", savedInventory.getNiceMake())
                    .put("niceModel", savedInventory.getNiceModel())
                    .put("year", savedInventory.getYear())
                    .put("styleId", savedInventory.getStyleId())
                    .put("franchiseId", savedInventory.getFranchiseId())
                    .put("locationId", savedInventory.getLocationId())
                    .put("savedTs", timestamp)
                    .put("lastViewedTs", timestamp);
            JSONObject vinDataWithKey = new JSONObject().put(vin, vinData);
            JSONObject vehicleJson = new JSONObject().put("vins", vinDataWithKey);


            // Model merged attributes data
            JSONObject modelData = new JSONObject()
                .put("make", model.getMake())
                .put("model", model.getModel())
                .put("year", model.getYear())
                .put("subModel", model.getSubModel());

            if (model.getModelLinkCode() != null) {
                modelData.put("modelLinkCode", model.getModelLinkCode());
            }
            if (model.getCarAge() != null && !model.getCarAge().isEmpty()) {
                modelData.put("carAge",  new JSONArray().put(StringUtils.capitalize(QuanemexFormattingUtils.capitalizeFirstLetterOfString(model.getCarAge().get(0)))));
            }
            JSONArray modelList = new JSONArray().put(modelData);
            JSONObject modelAttributes = new JSONObject().put("makeModels", modelList);


            JSONObject leadSentLocations = new JSONObject();
            // locationId is converted with Integer.valueOf; a non-numeric or null location id
            // throws NumberFormatException, which the JSONException handler does not catch, so no
            // request is sent and the model and VIN cached above stay in memory.
            leadSentLocations.put("locationId", Integer.valueOf(savedInventory.getLocationId()));
            leadSentLocations.put("leadSentTs", timestamp);

            JSONObject intelligentMessaging = new JSONObject();
            // Here intelligentMessaging holds only the lead location and time, not the login
            // timestamps that the other writes send.
            intelligentMessaging.put("leadSentLocations", new JSONArray().put(leadSentLocations));

            // Call network
            JSONObject requestBody = new JSONObject()
                    .put("identifiers", identifiers)
                    .put("person", person)
                    .put("pii", piiJson)
                    .put("leads", leads)
                    .put("lastLeadReference", trackingId)
                    .put("vehicles", vehicleJson)
                    .put("mergedAttributes", modelAttributes)
                    .put("intelligentMessaging", intelligentMessaging)
                    .put("sync", createSyncJson())
                    .put("recordType", "Upsert");

            // A network error removes both the model and the VIN cached at the start and reports
            // to Crashlytics.
            Response.ErrorListener errorListener = error -> {
                UniversalProfile.INSTANCE.removeModel(model);
                UniversalProfile.INSTANCE.removeInventory(vin);

                Log.w("Save Lead Error: ", error.toString());
                firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Lead Failed"));
            };

            Response.Listener successListener = (Response.Listener<JSONObject>) response -> {
                try {
                    if (!response.getString("responseStatus").equals("OK")) {
                        UniversalProfile.INSTANCE.removeModel(model);
                        UniversalProfile.INSTANCE.removeInventory(vin);

                        Log.w(TAG, "Lead UP call failed");
                        firebaseCrashlytics.recordException(new RuntimeException("IdentityService - Save Lead Failed"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            };


            JsonObjectRequest request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.PUT, getEnvBasedUrl() + UNIVERSAL_PROFILE_UPDATE_SUFFIX, requestBody.toString(),
                    successListener, errorListener, getAuthorizationHeaders());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows a long toast at the bottom of the screen; it needs the context set by the Context
     * constructor, and it is reached from Volley and Firebase task callbacks, which run on the
     * main thread by default.
     */
    private void showErrorMessage(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
    }
    /**
     * Signs out, which creates a fresh anonymous user, and sends the lead from the sign-out
     * callback; the callback's result is ignored, and it fires only once the new profile read
     * reaches OK.
     */
    private void switchAnonymousUser(String trackingId, UniversalProfileMakeModel model, String vin, UniversalProfileVIN savedInventory, String leadTyped, String offerCode) {
        signOut(signOutSuccess -> {
            sendLeadData(trackingId, model, vin, savedInventory, leadTyped, offerCode);
        });
    }

    /**
     * Reports an anonymous sign-up to TrackingService as an ActionEnd event on kAnyPage, with the
     * ID token as its value; it is called after a profile create succeeds and after each forced
     * token fetch that follows a sign-out.
     */
    private void trackAnonymousSignIn(String idToken) {

        Map<String, String> analyticsData = new HashMap<>();
        analyticsData.put("action_name", "sign_up");
        analyticsData.put("subaction_name", "success_anonymous_sign_up");
        analyticsData.put("action_category", "user");
        analyticsData.put("action_cause", "button_click");
        analyticsData.put("value", idToken);

        TrackingEvent trackingEvent = new TrackingEvent("kAnyPage", TrackingEventType.ActionEnd,
                null,
                analyticsData,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false);

        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }
}
