// Part of the stand-in for the app's own backend (see BackendServer): what the model screens ask
// about one style. Its features and colours (mobile-rest-styleinfo, FeaturesAndAspecsResponse), its
// crash-test ratings (mobile-rest-safety, SafetyRatingsResponse) and its five-year cost to own in a
// ZIP code (tco v3, CostOfOwnershipResponse). Features come from the style, its year's colours and
// options; the combined NHTSA ratings are worked out from the tested ones in the data; the cost to
// own from the style's market value in the ZIP, the pricing rules and the data's ownership costs.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Option;
import com.quanemex.backend.BackendData.OwnershipCosts;
import com.quanemex.backend.BackendData.Pricing;
import com.quanemex.backend.BackendData.Safety;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendData.Zip;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ModelInfoApi {

    /** IIHS test names of the data, in the order and under the keys the app reads. */
    private static final String[][] IIHS_TESTS = {{"frontalOffset", "iihsFrontalOffset"}, {"sideImpact", "iihsSideImpact"},
            {"roofStrength", "iihsRoofStrength"}, {"rearCrashProtection", "iihsRearCrashProtection"}};

    private final BackendData data;
    private final PricingApi prices;

    ModelInfoApi(BackendData data, PricingApi prices) {
        this.data = data;
        this.prices = prices;
    }

    // ---- mobile-rest-styleinfo

    /**
     * GET /mobilerest/mobile-rest-styleinfo/{styleId}/features: the exterior colours of the
     * style's year ("r,g,b") and its features by group, each feature with its values.
     */
    Object features(Call call) throws ApiError {
        Style style = data.requiredStyle(call.segment(0));
        SubmodelYear year = style.submodelYear;
        List<Object> exterior = new ArrayList<>();
        for (Color color : year.colors) {
            int[] rgb = BackendData.rgb(color.rgb);
            exterior.add(map("title", color.name, "primaryRgbValue", rgb[0] + "," + rgb[1] + "," + rgb[2]));
        }
        boolean electric = "electric".equals(style.fuel);
        String economy = electric ? " MPGe" : " mpg";
        Map<String, Object> groups = new LinkedHashMap<>();
        groups.put("Engine", map("Engine", List.of(style.engine),
                "Fuel type", List.of(data.fuelTypeNames.getOrDefault(style.fuel, style.fuel))));
        groups.put("Drivetrain", map("Drive type", List.of(capitalize(style.driveType)),
                "Transmission", List.of(capitalize(style.transmission))));
        groups.put("Fuel Economy", map("EPA city/highway", List.of(style.mpg.city + "/" + style.mpg.highway + economy),
                "EPA combined", List.of(style.mpg.combined + economy)));
        groups.put("Pricing", map("Base MSRP", List.of(dollars(style.msrp)),
                "Destination charge", List.of(dollars(style.destination))));
        if (year.options != null && !year.options.isEmpty()) {
            Map<String, Object> options = new LinkedHashMap<>();
            for (Option option : year.options) {
                options.put(option.name, List.of(dollars(option.msrp)));
            }
            groups.put("Options", options);
        }
        Map<String, Object> colors = new LinkedHashMap<>();
        if (!exterior.isEmpty()) {
            colors.put("Exterior", exterior);
        }
        return map("styleId", style.id, "colorsMap", colors, "featuresMap", groups);
    }

    // ---- mobile-rest-safety

    /**
     * GET /mobilerest/mobile-rest-safety/{styleId}: the NHTSA star ratings ("N Star") and the
     * IIHS grades of the style's year. The frontal rating is the rounded mean of driver and
     * passenger, the side rating that of front and rear seat, and the overall rating weighs
     * frontal, side and rollover 5:4:3; a combined rating needs every part tested. A test not in
     * the data is left out, which the app shows as not tested; 404 when the year has no ratings.
     */
    Object safety(Call call) throws ApiError {
        Style style = data.requiredStyle(call.segment(0));
        Safety safety = style.submodelYear.safety;
        if (safety == null) {
            throw new ApiError(404, "No safety ratings for style " + style.id);
        }
        Integer frontal = mean(safety.driver, safety.passenger);
        Integer side = mean(safety.sideFront, safety.sideRear);
        Integer overall = frontal == null || side == null || safety.rollover == null ? null
                : (int) Math.round((5.0 * frontal + 4.0 * side + 3.0 * safety.rollover) / 12);
        Map<String, Object> ratings = map("styleId", style.id,
                "nhtsaOverall", stars(overall), "nhtsaFrontal", stars(frontal), "nhtsaSide", stars(side),
                "nhtsaDriver", stars(safety.driver), "nhtsaPassenger", stars(safety.passenger),
                "nhtsaSideImpactFront", stars(safety.sideFront), "nhtsaSideImpactRear", stars(safety.sideRear),
                "nhtsaRolloverPost2011", stars(safety.rollover));
        for (String[] test : IIHS_TESTS) {
            String grade = safety.iihs == null ? null : safety.iihs.get(test[0]);
            if (grade != null) {
                ratings.put(test[1], grade);
            }
        }
        return ratings;
    }

    // ---- tco v3

    /**
     * GET /gateway/api/tco/v3/styles/{styleId}/zips/{zip}/fiveyearstco: the cost of owning the
     * style for the data's ownership years from its purchase in the ZIP at its market value
     * (destination included): what it loses in value, the interest of the data's loan, the sales
     * tax, fees and yearly registration, insurance, fuel or electricity for the yearly miles, and
     * maintenance and repairs by the car's age. A used style is bought at its average-condition
     * value with the usual miles for its age.
     */
    Object fiveYearCost(Call call) throws ApiError {
        Style style = data.requiredStyle(call.segment(0));
        Zip zip = data.requiredZip(call.segment(1));
        SubmodelYear year = style.submodelYear;
        if (year.pubState.equals("PRE_PROD")) {
            throw new ApiError(404, "Style " + style.id + " is not on sale yet");
        }
        Pricing pricing = data.pricing;
        OwnershipCosts costs = data.ownershipCosts;
        boolean sellsNew = BackendData.offers(year.pubState, "NEW");
        int age = sellsNew ? 0 : Math.max(0, data.asOfDate().getYear() - year.year);
        double price = sellsNew
                ? prices.newCarValue(style, zip, new ArrayList<>(), null) + style.destination
                : prices.usedCarValue(style, zip, "AVERAGE", (int) Math.round(pricing.milesPerYear * Math.max(age, 0.5)),
                        new ArrayList<>(), null);

        double[] values = new double[costs.years + 1];
        values[0] = price;
        for (int i = 1; i <= costs.years; i++) {
            double kept = age + i == 1 ? pricing.usedRetainedFirstYear : pricing.usedRetainedPerYear;
            values[i] = values[i - 1] * kept;
        }
        double depreciation = price - values[costs.years];

        double principal = price * (1 - pricing.loanDownPaymentShare);
        double monthlyRate = (sellsNew ? pricing.newLoanApr : pricing.usedLoanApr) / 100 / 12;
        double payment = principal * monthlyRate / (1 - Math.pow(1 + monthlyRate, -pricing.loanTermMonths));
        double interest = payment * pricing.loanTermMonths - principal;

        double taxesAndFees = price * zip.salesTax / 100 + costs.documentFee;
        double insurance = 0;
        double maintenance = 0;
        double repairs = 0;
        for (int i = 0; i < costs.years; i++) {
            taxesAndFees += values[i] * costs.registrationShareOfValue;
            insurance += values[i] * costs.insuranceShareOfValuePerYear;
            maintenance += byAge(costs.maintenanceByAge, age + i);
            repairs += byAge(costs.repairsByAge, age + i);
        }
        double miles = pricing.milesPerYear * costs.years;
        double fuel;
        if ("electric".equals(style.fuel)) {
            maintenance *= costs.electricMaintenanceShare;
            fuel = miles / style.mpg.combined * costs.kwhPerGallonEquivalent * costs.electricityPricePerKwh;
        } else {
            Double perGallon = costs.fuelPricePerGallon.get(style.fuel);
            if (perGallon == null) {
                throw new IllegalStateException("No fuel price for " + style.fuel);
            }
            fuel = miles / style.mpg.combined * perGallon;
        }
        double total = depreciation + interest + taxesAndFees + insurance + fuel + maintenance + repairs;
        return map("styleId", style.id, "zipCode", zip.zipCode, "years", costs.years,
                "results", map("total", map("tcoPrice", whole(total), "averageCostPerMile", Math.round(total / miles * 100) / 100.0,
                        "depreciation", whole(depreciation), "financeInterest", whole(interest), "insurance", whole(insurance),
                        "taxesAndFees", whole(taxesAndFees), "maintenance", whole(maintenance), "fuel", whole(fuel),
                        "repairs", whole(repairs), "federalTaxCredit", 0)));
    }

    // ---- helpers

    /** The rounded mean of two star ratings, or null unless both were tested. */
    private static Integer mean(Integer a, Integer b) {
        return a == null || b == null ? null : (int) Math.round((a + b) / 2.0);
    }

    private static String stars(Integer stars) {
        return stars == null ? null : stars + " Star";
    }

    /** The cost for a car of this age; past the end of the list, the last one. */
    private static double byAge(List<Double> costs, int age) {
        return costs.get(Math.min(age, costs.size() - 1));
    }

    private static long whole(double amount) {
        return Math.round(amount);
    }

    private static String dollars(double amount) {
        return String.format(Locale.US, "$%,.0f", amount);
    }

    private static String capitalize(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
