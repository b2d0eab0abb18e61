/*
 * Keeps an in-memory list of inventory items, loaded by init from a list of facet responses, and
 * derives filter facets from it without a network call. getFilteredFacets walks every stored item
 * once. Each item's non-null attribute values go through addWithoutCountIncrementIfNotExist, and
 * only items passing every active filter also go through add. The list and totalCount are static
 * and shared by all callers, and init must run before getFilteredFacets returns anything but an
 * empty response.
 */
package com.quanemex.util;

import androidx.annotation.Nullable;

import com.quanemex.api.model.InventoryFacet;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.InventoryPartialItemDto;
import com.quanemex.api.model.UsedInventoryFacetResponse;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InventoryFilterManager {

    /**
     * CopyOnWriteArrayList iterators work on a snapshot taken when the loop starts, so init
     * changing the contents does not throw ConcurrentModificationException inside
     * getFilteredFacets.
     */
    private static final List<InventoryPartialItemDto> INVENTORY_ITEMS = new CopyOnWriteArrayList<>();
    /**
     * Holds the total reported by the first response passed to init, not the size of
     * INVENTORY_ITEMS.
     */
    private static int totalCount = 0;

    private InventoryFilterManager() {
    }

    /**
     * Entries are copied in the order getEntrySet yields them, each key paired with its Integer
     * value; the array length comes from size(), so size() and the entry set must agree.
     */
    private static InventoryFacet[] getFacets(CountItemsSet<String> map) {
        InventoryFacet[] result = new InventoryFacet[map.size()];
        int i = 0;

        for (Map.Entry<String, Integer> entry : map.getEntrySet()) {
            result[i] = new InventoryFacet(entry.getKey(), entry.getValue());
            i++;
        }

        return result;
    }

    public static VehicleInventoryFacetsResponse getFilteredFacets(@Nullable InventoryFilterParams filterParams) {
        final VehicleInventoryFacetsResponse response = new VehicleInventoryFacetsResponse();

        // Before init, or after an init that loaded no items, every facet field of the response
        // stays unset and the total is not filled in.
        if (INVENTORY_ITEMS.isEmpty()) {
            return response;
        }

        // A null filterParams, or any null field in it, means that attribute is not filtered.
        final String transmission = filterParams != null ? filterParams.getTransmission() : null;
        final String engine = filterParams != null ? filterParams.getEngine() : null;
        final String driveTrain = filterParams != null ? filterParams.getDriveTrain() : null;
        final List<String> trims = filterParams != null ? filterParams.getTrims() : null;
        final String exteriorColorRgb = filterParams != null ? filterParams.getExteriorColorRgb() : null;
        final String interiorColorRgb = filterParams != null ? filterParams.getInteriorColorRgb() : null;
        final String bodyType = filterParams != null ? filterParams.getBodyType() : null;
        final List<String> features = filterParams != null ? filterParams.getFeatures() : null;

        final CountItemsSet<String> transmissionFacet = new CountItemsSet<>();
        final CountItemsSet<String> engineFacet = new CountItemsSet<>();
        final CountItemsSet<String> driveTrainFacet = new CountItemsSet<>();
        final CountItemsSet<String> trimFacet = new CountItemsSet<>();
        final CountItemsSet<String> extColorFacet = new CountItemsSet<>();
        final CountItemsSet<String> intColorFacet = new CountItemsSet<>();
        final CountItemsSet<String> bodyTypeFacet = new CountItemsSet<>();
        final CountItemsSet<String> featureFacet = new CountItemsSet<>();

        // This first block runs for every item regardless of the filters, so values from items
        // that fail the filters still reach the facet sets.
        for (InventoryPartialItemDto item : INVENTORY_ITEMS) {
            if (item.getTransmission() != null) {
                transmissionFacet.addWithoutCountIncrementIfNotExist(item.getTransmission());
            }
            if (item.getEngineSize() != null) {
                engineFacet.addWithoutCountIncrementIfNotExist(item.getEngineSize());
            }
            if (item.getDriveTrain() != null) {
                driveTrainFacet.addWithoutCountIncrementIfNotExist(item.getDriveTrain());
            }
            if (item.getTrim() != null) {
                trimFacet.addWithoutCountIncrementIfNotExist(item.getTrim());
            }
            if (item.getExtColor() != null) {
                extColorFacet.addWithoutCountIncrementIfNotExist(item.getExtColor());
            }
            if (item.getIntColor() != null) {
                intColorFacet.addWithoutCountIncrementIfNotExist(item.getIntColor());
            }
            if (item.getBodyType() != null) {
                bodyTypeFacet.addWithoutCountIncrementIfNotExist(item.getBodyType());
            }
            if (item.getOptions() != null) {
                for (String feature : item.getOptions()) {
                    featureFacet.addWithoutCountIncrementIfNotExist(feature);
                }
            }

            // Filters combine with AND. For example, transmission "Automatic" with trims ["LX",
            // "EX"] accepts an Automatic EX item but rejects a Manual EX one. Each facet's own
            // filter also applies, so a selected transmission narrows the transmission facet
            // itself.
            if (transmission == null || transmission.equals(item.getTransmission())) {
                if (engine == null || engine.equals(item.getEngineSize())) {
                    if (driveTrain == null || driveTrain.equals(item.getDriveTrain())) {
                        if (exteriorColorRgb == null || exteriorColorRgb.equals(item.getExtColor())) {
                            if (interiorColorRgb == null || interiorColorRgb.equals(item.getIntColor())) {
                                if (bodyType == null || bodyType.equals(item.getBodyType())) {
                                    // The trim list matches when any one entry matches, and an
                                    // empty list behaves like no trim filter.
                                    if (trims == null || trims.isEmpty() || trims.contains(item.getTrim())) {
                                        // All requested features must be present. An empty
                                        // features list still requires non-null item options,
                                        // because the null check comes before containsAll, so
                                        // items with null options are excluded.
                                        if (features == null || (item.getOptions() != null && item.getOptions().containsAll(features))) {
                                            if (item.getTransmission() != null) {
                                                transmissionFacet.add(item.getTransmission());
                                            }
                                            if (item.getEngineSize() != null) {
                                                engineFacet.add(item.getEngineSize());
                                            }
                                            if (item.getDriveTrain() != null) {
                                                driveTrainFacet.add(item.getDriveTrain());
                                            }
                                            if (item.getTrim() != null) {
                                                trimFacet.add(item.getTrim());
                                            }
                                            if (item.getExtColor() != null) {
                                                extColorFacet.add(item.getExtColor());
                                            }
                                            if (item.getIntColor() != null) {
                                                intColorFacet.add(item.getIntColor());
                                            }
                                            if (item.getBodyType() != null) {
                                                bodyTypeFacet.add(item.getBodyType());
                                            }
                                            if (item.getOptions() != null) {
                                                for (String feature : item.getOptions()) {
                                                    featureFacet.add(feature);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        response.setTransmission(getFacets(transmissionFacet));
        response.setEngineSize(getFacets(engineFacet));
        response.setDriveTrain(getFacets(driveTrainFacet));
        response.setTrim(getFacets(trimFacet));
        response.setExtColor(getFacets(extColorFacet));
        response.setIntColor(getFacets(intColorFacet));
        response.setFeature(getFacets(featureFacet));
        response.setBodyType(getFacets(bodyTypeFacet));

        // The stored group total is reported unchanged, whatever filters are applied.
        response.setGroupItemsTotalCount(totalCount);
        return response;
    }

    /**
     * Returns the live shared list itself, so changes made through it affect every later
     * getFilteredFacets call.
     */
    static List<InventoryPartialItemDto> getItems() {
        return INVENTORY_ITEMS;
    }

    public static int getTotalCount() {
        return totalCount;
    }

    public static void init(@Nullable List<UsedInventoryFacetResponse> usedInventoryFacetResponses) {
        // Clearing first means a null or empty argument leaves the list empty, and totalCount is
        // reset to 0 below.
        INVENTORY_ITEMS.clear();

        if (usedInventoryFacetResponses != null && !usedInventoryFacetResponses.isEmpty()) {
            for (UsedInventoryFacetResponse response : usedInventoryFacetResponses) {
                // A response with a null item list adds nothing, but it can still supply the total
                // if it is the first response.
                if (response.getInventoryPartialItemDtoList() != null) {
                    INVENTORY_ITEMS.addAll(response.getInventoryPartialItemDtoList());
                }
            }
            // Only the first response's total is used; totals in later responses are ignored.
            totalCount = usedInventoryFacetResponses.get(0).getTotalCount();
        } else {
            totalCount = 0;
        }
    }

}
