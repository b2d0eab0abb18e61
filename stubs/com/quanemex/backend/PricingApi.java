// Part of the stand-in for the app's own backend (see BackendServer): the pricing endpoints.
// The estimated price of a new style for a ZIP (inventory-pricing, EstimatedPriceResponse), the
// new and used market values (TMV service, TmvResponse), the certified used price (TMV service,
// a bare number that the app reads as a String) and the prices of a style's options (vehicle v3
// calculateoptionprice). Prices come from the style's MSRP and invoice,
// the pricing rules in the data file, the ZIP's market adjustment, the chosen options and colour,
// the car's age on the data's as-of date, its mileage and condition, and the cash incentives.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Option;
import com.quanemex.backend.BackendData.Pricing;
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

final class PricingApi {

    private static final String DEFAULT_CONDITION = "AVERAGE";

    private final BackendData data;

    PricingApi(BackendData data) {
        this.data = data;
    }

    /**
     * GET .../inventory-pricing/v1/style/{styleId}/estimatedPrice?zip: the new-car market value
     * in the ZIP less the cash incentives there, and the saving against MSRP. Both are 0 for a
     * style that is not sold new (the app then asks for the TMV instead).
     */
    Object estimatedPrice(Call call) throws ApiError {
        Style style = data.requiredStyle(call.segment(0));
        Zip zip = data.requiredZip(call.requiredParam("zip"));
        long price = 0;
        long savings = 0;
        if (BackendData.offers(style.submodelYear.pubState, "NEW")) {
            Values total = newTmv(style, zip, new ArrayList<>(), null).get("totalWithOptions");
            price = Math.round(total.tmv - data.cashIncentives(style, zip));
            savings = Math.max(0, Math.round(style.msrp) - price);
        }
        return map("styleId", style.id, "zip", zip.zipCode, "estimatedPrice", price, "estimatedSavings", savings);
    }

    /**
     * GET /api/tmv/tmvservice/calculatenewtmv?condition&styleid&zip&mileage&colorid&optionid...&fmt=json
     * for a style sold new (or a pre-production estimate).
     */
    Object newTmv(Call call) throws ApiError {
        call.checkJsonFormat();
        Style style = data.requiredStyle(call.requiredParam("styleid"));
        Zip zip = data.requiredZip(call.requiredParam("zip"));
        condition(call);
        String state = style.submodelYear.pubState;
        if (!BackendData.offers(state, "NEW") && !state.equals("PRE_PROD")) {
            throw new ApiError(404, "Style " + style.id + " is not sold new");
        }
        Map<String, Values> parts = newTmv(style, zip, options(call, style), color(call, style));
        double incentives = data.cashIncentives(style, zip);
        boolean estimate = state.equals("PRE_PROD");
        return map("tmv", map("nationalBasePrice", parts.get("nationalBasePrice").json(estimate),
                "regionalAdjustment", parts.get("regionalAdjustment").json(estimate),
                "optionTMVPrices", parts.get("optionTMVPrices").json(estimate),
                "colorAdjustment", parts.get("colorAdjustment").json(estimate),
                "mileageAdjustment", new Values().json(estimate),
                "totalWithOptions", parts.get("totalWithOptions").json(estimate),
                "offerPrice", Math.round(parts.get("totalWithOptions").tmv - incentives),
                "destinationCharge", money(style.destination), "incentivesAndRebates", money(incentives),
                "gasGuzzlerTax", "0", "regionalAdFee", "0", "estimatedTmv", estimate));
    }

    /**
     * GET /api/tmv/tmvservice/calculateusedtmv?condition&styleid&zip&mileage&colorid&optionid...&fmt=json
     * for a style sold used: trade-in, private-party and dealer-retail values.
     */
    Object usedTmv(Call call) throws ApiError {
        call.checkJsonFormat();
        Style style = data.requiredUsedStyle(call.requiredParam("styleid"));
        Zip zip = data.requiredZip(call.requiredParam("zip"));
        Map<String, Values> parts = usedTmv(style, zip, condition(call), mileage(call, style), options(call, style), color(call, style));
        Values total = parts.get("totalWithOptions");
        double cpoCost = style.submodelYear.make().cpoCost;
        return map("tmv", map("nationalBasePrice", parts.get("nationalBasePrice").json(false),
                "mileageAdjustment", parts.get("mileageAdjustment").json(false),
                "regionalAdjustment", parts.get("regionalAdjustment").json(false),
                "optionTMVPrices", parts.get("optionTMVPrices").json(false),
                "colorAdjustment", parts.get("colorAdjustment").json(false),
                "totalWithOptions", total.json(false),
                "offerPrice", Math.round(total.retail), "certifiedUsedPrice", money(total.retail + cpoCost),
                "estimatedTmv", false));
    }

