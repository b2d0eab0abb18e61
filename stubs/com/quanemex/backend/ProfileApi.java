// Part of the stand-in for the universal-profile API that IdentityService calls on a host it writes
// out in full (https://idm.service.example/api/universalprofile/v3; see BackendServer for how a
// JVM reaches it here). Profiles live in memory, one per Firebase user: the caller is the
// "user_id" (or "sub") of the unsigned ID token in the authorization header, which the Firebase
// Auth stand-in mints; a missing, unreadable or expired token gets 401.
//   GET    .../v3                          the profile, or responseStatus "Not Found"
//   PUT    .../v3                          an "Aggregate" record: creates the profile, merging the body
//   PUT    .../v3/delta?isTransactional=true  an "Upsert" record (the default) or a "Delete" record
//   DELETE .../v3                          a "Delete" record, or no body (Volley sends none with
//                                          a DELETE): removes the whole profile
// An Upsert merges each section: identifiers gather their values, mobileDevices are keyed by
// deviceIdentifier, vehicles.vins and leads by their keys, savedSearches by id, makeModels are
// added unless an equal one is there, person and pii are merged field by field, and
// intelligentMessaging keeps the first prospect fields and counts each new lastLoginTs. A Delete
// record removes the vins, leads, savedSearches (by id), makeModels and mobileDevices it names and
// merges its other sections like an Upsert. An X-Aid header names the anonymous user the caller
// was before signing in: that user's profile is merged into the caller's and removed. Answers are
// {"responseStatus", "success", "result"} with result in the shape of
// UniversalProfileResponse.UniversalProfileResult.
package com.quanemex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

final class ProfileApi {

    /** The sections a record may carry, besides its control fields. */
    private static final List<String> SECTIONS = List.of("identifiers", "mobileDevices", "person", "pii", "vehicles",
            "savedSearches", "mergedAttributes", "intelligentMessaging", "leads", "lastLeadReference", "sync");
    private static final List<String> CONTROL_FIELDS = List.of("recordType", "isTransactional", "deviceType");

    private final Map<String, JsonObject> profiles = new HashMap<>();

    /** GET: the caller's profile. */
    synchronized Object get(Call call) throws ApiError {
        JsonObject profile = profiles.get(caller(call).uid);
        if (profile == null) {
            return answer("Not Found", true, null);
        }
        return answer("OK", true, profile);
    }

    /** PUT to the base URL: an Aggregate record that creates the profile (or adds to the one there). */
    synchronized Object create(Call call) throws ApiError {
        Caller caller = caller(call);
        JsonObject record = record(call, "Aggregate", "Aggregate");
        JsonObject profile = profileOf(caller);
        carryOver(call, caller, profile);
        upsert(profile, record);
        return answer("OK", true, profile);
    }

    /** PUT .../delta?isTransactional=true: an Upsert or Delete record. */
    synchronized Object delta(Call call) throws ApiError {
        String transactional = call.param("isTransactional");
        if (transactional != null && !transactional.equals("true") && !transactional.equals("false")) {
            throw new ApiError(400, "isTransactional must be true or false: " + transactional);
        }
        Caller caller = caller(call);
        JsonObject record = record(call, "Upsert", "Upsert", "Delete");
        JsonObject profile = profileOf(caller);
        carryOver(call, caller, profile);
        if (record.get("recordType").getAsString().equals("Delete")) {
            delete(profile, record);
        } else {
            upsert(profile, record);
        }
        return answer("OK", true, profile);
    }

    /** DELETE: removes the caller's profile; answers OK also when there was none. */
    synchronized Object delete(Call call) throws ApiError {
        Caller caller = caller(call);
        // Volley's HurlStack sends a DELETE without its body: the method alone asks for the delete.
        if (!call.body().isEmpty()) {
            record(call, null, "Delete");
        }
        profiles.remove(caller.uid);
        return answer("OK", true, null);
    }

    // ---- records

