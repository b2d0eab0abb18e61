// Part of the stand-in for the app's own backend (see BackendServer): the content of
// stubs/backend-data.json as Java objects, linked to their parents and indexed by id once loaded,
// plus the look-ups the endpoints share. All of it is made-up data.
package com.quanemex.backend;

import com.google.gson.Gson;
import com.quanemex.backend.BackendServer.ApiError;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class BackendData {

    /** Publication states a submodel year can have, as the app's requests name them. */
    static final List<String> PUBLICATION_STATES = List.of("NEW", "USED", "NEW_USED", "PRE_PROD");

    List<Integer> photoWidths;
    Map<String, String> shotTitles;
    Pricing pricing;
    Map<String, String> genericColors;
    Map<String, String> fuelTypeNames;
    List<Make> makes;
    List<Zip> zips;
    List<Dealer> dealers;
    List<Listing> listings;
    List<DealerReview> dealerReviews;
    List<Incentive> incentives;
    /** Seeds of each profile's notification inbox (NotificationApi). */
    List<NotificationApi.Seed> notifications;
    OwnershipCosts ownershipCosts;

    private final transient Map<Long, Style> stylesById = new HashMap<>();
    private final transient Map<Integer, SubmodelYear> submodelYearsById = new HashMap<>();
    private final transient Map<String, Zip> zipsByCode = new HashMap<>();
    private final transient Map<Long, Dealer> dealersById = new HashMap<>();
    private final transient Map<String, Listing> listingsByVin = new HashMap<>();

    static BackendData load(Path file) throws IOException {
        BackendData data;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, BackendData.class);
        }
        if (data == null || data.makes == null || data.zips == null || data.pricing == null) {
            throw new IOException(file + " holds no makes, zips or pricing");
        }
        data.link();
        return data;
    }

    /** Sets the parent links and fills the indexes; an id used twice is an error in the file. */
    private void link() {
        for (Make make : makes) {
            for (Model model : make.models) {
                model.make = make;
                for (Submodel submodel : model.submodels) {
                    submodel.model = model;
                    for (SubmodelYear year : submodel.years) {
                        year.submodel = submodel;
                        if (!PUBLICATION_STATES.contains(year.pubState)) {
                            throw new IllegalStateException("Unknown pubState " + year.pubState + " of " + year.id);
                        }
                        if (year.shots == null || year.shots.isEmpty()) {
                            throw new IllegalStateException("No photo shots for " + year.id);
                        }
                        if (submodelYearsById.put(year.id, year) != null) {
                            throw new IllegalStateException("Submodel year id used twice: " + year.id);
                        }
                        for (Style style : year.styles) {
                            style.submodelYear = year;
                            if (stylesById.put(style.id, style) != null) {
                                throw new IllegalStateException("Style id used twice: " + style.id);
                            }
                        }
                        if (year.defaultStyle() == null) {
                            throw new IllegalStateException("Default style " + year.defaultStyleId + " is not a style of " + year.id);
                        }
                    }
                }
            }
        }
        for (Zip zip : zips) {
            if (zipsByCode.put(zip.zipCode, zip) != null) {
                throw new IllegalStateException("ZIP code listed twice: " + zip.zipCode);
            }
        }
        for (Dealer dealer : dealers) {
            if (zipsByCode.get(dealer.zipCode) == null) {
                throw new IllegalStateException("Dealer " + dealer.id + " is in a ZIP code missing from zips: " + dealer.zipCode);
            }
            if (dealersById.put(dealer.id, dealer) != null) {
                throw new IllegalStateException("Dealer id used twice: " + dealer.id);
            }
        }
        Set<Long> reviewIds = new HashSet<>();
        for (DealerReview review : dealerReviews) {
            Dealer dealer = dealersById.get(review.dealerId);
            if (dealer == null) {
                throw new IllegalStateException("Dealer review " + review.id + " names an unknown dealer " + review.dealerId);
            }
            if (!reviewIds.add(review.id)) {
                throw new IllegalStateException("Dealer review id used twice: " + review.id);
            }
            dealer.reviews.add(review);
        }
        for (Dealer dealer : dealers) {
            dealer.reviewCount = dealer.reviews.size();
            double sum = 0;
            for (DealerReview review : dealer.reviews) {
                sum += review.rating;
            }
            dealer.rating = dealer.reviews.isEmpty() ? 0 : Math.round(sum / dealer.reviews.size() * 10) / 10.0;
        }
        for (Listing listing : listings) {
            listing.style = stylesById.get(listing.styleId);
            listing.dealer = dealersById.get(listing.dealerId);
            if (listing.style == null || listing.dealer == null) {
                throw new IllegalStateException("Listing " + listing.vin + " names an unknown style or dealer");
            }
            if (listing.exteriorColor() == null) {
                throw new IllegalStateException("Colour " + listing.exteriorColorId + " of " + listing.vin + " is no colour of its style's year");
            }
            for (long optionId : listing.optionIds) {
                if (listing.style.submodelYear.option(optionId) == null) {
                    throw new IllegalStateException("Option " + optionId + " of " + listing.vin + " is no option of its style's year");
                }
            }
            if (listingsByVin.put(listing.vin, listing) != null) {
                throw new IllegalStateException("VIN listed twice: " + listing.vin);
            }
        }
    }

    /** Lower-case letters and digits only, so "CR-V", "cr-v" and "crv" all compare equal. */
    static String norm(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    /**
     * Whether a submodel year published in {@code pubState} answers a request for {@code pss}
     * (a VehiclePSS name): NEW_USED years serve new and used requests, CPO is a used car.
     */
    static boolean offers(String pubState, String pss) {
        switch (pss) {
            case "NEW":
                return pubState.equals("NEW") || pubState.equals("NEW_USED");
            case "USED":
            case "CPO":
                return pubState.equals("USED") || pubState.equals("NEW_USED");
            case "NEW_USED":
                return !pubState.equals("PRE_PROD");
            case "PRE_PROD":
                return pubState.equals("PRE_PROD");
            default:
                return false;
        }
    }

    LocalDate asOfDate() {
        return LocalDate.parse(pricing.asOfDate);
    }

    List<Make> makesByName() {
        List<Make> sorted = new ArrayList<>(makes);
        sorted.sort((a, b) -> a.name.compareToIgnoreCase(b.name));
        return sorted;
    }

    Make findMake(String slug) {
        String key = norm(slug);
        for (Make make : makes) {
            if (norm(make.niceName).equals(key) || norm(make.name).equals(key)) {
                return make;
            }
        }
        return null;
    }

    Style style(long id) {
        return stylesById.get(id);
    }

    SubmodelYear submodelYear(int id) {
        return submodelYearsById.get(id);
    }

    Zip zip(String zipCode) {
        return zipsByCode.get(zipCode);
    }

    /** The style of a request's id: 400 when the id is no whole number, 404 when there is no such style. */
    Style requiredStyle(String id) throws ApiError {
        long styleId;
        try {
            styleId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Style id must be a whole number: " + id);
        }
        Style style = style(styleId);
        if (style == null) {
            throw new ApiError(404, "No style " + id);
        }
        return style;
    }

    /** As requiredStyle, and 404 unless the style's year is sold used. */
    Style requiredUsedStyle(String id) throws ApiError {
        Style style = requiredStyle(id);
        if (!offers(style.submodelYear.pubState, "USED")) {
            throw new ApiError(404, "Style " + id + " is not sold used");
        }
        return style;
    }

    /** The ZIP code of a request: 400 unless it has five digits, 404 when the data has no such ZIP. */
    Zip requiredZip(String code) throws ApiError {
        if (!code.matches("\\d{5}")) {
            throw new ApiError(400, "A ZIP code has five digits: " + code);
        }
        Zip zip = zip(code);
        if (zip == null) {
            throw new ApiError(404, "No ZIP code " + code);
        }
        return zip;
    }

    Dealer dealer(long id) {
        return dealersById.get(id);
    }

    Listing listing(String vin) {
        return vin == null ? null : listingsByVin.get(vin.trim().toUpperCase(Locale.ROOT));
    }

    /** The listing with that inventory id (its dealer's id and stock number), or null. */
    Listing listingByInventoryId(String inventoryId) {
        for (Listing listing : listings) {
            if (listing.vid().equals(inventoryId)) {
                return listing;
            }
        }
        return null;
    }

    /**
     * The data's generic colour that a hex colour reads as, e.g. 1F3E66 gives "Dark Blue". A
     * colour with hardly any chroma (channels within 18 of each other) is one of the neutral
     * generic colours, the one nearest in lightness; any other is the coloured one nearest in hue,
     * then lightness and saturation.
     */
    String genericColorName(String hex) {
        int[] rgb = rgb(hex);
        double[] hls = hls(rgb);
        boolean neutral = isNeutral(rgb);
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, String> entry : genericColors.entrySet()) {
            String[] parts = entry.getValue().split(",");
            int[] candidate = {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim())};
            if (isNeutral(candidate) != neutral) {
                continue;
            }
            double[] other = hls(candidate);
            double hue = Math.abs(hls[0] - other[0]);
            hue = Math.min(hue, 1 - hue) * 2;
            double distance = neutral ? Math.abs(hls[1] - other[1])
                    : 3 * hue * hue + Math.pow(hls[1] - other[1], 2) + 0.5 * Math.pow(hls[2] - other[2], 2);
            if (distance < best) {
                best = distance;
                nearest = entry.getKey();
            }
        }
        return nearest;
    }

    private static boolean isNeutral(int[] rgb) {
        return Math.max(rgb[0], Math.max(rgb[1], rgb[2])) - Math.min(rgb[0], Math.min(rgb[1], rgb[2])) <= 18;
    }

    /** Hue (0 to 1, a full turn), lightness and saturation. */
    private static double[] hls(int[] rgb) {
        double r = rgb[0] / 255.0;
        double g = rgb[1] / 255.0;
        double b = rgb[2] / 255.0;
        double max = Math.max(r, Math.max(g, b));
        double min = Math.min(r, Math.min(g, b));
        double lightness = (max + min) / 2;
        if (max == min) {
            return new double[] {0, lightness, 0};
        }
        double chroma = max - min;
        double saturation = lightness <= 0.5 ? chroma / (max + min) : chroma / (2 - max - min);
        double hue;
        if (max == r) {
            hue = ((g - b) / chroma) / 6;
        } else if (max == g) {
            hue = (2 + (b - r) / chroma) / 6;
        } else {
            hue = (4 + (r - g) / chroma) / 6;
        }
        return new double[] {hue < 0 ? hue + 1 : hue, lightness, saturation};
    }

    /** "F3F3EF" as {243, 243, 239}. */
    static int[] rgb(String hex) {
        int value = Integer.parseInt(hex, 16);
        return new int[] {(value >> 16) & 0xFF, (value >> 8) & 0xFF, value & 0xFF};
    }

    /** The cash, finance and lease incentives for the style in the state (null: national ones only) on the as-of date. */
    List<Incentive> incentives(Style style, String stateCode) {
        LocalDate day = asOfDate();
        List<Incentive> matching = new ArrayList<>();
        for (Incentive incentive : incentives) {
            if (incentive.styleIds.contains(style.id)
                    && (incentive.stateCodes.isEmpty() || (stateCode != null && incentive.stateCodes.contains(stateCode)))
                    && !day.isBefore(LocalDate.parse(incentive.startDate))
                    && !day.isAfter(LocalDate.parse(incentive.endDate))) {
                matching.add(incentive);
            }
        }
        return matching;
    }

    List<Zip> zipsByDistance(double latitude, double longitude) {
        List<Zip> sorted = new ArrayList<>(zips);
        sorted.sort((a, b) -> Double.compare(a.milesTo(latitude, longitude), b.milesTo(latitude, longitude)));
        return sorted;
    }

    /** Sum of the cash incentives that apply to the style in the ZIP's state on the as-of date. */
    double cashIncentives(Style style, Zip zip) {
        LocalDate day = asOfDate();
        double sum = 0;
        for (Incentive incentive : incentives) {
            if ("CASH".equals(incentive.type) && incentive.styleIds.contains(style.id)
                    && (incentive.stateCodes.isEmpty() || incentive.stateCodes.contains(zip.stateCode))
                    && !day.isBefore(LocalDate.parse(incentive.startDate))
                    && !day.isAfter(LocalDate.parse(incentive.endDate))) {
                sum += incentive.amount;
            }
        }
        return sum;
    }

    static final class Pricing {
        String asOfDate;
        double newTmvShareOfMargin;
        double usedRetainedFirstYear;
        double usedRetainedPerYear;
        double privatePartyShare;
        double tradeInShare;
        double milesPerYear;
        double mileageRatePerMile;
        double maxMileageAdjustmentShare;
        double optionUsedShare;
        Map<String, Double> conditionFactors;
        int loanTermMonths;
        double loanDownPaymentShare;
        double newLoanApr;
        double usedLoanApr;
        double pricePromiseDiscountShare;
        int pricePromiseDays;
        /** Deal types by the highest share of the market value that still earns them, lowest share first. */
        Map<String, Double> dealTypeShares;
        double priceLowerBoundShare;
        Map<String, Integer> daysToSell;
    }

    static final class Make {
        long id;
        String name;
        String niceName;
        double cpoCost;
        /** The certified pre-owned programme's benefits, by CpoAppraisal id, as HTML. */
        Map<String, String> cpoBenefits;
        List<Model> models;

        Model findModel(String slug) {
            String key = norm(slug);
            for (Model model : models) {
                if (norm(model.niceId).equals(key) || norm(model.name).equals(key) || norm(model.linkCode).equals(key)) {
                    return model;
                }
            }
            return null;
        }

        List<SubmodelYear> allYears() {
            List<SubmodelYear> years = new ArrayList<>();
            for (Model model : models) {
                years.addAll(model.allYears());
            }
            return years;
        }
    }

    static final class Model {
        String niceId;
        String name;
        String linkCode;
        List<Submodel> submodels;
        transient Make make;

        List<SubmodelYear> allYears() {
            List<SubmodelYear> years = new ArrayList<>();
            for (Submodel submodel : submodels) {
                years.addAll(submodel.years);
            }
            return years;
        }

        /**
         * The submodel year of {@code year} that the path segment names: its numeric id, or the
         * submodel's nice id, name or name with the make, in any spelling.
         */
        SubmodelYear findSubmodelYear(int year, String segment) {
            String key = norm(segment);
            for (Submodel submodel : submodels) {
                for (SubmodelYear submodelYear : submodel.years) {
                    if (submodelYear.year == year
                            && (segment.equals(String.valueOf(submodelYear.id)) || submodel.aliases().contains(key))) {
                        return submodelYear;
                    }
                }
            }
            return null;
        }
    }

    static final class Submodel {
        String niceId;
        String name;
        /** The style word that listings put before the body type ("Crew Cab" Truck), or the body type itself. */
        String styleName;
        String bodyType;
        /** Outside measurements in inches; null when none are published. */
        Exterior exterior;
        List<SubmodelYear> years;
        transient Model model;

        Set<String> aliases() {
            Set<String> aliases = new HashSet<>();
            aliases.add(norm(niceId));
            aliases.add(norm(name));
            aliases.add(norm(model.make.name + name));
            return aliases;
        }

        /** The name the mobile-rest answers use, with the make in front: "Toyota Camry Sedan". */
        String fullName() {
            return model.make.name + " " + name;
        }
    }

    static final class Exterior {
        double lengthIn;
        double widthIn;
        double widthWithMirrorsIn;
        double heightIn;
        double wheelbaseIn;
    }

    static final class SubmodelYear {
        int year;
        int id;
        long modelYearId;
        String pubState;
        long defaultStyleId;
        List<String> shots;
        List<Color> colors;
        List<Option> options;
        List<Style> styles;
        Editorial editorial;
        Preview preview;
        String videoUrl;
        List<Review> reviews;
        Safety safety;
        transient Submodel submodel;

        Style defaultStyle() {
            for (Style style : styles) {
                if (style.id == defaultStyleId) {
                    return style;
                }
            }
            return null;
        }

        Make make() {
            return submodel.model.make;
        }

        Model model() {
            return submodel.model;
        }

        Option option(long id) {
            for (Option option : options) {
                if (option.id == id) {
                    return option;
                }
            }
            return null;
        }

        Color color(long id) {
            for (Color color : colors) {
                if (color.id == id) {
                    return color;
                }
            }
            return null;
        }

        double lowestMsrp() {
            double lowest = Double.MAX_VALUE;
            for (Style style : styles) {
                lowest = Math.min(lowest, style.msrp);
            }
            return styles.isEmpty() ? 0 : lowest;
        }

        double highestMsrp() {
            double highest = 0;
            for (Style style : styles) {
                highest = Math.max(highest, style.msrp);
            }
            return highest;
        }

        /** Mean consumer rating, 0 when there are no reviews. */
        double averageRating() {
            List<Review> all = reviews();
            if (all.isEmpty()) {
                return 0;
            }
            double sum = 0;
            for (Review review : all) {
                sum += review.rating;
            }
            return sum / all.size();
        }

        List<Review> reviews() {
            return reviews == null ? Collections.emptyList() : reviews;
        }
    }

    static final class Style {
        long id;
        String trim;
        String name;
        double msrp;
        double invoice;
        double destination;
        String engine;
        String transmission;
        String driveType;
        String fuel;
        Mpg mpg;
        transient SubmodelYear submodelYear;
    }

    static final class Mpg {
        int city;
        int highway;
        int combined;
    }

    static final class Color {
        long id;
        String name;
        String rgb;
        double msrp;
        double invoice;
    }

    static final class Option {
        long id;
        String name;
        double msrp;
        double invoice;
        /** Options of the same year that the configurator adds with this one. */
        List<Long> requires;
    }

    /** Ratings are out of ten, keyed by category (driving, comfort, ..., value, wildcard). */
    static final class Editorial {
        Map<String, Double> ratings;
        Map<String, String> notes;
        String summary;
        String weRecommend;
        String trimFeatures;
        List<String> pros;
        List<String> cons;
        List<String> whatsNew;
    }

    /** A pre-production model's first look, in place of a review. */
    static final class Preview {
        String bulletTitle;
        List<String> bullets;
        String releaseDate;
        String whatIsIt;
        String whyDoesItMatter;
        String competesWith;
        String firstLook;
        List<String> pros;
        List<String> cons;
    }

    /** Crash-test results of a submodel year: NHTSA stars of the tests run, IIHS grades by test; null when not tested. */
    static final class Safety {
        Integer driver;
        Integer passenger;
        Integer sideFront;
        Integer sideRear;
        Integer rollover;
        Map<String, String> iihs;
    }

    static final class Review {
        long id;
        String author;
        String date;
        int rating;
        String title;
        String body;
    }

    /** Yearly costs of keeping a car, for the five-year cost to own; lists are by the car's age in years. */
    static final class OwnershipCosts {
        int years;
        Map<String, Double> fuelPricePerGallon;
        double electricityPricePerKwh;
        double kwhPerGallonEquivalent;
        double insuranceShareOfValuePerYear;
        double registrationShareOfValue;
        double documentFee;
        List<Double> maintenanceByAge;
        List<Double> repairsByAge;
        double electricMaintenanceShare;
    }

    static final class Zip {
        String zipCode;
        String city;
        String state;
        String stateCode;
        double latitude;
        double longitude;
        String dma;
        double salesTax;
        double marketAdjustmentPct;

        /** Great-circle distance in miles. */
        double milesTo(double lat, double lon) {
            double dLat = Math.toRadians(lat - latitude);
            double dLon = Math.toRadians(lon - longitude);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
            return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
    }

    static final class Dealer {
        long id;
        String name;
        List<String> franchises;
        String zipCode;
        String address;
        String city;
        String stateCode;
        String phone;
        double latitude;
        double longitude;
        /** The mean of the dealer's reviews rounded to a tenth, and their number; worked out when the data is loaded. */
        transient double rating;
        transient int reviewCount;
        transient List<DealerReview> reviews = new ArrayList<>();
        /** The Carcode text number, or null when the dealer takes no texts. */
        String smsNumber;
        double docFee;
        boolean pricePromise;
        boolean usedPlus;
        boolean usedVehicleProtectionPlan;
        /** Digital-retail programs ("free" or "paid") by "loan" and "lease". */
        Map<String, String> digitalRetail;

        /** Miles from the point, rounded to a tenth. */
        double milesTo(Zip zip) {
            return Math.round(zip.milesTo(latitude, longitude) * 10) / 10.0;
        }
    }

    /** A buyer's review of a dealer's sales: rating out of five, date as yyyy-MM-dd. */
    static final class DealerReview {
        long id;
        long dealerId;
        String author;
        String date;
        int rating;
        boolean recommended;
        String title;
        String body;
    }

    static final class Listing {
        String vin;
        long styleId;
        long dealerId;
        String type;
        double price;
        int mileage;
        String stockNumber;
        String listedDate;
        long exteriorColorId;
        InteriorColor interiorColor;
        List<Long> optionIds = new ArrayList<>();
        int photoCount;
        /** Consumer generic features (the standardFacets facet). */
        List<String> cgf = new ArrayList<>();
        /** Derived features as "group|CODE_name", e.g. "safety|SF_blind_spot_monitor". */
        List<String> features = new ArrayList<>();
        /** Vehicle history flags of a used car; null for a new one. */
        Map<String, Boolean> history;
        transient Style style;
        transient Dealer dealer;

        Color exteriorColor() {
            return style.submodelYear.color(exteriorColorId);
        }

        List<Option> options() {
            List<Option> options = new ArrayList<>();
            for (long id : optionIds) {
                options.add(style.submodelYear.option(id));
            }
            return options;
        }

        /** The inventory id: the dealer's id and the stock number. */
        String vid() {
            return dealer.id + "-" + stockNumber;
        }
    }

    static final class InteriorColor {
        String name;
        String rgb;
    }

    static final class Incentive {
        long id;
        String type;
        String name;
        double amount;
        Double apr;
        Integer termMonths;
        Double monthlyPayment;
        Double dueAtSigning;
        Integer annualMileage;
        List<Long> styleIds;
        List<String> stateCodes;
        String startDate;
        String endDate;
        String contentType;
        String sourceType;
        String restrictions;
    }
}
