/*
 * Lists the kinds of inventory filter rows and groups them through predicates: color kinds,
 * checkable kinds, group expanders and multi-select kinds. getResultFacets picks the matching
 * facet list from a facets response. The chooser fragment uses isMultipleSelectable and isFeature
 * to decide selection behaviour and whether to re-query.
 */
package com.quanemex.ui.submodel.inventory.listing.filter;

import com.quanemex.api.model.InventoryFacet;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;

import java.util.Collections;
import java.util.List;

public enum ItemType
{
    /**
     * Ordinals travel through argument bundles, so reordering these constants changes what a
     * stored value means.
     */
    HEADER, FEATURE, TRIM, INTERIOR_COLOR, EXTERIOR_COLOR, TRANSMISSION,
    ENGINE, DRIVE_TRAIN, BODY_TYPE;


    boolean isColor()
    {
        return INTERIOR_COLOR.equals(this) || EXTERIOR_COLOR.equals(this);
    }

    boolean isCheckable()
    {
        return TRANSMISSION.equals(this) || ENGINE.equals(this) || DRIVE_TRAIN.equals(this) ||
                        BODY_TYPE
                                        .equals(this);
    }

    boolean isGroupExpander()
    {
        return FEATURE.equals(this) || TRIM.equals(this)
                        || INTERIOR_COLOR.equals(this) || EXTERIOR_COLOR.equals(this);
    }

    boolean isMultipleSelectable()
    {
        return FEATURE.equals(this) || TRIM.equals(this);
    }

    boolean isFeature()
    {
        return FEATURE.equals(this);
    }

    boolean isTrim()
    {
        return TRIM.equals(this);
    }

    /**
     * Only FEATURE, TRIM and the two color kinds read the response; every other kind gets an
     * immutable empty list. The response must not be null, so the fragment checks it first.
     */
    List<InventoryFacet> getResultFacets(VehicleInventoryFacetsResponse response)
    {
        switch (this)
        {
            case FEATURE:
                return response.getFeature();
            case TRIM:
                return response.getTrim();
            case EXTERIOR_COLOR:
                return response.getExtColorRGBs();
            case INTERIOR_COLOR:
                return response.getIntColorRGBs();
            default:
                return Collections.emptyList();
        }
    }
}