    /** The body as a JSON object whose recordType (defaulting to the given one) is one of the allowed. */
    private static JsonObject record(Call call, String defaultType, String... allowed) throws ApiError {
        JsonObject record;
        try {
            JsonElement body = JsonParser.parseString(call.body());
            if (!body.isJsonObject()) {
                throw new ApiError(400, "The body must be a JSON object");
            }
            record = body.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "The body is no JSON: " + e.getMessage());
        }
        if (!record.has("recordType")) {
            if (defaultType == null) {
                throw new ApiError(400, "Missing recordType");
            }
            record.addProperty("recordType", defaultType);
        }
        String type = record.get("recordType").getAsString();
        if (!List.of(allowed).contains(type)) {
            throw new ApiError(400, "recordType must be " + String.join(" or ", allowed) + " here: " + type);
        }
        for (String key : record.keySet()) {
            if (!SECTIONS.contains(key) && !CONTROL_FIELDS.contains(key)) {
                throw new ApiError(400, "Unknown profile section " + key);
            }
        }
        return record;
    }

    private JsonObject profileOf(Caller caller) {
        JsonObject profile = profiles.get(caller.uid);
        if (profile == null) {
            profile = new JsonObject();
            JsonObject identifiers = new JsonObject();
            identifiers.addProperty("coreId", UUID.nameUUIDFromBytes(("profile:" + caller.uid).getBytes(StandardCharsets.UTF_8)).toString());
            identifiers.addProperty("firebase", caller.uid);
            profile.add("identifiers", identifiers);
            profile.add("mobileDevices", new JsonArray());
            profile.add("vehicles", object("vins", new JsonObject()));
            profile.add("savedSearches", new JsonArray());
            profile.add("mergedAttributes", object("makeModels", new JsonArray()));
            profile.add("leads", new JsonObject());
            profiles.put(caller.uid, profile);
        }
        if (caller.email != null) {
            addIdentifier(profile.getAsJsonObject("identifiers"), "email", caller.email);
        }
        return profile;
    }

    /** Merges the profile of the anonymous user that X-Aid names into the caller's, and removes it. */
    private void carryOver(Call call, Caller caller, JsonObject profile) {
        String anonymous = call.header("X-Aid");
        if (anonymous == null || anonymous.equals(caller.uid)) {
            return;
        }
        JsonObject old = profiles.remove(anonymous);
        if (old == null) {
            return;
        }
        JsonObject identifiers = old.getAsJsonObject("identifiers");
        identifiers.remove("coreId");
        identifiers.remove("firebase");
        old.remove("mobileDevices");
        old.remove("sync");
        upsert(profile, old);
    }

    private static void upsert(JsonObject profile, JsonObject record) {
        for (Map.Entry<String, JsonElement> section : record.entrySet()) {
            String key = section.getKey();
            JsonElement value = section.getValue();
            switch (key) {
                case "identifiers":
                    JsonObject identifiers = profile.getAsJsonObject("identifiers");
                    for (Map.Entry<String, JsonElement> identifier : value.getAsJsonObject().entrySet()) {
                        if (identifier.getValue().isJsonArray()) {
                            for (JsonElement item : identifier.getValue().getAsJsonArray()) {
                                addIdentifier(identifiers, identifier.getKey(), item.getAsString());
                            }
                        } else if (!identifier.getKey().equals("coreId") && !identifier.getKey().equals("firebase")) {
                            identifiers.add(identifier.getKey(), identifier.getValue());
                        }
                    }
                    break;
                case "mobileDevices":
                    for (JsonElement device : value.getAsJsonArray()) {
                        putKeyed(profile.getAsJsonArray("mobileDevices"), "deviceIdentifier", device.getAsJsonObject());
                    }
                    break;
                case "savedSearches":
                    for (JsonElement search : value.getAsJsonArray()) {
                        putKeyed(profile.getAsJsonArray("savedSearches"), "id", search.getAsJsonObject());
                    }
                    break;
                case "vehicles":
                    JsonObject vins = value.getAsJsonObject().getAsJsonObject("vins");
                    if (vins != null) {
                        merge(profile.getAsJsonObject("vehicles").getAsJsonObject("vins"), vins);
                    }
                    break;
                case "mergedAttributes":
                    JsonArray models = value.getAsJsonObject().getAsJsonArray("makeModels");
                    JsonArray saved = profile.getAsJsonObject("mergedAttributes").getAsJsonArray("makeModels");
                    for (JsonElement model : models == null ? new JsonArray() : models) {
                        if (indexOfModel(saved, model.getAsJsonObject()) < 0) {
                            saved.add(model);
                        }
                    }
                    break;
                case "intelligentMessaging":
                    messaging(profile, value.getAsJsonObject());
                    break;
                case "sync":
                    JsonObject sync = value.getAsJsonObject().deepCopy();
                    sync.addProperty("serverTs", Instant.now().toString());
                    profile.add("sync", sync);
                    break;
                case "lastLeadReference":
                    profile.add(key, value);
                    break;
                case "recordType":
                case "isTransactional":
                case "deviceType":
                    break;
                default:
                    // person, pii, leads
                    if (!profile.has(key)) {
                        profile.add(key, new JsonObject());
                    }
                    merge(profile.getAsJsonObject(key), value.getAsJsonObject());
            }
        }
    }

    private static void delete(JsonObject profile, JsonObject record) {
        JsonObject rest = new JsonObject();
        for (Map.Entry<String, JsonElement> section : record.entrySet()) {
            JsonElement value = section.getValue();
            switch (section.getKey()) {
                case "vehicles":
                    JsonObject vins = value.getAsJsonObject().getAsJsonObject("vins");
                    for (String vin : vins == null ? List.<String>of() : vins.keySet()) {
                        profile.getAsJsonObject("vehicles").getAsJsonObject("vins").remove(vin);
                    }
                    break;
                case "leads":
                    for (String id : value.getAsJsonObject().keySet()) {
                        profile.getAsJsonObject("leads").remove(id);
                    }
                    break;
                case "savedSearches":
                    for (JsonElement search : value.getAsJsonArray()) {
                        removeKeyed(profile.getAsJsonArray("savedSearches"), "id", search.getAsJsonObject());
                    }
                    break;
                case "mobileDevices":
                    for (JsonElement device : value.getAsJsonArray()) {
                        removeKeyed(profile.getAsJsonArray("mobileDevices"), "deviceIdentifier", device.getAsJsonObject());
                    }
                    break;
                case "mergedAttributes":
                    JsonArray models = value.getAsJsonObject().getAsJsonArray("makeModels");
                    JsonArray saved = profile.getAsJsonObject("mergedAttributes").getAsJsonArray("makeModels");
                    for (JsonElement model : models == null ? new JsonArray() : models) {
                        for (int i = indexOfModel(saved, model.getAsJsonObject()); i >= 0; i = indexOfModel(saved, model.getAsJsonObject())) {
                            saved.remove(i);
                        }
                    }
                    break;
                default:
                    rest.add(section.getKey(), value);
            }
        }
        upsert(profile, rest);
    }

    /** The first prospect fields stay; a lastLoginTs that differs from the stored one counts a login. */
    private static void messaging(JsonObject profile, JsonObject record) {
        if (!profile.has("intelligentMessaging")) {
            profile.add("intelligentMessaging", new JsonObject());
        }
        JsonObject messaging = profile.getAsJsonObject("intelligentMessaging");
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            String key = field.getKey();
            if (key.startsWith("prospect")) {
                if (!messaging.has(key)) {
                    messaging.add(key, field.getValue());
                }
            } else if (key.equals("lastLoginTs")) {
                if (!field.getValue().equals(messaging.get(key))) {
                    int count = messaging.has("loginCount") ? messaging.get("loginCount").getAsInt() : 0;
                    messaging.addProperty("loginCount", count + 1);
                    messaging.add(key, field.getValue());
                }
            } else if (key.equals("leadSentLocations") && field.getValue().isJsonArray()) {
                if (!messaging.has(key)) {
                    messaging.add(key, new JsonArray());
                }
                messaging.getAsJsonArray(key).addAll(field.getValue().getAsJsonArray());
            } else if (!key.equals("loginCount")) {
                messaging.add(key, field.getValue());
            }
        }
    }

    // ---- JSON helpers

    /** Objects merge key by key; anything else replaces what is there. */
    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement existing = target.get(entry.getKey());
            if (existing != null && existing.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(existing.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    private static void putKeyed(JsonArray array, String key, JsonObject item) {
        removeKeyed(array, key, item);
        array.add(item.deepCopy());
    }

    private static void removeKeyed(JsonArray array, String key, JsonObject item) {
        JsonElement id = item.get(key);
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().getAsJsonObject().get(key), id)) {
                it.remove();
            }
        }
    }

    /**
     * A saved model equal to the given one, as UniversalProfileMakeModel compares them: make,
     * model, year, subModel, modelLinkCode and the first carAge (its letter case aside).
     */
    private static int indexOfModel(JsonArray saved, JsonObject model) {
        for (int i = 0; i < saved.size(); i++) {
            JsonObject other = saved.get(i).getAsJsonObject();
            boolean same = true;
            for (String field : List.of("make", "model", "year", "subModel", "modelLinkCode")) {
                same &= Objects.equals(text(model.get(field)), text(other.get(field)));
            }
            String carAge = firstCarAge(model);
            String otherCarAge = firstCarAge(other);
            same &= carAge == null ? otherCarAge == null : carAge.equalsIgnoreCase(otherCarAge);
            if (same) {
                return i;
            }
        }
        return -1;
    }

    private static String firstCarAge(JsonObject model) {
        JsonElement carAge = model.get("carAge");
        return carAge == null || !carAge.isJsonArray() || carAge.getAsJsonArray().isEmpty() ? null
                : text(carAge.getAsJsonArray().get(0));
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void addIdentifier(JsonObject identifiers, String name, String value) {
        JsonElement existing = identifiers.get(name);
        JsonArray values = existing != null && existing.isJsonArray() ? existing.getAsJsonArray() : new JsonArray();
        for (JsonElement item : values) {
            if (item.getAsString().equals(value)) {
                identifiers.add(name, values);
                return;
            }
        }
        values.add(value);
        identifiers.add(name, values);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject answer(String status, boolean success, JsonObject result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseStatus", status);
        answer.addProperty("success", success);
        if (result != null) {
            answer.add("result", result.deepCopy());
        }
        return answer;
    }

    // ---- the caller

    private static final class Caller {
        final String uid;
        final String email;

        Caller(String uid, String email) {
            this.uid = uid;
            this.email = email;
        }
    }

    /** The user that the ID token in the authorization header ("Bearer " optional) names. */
    private static Caller caller(Call call) throws ApiError {
        String token = call.header("authorization");
        if (token == null || token.trim().isEmpty() || token.equals("null")) {
            throw new ApiError(401, "No ID token in the authorization header");
        }
        token = token.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = token.substring(7).trim();
        }
        String[] parts = token.split("\\.", -1);
        JsonObject claims;
        try {
            if (parts.length != 3) {
                throw new IllegalArgumentException("not three parts");
            }
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(401, "The ID token can't be read: " + e.getMessage());
        }
        String uid = claims.has("user_id") ? claims.get("user_id").getAsString()
                : claims.has("sub") ? claims.get("sub").getAsString() : null;
        if (uid == null || uid.isEmpty()) {
            throw new ApiError(401, "The ID token names no user");
        }
        if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) {
            throw new ApiError(401, "The ID token has expired");
        }
        return new Caller(uid, claims.has("email") ? claims.get("email").getAsString() : null);
    }
}
