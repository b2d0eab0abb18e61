package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.VehicleInventoryListingResponse;
import com.quanemex.util.QuanemexUtils;

/**
 * Paged inventory listing. Pages are numbered from 1, and isFirstPage depends on that.
 */
public class VehicleInventoryListingRequest
		extends PagingBaseRequest<VehicleInventoryListingResponse> implements ZipAware {
	private int pageSize;
	private int pageNumber;
	private final InventoryFilterParams filterParams;
	private Type type;
	private String make;
	private String model;
	private String submodel;
	private int year;
	private String sort;

	/**
	 * Creates request for {@link VehicleInventoryListingRequest}  with specified page number and size
	 *
	 * @param size      count of items on page
	 * @param pageNum   number of page, started from 1
	 * @param type      Used/New/PricePromise
	 * @param year      the year for specified vehicle
	 * @param submodel  the submodel for specified vehicle
	 * @param modelName the model name of specified vehicle
	 * @param makeName  the make name of specified vehicle
	 */
	public VehicleInventoryListingRequest(int size, int pageNum, Type type, String makeName,
	                                      String modelName, String submodel, int year, String sort, InventoryFilterParams filterParams) {
		super(QuanemexEndpoint.INVENTORY_V1);
		this.pageSize = size;
		this.pageNumber = pageNum;
		this.filterParams = filterParams;
		// Same type mapping as the grouped listing: NEW becomes PP or NEWPP depending on
		// isPricePromiseOnly(). filterParams must be non-null.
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
	public Request createRequest(RequestBuilder<VehicleInventoryListingResponse> builder) {
		// Path is make/model/type/list, with no "dealers" segment. sortBy is left out when sort is
		// empty. The filter parameters match the grouped listing.
		return builder
				.addBaseExtension(make)
				.addBaseExtension(model)
				.addBaseExtension(type.toParam())
				.addBaseExtension("list")
				.addParam("pageNum", pageNumber)
				.addParam("pageSize", pageSize)
				.addParamRange("range")
				.addParamIfNotEmpty("sortBy", sort)
				.addParam("submodel", submodel)
				.addParam("years", year)
				.addParamZip("zip")
				.addParamListIfValueNotEmpty("feature", filterParams.getFeatures())
				.addParamIfNotEmpty("trims", filterParams.getNoSpaceCommaSeparatedTrims())
				.addParamIfNotEmpty("extColor", QuanemexUtils.parseColorTitleNullable(filterParams.getExteriorColorRgb()))
				.addParamIfNotEmpty("intFabricColor", QuanemexUtils.parseColorTitleNullable(filterParams.getInteriorColorRgb()))
				.addParamIfNotEmpty("transmission", filterParams.getTransmission())
				.addParamIfNotEmpty("engineSize", filterParams.getEngine())
				.addParamIfNotEmpty("driveTrain", filterParams.getDriveTrain())
				.build(VehicleInventoryListingResponse.class);
	}

	public InventoryFilterParams getFilterParams() {
		return filterParams;
	}

	@Override
	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public boolean isFirstPage() {
		return pageNumber == 1;
	}
}
