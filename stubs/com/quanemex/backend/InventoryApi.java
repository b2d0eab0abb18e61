// Part of the stand-in for the app's own backend (see BackendServer): the inventory v5 endpoints.
// The search results page (filters, ZIP and radius, sort, paging, facet counts) in the shape of
// InventoryV5Response, its mobile-rest-filter-inventory variant (the same search packed into
// filterCriteria=key=value;...), the listings of given VINs (InventoryV5) and one listing with
// everything the vehicle details page shows (InventoryV5CTAVinResponse). Answers come from the
// listings of the data file, each seen through a ListingView.
//
// Filters: one parameter is one condition; a comma-separated value (a quoted part keeps its
// commas) is met by any of its values; a key sent twice (as the app does for features and
// options) makes two conditions. Each facet is counted over the listings that meet every condition
// except those on that same facet, so a facet's other values keep their counts once one is picked.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;
import static com.quanemex.backend.BackendServer.wholeNumber;

import com.quanemex.backend.BackendData.Listing;
import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.Zip;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

final class InventoryApi {

    private static final int DEFAULT_PAGE_SIZE = 25;
    private static final int MAX_PAGE_SIZE = 100;
    /** BEST_MATCH: promoted offers first, then one car of each dealer per round, nearest dealer first. */
    private static final String DEFAULT_SORT = "sortOrders.tier:ASC,_geo:ASC,onePerDealer:ASC";
    private static final String EXTERIOR = "vehicleInfo.vehicleColors.exterior.";
    private static final String INTERIOR = "vehicleInfo.vehicleColors.interior.";
    private static final String DERIVED_FEATURES = "derivedGenericFeatures.fullFeatureName";

    /** Every facet that can be counted, as the facets parameter names it (dotted). */
    private static final List<String> FACETS = new ArrayList<>(List.of(
            "vehicleInfo.styleInfo.year", "vehicleInfo.styleInfo.trim", "vehicleInfo.styleInfo.subModels.identifier",
            "vehicleInfo.styleInfo.bodyType",
            EXTERIOR + "name", EXTERIOR + "nameRGB", EXTERIOR + "genericName",
            INTERIOR + "name", INTERIOR + "nameRGB", INTERIOR + "genericName",
            "vehicleInfo.partsInfo.transmission", "vehicleInfo.partsInfo.fuelType", "vehicleInfo.partsInfo.cylinders",
            "vehicleInfo.partsInfo.driveTrain", "vehicleInfo.partsInfo.options.name", "vehicleInfo.partsInfo.standardFacets",
            "vehicleInfo.partsInfo.engineType", "thirdPartyInfo.priceValidation.dealType",
            "dealerInfo.productFeatures.usedVehicleProtectionPlan"));

    /** Filter parameters that test a facet's values: the parameter, then the facet it reads. */
    private static final Map<String, String> FACET_FILTERS = new HashMap<>();

    static {
        for (String flag : ListingView.HISTORY_FLAGS) {
            FACETS.add("historyInfo." + flag);
        }
        FACETS.addAll(ListingView.FEATURE_GROUPS);
        for (String facet : FACETS) {
            FACET_FILTERS.put(facet, facet);
        }
        FACET_FILTERS.put("trim", "vehicleInfo.styleInfo.trim");
        FACET_FILTERS.put("vehicleInfo.partsInfo.options.name.nicename", "vehicleInfo.partsInfo.options.name");
        FACET_FILTERS.put("dealerInfo.productFeatures", "dealerInfo.productFeatures.usedVehicleProtectionPlan");
        FACET_FILTERS.put(DERIVED_FEATURES, DERIVED_FEATURES);
    }

    private final BackendData data;
    private final List<ListingView> listings = new ArrayList<>();
    private final Map<String, ListingView> listingsByVin = new HashMap<>();

    InventoryApi(BackendData data, PricingApi prices) {
        this.data = data;
        for (Listing listing : data.listings) {
            ListingView view = new ListingView(data, prices, listing);
            listings.add(view);
            listingsByVin.put(listing.vin, view);
        }
    }

    // ---- endpoints

