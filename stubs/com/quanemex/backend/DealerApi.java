// Part of the stand-in for the app's own backend (see BackendServer): the dealer endpoints. The
// dealers of a make near a ZIP code (dealer v5 franchises, in the shape of Franchise), a dealer's
// sales reviews page by page (mobile-rest-reviews drr, DrrReviewsDummy) and their average
// (dealerreviews v2, DealershipRatingResponse), and a dealer's listings and listings by inventory
// id (uinventory, DealershipInventoryResponse). Answers come from the data file's dealers, their
// reviews and their listings, the prices of a listing from its ListingView.
//
// A dealer has one id in the data: the franchise result's id (the app's dealerId) and its
// rooftopId (the app's dealerLocationId) are both that id, as are an inventory's dealerId,
// dealerLocationId and dealerRooftopId. Every dealer in the data deals with buyers directly.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Dealer;
import com.quanemex.backend.BackendData.DealerReview;
import com.quanemex.backend.BackendData.Listing;
import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Option;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendData.Zip;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class DealerApi {

    private static final int MAX_PAGE_SIZE = 100;
    private static final Pattern BASIC_FILTER = Pattern.compile("(\\w+):\"([^\"]*)\"");
    private static final Pattern CYLINDERS = Pattern.compile("\\b[IVHW](\\d{1,2})\\b");

    private final BackendData data;
    private final PricingApi prices;

    DealerApi(BackendData data, PricingApi prices) {
        this.data = data;
        this.prices = prices;
    }

    // ---- dealer v5

    /**
     * GET /gateway/api/dealer/v5/franchises?zip&radius&make&pagesize&pagenum&sortby=_geo&type
     * &productFeatures.directDealer: the dealers within radius miles of the ZIP code, nearest
     * first (then by name). type NEW takes the dealers franchised for the make (for any make when
     * none is given), USED those with a used or certified car of the make.
     */
    Object franchises(Call call) throws ApiError {
        Zip zip = data.requiredZip(call.requiredParam("zip"));
        int radius = call.intParam("radius", 50, 1, 10000);
        String makeParam = call.param("make");
        Make make = makeParam == null || makeParam.isEmpty() ? null : make(makeParam);
        int pageSize = call.intParam("pagesize", 25, 1, MAX_PAGE_SIZE);
        int pageNum = call.intParam("pagenum", 1, 1, Integer.MAX_VALUE);
        String sortBy = call.param("sortby");
        if (sortBy != null && !sortBy.equals("_geo")) {
            throw new ApiError(400, "sortby must be _geo: " + sortBy);
        }
        String type = call.param("type") == null ? "NEW" : call.param("type").toUpperCase(Locale.US);
        if (!type.equals("NEW") && !type.equals("USED")) {
            throw new ApiError(400, "type must be NEW or USED: " + call.param("type"));
        }
        String direct = call.param("productFeatures.directDealer");
        if (direct != null && !direct.equals("true") && !direct.equals("false")) {
            throw new ApiError(400, "productFeatures.directDealer must be true or false: " + direct);
        }

        List<Dealer> found = new ArrayList<>();
        if (!"false".equals(direct)) {
            for (Dealer dealer : data.dealers) {
                if (dealer.milesTo(zip) <= radius && (type.equals("NEW") ? franchised(dealer, make) : sellsUsed(dealer, make))) {
                    found.add(dealer);
                }
            }
        }
        found.sort(Comparator.comparingDouble((Dealer dealer) -> dealer.milesTo(zip)).thenComparing(dealer -> dealer.name));
        List<Object> results = new ArrayList<>();
        for (Dealer dealer : page(found, pageNum, pageSize)) {
            String[] phone = dealer.phone.split("-");
            results.add(map("id", dealer.id, "rooftopId", dealer.id, "name", dealer.name,
                    "logicalName", BackendData.norm(dealer.name), "make", make != null ? make.name : franchiseMakeName(dealer),
                    "address", map("street", dealer.address, "city", dealer.city, "stateCode", dealer.stateCode,
                            "stateName", data.zip(dealer.zipCode).state, "zip", dealer.zipCode, "country", "US"),
                    "location", map("lat", dealer.latitude, "lon", dealer.longitude),
                    "phoneNumbers", phone.length == 3 ? map("basic", map("areaCode", phone[0], "prefix", phone[1], "postfix", phone[2])) : null,
                    "phones", List.of(dealer.phone), "distance", dealer.milesTo(zip),
                    "salesRating", dealer.rating, "salesReviewCount", dealer.reviewCount));
        }
        return map("results", results, "totalNumber", found.size(), "totalPages", (found.size() + pageSize - 1) / pageSize);
    }

    private static boolean franchised(Dealer dealer, Make make) {
        return make == null ? !dealer.franchises.isEmpty() : dealer.franchises.contains(make.niceName);
    }

    private boolean sellsUsed(Dealer dealer, Make make) {
        for (Listing listing : data.listings) {
            if (listing.dealer == dealer && !listing.type.equals("NEW") && (make == null || listing.style.submodelYear.make() == make)) {
                return true;
            }
        }
        return false;
    }

    private String franchiseMakeName(Dealer dealer) {
        Make make = dealer.franchises.isEmpty() ? null : data.findMake(dealer.franchises.get(0));
        return make == null ? null : make.name;
    }

    // ---- dealer reviews

    /**
     * GET /mobilerest/mobile-rest-reviews/drr/{state code}/{dealer location id}/{page}?sort&pageSize:
     * one page (counted from 0) of the dealer's sales reviews, sorted by DATE (newest first),
     * HIGHEST_RATING or LOWEST_RATING (then newest first), with their number and mean.
     */
    Object dealerReviews(Call call) throws ApiError {
        String state = call.segment(0);
        if (!state.matches("[A-Za-z]{2}")) {
            throw new ApiError(400, "A state code has two letters: " + state);
        }
        Dealer dealer = dealer(call.segment(1));
        int page = call.intSegment(2, "page");
        if (page < 0) {
            throw new ApiError(400, "page counts from 0: " + page);
        }
        int pageSize = call.intParam("pageSize", 5, 1, 50);
        String sort = call.param("sort") == null ? "DATE" : call.param("sort");
        Comparator<DealerReview> newestFirst = Comparator.comparing((DealerReview review) -> review.date).reversed();
        Comparator<DealerReview> order;
        switch (sort) {
            case "DATE":
                order = newestFirst;
                break;
            case "HIGHEST_RATING":
                order = Comparator.comparingInt((DealerReview review) -> review.rating).reversed().thenComparing(newestFirst);
                break;
            case "LOWEST_RATING":
                order = Comparator.comparingInt((DealerReview review) -> review.rating).thenComparing(newestFirst);
                break;
            default:
                throw new ApiError(400, "sort must be DATE, HIGHEST_RATING or LOWEST_RATING: " + sort);
        }
        List<DealerReview> sorted = new ArrayList<>(dealer.reviews);
        sorted.sort(order.thenComparingLong(review -> review.id));

        List<Object> reviews = new ArrayList<>();
        List<DealerReview> shown = page(sorted, page + 1, pageSize);
        for (DealerReview review : shown) {
            reviews.add(map("reviewId", String.valueOf(review.id), "dealerId", String.valueOf(dealer.id),
                    "author", review.author, "title", review.title, "body", review.body,
                    "overallRating", (double) review.rating, "dealerRecommended", review.recommended,
                    "purchasedFromDealer", true, "publicationDate", startOfDayMillis(review.date)));
        }
        boolean moreComing = (long) (page + 1) * pageSize < sorted.size();
        return map("drrReviews", map("averageCrrRatings", sorted.isEmpty() ? null : String.valueOf(dealer.rating),
                "reviews", reviews, "totalConsumerReviewCount", sorted.size(), "moreComing", moreComing));
    }

    /**
     * GET /gateway/api/dealerreviews/v2/dealers/{dealer location id}/ratings/average: the mean of
     * the dealer's sales reviews and how many recommend it. The data holds no service reviews.
     */
    Object ratingAverage(Call call) throws ApiError {
        Dealer dealer = dealer(call.segment(0));
        int recommended = 0;
        for (DealerReview review : dealer.reviews) {
            if (review.recommended) {
                recommended++;
            }
        }
        return map("dealerId", String.valueOf(dealer.id), "salesReview", map("averageRating", dealer.rating,
                "recommended", recommended, "notRecommended", dealer.reviews.size() - recommended,
                "totalCount", dealer.reviews.size()));
    }

    // ---- uinventory

    /**
     * GET /api/uinventory/getvehicleinventory?dealerId&types&sort&pageNumber&pageSize&basicFilter:
     * one page of a dealer's listings of types ALL, NEW or USED (used and certified), sorted by
     * price|asc, price|desc or, when sort is empty, by vehicle name; basicFilter narrows them to
     * make:"Name".
     */
    Object dealerInventory(Call call) throws ApiError {
        Dealer dealer = dealer(call.requiredParam("dealerId"));
        String types = call.param("types") == null ? "ALL" : call.param("types").toUpperCase(Locale.US);
        if (!types.equals("ALL") && !types.equals("NEW") && !types.equals("USED")) {
            throw new ApiError(400, "types must be ALL, NEW or USED: " + call.param("types"));
        }
        String makeName = null;
        String filter = call.param("basicFilter");
        if (filter != null && !filter.isEmpty()) {
            Matcher matcher = BASIC_FILTER.matcher(filter);
            if (!matcher.matches() || !matcher.group(1).equals("make")) {
                throw new ApiError(400, "basicFilter must be make:\"Name\": " + filter);
            }
            makeName = matcher.group(2);
        }
        String sort = call.param("sort") == null ? "" : call.param("sort");
        Comparator<Listing> byName = Comparator.comparing((Listing listing) -> vehicleName(listing))
                .thenComparing(listing -> listing.vin);
        Comparator<Listing> order;
        switch (sort) {
            case "":
                order = byName;
                break;
            case "price|asc":
                order = Comparator.comparingDouble((Listing listing) -> listing.price).thenComparing(byName);
                break;
            case "price|desc":
                order = Comparator.comparingDouble((Listing listing) -> -listing.price).thenComparing(byName);
                break;
            default:
                throw new ApiError(400, "sort must be price|asc, price|desc or empty: " + sort);
        }
        int pageNumber = call.intParam("pageNumber", 1, 1, Integer.MAX_VALUE);
        int pageSize = call.intParam("pageSize", 25, 1, MAX_PAGE_SIZE);

        List<Listing> found = new ArrayList<>();
        for (Listing listing : data.listings) {
            boolean isNew = listing.type.equals("NEW");
            if (listing.dealer == dealer && (types.equals("ALL") || types.equals("NEW") == isNew)
                    && (makeName == null || BackendData.norm(listing.style.submodelYear.make().name).equals(BackendData.norm(makeName)))) {
                found.add(listing);
            }
        }
        found.sort(order);
        List<Object> results = new ArrayList<>();
        for (Listing listing : page(found, pageNumber, pageSize)) {
            results.add(inventory(listing, null));
        }
        return map("resultsList", results, "totalCount", found.size());
    }

    /**
     * GET /api/uinventory/getvehicleinventoriesforids?inventoryIds&zipcode&range: the listings
     * with the given (comma-separated) inventory ids or VINs (the listing link that the app shares
     * ends in the VIN), in that order; with a ZIP code, only those
     * within range miles of it, each with the dealer's distance. Unknown ids are left out.
     */
    Object inventoryByIds(Call call) throws ApiError {
        String ids = call.requiredParam("inventoryIds");
        String zipCode = call.param("zipcode");
        Zip zip = zipCode == null || zipCode.isEmpty() ? null : data.requiredZip(zipCode);
        int range = call.intParam("range", 100, 1, 100000);
        List<Object> results = new ArrayList<>();
        for (String id : ids.split(",")) {
            Listing listing = listingById(id.trim());
            if (listing != null && (zip == null || listing.dealer.milesTo(zip) <= range)) {
                results.add(inventory(listing, zip));
            }
        }
        return map("resultsList", results, "totalCount", results.size());
    }

    private Listing listingById(String id) {
        Listing listing = data.listingByInventoryId(id);
        return listing != null ? listing : data.listing(id);
    }

    private static String vehicleName(Listing listing) {
        SubmodelYear year = listing.style.submodelYear;
        return year.year + " " + year.make().name + " " + year.model().name + " " + listing.style.trim;
    }

    /** One listing as a DealershipInventory; with a ZIP code, the dealer's distance from it. */
    private Map<String, Object> inventory(Listing listing, Zip from) {
        ListingView view = new ListingView(data, prices, listing);
        Style style = listing.style;
        SubmodelYear year = style.submodelYear;
        Dealer dealer = listing.dealer;
        Color exterior = listing.exteriorColor();
        boolean isNew = listing.type.equals("NEW");
        double msrp = style.msrp + exterior.msrp;
        double invoice = style.invoice + exterior.invoice;
        List<String> options = new ArrayList<>();
        for (Option option : listing.options()) {
            msrp += option.msrp;
            invoice += option.invoice;
            options.add(option.name);
        }
        // The dealer's photos at the addresses that the listing's ListingView gives them.
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= listing.photoCount; i++) {
            photos.add(ListingView.photoFolder(listing) + "/img-" + i + "-600x.jpg");
        }
        Matcher cylinders = CYLINDERS.matcher(style.engine);
        int count = 0;
        for (Listing other : data.listings) {
            if (other.dealer == dealer) {
                count++;
            }
        }
        String[] phone = dealer.phone.split("-");
        Map<String, Object> json = map("inventoryId", listing.vid(), "vin", listing.vin, "stockNumber", listing.stockNumber,
                "inventoryType", listing.type, "year", String.valueOf(year.year), "make", year.make().name,
                "niceMake", year.make().niceName, "model", year.model().name, "niceModel", year.model().niceId,
                "modelLinkCode", year.model().linkCode, "submodel", year.submodel.name, "submodelId", String.valueOf(year.id),
                "bodyType", year.submodel.bodyType, "trim", style.trim, "displayTrim", style.trim,
                "styleId", String.valueOf(style.id), "styleName", style.name, "transmission", style.transmission,
                "engineSize", cylinders.find() ? cylinders.group(1) : "0", "driveTrain", style.driveType,
                "cityMpg", String.valueOf(style.mpg.city), "hwyMpg", String.valueOf(style.mpg.highway),
                "combinedMpg", String.valueOf(style.mpg.combined), "mileage", String.valueOf(listing.mileage),
                "exteriorColor", colorValue(exterior.name, exterior.rgb),
                "exteriorGenericColor", data.genericColorName(exterior.rgb),
                "interiorColor", listing.interiorColor == null ? null : colorValue(listing.interiorColor.name, listing.interiorColor.rgb),
                "interiorGenericColor", listing.interiorColor == null ? null : data.genericColorName(listing.interiorColor.rgb),
                "options", options, "photoCount", String.valueOf(listing.photoCount),
                "f34PhotoUrlE", photos.isEmpty() ? null : String.join("|", photos),
                "msrpPrice", whole(msrp), "invoicePrice", whole(invoice), "inventoryPrice", whole(listing.price),
                "tmvPrice", whole(view.marketValue), "tmvinventoryPrice", whole(view.marketValue),
                "tmvcustomerIncentives", whole(view.cashIncentiveTotal), "tmvdealerCash", "0",
                "bestDealPrice", whole(view.marketValue - view.cashIncentiveTotal),
                "destinationFee", isNew ? whole(style.destination) : null, "hideDestinationFee", !isNew,
                "franchiseId", view.franchiseId(), "usedPlus", dealer.usedPlus && !isNew,
                "hasUsedVehicleProtectionPlan", dealer.usedVehicleProtectionPlan && !isNew,
                "dealerId", String.valueOf(dealer.id), "dealerLocationId", String.valueOf(dealer.id),
                "dealerRooftopId", String.valueOf(dealer.id), "dealerName", dealer.name,
                "dealerAddress", dealer.address + "|" + dealer.city + ", " + dealer.stateCode + " " + dealer.zipCode,
                "dealerStreetAddress", dealer.address, "dealerCity", dealer.city, "dealerState", dealer.stateCode,
                "dealerZip", dealer.zipCode, "dealerMake", year.make().name,
                "dealerPhone", phone.length == 3 ? "(" + phone[0] + ") " + phone[1] + "-" + phone[2] : dealer.phone,
                "dealerLatitude", String.valueOf(dealer.latitude), "dealerLongitude", String.valueOf(dealer.longitude),
                "dealerSaleRating", String.valueOf(dealer.rating), "dealerSalesReviewsCount", String.valueOf(dealer.reviewCount),
                "dealerDistance", from == null ? null : String.valueOf(dealer.milesTo(from)),
                "dealerInPDP", true, "premierDealer", dealer.pricePromise,
                "countAllVehicles", String.valueOf(count), "countMatchedVehicles", String.valueOf(count));
        if (view.guaranteedPrice != null) {
            json.put("guaranteedPrice", String.valueOf(view.guaranteedPrice));
            json.put("gpexperiationDate", LocalDate.now(ZoneOffset.UTC).plusDays(data.pricing.pricePromiseDays).toString());
        }
        return json;
    }

    /** "Salt Flat White|243,243,239", the form the app splits at "|". */
    private static String colorValue(String name, String hex) {
        int[] rgb = BackendData.rgb(hex);
        return name + "|" + rgb[0] + "," + rgb[1] + "," + rgb[2];
    }

    private static String whole(double amount) {
        return String.valueOf(Math.round(amount));
    }

    // ---- look-ups and helpers

    private Make make(String slug) throws ApiError {
        Make make = data.findMake(slug);
        if (make == null) {
            throw new ApiError(404, "No make " + slug);
        }
        return make;
    }

    private Dealer dealer(String id) throws ApiError {
        long number;
        try {
            number = Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "A dealer id is a whole number: " + id);
        }
        Dealer dealer = data.dealer(number);
        if (dealer == null) {
            throw new ApiError(404, "No dealer " + id);
        }
        return dealer;
    }

    /** The items of a page, counted from 1; empty past the end. */
    private static <T> List<T> page(List<T> items, int pageNumber, int pageSize) {
        long from = (long) (pageNumber - 1) * pageSize;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + pageSize)));
    }

    private static long startOfDayMillis(String day) {
        return LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
