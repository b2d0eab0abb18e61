// Part of the stand-in for the app's own backend (see BackendServer): incentives v2, the
// manufacturer offers on given styles in a ZIP code's state that run on the data's as-of date.
// Without groupby the answer is a list of DealerPriceIncentiveResponse objects (ids as in the
// inventory's incentives.purchase); with groupby=CATEGORY it is an IncentivesResponse, the offers
// under REBATES, FINANCING and LEASING and then under their kind. Dates are epoch milliseconds.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Incentive;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class IncentivesApi {

    /** An offer ending within this many days of the request is flagged expirationDateClose. */
    private static final int CLOSE_TO_EXPIRY_DAYS = 30;

    private final BackendData data;

    IncentivesApi(BackendData data) {
        this.data = data;
    }

    /** GET .../incentives/v2?zip&styles=1,2&includeStyleTrim, or ?styles&groupby=CATEGORY&zip. */
    Object incentives(Call call) throws ApiError {
        List<Style> styles = new ArrayList<>();
        for (String id : call.requiredParam("styles").split(",")) {
            styles.add(data.requiredStyle(id.trim()));
        }
        String stateCode = null;
        String zipCode = call.param("zip");
        if (zipCode != null) {
            stateCode = data.requiredZip(zipCode).stateCode;
        }
        String withTrim = call.param("includeStyleTrim");
        if (withTrim != null && !withTrim.equals("true") && !withTrim.equals("false")) {
            throw new ApiError(400, "includeStyleTrim must be true or false: " + withTrim);
        }
        // Without a ZIP only the offers that run in every state apply.
        Set<Incentive> offers = new LinkedHashSet<>();
        for (Style style : styles) {
            offers.addAll(data.incentives(style, stateCode));
        }
        String groupBy = call.param("groupby");
        if (groupBy == null) {
            List<Object> list = new ArrayList<>();
            for (Incentive incentive : offers) {
                Map<String, Object> item = item(incentive);
                if ("true".equals(withTrim)) {
                    item.put("styles", styleNames(incentive, styles));
                }
                list.add(item);
            }
            return list;
        }
        if (!groupBy.equals("CATEGORY")) {
            throw new ApiError(400, "groupby must be CATEGORY: " + groupBy);
        }
        Map<String, Object> categories = new LinkedHashMap<>();
        for (Incentive incentive : offers) {
            String category = category(incentive);
            @SuppressWarnings("unchecked")
            Map<String, Object> root = (Map<String, Object>) categories.computeIfAbsent(category,
                    key -> map("name", key.charAt(0) + key.substring(1).toLowerCase(Locale.ROOT), "subCategoryMap", map("subcategories", new LinkedHashMap<>())));
            @SuppressWarnings("unchecked")
            Map<String, Object> subcategories = (Map<String, Object>) ((Map<String, Object>) root.get("subCategoryMap")).get("subcategories");
            String subcategory = incentive.contentType != null ? incentive.contentType : kind(incentive);
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) ((Map<String, Object>) subcategories.computeIfAbsent(subcategory,
                    key -> map("incentives", new ArrayList<>()))).get("incentives");
            Map<String, Object> item = item(incentive);
            item.put("comments", "Offered on the " + String.join(", ", styleNames(incentive, styles)) + ".");
            list.add(item);
        }
        return map("categoryMap", categories);
    }

    /** One offer with the fields of its kind (the rest left out, which the app reads as 0). */
    private static Map<String, Object> item(Incentive incentive) {
        long end = ListingView.endOfDayMillis(incentive.endDate);
        boolean closeToExpiry = end - System.currentTimeMillis() <= TimeUnit.DAYS.toMillis(CLOSE_TO_EXPIRY_DAYS);
        return map("id", incentive.id, "name", incentive.name, "type", kind(incentive),
                "contentType", incentive.contentType, "sourceType", incentive.sourceType,
                "rebateAmount", incentive.type.equals("CASH") ? incentive.amount : null,
                "apr", incentive.apr, "termMonths", incentive.termMonths,
                "monthlyPayment", incentive.monthlyPayment, "downPayment", incentive.dueAtSigning,
                "annualMileage", incentive.annualMileage, "securityDeposit", incentive.type.equals("LEASE") ? 0.0 : null,
                "startDate", ListingView.startOfDayMillis(incentive.startDate), "endDate", end,
                "expirationDateClose", closeToExpiry, "restrictions", incentive.restrictions);
    }

    /** The app's names for the data's kinds: CASH_REBATE, LOW_APR, LEASE. */
    private static String kind(Incentive incentive) {
        switch (incentive.type) {
            case "CASH":
                return "CASH_REBATE";
            case "FINANCE":
                return "LOW_APR";
            case "LEASE":
                return "LEASE";
            default:
                return "MISCELLANEOUS";
        }
    }

    private static String category(Incentive incentive) {
        switch (incentive.type) {
            case "CASH":
                return "REBATES";
            case "FINANCE":
                return "FINANCING";
            case "LEASE":
                return "LEASING";
            default:
                return "OTHER";
        }
    }

    /** "2024 Toyota Camry Sedan Sport" for each asked-for style that the offer covers. */
    private static List<String> styleNames(Incentive incentive, List<Style> styles) {
        List<String> names = new ArrayList<>();
        for (Style style : styles) {
            if (incentive.styleIds.contains(style.id)) {
                names.add(style.submodelYear.year + " " + style.submodelYear.submodel.fullName() + " " + style.trim);
            }
        }
        return names;
    }
}
