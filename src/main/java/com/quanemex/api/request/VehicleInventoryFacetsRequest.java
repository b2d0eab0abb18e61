/*
 * Requests dealer inventory facet counts for a vehicle, narrowed by filter params. Nested
 * subclasses each repeat an earlier request with a modified copy of its filters. The constructor
 * normalizes the type, and createRequest builds the path make/model/dealers/type/list and adds
 * each filter only when it has a value. equals and hashCode compare type, make, model, submodel,
 * year and filters on top of the superclass state. The copy constructor takes every vehicle field
 * from an earlier request, so only the filters change.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;
import com.quanemex.util.QuanemexUtils;

/**
 * Requests inventory facet counts for a vehicle, narrowed by the given filter params.
 */
public class VehicleInventoryFacetsRequest extends BaseRequest<VehicleInventoryFacetsResponse>
    implements ZipAware {

    private Type type;
    private String make;
    private String model;
    private String submodel;
    private int year;
    private InventoryFilterParams filterParams;

    public VehicleInventoryFacetsRequest(Type type, String make, String model, String submodel, int year) {
        // The short form starts from a fresh InventoryFilterParams.
        this(type, make, model, submodel, year, new InventoryFilterParams());
    }

    public VehicleInventoryFacetsRequest(Type type, String make, String model, String submodel, int year,
                                         InventoryFilterParams filterParams) {
        super(QuanemexEndpoint.INVENTORY_V1);

        this.filterParams = filterParams;
        // For new vehicles the type is replaced: PP when the filters ask for price-promise items
        // only, NEWPP otherwise. Any other type is kept as given. filterParams is read here, so it
        // must not be null.
        if (type.isNew()) {
            this.type = filterParams.isPricePromiseOnly() ? Type.PP : Type.NEWPP;
        } else {
            this.type = type;
        }

        this.make = make;
        this.model = model;
        this.submodel = submodel;
        this.year = year;
    }

    public VehicleInventoryFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
        // Reuses the stored type, which is already normalized, and sends it through the
        // constructor's type check again with the new filters.
        this(request.type, request.make, request.model, request.submodel, request.year, filterParams);
    }

    @Override
    public Request createRequest(RequestBuilder<VehicleInventoryFacetsResponse> builder) {
        // Group items size, page number and page size are all sent as 0 alongside
        // facetCounts=true. Features go out as a repeated list. The other filters are added
        // through addParamIfNotEmpty, and the colors pass through
        // QuanemexUtils.parseColorTitleNullable first.
        return builder.addBaseExtension(make)
                .addBaseExtension(model)
                .addBaseExtension("dealers")
                .addBaseExtension(type.toParam())
                .addBaseExtension("list")
                .addParam("groupItemsSize", 0)
                .addParam("pageNum", 0)
                .addParam("pageSize", 0)
                .addParamRange("range")
                .addParam("submodel", submodel)
                .addParam("years", year)
                .addParamZip("zip")
                .addParam("facetCounts", "true")
                .addParamListIfValueNotEmpty("feature", filterParams.getFeatures())
                .addParamIfNotEmpty("trims", filterParams.getNoSpaceCommaSeparatedTrims())
                .addParamIfNotEmpty("extColors", QuanemexUtils.parseColorTitleNullable(filterParams.getExteriorColorRgb()))
                .addParamIfNotEmpty("intColors", QuanemexUtils.parseColorTitleNullable(filterParams.getInteriorColorRgb()))
                .addParamIfNotEmpty("transmission", filterParams.getTransmission())
                .addParamIfNotEmpty("engineSize", filterParams.getEngine())
                .addParamIfNotEmpty("driveTrain", filterParams.getDriveTrain())
                .build(VehicleInventoryFacetsResponse.class, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VehicleInventoryFacetsRequest)) return false;
        // Beyond the superclass state, type, make, model, submodel, year and filterParams are
        // compared.
        if (!super.equals(o)) return false;
        VehicleInventoryFacetsRequest that = (VehicleInventoryFacetsRequest) o;
        // The object fields go through same, which treats two nulls as equal, and filterParams is
        // compared with its own equals.
        return year == that.year
                && same(type, that.type)
                && same(make, that.make)
                && same(model, that.model)
                && same(submodel, that.submodel)
                && filterParams.equals(that.filterParams);
    }

    /**
     * Null-tolerant equality: true when both are null, otherwise a.equals(b).
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null maps to 0, so a missing field still adds a fixed value to the hash.
     */
    private static int hashOf(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    public InventoryFilterParams getFilterParams() {
        return filterParams;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getSubmodel() {
        return submodel;
    }

    public Type getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // This uses the same fields as equals, each folded in as 31 * result + field hash.
        int result = super.hashCode();
        // Example: with a super hash of 1 and a type hash of 2, result becomes 31 * 1 + 2 = 33
        // before make is folded in. Overflow wraps around, as Java int arithmetic does.
        result = 31 * result + hashOf(type);
        result = 31 * result + hashOf(make);
        result = 31 * result + hashOf(model);
        result = 31 * result + hashOf(submodel);
        result = 31 * result + year;
        result = 31 * result + filterParams.hashCode();
        return result;
    }

    /**
     * Repeats the vehicle of an earlier request with a filter copy from noTrimsCopy. The sibling
     * classes below follow the same pattern, each with its own copy method.
     */
    public static class NoTrimsFacetsRequest extends VehicleInventoryFacetsRequest {
        public NoTrimsFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            super(request, filterParams.noTrimsCopy());
        }
    }

    public static class FullFacetsRequest extends VehicleInventoryFacetsRequest {
        public FullFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            // Passes the params through the InventoryFilterParams copy constructor instead of a
            // narrowing copy method.
            super(request, new InventoryFilterParams(filterParams));
        }
    }

    public static class NoDriveTrainFacetsRequest extends VehicleInventoryFacetsRequest {
        public NoDriveTrainFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            super(request, filterParams.noDriveTrainCopy());
        }
    }

    public static class NoEngineFacetsRequest extends VehicleInventoryFacetsRequest {
        public NoEngineFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            super(request, filterParams.noEngineCopy());
        }
    }

    public static class NoExtColorsFacetsRequest extends VehicleInventoryFacetsRequest {
        public NoExtColorsFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            super(request, filterParams.noExtColorCopy());
        }
    }

    public static class NoIntColorsFacetsRequest extends VehicleInventoryFacetsRequest {
        public NoIntColorsFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            super(request, filterParams.noIntColorCopy());
        }
    }

    public static class NoTransmissionFacetsRequest extends VehicleInventoryFacetsRequest {
        public NoTransmissionFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            super(request, filterParams.noTransmissionCopy());
        }
    }

    public static class PricePromiseFacetsRequest extends VehicleInventoryFacetsRequest {
        public PricePromiseFacetsRequest(VehicleInventoryFacetsRequest request, InventoryFilterParams filterParams) {
            // The filter copy comes from pricePromiseOnlyCopy and is read by the constructor's
            // isPricePromiseOnly check, which chooses PP or NEWPP when the earlier type is new.
            super(request, filterParams.pricePromiseOnlyCopy());
        }
    }

}
