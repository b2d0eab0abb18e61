/*
 * Builds a grouped dealer inventory listing query for one make and model on the INVENTORY_V1
 * endpoint. The constructor stores the vehicle fields, the sort and the filters, remapping a NEW
 * type to a price-promise type. createRequest then turns those fields into path segments and query
 * parameters through one RequestBuilder chain and ends in build with the response class. Only the
 * first page is ever asked for, since pageNum is fixed at 1.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.VehicleInventoryGroupedListingResponse;
import com.quanemex.util.QuanemexUtils;

public class VehicleInventoryGroupedListingRequest
		extends BaseRequest<VehicleInventoryGroupedListingResponse> implements ZipAware {
	private int pageSize;
	private final InventoryFilterParams filterParams;
	private Type type;
	private String make;
	private String model;
	private String submodel;
	private int year;
	private String sort;

	/**
	 * Creates request for {@link VehicleInventoryGroupedListingRequest} with specified page size
	 *
	 * @param size      count of items on page
	 * @param type      Used/New/PricePromise
	 * @param year      the year for specified vehicle
	 * @param submodel  the submodel for specified vehicle
	 * @param modelName the model name of specified vehicle
	 * @param makeName  the make name of specified vehicle
	 */
	public VehicleInventoryGroupedListingRequest(int size, Type type, String makeName,
	                                             String modelName, String submodel, int year, String sort, InventoryFilterParams filterParams) {
		super(QuanemexEndpoint.INVENTORY_V1);
		this.pageSize = size;
		this.filterParams = filterParams;
		// A NEW type is never stored as given: it becomes PP when the filters ask for
		// price-promise items only, otherwise NEWPP, so type.toParam() in createRequest sees one
		// of these two for new cars. filterParams is dereferenced here and again in createRequest.
		if (Type.NEW.equals(type)) {
			if (filterParams.isPricePromiseOnly()) {
				type = Type.PP;
			} else {
				type = Type.NEWPP;
			}
		}
		this.type = type;
		this.make = makeName;
		this.model = modelName;
		this.submodel = submodel;
		this.year = year;
		this.sort = sort;
	}

	@Override
	public Request createRequest(RequestBuilder<VehicleInventoryGroupedListingResponse> builder) {
		// Path segments go in the order make, model, "dealers", type, "list", and reordering them
		// changes the URL. With groupItemsSize and pageNum both fixed at 1, pageSize alone sets
		// how many groups come back, e.g. 20 asks for 20 groups.
		return builder
				.addBaseExtension(make)
				.addBaseExtension(model)
				.addBaseExtension("dealers")
				.addBaseExtension(type.toParam())
				.addBaseExtension("list")
				.addParam("groupItemsSize", 1)
				.addParam("pageNum", 1)
				.addParam("pageSize", pageSize)
				.addParamRange("range")
				.addParam("sortBy", sort)
				.addParam("groupItemsSortBy", "guaranteedPriceExpireDate:desc,guaranteedPrice:asc,partnerMsrpSortable:desc,msrpPrice:asc")
				.addParam("submodel", submodel)
				.addParam("years", year)
				.addParamZip("zip")
				.addParam("view", "mobile")
				.addParamListIfValueNotEmpty("feature", filterParams.getFeatures())
				.addParamIfNotEmpty("trims", filterParams.getNoSpaceCommaSeparatedTrims())
				.addParamIfNotEmpty("extColor", QuanemexUtils.parseColorTitleNullable(filterParams.getExteriorColorRgb()))
				.addParamIfNotEmpty("intFabricColor", QuanemexUtils.parseColorTitleNullable(filterParams.getInteriorColorRgb()))
				.addParamIfNotEmpty("transmission", filterParams.getTransmission())
				.addParamIfNotEmpty("engineSize", filterParams.getEngine())
				.addParamIfNotEmpty("driveTrain", filterParams.getDriveTrain())
				.build(VehicleInventoryGroupedListingResponse.class);
	}

	public InventoryFilterParams getFilterParams() {
		return filterParams;
	}
}