    /**
     * GET .../inventory/v5/searchresultspage?fields&facets&deliveryType&make&model&zip&radius&type&
     * sortby&(filters)&pagesize&pagenum: {"inventories": {"results", "totalNumber", "totalPages"},
     * "aggregations": {facet: {value: count}}}. Results hold the fields asked for; aggregations
     * hold the facets asked for plus the four derived-feature groups.
     */
    Object searchResultsPage(Call call) throws ApiError {
        Search search = new Search();
        for (String[] pair : rawPairs(call.rawQuery(), "&")) {
            search.add(pair[0], pair[1], true);
        }
        return answer(search);
    }

    /**
     * GET /mobilerest/mobile-rest-filter-inventory/filter?filterCriteria=key=value;...&isModelFacets:
     * the search results page for criteria packed into one parameter, with every facet (model
     * colours by name for a model search, generic colours and body types otherwise) and whole
     * results.
     */
    Object filter(Call call) throws ApiError {
        String criteria = null;
        Boolean modelFacets = null;
        for (String[] pair : rawPairs(call.rawQuery(), "&")) {
            if (pair[0].equals("filterCriteria")) {
                criteria = pair[1];
            } else if (pair[0].equals("isModelFacets")) {
                if (!pair[1].equals("true") && !pair[1].equals("false")) {
                    throw new ApiError(400, "isModelFacets must be true or false: " + pair[1]);
                }
                modelFacets = Boolean.valueOf(pair[1]);
            } else {
                throw new ApiError(400, "Unknown parameter " + pair[0] + "; the search goes in filterCriteria");
            }
        }
        if (criteria == null) {
            throw new ApiError(400, "Missing parameter filterCriteria");
        }
        Search search = new Search();
        // The pairs are split before decoding, so an encoded ";" stays inside its value.
        for (String[] pair : rawPairs(criteria, ";")) {
            search.add(pair[0], pair[1], false);
        }
        boolean model = modelFacets != null ? modelFacets : search.hasModel;
        search.facets = new LinkedHashSet<>();
        for (String facet : FACETS) {
            boolean colorByName = facet.endsWith(".name") || facet.endsWith(".nameRGB");
            boolean generic = facet.endsWith(".genericName") || facet.equals("vehicleInfo.styleInfo.bodyType");
            if ((facet.startsWith(EXTERIOR) || facet.startsWith(INTERIOR)) ? (model ? colorByName : generic)
                    : !(generic && model)) {
                search.facets.add(facet);
            }
        }
        return answer(search);
    }

    /**
     * GET .../inventory/v5/find?pageSize&fields&pageNum&vin=A,B: the listings of those VINs, in
     * that order, as {"results", "totalNumber", "totalPages"}; VINs no longer listed are left out.
     */
    Object findByVins(Call call) throws ApiError {
        Search search = new Search();
        String vins = null;
        for (String[] pair : rawPairs(call.rawQuery(), "&")) {
            switch (pair[0]) {
                case "vin":
                    vins = pair[1];
                    break;
                case "fields":
                case "pageSize":
                case "pagesize":
                case "pageNum":
                case "pagenum":
                    search.add(pair[0], pair[1], true);
                    break;
                default:
                    throw new ApiError(400, "Unknown parameter " + pair[0]);
            }
        }
        if (vins == null) {
            throw new ApiError(400, "Missing parameter vin");
        }
        Set<ListingView> found = new LinkedHashSet<>();
        for (String vin : vins.split(",")) {
            ListingView view = vin.trim().isEmpty() ? null : listingsByVin.get(vin.trim().toUpperCase(Locale.ROOT));
            if (view != null) {
                found.add(view);
            }
        }
        List<ListingView> all = new ArrayList<>(found);
        long now = System.currentTimeMillis();
        List<Object> results = new ArrayList<>();
        for (ListingView view : ResearchApi.page(all, search.pageNum, search.pageSize)) {
            results.add(project(view.json(null, now), search.fields));
        }
        return map("results", results, "totalNumber", all.size(), "totalPages", pages(all.size(), search.pageSize));
    }

