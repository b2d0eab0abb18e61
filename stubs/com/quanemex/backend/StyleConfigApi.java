// Part of the stand-in for the app's own backend (see BackendServer): the configuration of one
// style for pricing. The used-appraisal style configuration (mobile-rest-usedappraisal
// styleconfig, AppraisalOptions: the colours and options of the style's year with what each option
// adds to a used car's values in the ZIP; with ps=cpo, CpoAppraisal: the make's certified
// pre-owned benefits), and the new-car configurator (www.autopricing.example configurator,
// ConfiguratorResponse: the options and colours of the style's year, the options chosen after the
// one ticked or unticked, with the options that it requires added and those that require an
// unticked one removed, and the MSRP, invoice and market value of the style with those options in
// the ZIP). Prices come from PricingApi's rules.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Color;
import com.quanemex.backend.BackendData.Option;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendData.Zip;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class StyleConfigApi {

    /** The condition the appraisal screen starts from; an option's value does not depend on it. */
    private static final String APPRAISAL_CONDITION = "AVERAGE";
    private static final String OPTION_CATEGORY = "Packages";

    private final BackendData data;
    private final PricingApi pricing;

    StyleConfigApi(BackendData data, PricingApi pricing) {
        this.data = data;
        this.pricing = pricing;
    }

    /**
     * GET /mobilerest/mobile-rest-usedappraisal/styleconfig/{styleId}/{zip}?fmt=json[&ps=cpo] for
     * a style sold used: its year's colours and options, each option with the used values it adds
     * in the ZIP; with ps=cpo, the certified pre-owned benefits of the style's make.
     */
    Object usedAppraisal(Call call) throws ApiError {
        call.checkJsonFormat();
        Style style = data.requiredUsedStyle(call.segment(0));
        Zip zip = data.requiredZip(call.segment(1));
        String programme = call.param("ps");
        if (programme != null && !programme.isEmpty()) {
            if (!programme.equalsIgnoreCase("cpo")) {
                throw new ApiError(400, "ps must be cpo: " + programme);
            }
            return cpoBenefits(style);
        }
        SubmodelYear year = style.submodelYear;
        List<Object> colors = new ArrayList<>();
        for (Color color : year.colors) {
            int[] rgb = BackendData.rgb(color.rgb);
            colors.add(map("displayName", color.name, "rgbValue", rgb[0] + "," + rgb[1] + "," + rgb[2],
                    "value", String.valueOf(color.id)));
        }
        List<Object> options = new ArrayList<>();
        // The mileage adjustment and the condition apply to the car alone, so they cancel out here.
        int mileage = 0;
        double without = pricing.usedCarValue(style, zip, APPRAISAL_CONDITION, mileage, List.of(), null);
        for (Option option : year.options) {
            double retail = pricing.usedCarValue(style, zip, APPRAISAL_CONDITION, mileage, List.of(option), null) - without;
            options.add(map("id", String.valueOf(option.id), "name", option.name,
                    "price", map("baseMSRP", option.msrp, "baseInvoice", option.invoice, "tmv", Math.round(retail),
                            "usedTmvRetail", Math.round(retail),
                            "usedPrivateParty", Math.round(retail * data.pricing.privatePartyShare),
                            "usedTradeIn", Math.round(retail * data.pricing.tradeInShare), "estimateTmv", false)));
        }
        return map("styleId", style.id, "colors", colors, "options", options);
    }

    /** The same path without a ZIP code, as the app sends it when it knows no location. */
    Object usedAppraisalWithoutZip(Call call) throws ApiError {
        throw new ApiError(400, "The appraisal of style " + call.segment(0) + " needs a ZIP code after the style id");
    }

    /**
     * GET https://www.autopricing.example/gateway/api/configurator/default?zip&styleid&fmt=json:
     * the style with no options chosen.
     */
    Object configuratorDefault(Call call) throws ApiError {
        return configurator(call, false);
    }

    /**
     * GET .../configurator/withOptions?optionid...&selected&deselected&zip&styleid&fmt=json: the
     * options sent (the ones chosen before), plus the selected one and the options it requires,
     * less the deselected one and the options that require it.
     */
    Object configuratorWithOptions(Call call) throws ApiError {
        return configurator(call, true);
    }

    private Object configurator(Call call, boolean withOptions) throws ApiError {
        call.checkJsonFormat();
        Style style = data.requiredStyle(call.requiredParam("styleid"));
        String state = style.submodelYear.pubState;
        if (!BackendData.offers(state, "NEW") && !state.equals("PRE_PROD")) {
            throw new ApiError(404, "Style " + style.id + " is not sold new");
        }
        // The app sends zip empty when it knows no location (e.g. opened from a link): national prices.
        Zip zip = call.param("zip") != null && call.param("zip").trim().isEmpty() ? null : data.requiredZip(call.requiredParam("zip"));
        SubmodelYear year = style.submodelYear;

        Set<Option> chosen = new LinkedHashSet<>();
        Option selected = null;
        Option deselected = null;
        if (withOptions) {
            for (String id : call.params("optionid")) {
                chosen.add(option(year, id));
            }
            selected = call.param("selected") == null ? null : option(year, call.param("selected"));
            deselected = call.param("deselected") == null ? null : option(year, call.param("deselected"));
        }

        List<String> additions = new ArrayList<>();
        List<String> removals = new ArrayList<>();
        if (selected != null) {
            chosen.add(selected);
            for (Option required : requiredBy(year, selected)) {
                if (chosen.add(required)) {
                    additions.add(String.valueOf(required.id));
                }
            }
        }
        if (deselected != null) {
            chosen.remove(deselected);
            for (Option dependent : new ArrayList<>(chosen)) {
                if (requiredBy(year, dependent).contains(deselected)) {
                    chosen.remove(dependent);
                    removals.add(String.valueOf(dependent.id));
                }
            }
        }

        List<String> current = new ArrayList<>();
        Set<Option> required = new LinkedHashSet<>();
        double msrp = style.msrp;
        double invoice = style.invoice;
        for (Option option : chosen) {
            current.add(String.valueOf(option.id));
            required.addAll(requiredBy(year, option));
            msrp += option.msrp;
            invoice += option.invoice;
        }
        List<String> requiredIds = new ArrayList<>();
        for (Option option : required) {
            requiredIds.add(String.valueOf(option.id));
        }
        double tmv = pricing.newCarValue(style, zip, new ArrayList<>(chosen), null);

        Map<String, Object> features = new LinkedHashMap<>();
        for (Color color : year.colors) {
            int[] rgb = BackendData.rgb(color.rgb);
            features.put(String.valueOf(color.id), feature(style, color.id, color.name, "COLOR", color.msrp, color.invoice,
                    map("COLOR_TYPE", group("COLOR_TYPE", "Color type", map("COLOR_TYPE", attribute("COLOR_TYPE", "Color type", "EXTERIOR"))),
                            "COLOR_CHIPS", group("COLOR_CHIPS", "Color chips", map(
                                    "PRIMARY_R_CODE", attribute("PRIMARY_R_CODE", "Primary R code", String.valueOf(rgb[0])),
                                    "PRIMARY_G_CODE", attribute("PRIMARY_G_CODE", "Primary G code", String.valueOf(rgb[1])),
                                    "PRIMARY_B_CODE", attribute("PRIMARY_B_CODE", "Primary B code", String.valueOf(rgb[2])))),
                            "PRICING", pricingGroup(color.msrp, color.invoice))));
        }
        for (Option option : year.options) {
            features.put(String.valueOf(option.id), feature(style, option.id, option.name, "OPTION", option.msrp, option.invoice,
                    map("OPTION_INFO", group("OPTION_INFO", "Option info", map(
                                    "OPTION_CATEGORY", attribute("OPTION_CATEGORY", "Option category", OPTION_CATEGORY),
                                    "MANUFACTURER_OPTION_NAME", attribute("MANUFACTURER_OPTION_NAME", "Manufacturer option name", option.name))),
                            "PRICING", pricingGroup(option.msrp, option.invoice))));
        }

        return map("id", String.valueOf(style.id), "featuresMap", features,
                "tmv", map("totalWithOptions", map("baseMSRP", (double) Math.round(msrp), "baseInvoice", (double) Math.round(invoice),
                        "tmv", (double) Math.round(tmv))),
                "selectedOption", selected == null ? null : String.valueOf(selected.id),
                "deselectedOption", deselected == null ? null : String.valueOf(deselected.id),
                "currentOptions", current, "requiredItems", requiredIds, "includedItems", List.of(), "excludedItems", List.of(),
                "furtherAdditions", additions, "furtherRemovals", removals);
    }

    // ---- the rules

    /** The options that the option needs, and those that they need in turn, in the data's order. */
    private static Set<Option> requiredBy(SubmodelYear year, Option option) {
        Set<Option> required = new LinkedHashSet<>();
        List<Option> pending = new ArrayList<>(List.of(option));
        while (!pending.isEmpty()) {
            Option next = pending.remove(0);
            if (next.requires == null) {
                continue;
            }
            for (long id : next.requires) {
                Option needed = year.option(id);
                if (needed != null && needed != option && required.add(needed)) {
                    pending.add(needed);
                }
            }
        }
        return required;
    }

    private Map<String, Object> cpoBenefits(Style style) {
        List<Object> benefits = new ArrayList<>();
        Map<String, String> programme = style.submodelYear.make().cpoBenefits;
        if (programme != null) {
            for (Map.Entry<String, String> benefit : programme.entrySet()) {
                benefits.add(map("id", benefit.getKey(), "description", benefit.getValue()));
            }
        }
        return map("cpoBenefits", benefits);
    }

    // ---- the answer's parts

    private static Map<String, Object> feature(Style style, long id, String name, String type, double msrp, double invoice,
                                               Map<String, Object> attributeGroups) {
        return map("id", String.valueOf(id), "name", name, "styleId", String.valueOf(style.id),
                "price", map("baseMSRP", String.valueOf(Math.round(msrp)), "baseInvoice", String.valueOf(Math.round(invoice)),
                        "estimateTmv", false),
                "modelYearId", String.valueOf(style.submodelYear.modelYearId), "equipmentClass", type.toLowerCase(Locale.US),
                "equipmentType", type, "equipmentAvailability", "OPTIONAL", "attributeGroups", attributeGroups);
    }

    private static Map<String, Object> pricingGroup(double msrp, double invoice) {
        return group("PRICING", "Pricing", map("MSRP", attribute("MSRP", "MSRP", String.valueOf(Math.round(msrp))),
                "INVOICE", attribute("INVOICE", "Invoice", String.valueOf(Math.round(invoice)))));
    }

    private static Map<String, Object> group(String id, String name, Map<String, Object> attributes) {
        return map("id", id, "name", name, "attributes", attributes);
    }

    private static Map<String, Object> attribute(String id, String name, String value) {
        return map("id", id, "name", name, "value", value);
    }

    // ---- parameters

    /** An option of the style's year, by id. */
    private static Option option(SubmodelYear year, String id) throws ApiError {
        Option option = null;
        try {
            option = year.option(Long.parseLong(id.trim()));
        } catch (NumberFormatException e) {
            // reported below
        }
        if (option == null) {
            throw new ApiError(400, "No option " + id + " for the style's year " + year.year);
        }
        return option;
    }
}
