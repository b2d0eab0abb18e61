/*
 * Computes inventory facets for one make, model and year by fetching a single partial-items result
 * through the RequestProcessor and filtering it locally. process runs that sub-request, hands the
 * result to InventoryFilterManager.init, and then asks the same manager for facets matching
 * filterParams, so the two manager calls must stay in this order. The nested subclasses take a
 * source request's vehicle fields and pair them with a variant of the filters made by a copy
 * method such as noTransmissionCopy. The resulting requests differ only in their filters. equals
 * and hashCode cover the filters and the vehicle fields together.
 */
package com.quanemex.api.request;

import com.android.volley.VolleyError;
import com.quanemex.api.ZipAware;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.UsedInventoryFacetResponse;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;
import com.quanemex.util.InventoryFilterManager;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

public class VehicleUsedInventoryFacetRequest
		extends BaseRequest<VehicleInventoryFacetsResponse> implements ZipAware {
	private InventoryFilterParams filterParams;
	private Type type;

	private String make;
	private String model;
	private String submodel;
	private int year;

	/**
	 * A freshly constructed InventoryFilterParams is passed, so requests built this way start with
	 * default filters.
	 */
	public VehicleUsedInventoryFacetRequest(Type type, String make, String model, String submodel,
	                                        int year) {
		this(type, make, model, submodel, year, new InventoryFilterParams());
	}

	public VehicleUsedInventoryFacetRequest(Type type, String make, String model, String submodel,
	                                        int year, InventoryFilterParams filterParams) {
		this.filterParams = filterParams;
		// type and filterParams are both dereferenced here. A new type is stored as PP when only
		// price-promise items are wanted, otherwise as NEWPP.
		if (type.isNew()) {
			if (filterParams.isPricePromiseOnly()) {
				type = Type.PP;
			} else {
				type = Type.NEWPP;
			}
		}
		this.type = type;
		this.make = make;
		this.model = model;
		this.submodel = submodel;
		this.year = year;
	}

	/**
	 * Only one partial-items request is made, for page 1 with the year passed as a string.
	 * submodel and type are not sent to it, so here they only affect equality and hashing.
	 * originIdentityHashCode goes to processor.getResult unchanged, and a VolleyError thrown there
	 * passes out of process.
	 */
	@Override
	public VehicleInventoryFacetsResponse process(RequestProcessor processor, long originIdentityHashCode)
			throws VolleyError {
		List<UsedInventoryFacetResponse> responses = Lists.newArrayList();
		UsedInventoryFacetResponse facetsResponse = processor.getResult(new UsedInventoryPartialItemsRequest(make, model, String.valueOf(year), 1), originIdentityHashCode);
		responses.add(facetsResponse);
		// The list holds exactly one response. init is called with it before getFilteredFacets, so
		// the filtering step works on this result.
		InventoryFilterManager.init(responses);
		return InventoryFilterManager.getFilteredFacets(filterParams);
	}

	/**
	 * The stored type of another, already mapped when it was new, is reused together with its
	 * make, model, submodel and year. Only the filters are replaced.
	 */
	public VehicleUsedInventoryFacetRequest(VehicleUsedInventoryFacetRequest another,
	                                        InventoryFilterParams filterParams) {
		this(another.type, another.make, another.model, another.submodel, another.year, filterParams);
	}

	/**
	 * Each nested class below differs only in the InventoryFilterParams copy it passes up. Here
	 * that copy is pricePromiseOnlyCopy() of the given filters, which must be non-null because the
	 * call is made on them in the constructor argument.
	 */
	public static class PricePromiseFacetsRequest extends VehicleUsedInventoryFacetRequest {
		public PricePromiseFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                                 InventoryFilterParams filterParams) {
			super(source, filterParams.pricePromiseOnlyCopy());
		}
	}

	public static class NoTransmissionFacetsRequest extends VehicleUsedInventoryFacetRequest {
		public NoTransmissionFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                                   InventoryFilterParams filterParams) {
			super(source, filterParams.noTransmissionCopy());
		}
	}

	public static class NoBodyTypesRequest extends VehicleUsedInventoryFacetRequest {
		public NoBodyTypesRequest(VehicleUsedInventoryFacetRequest source,
		                          InventoryFilterParams filterParams) {
			super(source, filterParams.noBodyTypeCopy());
		}
	}

	public static class NoIntColorsFacetsRequest extends VehicleUsedInventoryFacetRequest {
		public NoIntColorsFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                                InventoryFilterParams filterParams) {
			super(source, filterParams.noIntColorCopy());
		}
	}

	public static class NoExtColorsFacetsRequest extends VehicleUsedInventoryFacetRequest {

		public NoExtColorsFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                                InventoryFilterParams filterParams) {
			super(source, filterParams.noExtColorCopy());
		}
	}

	public static class NoEngineFacetsRequest extends VehicleUsedInventoryFacetRequest {

		public NoEngineFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                             InventoryFilterParams filterParams) {
			super(source, filterParams.noEngineCopy());
		}
	}

	public static class NoDriveTrainFacetsRequest extends VehicleUsedInventoryFacetRequest {

		public NoDriveTrainFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                                 InventoryFilterParams filterParams) {
			super(source, filterParams.noDriveTrainCopy());
		}
	}

	public static class NoTrimsFacetsRequest extends VehicleUsedInventoryFacetRequest {

		public NoTrimsFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                            InventoryFilterParams filterParams) {
			super(source, filterParams.noTrimsCopy());
		}
	}

	/**
	 * Unlike the variant classes, this one copies the given filters unchanged through the
	 * InventoryFilterParams copy constructor.
	 */
	public static class FullFacetsRequest extends VehicleUsedInventoryFacetRequest {
		public FullFacetsRequest(VehicleUsedInventoryFacetRequest source,
		                         InventoryFilterParams filterParams) {
			super(source, new InventoryFilterParams(filterParams));
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof lets the nested classes compare equal to each other. Make, model, submodel,
		// year and type are compared in this class.
		if (!(o instanceof VehicleUsedInventoryFacetRequest)) return false;
		// super.equals is checked first, so the base request state must also match.
		if (!super.equals(o)) return false;

		VehicleUsedInventoryFacetRequest that = (VehicleUsedInventoryFacetRequest) o;

		// The nested classes vary only filterParams, so this comparison is what separates, for
		// example, a NoTrimsFacetsRequest from a FullFacetsRequest built on the same source.
		return filterParams.equals(that.filterParams)
				&& year == that.year
				&& Objects.equal(make, that.make)
				&& Objects.equal(model, that.model)
				&& Objects.equal(submodel, that.submodel)
				&& Objects.equal(type, that.type);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// The hash adds filterParams and the vehicle fields on top of super.hashCode(), matching
		// what equals compares.
		result = 31 * result + filterParams.hashCode();
		// year is boxed into Guava's Objects.hashCode varargs along with the strings and type, and
		// that call returns Arrays.hashCode over them.
		result = 31 * result + Objects.hashCode(make, model, submodel, year, type);
		return result;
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
}
