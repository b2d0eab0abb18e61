// Part of the stand-in for the insider notification API, which the app calls at the base URL that
// remote config's insider_notification_api_base_url names (its default is
// https://idm.service.example/api/insidernotifications/v1/profiles/; see BackendServer for how a
// JVM reaches that host here). Notifications live in memory, one inbox per profile id (the
// profile's coreId, which the app keeps as its firebaseId). A profile's inbox starts with the
// "notifications" section of the data file: each entry gives a type, how many days ago it was
// sent, and the listings (VINs) it names; the documents are written from those listings (make,
// model, year, trim, price, first photo), and a price drop's listPriceDelta is the entry's drop,
// negative. A notification is known by its timestamp, as the app's URLs name it.
//   GET  .../profiles/{profileId}/notifications?includeDeleted=false   the inbox, oldest first
//   PUT  .../profiles/{profileId}/notifications/{timestamp}/read       marks it read
//   PUT  .../profiles/{profileId}/notifications/{timestamp}/delete     marks it deleted
//   POST .../profiles/{profileId}/notifications                        adds one, as the service
//        that sends them does: {"notificationType", "notificationDocument", "timestamp"?}
// Items are in the shape of NotificationItem. Unknown timestamps get 404.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.quanemex.backend.BackendData.Listing;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class NotificationApi {

    static final List<String> TYPES = List.of("NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION", "PRICE_DROP_NOTIFICATION");

    private final BackendData data;
    private final PricingApi prices;
    private final List<Seed> seeds;
    private final Map<String, List<Notification>> inboxes = new HashMap<>();

    NotificationApi(BackendData data, PricingApi prices) {
        this.data = data;
        this.prices = prices;
        this.seeds = checkSeeds(data.notifications);
    }

    /** GET: the profile's notifications, oldest first; deleted ones only with includeDeleted=true. */
    synchronized Object list(Call call) throws ApiError {
        boolean includeDeleted = flag(call, "includeDeleted");
        List<Object> items = new ArrayList<>();
        for (Notification notification : inbox(call.segment(0))) {
            if (includeDeleted || !notification.deleted) {
                items.add(notification.json());
            }
        }
        return items;
    }

    /** PUT .../{timestamp}/read */
    synchronized Object read(Call call) throws ApiError {
        Notification notification = find(call);
        notification.read = true;
        return notification.json();
    }

    /** PUT .../{timestamp}/delete */
    synchronized Object delete(Call call) throws ApiError {
        Notification notification = find(call);
        notification.deleted = true;
        return notification.json();
    }

    /** POST: a new unread notification; the timestamp is now unless the body gives one. */
    synchronized Object add(Call call) throws ApiError {
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(call.body());
            if (!parsed.isJsonObject()) {
                throw new ApiError(400, "The body must be a JSON object");
            }
            body = parsed.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new ApiError(400, "The body is no JSON: " + e.getMessage());
        }
        if (!body.has("notificationType") || !body.has("notificationDocument") || !body.get("notificationDocument").isJsonObject()) {
            throw new ApiError(400, "A notification needs a notificationType and a notificationDocument object");
        }
        List<Notification> inbox = inbox(call.segment(0));
        String timestamp = body.has("timestamp") ? body.get("timestamp").getAsString() : Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        try {
            Instant.parse(timestamp);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, "timestamp must be an ISO instant: " + timestamp);
        }
        for (Notification other : inbox) {
            if (other.timestamp.equals(timestamp)) {
                throw new ApiError(409, "There is a notification at " + timestamp + " already");
            }
        }
        Notification notification = new Notification(call.segment(0), body.get("notificationType").getAsString(), timestamp,
                new Gson().fromJson(body.get("notificationDocument"), Map.class));
        inbox.add(notification);
        inbox.sort(Comparator.comparing((Notification n) -> Instant.parse(n.timestamp)));
        return notification.json();
    }

    // ---- inboxes

    private Notification find(Call call) throws ApiError {
        String timestamp = call.segment(1);
        for (Notification notification : inbox(call.segment(0))) {
            if (notification.timestamp.equals(timestamp)) {
                return notification;
            }
        }
        throw new ApiError(404, "No notification at " + timestamp);
    }

    /** The profile's inbox, filled from the data file's notifications the first time it is asked for. */
    private List<Notification> inbox(String profileId) throws ApiError {
        if (profileId.trim().isEmpty() || profileId.equals("null")) {
            throw new ApiError(400, "No profile id");
        }
        List<Notification> inbox = inboxes.get(profileId);
        if (inbox == null) {
            inbox = new ArrayList<>();
            Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
            for (int i = 0; i < seeds.size(); i++) {
                Seed seed = seeds.get(i);
                // A second apart, so that no two share a timestamp.
                String timestamp = now.minus(seed.daysAgo, ChronoUnit.DAYS).minusSeconds(i).toString();
                inbox.add(new Notification(profileId, seed.notificationType, timestamp, document(seed)));
            }
            inbox.sort(Comparator.comparing((Notification n) -> Instant.parse(n.timestamp)));
            inboxes.put(profileId, inbox);
        }
        return inbox;
    }

    /** savedSearches (new inventory) or inventories (price drop), each car as NotificationDocumentInventory. */
    private Map<String, Object> document(Seed seed) {
        Map<String, Object> document = new LinkedHashMap<>();
        if (seed.savedSearches != null) {
            Map<String, Object> searches = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> search : seed.savedSearches.entrySet()) {
                List<Object> cars = new ArrayList<>();
                for (String vin : search.getValue()) {
                    cars.add(car(vin, null));
                }
                searches.put(search.getKey(), cars);
            }
            document.put("savedSearches", searches);
        }
        if (seed.priceDrops != null) {
            List<Object> cars = new ArrayList<>();
            for (PriceDrop drop : seed.priceDrops) {
                cars.add(car(drop.vin, -drop.drop));
            }
            document.put("inventories", cars);
        }
        return document;
    }

    private Map<String, Object> car(String vin, Double listPriceDelta) {
        Listing listing = data.listing(vin);
        if (listing == null) {
            throw new IllegalStateException("The data file's notifications name a VIN that is not listed: " + vin);
        }
        ListingView view = new ListingView(data, prices, listing);
        // The small default photo, as the listing's own answer gives it.
        Map<?, ?> photo = (Map<?, ?>) ((Map<?, ?>) ((Map<?, ?>) view.json(null, System.currentTimeMillis())
                .get("vehicleInfo")).get("photo")).get("defaultPhoto");
        Map<?, ?> small = (Map<?, ?>) photo.get("small");
        String photoUrl = small == null ? null : (String) small.get("url");
        return map("vin", listing.vin, "make", view.year.make().name, "model", view.year.model().name,
                "year", view.year.year, "trim", view.style.trim, "vehicleType", listing.type, "mileage", listing.mileage,
                "stockNumber", listing.stockNumber, "displayPrice", view.hasPrice() ? listing.price : null,
                "guaranteedPrice", view.guaranteedPrice, "dealType", view.dealType, "listPriceDelta", listPriceDelta,
                "photoUrl", photoUrl);
    }

    private static boolean flag(Call call, String name) throws ApiError {
        String value = call.param(name);
        if (value == null || value.equals("false")) {
            return false;
        }
        if (value.equals("true")) {
            return true;
        }
        throw new ApiError(400, name + " must be true or false: " + value);
    }

    /** The data file's notifications section; none when it has no such section. */
    private static List<Seed> checkSeeds(List<Seed> seeds) {
        if (seeds == null) {
            return List.of();
        }
        for (Seed seed : seeds) {
            if (!TYPES.contains(seed.notificationType)) {
                throw new IllegalStateException("Unknown notificationType in the data file: " + seed.notificationType);
            }
        }
        return seeds;
    }

    // ---- model

    private static final class Notification {
        final String profileId;
        final String notificationId;
        final String notificationType;
        final String timestamp;
        final Object document;
        boolean read;
        boolean deleted;

        Notification(String profileId, String notificationType, String timestamp, Object document) {
            this.profileId = profileId;
            this.notificationId = UUID.nameUUIDFromBytes((profileId + "/" + timestamp).getBytes(StandardCharsets.UTF_8)).toString();
            this.notificationType = notificationType;
            this.timestamp = timestamp;
            this.document = document;
        }

        Map<String, Object> json() {
            return map("profileId", profileId, "notificationId", notificationId, "notificationType", notificationType,
                    "timestamp", timestamp, "isRead", read, "isDeleted", deleted, "notificationDocument", document);
        }
    }

    static final class Seed {
        String notificationType;
        int daysAgo;
        /** New inventory: the saved search's id and the VINs found for it. */
        Map<String, List<String>> savedSearches;
        /** Price drop: the cars and by how many dollars each one's price dropped. */
        List<PriceDrop> priceDrops;
    }

    private static final class PriceDrop {
        String vin;
        double drop;
    }
}