    /** GET .../inventory/v5/ctavin/{vin}: the whole listing (InventoryV5CTAVinResponse); 404 when it is not listed. */
    Object ctaVin(Call call) throws ApiError {
        String vin = call.segment(0).trim().toUpperCase(Locale.ROOT);
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
            throw new ApiError(400, "A VIN has 17 letters and digits (no I, O or Q): " + call.segment(0));
        }
        ListingView view = listingsByVin.get(vin);
        if (view == null) {
            throw new ApiError(404, "No listing with VIN " + vin);
        }
        return view.json(null, System.currentTimeMillis());
    }

    // ---- the search

    private Map<String, Object> answer(Search search) {
        List<ListingView> matching = new ArrayList<>();
        for (ListingView view : listings) {
            if (search.accepts(view, null)) {
                matching.add(view);
            }
        }
        sort(matching, search);
        long now = System.currentTimeMillis();
        List<Object> results = new ArrayList<>();
        for (ListingView view : ResearchApi.page(matching, search.pageNum, search.pageSize)) {
            results.add(project(view.json(search.zip, now), search.fields));
        }
        Map<String, Object> answer = map("inventories", map("results", results, "totalNumber", matching.size(),
                "totalPages", pages(matching.size(), search.pageSize)));
        if (search.facets != null) {
            Set<String> facets = new LinkedHashSet<>(search.facets);
            facets.addAll(ListingView.FEATURE_GROUPS);
            Map<String, Object> aggregations = new LinkedHashMap<>();
            for (String facet : facets) {
                aggregations.put(facet, counts(search, facet));
            }
            answer.put("aggregations", aggregations);
        }
        return answer;
    }

    /** Value counts of one facet, most frequent first, then by value. */
    private Map<String, Integer> counts(Search search, String facet) {
        Map<String, Integer> counts = new TreeMap<>();
        String group = group(facet);
        for (ListingView view : listings) {
            if (search.accepts(view, group)) {
                for (String value : new LinkedHashSet<>(view.facetValues(facet))) {
                    counts.merge(value, 1, Integer::sum);
                }
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        Map<String, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /** Conditions on facets of one group don't narrow that group's counts: a colour's three forms, the derived features. */
    private static String group(String facet) {
        if (facet.startsWith(EXTERIOR)) {
            return EXTERIOR;
        }
        if (facet.startsWith(INTERIOR)) {
            return INTERIOR;
        }
        if (ListingView.FEATURE_GROUPS.contains(facet) || facet.equals(DERIVED_FEATURES)) {
            return DERIVED_FEATURES;
        }
        return facet;
    }

    /**
     * Sorts by the sortby keys (tier, _geo, onePerDealer, computedInfo.savingsPercent,
     * displayPrice, mileage, firstPublishedDate; ASC unless :DESC), then by VIN. onePerDealer
     * deals the cars out in rounds, a dealer's second car after every dealer's first; a _geo key
     * before it orders the dealers within each round.
     */
    private void sort(List<ListingView> views, Search search) {
        List<SortKey> before = new ArrayList<>();
        List<SortKey> after = new ArrayList<>();
        SortKey geoBefore = null;
        boolean rounds = false;
        for (SortKey key : search.sort) {
            if (key.field.equals("onePerDealer")) {
                rounds = true;
            } else if (rounds) {
                after.add(key);
            } else if (key.field.equals("_geo")) {
                geoBefore = key;
            } else {
                before.add(key);
            }
        }
        Comparator<ListingView> byVin = Comparator.comparing(view -> view.listing.vin);
        if (!rounds) {
            views.sort(chain(search, search.sort).thenComparing(byVin));
            return;
        }
        List<SortKey> withoutRounds = new ArrayList<>(before);
        if (geoBefore != null) {
            withoutRounds.add(geoBefore);
        }
        withoutRounds.addAll(after);
        views.sort(chain(search, withoutRounds).thenComparing(byVin));
        Map<ListingView, Integer> round = new HashMap<>();
        Map<Long, Integer> seen = new HashMap<>();
        for (ListingView view : views) {
            round.put(view, seen.merge(view.dealer.id, 1, Integer::sum));
        }
        Comparator<ListingView> order = chain(search, before).thenComparing(round::get);
        if (geoBefore != null) {
            order = order.thenComparing(chain(search, List.of(geoBefore)));
        }
        views.sort(order.thenComparing(chain(search, after)).thenComparing(byVin));
    }

    private static Comparator<ListingView> chain(Search search, List<SortKey> keys) {
        Comparator<ListingView> chain = (a, b) -> 0;
        for (SortKey key : keys) {
            Comparator<ListingView> one;
            switch (key.field) {
                case "sortOrders.tier":
                    one = Comparator.comparingInt(view -> view.tier);
                    break;
                case "_geo":
                    one = Comparator.comparingDouble(view -> search.zip == null ? 0 : view.dealer.milesTo(search.zip));
                    break;
                case "computedInfo.savingsPercent":
                    one = Comparator.comparingDouble(ListingView::savingsPercent);
                    break;
                case "displayPrice":
                    one = Comparator.comparingDouble(view -> view.listing.price);
                    break;
                case "mileage":
                    one = Comparator.comparingInt(view -> view.listing.mileage);
                    break;
                default:
                    one = Comparator.comparing(ListingView::listedDate);
                    break;
            }
            chain = chain.thenComparing(key.descending ? one.reversed() : one);
        }
        return chain;
    }

    // ---- parameters

    /** The key=value pairs of a raw query or of filterCriteria, form-decoded once. */
    private static List<String[]> rawPairs(String raw, String separator) {
        List<String[]> pairs = new ArrayList<>();
        if (raw == null) {
            return pairs;
        }
        for (String pair : raw.split(separator)) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            pairs.add(new String[] {BackendServer.decode(equals < 0 ? pair : pair.substring(0, equals), true),
                    equals < 0 ? "" : BackendServer.decode(pair.substring(equals + 1), true)});
        }
        return pairs;
    }

    /** Comma-separated values; a part in double quotes keeps its commas and loses the quotes. */
    static List<String> values(String text) {
        List<String> values = new ArrayList<>();
        StringBuilder value = new StringBuilder();
        boolean quoted = false;
        for (char c : text.toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                values.add(value.toString().trim());
                value.setLength(0);
            } else {
                value.append(c);
            }
        }
        values.add(value.toString().trim());
        values.removeIf(String::isEmpty);
        return values;
    }

    private static int pages(int total, int pageSize) {
        return (total + pageSize - 1) / pageSize;
    }

    /** "min-max" with either end "*", e.g. "10000-*". */
    private static int[] range(String name, String value) throws ApiError {
        String[] ends = value.split("-", -1);
        if (ends.length != 2) {
            throw new ApiError(400, name + " must be min-max, * for an open end: " + value);
        }
        return new int[] {ends[0].trim().equals("*") ? Integer.MIN_VALUE : wholeNumber(name, ends[0], 0, Integer.MAX_VALUE),
                ends[1].trim().equals("*") ? Integer.MAX_VALUE : wholeNumber(name, ends[1], 0, Integer.MAX_VALUE)};
    }

    private static final class SortKey {
        final String field;
        final boolean descending;

        SortKey(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    /** A condition; conditions of a facet group are skipped when that group is counted. */
    private static final class Condition {
        final String group;
        final Predicate<ListingView> test;

        Condition(String group, Predicate<ListingView> test) {
            this.group = group;
            this.test = test;
        }
    }

    /** One search: its conditions, place, order, page, facets and fields. */
    private final class Search {
        final List<Condition> conditions = new ArrayList<>();
        List<SortKey> sort = new ArrayList<>();
        Zip zip;
        Integer radius;
        boolean local = true;
        int pageSize = DEFAULT_PAGE_SIZE;
        int pageNum = 1;
        boolean hasModel;
        /** The facets to count, or null for none. */
        Set<String> facets;
        /** The fields of each result, or null for all of them. */
        FieldTree fields;

        Search() throws ApiError {
            sort(DEFAULT_SORT);
        }

        void add(String key, String value, boolean fieldsAllowed) throws ApiError {
            switch (key) {
                case "fields":
                case "facets":
                    if (!fieldsAllowed) {
                        throw new ApiError(400, key + " can't go in filterCriteria");
                    }
                    List<String> paths = FieldTree.paths(value);
                    if (key.equals("fields")) {
                        fields = new FieldTree(paths);
                    } else {
                        facets = new LinkedHashSet<>();
                        for (String path : paths) {
                            if (!FACETS.contains(path)) {
                                throw new ApiError(400, "No facet " + path + "; facets are " + FACETS);
                            }
                            facets.add(path);
                        }
                    }
                    return;
                case "deliveryType":
                    if (!value.equals("local") && !value.equals("all")) {
                        throw new ApiError(400, "deliveryType must be local or all: " + value);
                    }
                    local = value.equals("local");
                    return;
                case "make":
                    condition("make", value, view -> {
                        Make make = view.year.make();
                        return List.of(make.name, make.niceName);
                    });
                    return;
                case "model":
                    hasModel = true;
                    condition("model", value, view -> {
                        Model model = view.year.model();
                        return List.of(model.niceId, model.name, model.linkCode);
                    });
                    return;
                case "type":
                    for (String type : values(value)) {
                        if (!List.of("NEW", "USED", "CPO").contains(type.toUpperCase(Locale.ROOT))) {
                            throw new ApiError(400, "type must be NEW, USED or CPO: " + type);
                        }
                    }
                    condition("type", value, view -> List.of(view.listing.type));
                    return;
                case "zip":
                    zip = data.requiredZip(value);
                    return;
                case "radius":
                    radius = wholeNumber("radius", value, 0, 100_000);
                    return;
                case "sortby":
                    sort(value);
                    return;
                case "pagesize":
                case "pageSize":
                    pageSize = wholeNumber(key, value, 1, MAX_PAGE_SIZE);
                    return;
                case "pagenum":
                case "pageNum":
                    pageNum = wholeNumber(key, value, 1, Integer.MAX_VALUE);
                    return;
                case "mileage":
                case "displayPrice": {
                    int[] range = range(key, value);
                    conditions.add(new Condition(key, view -> {
                        double number = key.equals("mileage") ? view.listing.mileage : view.listing.price;
                        return number >= range[0] && number <= range[1];
                    }));
                    return;
                }
                case "-dealerInfo.name": {
                    Set<String> names = normalized(values(value));
                    conditions.add(new Condition(key, view -> !names.contains(BackendData.norm(view.dealer.name))));
                    return;
                }
                case "-prices.displayPrice": {
                    Set<Double> prices = new HashSet<>();
                    for (String price : values(value)) {
                        prices.add((double) wholeNumber(key, price, 0, Integer.MAX_VALUE));
                    }
                    conditions.add(new Condition(key, view -> !prices.contains(view.listing.price)));
                    return;
                }
                default:
                    String facet = FACET_FILTERS.get(key);
                    if (facet == null) {
                        throw new ApiError(400, "Unknown filter " + key);
                    }
                    facetCondition(facet, value);
            }
        }

        private void sort(String value) throws ApiError {
            List<SortKey> keys = new ArrayList<>();
            for (String part : value.split(",")) {
                String[] fieldAndOrder = part.trim().split(":");
                String field = fieldAndOrder[0];
                String order = fieldAndOrder.length > 1 ? fieldAndOrder[1].toUpperCase(Locale.ROOT) : "ASC";
                if (!List.of("sortOrders.tier", "_geo", "onePerDealer", "computedInfo.savingsPercent", "displayPrice",
                        "mileage", "firstPublishedDate").contains(field) || fieldAndOrder.length > 2
                        || !(order.equals("ASC") || order.equals("DESC"))) {
                    throw new ApiError(400, "Unknown sort " + part);
                }
                keys.add(new SortKey(field, order.equals("DESC")));
            }
            sort = keys;
        }

        private void condition(String group, String value, Function<ListingView, List<String>> names) {
            Set<String> wanted = normalized(values(value));
            conditions.add(new Condition(group, view -> {
                for (String name : names.apply(view)) {
                    if (wanted.contains(BackendData.norm(name))) {
                        return true;
                    }
                }
                return false;
            }));
        }

        /**
         * Any of the values among the listing's values of the facet. A derived feature arrives
         * with its "|" as "%7C" and may be of any group.
         */
        private void facetCondition(String facet, String value) {
            if (facet.equals(DERIVED_FEATURES)) {
                Set<String> wanted = normalized(values(value.replace("%7C", "|").replace("%7c", "|")));
                conditions.add(new Condition(group(facet), view -> {
                    for (String group : ListingView.FEATURE_GROUPS) {
                        for (String feature : view.facetValues(group)) {
                            if (wanted.contains(BackendData.norm(feature))) {
                                return true;
                            }
                        }
                    }
                    return false;
                }));
                return;
            }
            condition(group(facet), value, view -> view.facetValues(facet));
        }

        /** Whether the listing meets every condition outside the skipped group and lies within the radius. */
        boolean accepts(ListingView view, String skippedGroup) {
            if (local && zip != null && radius != null && radius > 0 && view.dealer.milesTo(zip) > radius) {
                return false;
            }
            for (Condition condition : conditions) {
                if (!condition.group.equals(skippedGroup) && !condition.test.test(view)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static Set<String> normalized(List<String> values) {
        Set<String> normalized = new HashSet<>();
        for (String value : values) {
            normalized.add(BackendData.norm(value));
        }
        return normalized;
    }

    /** The result with only the fields asked for (all of them when none were). */
    private static Object project(Map<String, Object> result, FieldTree fields) {
        return fields == null ? result : fields.project(result);
    }

    /**
     * A field list such as "vin,vehicleInfo(mileage,photo(defaultPhoto)),dealerInfo.name" as a
     * tree of names; project keeps the parts of a JSON object that the tree names.
     */
    static final class FieldTree {
        private final Map<String, FieldTree> children = new LinkedHashMap<>();
        private boolean whole;

        FieldTree(List<String> paths) {
            for (String path : paths) {
                FieldTree node = this;
                for (String name : path.split("\\.")) {
                    node = node.children.computeIfAbsent(name, key -> new FieldTree(List.of()));
                }
                node.whole = true;
            }
        }

        /** The dotted paths of a field list: "a(b,c.d(e))" gives a.b and a.c.d.e. */
        static List<String> paths(String spec) throws ApiError {
            List<String> paths = new ArrayList<>();
            int end = parse(spec, 0, "", paths);
            if (end != spec.length()) {
                throw new ApiError(400, "Unbalanced field list at " + end + ": " + spec);
            }
            return paths;
        }

        private static int parse(String spec, int start, String prefix, List<String> paths) throws ApiError {
            int i = start;
            while (true) {
                int nameStart = i;
                while (i < spec.length() && (Character.isLetterOrDigit(spec.charAt(i)) || "_.-".indexOf(spec.charAt(i)) >= 0)) {
                    i++;
                }
                if (i == nameStart) {
                    throw new ApiError(400, "Field list expects a name at " + i + ": " + spec);
                }
                String name = prefix + spec.substring(nameStart, i);
                if (i < spec.length() && spec.charAt(i) == '(') {
                    i = parse(spec, i + 1, name + ".", paths);
                    if (i >= spec.length() || spec.charAt(i) != ')') {
                        throw new ApiError(400, "Field list misses a ) at " + i + ": " + spec);
                    }
                    i++;
                } else {
                    paths.add(name);
                }
                if (i < spec.length() && spec.charAt(i) == ',') {
                    i++;
                } else {
                    return i;
                }
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> project(Map<String, Object> object) {
            Map<String, Object> kept = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                FieldTree child = children.get(entry.getKey());
                Object value = entry.getValue();
                if (child == null) {
                    continue;
                }
                if (child.whole) {
                    kept.put(entry.getKey(), value);
                } else if (value instanceof Map) {
                    Map<String, Object> part = child.project((Map<String, Object>) value);
                    if (!part.isEmpty()) {
                        kept.put(entry.getKey(), part);
                    }
                } else if (value instanceof List) {
                    List<Object> parts = new ArrayList<>();
                    for (Object item : (List<Object>) value) {
                        parts.add(item instanceof Map ? child.project((Map<String, Object>) item) : item);
                    }
                    kept.put(entry.getKey(), parts);
                }
            }
            return kept;
        }
    }
}
