// Part of the stand-in for the app's own backend (see BackendServer): one listing of the data file
// as the inventory v5 endpoints describe it. The prices that depend only on the data (market value
// in the dealer's ZIP, deal type, incentives, loan and lease estimates, price promise) are worked
// out once; the distance to the searcher and the price promise's expiry come with each request.
// json() writes the listing in the shape of InventoryV5Result and InventoryV5CTAVinResponse (one
// object serves both: photo holds defaultPhoto beside photoUrls), facetValues() gives its value
// for each facet that the search filters and counts.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Dealer;
import com.quanemex.backend.BackendData.Incentive;
import com.quanemex.backend.BackendData.Listing;
import com.quanemex.backend.BackendData.Option;
import com.quanemex.backend.BackendData.Pricing;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.Submodel;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendData.Zip;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ListingView {

    /** The groups of derived features; each is a facet of its own, keyed "group|CODE_name". */
    static final List<String> FEATURE_GROUPS = List.of("comfort_convenience", "engine_exterior", "entertainment", "safety");
    static final List<String> HISTORY_FLAGS = List.of("noAccidents", "isOneOwner", "freeHistoryReport", "buyBackProtection", "personalUseOnly");

    /** Host of the dealers' own photos; the app builds the same paths from validPhotoIndices. */
    private static final String MEDIA_HOST = "https://media.example";
    private static final Pattern CYLINDERS = Pattern.compile("\\b[IVHW](\\d{1,2})\\b");

    final Listing listing;
    final Style style;
    final SubmodelYear year;
    final Dealer dealer;
    final Zip dealerZip;
    /** Market value where the car stands, destination included for a new car. */
    final double marketValue;
    final List<Incentive> cashIncentives = new ArrayList<>();
    final Incentive financeIncentive;
    final Incentive leaseIncentive;
    final double cashIncentiveTotal;
    /** Great, Good, Fair or High; null for a car listed without a price. */
    final String dealType;
    /** The price-promise price, or null when the dealer gives none for this car. */
    final Long guaranteedPrice;
    final int tier;
    private final BackendData data;
    private final Map<String, List<String>> facetValues = new LinkedHashMap<>();

    ListingView(BackendData data, PricingApi prices, Listing listing) {
        this.data = data;
        this.listing = listing;
        style = listing.style;
        year = style.submodelYear;
        dealer = listing.dealer;
        dealerZip = data.zip(dealer.zipCode);
        Pricing pricing = data.pricing;
        if (isNew()) {
            marketValue = prices.newCarValue(style, dealerZip, listing.options(), listing.exteriorColor()) + style.destination;
        } else {
            String condition = listing.type.equals("CPO") ? "CLEAN" : "AVERAGE";
            double retail = prices.usedCarValue(style, dealerZip, condition, listing.mileage, listing.options(), listing.exteriorColor());
            marketValue = retail + (listing.type.equals("CPO") ? year.make().cpoCost : 0);
        }
        Incentive finance = null;
        Incentive lease = null;
        double cash = 0;
        if (isNew()) {
            for (Incentive incentive : data.incentives(style, dealer.stateCode)) {
                if (incentive.type.equals("CASH")) {
                    cashIncentives.add(incentive);
                    cash += incentive.amount;
                } else if (incentive.type.equals("FINANCE") && finance == null) {
                    finance = incentive;
                } else if (incentive.type.equals("LEASE") && lease == null) {
                    lease = incentive;
                }
            }
        }
        financeIncentive = finance;
        leaseIncentive = lease;
        cashIncentiveTotal = cash;

        String type = null;
        if (hasPrice()) {
            type = "High";
            for (Map.Entry<String, Double> entry : sortedDealTypes()) {
                if (listing.price <= marketValue * entry.getValue()) {
                    type = entry.getKey();
                    break;
                }
            }
        }
        dealType = type;
        guaranteedPrice = isNew() && hasPrice() && dealer.pricePromise
                ? Math.round(listing.price * (1 - pricing.pricePromiseDiscountShare) - cashIncentiveTotal) : null;
        tier = guaranteedPrice != null || (!isNew() && dealer.usedPlus) ? 1 : 2;
        collectFacetValues();
    }

    boolean isNew() {
        return listing.type.equals("NEW");
    }

    boolean hasPrice() {
        return listing.price > 0;
    }

    /** What the buyer pays before fees: the promised price when there is one. */
    double effectivePrice() {
        return guaranteedPrice != null ? guaranteedPrice : listing.price;
    }

    /** Below-market amount, never negative. */
    long discount() {
        return hasPrice() ? Math.max(0, Math.round(marketValue - listing.price)) : 0;
    }

    /** Percent below the market value (negative above it), one decimal; 0 without a price. */
    double savingsPercent() {
        return hasPrice() ? Math.round((marketValue - listing.price) / marketValue * 1000) / 10.0 : 0;
    }

    LocalDate listedDate() {
        return LocalDate.parse(listing.listedDate);
    }

    List<String> facetValues(String facet) {
        List<String> values = facetValues.get(facet);
        return values == null ? List.of() : values;
    }

    private List<Map.Entry<String, Double>> sortedDealTypes() {
        List<Map.Entry<String, Double>> types = new ArrayList<>(data.pricing.dealTypeShares.entrySet());
        types.sort(Map.Entry.comparingByValue());
        return types;
    }

    private void collectFacetValues() {
        Submodel submodel = year.submodel;
        Color exterior = listing.exteriorColor();
        put("vehicleInfo.styleInfo.year", String.valueOf(year.year));
        put("vehicleInfo.styleInfo.trim", style.trim);
        put("vehicleInfo.styleInfo.subModels.identifier", submodel.niceId);
        put("vehicleInfo.styleInfo.bodyType", submodel.bodyType);
        put("vehicleInfo.vehicleColors.exterior.name", exterior.name);
        put("vehicleInfo.vehicleColors.exterior.nameRGB", nameRgb(exterior.name, exterior.rgb));
        put("vehicleInfo.vehicleColors.exterior.genericName", data.genericColorName(exterior.rgb));
        if (listing.interiorColor != null) {
            put("vehicleInfo.vehicleColors.interior.name", listing.interiorColor.name);
            put("vehicleInfo.vehicleColors.interior.nameRGB", nameRgb(listing.interiorColor.name, listing.interiorColor.rgb));
            put("vehicleInfo.vehicleColors.interior.genericName", data.genericColorName(listing.interiorColor.rgb));
        }
        put("vehicleInfo.partsInfo.transmission", style.transmission);
        put("vehicleInfo.partsInfo.fuelType", fuelType());
        put("vehicleInfo.partsInfo.engineType", style.fuel);
        Integer cylinders = cylinders();
        if (cylinders != null) {
            put("vehicleInfo.partsInfo.cylinders", String.valueOf(cylinders));
        }
        put("vehicleInfo.partsInfo.driveTrain", style.driveType);
        for (Option option : listing.options()) {
            put("vehicleInfo.partsInfo.options.name", option.name);
        }
        for (String feature : listing.cgf) {
            put("vehicleInfo.partsInfo.standardFacets", feature);
        }
        for (String feature : listing.features) {
            put(feature.substring(0, Math.max(0, feature.indexOf('|'))), feature);
        }
        if (listing.history != null) {
            for (String flag : HISTORY_FLAGS) {
                put("historyInfo." + flag, String.valueOf(Boolean.TRUE.equals(listing.history.get(flag))));
            }
        }
        if (dealType != null) {
            put("thirdPartyInfo.priceValidation.dealType", dealType);
        }
        put("dealerInfo.productFeatures.usedVehicleProtectionPlan", String.valueOf(usedVehicleProtectionPlan()));
    }

    private void put(String facet, String value) {
        facetValues.computeIfAbsent(facet, key -> new ArrayList<>()).add(value);
    }

    private boolean usedVehicleProtectionPlan() {
        return dealer.usedVehicleProtectionPlan && !isNew();
    }

    private String fuelType() {
        return data.fuelTypeNames.getOrDefault(style.fuel, style.fuel);
    }

    /** From the engine name: "3.5L V6 turbo" has 6; electric motors have none. */
    private Integer cylinders() {
        Matcher matcher = CYLINDERS.matcher(style.engine);
        return matcher.find() ? Integer.valueOf(matcher.group(1)) : null;
    }

    // ---- JSON

    /**
     * The whole listing. With a ZIP the dealer's distance from it is included; the price
     * promise, when there is one, runs pricePromiseDays from now.
     */
    Map<String, Object> json(Zip from, long nowMillis) {
        return map("vid", listing.vid(), "vin", listing.vin, "type", listing.type,
                "stockNumber", listing.stockNumber, "publishDate", isoDate(listedDate()),
                "firstPublishedDate", isoDate(listedDate()), "vehicleInfo", vehicleInfo(),
                "historyInfo", listing.history, "prices", prices(nowMillis), "computedInfo", computedInfo(),
                "computedDisplayInfo", computedDisplayInfo(), "dealerInfo", dealerInfo(from),
                "thirdPartyInfo", thirdPartyInfo(), "incentives", incentives());
    }

    private Map<String, Object> vehicleInfo() {
        Submodel submodel = year.submodel;
        Color exterior = listing.exteriorColor();
        Map<String, Object> styleInfo = map("bodyType", submodel.bodyType,
                "subModels", List.of(map("identifier", submodel.niceId, "niceId", submodel.niceId, "name", submodel.name)),
                "makeModel", year.make().name + " " + year.model().name, "trim", style.trim,
                "modelId", year.make().name + "_" + year.model().name.replace(' ', '_'), "year", year.year,
                "fuel", map("epaCityMPG", style.mpg.city, "epaHighwayMPG", style.mpg.highway, "epaCombinedMPG", style.mpg.combined),
                "oemModelCode", year.model().linkCode, "model", year.model().name, "vehicleCategories", List.of(submodel.bodyType),
                "make", year.make().name, "styleId", String.valueOf(style.id), "style", style.name,
                "vehicleStyle", submodel.styleName.equalsIgnoreCase(submodel.bodyType) ? submodel.bodyType
                        : submodel.styleName + " " + submodel.bodyType);
        Map<String, Object> colors = map("exterior", color(String.valueOf(exterior.id), exterior.name, exterior.rgb),
                "interior", listing.interiorColor == null ? null : color(null, listing.interiorColor.name, listing.interiorColor.rgb));
        List<Object> cgf = new ArrayList<>();
        for (String feature : listing.cgf) {
            cgf.add(map("name", feature, "formattedName", feature));
        }
        List<Object> options = new ArrayList<>();
        for (Option option : listing.options()) {
            options.add(map("code", String.valueOf(option.id), "name", option.name, "id", option.id));
        }
        Map<String, Object> partsInfo = map("cgf", cgf, "options", options, "engineType", style.fuel,
                "driveTrain", style.driveType, "cylinders", cylinders(), "transmission", style.transmission,
                "fuelType", fuelType(), "optionDescriptions", optionDescriptions());
        return map("mileage", listing.mileage, "photo", photo(), "vehicleColors", colors, "styleInfo", styleInfo,
                "partsInfo", partsInfo);
    }

    private Map<String, Object> color(String id, String name, String hex) {
        int[] rgb = BackendData.rgb(hex);
        return map("id", id, "name", name, "nameRGB", nameRgb(name, hex), "r", rgb[0], "g", rgb[1], "b", rgb[2],
                "genericName", data.genericColorName(hex));
    }

    /** "Salt Flat White|243,243,239", the form the app splits at "|". */
    private static String nameRgb(String name, String hex) {
        int[] rgb = BackendData.rgb(hex);
        return name + "|" + rgb[0] + "," + rgb[1] + "," + rgb[2];
    }

    private List<String> optionDescriptions() {
        List<String> lines = new ArrayList<>();
        lines.add("Engine: " + style.engine);
        lines.add("Transmission: " + style.transmission);
        lines.add("Drive type: " + style.driveType);
        lines.add("Fuel economy: " + style.mpg.city + " city / " + style.mpg.highway + " highway / "
                + style.mpg.combined + " combined mpg");
        lines.add("Exterior color: " + listing.exteriorColor().name);
        if (listing.interiorColor != null) {
            lines.add("Interior color: " + listing.interiorColor.name);
        }
        for (Option option : listing.options()) {
            lines.add(option.name);
        }
        lines.addAll(listing.cgf);
        return lines;
    }

    /**
     * The dealer's photos, numbered from 1, at
     * https://media.example/for-sale/{first two hex digits of md5(vin)}-{vin}/img-{n}-{width}x.jpg
     * (lower-case VIN); a car without photos has counts of 0 and no URLs.
     */
    private Map<String, Object> photo() {
        int count = listing.photoCount;
        String folder = photoFolder(listing);
        List<Object> large = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            large.add(map("url", folder + "/img-" + i + "-600x.jpg"));
            indices.add(i);
        }
        Map<String, Object> defaultPhoto = map("largePhotoCount", count, "smallPhotoCount", count,
                "large", count > 0 ? map("url", folder + "/img-1-600x.jpg") : null,
                "small", count > 0 ? map("url", folder + "/img-1-300x.jpg") : null);
        return map("defaultPhoto", defaultPhoto, "photoUrls", map("largeVehiclePhotoUrls", large,
                "defaultPhoto", defaultPhoto, "validPhotoIndices", indices));
    }

    private Map<String, Object> prices(long nowMillis) {
        Pricing pricing = data.pricing;
        Map<String, Object> prices = map("displayPrice", listing.price, "tmv", (double) Math.round(marketValue),
                "docFee", dealer.docFee, "destinationFee", isNew() ? style.destination : null);
        if (!hasPrice()) {
            return prices;
        }
        if (guaranteedPrice != null) {
            long expires = nowMillis + TimeUnit.DAYS.toMillis(pricing.pricePromiseDays);
            prices.put("guaranteedPrice", (double) guaranteedPrice);
            prices.put("guaranteedPriceExpireDate", Instant.ofEpochMilli(expires).toString());
            prices.put("pricePromise", map("guaranteedPrice", (double) guaranteedPrice, "guaranteedPriceExpireDate", expires,
                    "savings", listing.price - guaranteedPrice, "customerIncentive", cashIncentiveTotal,
                    "purchasePromiseDisclaimer", "The dealer honors this price, which includes "
                            + money(cashIncentiveTotal) + " in manufacturer incentives, for "
                            + pricing.pricePromiseDays + " days. Taxes, title and registration are extra."));
        }
        prices.put("loan", loan());
        if (leaseIncentive != null) {
            double capCost = effectivePrice();
            prices.put("estimateLeasePromise", map("monthlyPayment", leaseIncentive.monthlyPayment,
                    "downPayment", leaseIncentive.dueAtSigning, "mileage", leaseIncentive.annualMileage,
                    "term", leaseIncentive.termMonths, "endDate", leaseIncentive.endDate,
                    "capCost", capCost, "netCapCost", capCost - leaseIncentive.dueAtSigning));
        }
        if (!isNew() && dealer.usedPlus) {
            prices.put("usedPlus", map("purchasePromiseDisclaimer", dealer.name
                    + " lists this car at its best price; no haggling needed."));
        }
        return prices;
    }

    /** A loan on the price with the data's down payment, at the finance incentive's rate and term when one applies. */
    private Map<String, Object> loan() {
        Pricing pricing = data.pricing;
        double apr = financeIncentive != null ? financeIncentive.apr : isNew() ? pricing.newLoanApr : pricing.usedLoanApr;
        int term = financeIncentive != null ? financeIncentive.termMonths : pricing.loanTermMonths;
        double down = Math.round(effectivePrice() * pricing.loanDownPaymentShare);
        double principal = effectivePrice() - down;
        double monthlyRate = apr / 100 / 12;
        double payment = monthlyRate == 0 ? principal / term : principal * monthlyRate / (1 - Math.pow(1 + monthlyRate, -term));
        return map("payment", Math.round(payment * 100) / 100.0, "principle", principal, "downPayment", down,
                "annualInterestRate", apr, "termInMonths", term);
    }

    private Map<String, Object> computedInfo() {
        if (!hasPrice()) {
            return map();
        }
        return map("bestDealPrice", (double) Math.round(marketValue - cashIncentiveTotal), "discountPrice", (double) discount(),
                "savingsPercent", savingsPercent());
    }

    /** Calls to action: the special offer when there is one, the base lead, and calling the dealer. */
    List<String> ctas() {
        List<String> ctas = new ArrayList<>();
        if (isNew()) {
            if (guaranteedPrice != null) {
                ctas.add("newPricePromise");
            }
            ctas.add("newBase");
        } else {
            if (dealer.usedPlus && hasPrice()) {
                ctas.add(discount() > 0 ? "usedPlusDiscount" : "usedPlusNoDiscount");
            }
            ctas.add("usedBase");
        }
        ctas.add("callDealer");
        return ctas;
    }

    private Map<String, Object> computedDisplayInfo() {
        return map("ctas", ctas(), "estimatedDaysToSell", dealType == null ? null : data.pricing.daysToSell.get(dealType),
                "transparentPricingCompliance", guaranteedPrice == null ? null
                        : map("guaranteedPrice", (double) guaranteedPrice, "bestDealPrice", (double) Math.round(marketValue - cashIncentiveTotal)));
    }

    private Map<String, Object> dealerInfo(Zip from) {
        String[] phone = dealer.phone.split("-");
        Map<String, Object> digitalRetail = null;
        if (dealer.digitalRetail != null && !dealer.digitalRetail.isEmpty()) {
            digitalRetail = new LinkedHashMap<>();
            for (Map.Entry<String, String> program : dealer.digitalRetail.entrySet()) {
                digitalRetail.put(program.getKey(), map("program", program.getValue()));
            }
        }
        boolean lease = dealer.digitalRetail != null && dealer.digitalRetail.containsKey("lease");
        Map<String, Object> productFeatures = map("ppStatus", dealer.pricePromise, "ppInventory", guaranteedPrice != null,
                "upStatus", dealer.usedPlus, "upInventory", dealer.usedPlus && !isNew(),
                "lpStatus", leaseIncentive != null, "lpInventory", leaseIncentive != null && hasPrice(),
                "onlineLeaseEligible", lease && isNew(), "verified", true, "hasGasCard", false,
                "usedVehicleProtectionPlan", usedVehicleProtectionPlan(), "directDealer", false,
                "gpUseDlCoverage", false, "simpleDisplay", false, "digitalRetail", digitalRetail);
        String franchise = franchiseId();
        return map("distance", from == null ? null : dealer.milesTo(from), "rooftopId", dealer.id, "name", dealer.name,
                "franchiseId", franchise, "productFeatures", productFeatures,
                "location", map("lat", dealer.latitude, "lon", dealer.longitude),
                "address", map("street", dealer.address, "city", dealer.city, "stateCode", dealer.stateCode,
                        "stateName", dealerZip.state, "zip", dealer.zipCode),
                "phoneNumbers", phone.length == 3 ? map("basic", map("areaCode", phone[0], "prefix", phone[1], "postfix", phone[2])) : null,
                "displayInfo", map("salesOverallRating", dealer.rating, "salesReviewCount", dealer.reviewCount));
    }

    /** The dealer's franchise for the car's make (dealer id times ten plus its place in the list), or the dealer's own for other makes. */
    String franchiseId() {
        int index = dealer.franchises.indexOf(year.make().niceName);
        return String.valueOf(dealer.id * 10 + index + 1);
    }

    private Map<String, Object> thirdPartyInfo() {
        if (!hasPrice()) {
            return null;
        }
        Map<String, Object> validation = map("dealType", dealType, "lowerBound", (double) Math.round(marketValue * data.pricing.priceLowerBoundShare));
        for (Map.Entry<String, Double> entry : sortedDealTypes()) {
            validation.put("max" + entry.getKey() + "Price", (double) Math.round(marketValue * entry.getValue()));
        }
        return map("priceValidation", validation);
    }

    private Map<String, Object> incentives() {
        if (!isNew()) {
            return null;
        }
        List<Object> purchase = new ArrayList<>();
        for (Incentive incentive : cashIncentives) {
            purchase.add(incentive(incentive, incentive.amount));
        }
        List<Object> lease = new ArrayList<>();
        if (leaseIncentive != null) {
            lease.add(incentive(leaseIncentive, leaseIncentive.dueAtSigning));
        }
        return map("purchase", purchase, "estimateLeasePromise", lease);
    }

    private static Map<String, Object> incentive(Incentive incentive, double amount) {
        return map("id", incentive.id, "name", incentive.name, "amount", amount,
                "expireDate", endOfDayMillis(incentive.endDate));
    }

    /** The last millisecond of the day in UTC. */
    static long endOfDayMillis(String day) {
        return LocalDate.parse(day).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - 1;
    }

    static long startOfDayMillis(String day) {
        return LocalDate.parse(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    private static String isoDate(LocalDate day) {
        return day.atStartOfDay(ZoneOffset.UTC).toInstant().toString();
    }

    private static String money(double amount) {
        return String.format(Locale.US, "$%,.0f", amount);
    }

    /** Where the listing's photos are: MEDIA_HOST/for-sale/{md5(vin)[0:2]}-{vin}, lower-case VIN. */
    static String photoFolder(Listing listing) {
        String vin = listing.vin.toLowerCase(Locale.ROOT);
        return MEDIA_HOST + "/for-sale/" + md5(vin).substring(0, 2) + "-" + vin;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