    /**
     * GET /api/tmv/tmvservice/findcertifiedpriceforstyle?condition&styleid&zip&mileage&fmt=json:
     * the used dealer-retail value plus the make's certification cost, as a bare number.
     */
    Object certifiedPrice(Call call) throws ApiError {
        call.checkJsonFormat();
        Style style = data.requiredUsedStyle(call.requiredParam("styleid"));
        Zip zip = data.requiredZip(call.requiredParam("zip"));
        Values total = usedTmv(style, zip, condition(call), mileage(call, style), new ArrayList<>(), null).get("totalWithOptions");
        return Math.round(total.retail + style.submodelYear.make().cpoCost);
    }

    /**
     * GET .../vehicle/v3/calculateoptionprice?style&options=1,2: each option of the style's year,
     * keyed by its id, with its MSRP, invoice and market value (an empty options list gives {}).
     */
    Object optionPrices(Call call) throws ApiError {
        Style style = data.requiredStyle(call.requiredParam("style"));
        String ids = call.param("options");
        Map<String, Object> prices = new LinkedHashMap<>();
        if (ids == null || ids.trim().isEmpty()) {
            return prices;
        }
        for (String id : ids.split(",")) {
            Option option = null;
            try {
                option = style.submodelYear.option(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                // reported below
            }
            if (option == null) {
                throw new ApiError(400, "No option " + id.trim() + " for style " + style.id);
            }
            prices.put(String.valueOf(option.id), map("id", option.id, "name", option.name,
                    "baseMSRP", cents(option.msrp), "baseInvoice", cents(option.invoice),
                    "tmv", cents(newMarketValue(option.msrp, option.invoice))));
        }
        return prices;
    }

    /** Market value in the ZIP (national with no ZIP) of a new car of the style with the options and colour, destination left out. */
    double newCarValue(Style style, Zip zip, List<Option> options, Color color) {
        return newTmv(style, zip, options, color).get("totalWithOptions").tmv;
    }

    /** Dealer retail in the ZIP of a used car of the style in the condition with the mileage, options and colour. */
    double usedCarValue(Style style, Zip zip, String condition, int mileage, List<Option> options, Color color) {
        return usedTmv(style, zip, condition, mileage, options, color).get("totalWithOptions").retail;
    }

    /** Dealer retail of an average car with typical miles, before any regional adjustment. */
    double nationalUsedRetail(Style style) {
        return style.msrp * retained(style) * data.pricing.conditionFactors.get(DEFAULT_CONDITION);
    }

    // ---- the rules

    /** TMV of a new car: invoice plus the data's share of the dealer margin. */
    private double newMarketValue(double msrp, double invoice) {
        return invoice + data.pricing.newTmvShareOfMargin * (msrp - invoice);
    }

    private Map<String, Values> newTmv(Style style, Zip zip, List<Option> options, Color color) {
        Values national = Values.forNew(style.msrp, style.invoice, style.destination, newMarketValue(style.msrp, style.invoice));
        Values optionPrices = new Values();
        for (Option option : options) {
            optionPrices = optionPrices.plus(Values.forNew(option.msrp, option.invoice, 0, newMarketValue(option.msrp, option.invoice)));
        }
        Values colorPrice = color == null ? new Values()
                : Values.forNew(color.msrp, color.invoice, 0, newMarketValue(color.msrp, color.invoice));
        Values subtotal = national.plus(optionPrices).plus(colorPrice);
        Values regional = Values.forNew(0, 0, 0, zip == null ? 0 : subtotal.tmv * zip.marketAdjustmentPct / 100);
        return Map.of("nationalBasePrice", national, "optionTMVPrices", optionPrices, "colorAdjustment", colorPrice,
                "regionalAdjustment", regional, "totalWithOptions", subtotal.plus(regional));
    }

    private Map<String, Values> usedTmv(Style style, Zip zip, String condition, int mileage, List<Option> options, Color color) {
        Pricing pricing = data.pricing;
        double retained = retained(style);
        double nationalRetail = style.msrp * retained * pricing.conditionFactors.get(condition);
        Values national = usedValues(style.msrp, nationalRetail);

        double expectedMiles = pricing.milesPerYear * Math.max(age(style), 0.5);
        double cap = pricing.maxMileageAdjustmentShare * nationalRetail;
        double mileageAdjustment = Math.max(-cap, Math.min(cap, (expectedMiles - mileage) * pricing.mileageRatePerMile));
        Values mileageValues = usedValues(0, mileageAdjustment);

        Values optionValues = new Values();
        for (Option option : options) {
            optionValues = optionValues.plus(usedValues(option.msrp, option.msrp * retained * pricing.optionUsedShare));
        }
        Values colorValues = color == null ? new Values()
                : usedValues(color.msrp, color.msrp * retained * pricing.optionUsedShare);
        Values subtotal = national.plus(mileageValues).plus(optionValues).plus(colorValues);
        Values regional = usedValues(0, subtotal.retail * zip.marketAdjustmentPct / 100);
        return Map.of("nationalBasePrice", national, "mileageAdjustment", mileageValues, "optionTMVPrices", optionValues,
                "colorAdjustment", colorValues, "regionalAdjustment", regional, "totalWithOptions", subtotal.plus(regional));
    }

    private Values usedValues(double msrp, double retail) {
        return Values.forUsed(msrp, retail, retail * data.pricing.privatePartyShare, retail * data.pricing.tradeInShare);
    }

    /** Whole years between the model year and the as-of date, never below 0. */
    private int age(Style style) {
        return Math.max(0, data.asOfDate().getYear() - style.submodelYear.year);
    }

    /** Share of MSRP that a car of this age keeps. */
    private double retained(Style style) {
        return data.pricing.usedRetainedFirstYear * Math.pow(data.pricing.usedRetainedPerYear, age(style));
    }

    // ---- parameters

    private String condition(Call call) throws ApiError {
        String condition = call.param("condition");
        condition = condition == null || condition.isEmpty() ? DEFAULT_CONDITION : condition.toUpperCase(Locale.US);
        if (!data.pricing.conditionFactors.containsKey(condition)) {
            throw new ApiError(400, "condition must be one of " + data.pricing.conditionFactors.keySet() + ": " + condition);
        }
        return condition;
    }

    /** The mileage sent, or the typical mileage for the car's age when none is sent. */
    private int mileage(Call call, Style style) throws ApiError {
        int typical = (int) Math.round(data.pricing.milesPerYear * Math.max(age(style), 0.5));
        return call.intParam("mileage", typical, 0, 1_000_000);
    }

    /** Every optionid must be an option of the style's year. */
    private List<Option> options(Call call, Style style) throws ApiError {
        List<Option> options = new ArrayList<>();
        for (String id : call.params("optionid")) {
            Option option = null;
            try {
                option = style.submodelYear.option(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                // reported below
            }
            if (option == null) {
                throw new ApiError(400, "No option " + id + " for style " + style.id);
            }
            if (!options.contains(option)) {
                options.add(option);
            }
        }
        return options;
    }

    /**
     * The colour that colorid names, or none: an id that is no colour of the style's year adds
     * nothing (the used-car screen sends the ZIP code in this parameter).
     */
    private static Color color(Call call, Style style) {
        String id = call.param("colorid");
        SubmodelYear year = style.submodelYear;
        if (id == null || !id.trim().matches("\\d{1,18}")) {
            return null;
        }
        return year.color(Long.parseLong(id.trim()));
    }

    private static String money(double amount) {
        return String.valueOf(Math.round(amount));
    }

    /** Rounded to cents; always written with a decimal point, which the app's JSON reader needs for a Double. */
    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** One row of a TMV answer (TmvResponse.TmvValues); sums are kept unrounded until written. */
    private static final class Values {
        double msrp;
        double invoice;
        double delivery;
        double tmv;
        double retail;
        double privateParty;
        double tradeIn;

        static Values forNew(double msrp, double invoice, double delivery, double tmv) {
            Values values = new Values();
            values.msrp = msrp;
            values.invoice = invoice;
            values.delivery = delivery;
            values.tmv = tmv;
            return values;
        }

        static Values forUsed(double msrp, double retail, double privateParty, double tradeIn) {
            Values values = new Values();
            values.msrp = msrp;
            values.tmv = retail;
            values.retail = retail;
            values.privateParty = privateParty;
            values.tradeIn = tradeIn;
            return values;
        }

        Values plus(Values other) {
            Values sum = new Values();
            sum.msrp = msrp + other.msrp;
            sum.invoice = invoice + other.invoice;
            sum.delivery = delivery + other.delivery;
            sum.tmv = tmv + other.tmv;
            sum.retail = retail + other.retail;
            sum.privateParty = privateParty + other.privateParty;
            sum.tradeIn = tradeIn + other.tradeIn;
            return sum;
        }

        Map<String, Object> json(boolean estimate) {
            return map("baseMSRP", Math.round(msrp), "baseInvoice", Math.round(invoice), "deliveryCharges", Math.round(delivery),
                    "tmv", Math.round(tmv), "usedTmvRetail", Math.round(retail), "usedPrivateParty", Math.round(privateParty),
                    "usedTradeIn", Math.round(tradeIn), "estimateTmv", estimate);
        }
    }
}
