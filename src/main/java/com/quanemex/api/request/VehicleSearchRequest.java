package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.SubmodelSearchResponse;
import com.quanemex.util.Utils;

/**
 * Request for all submodels of specified make/model/year
 */
public class VehicleSearchRequest extends BaseRequest<SubmodelSearchResponse> {

	/**
	 * This raw path, ending in "?", is passed straight to the super constructor instead of an
	 * QuanemexEndpoint value.
	 */
	private static final String QUANEMEX_SUBMODELS_RESULTS = "/mobilerest/mobile-rest-vd/getsubmodelsformmy?";
	private String vehiclePss;
	private String vehicleMake;
	private String vehicleModel;
	private int vehicleYear;

	/**
	 * Creates request for all submodels of specified make/model/year
	 *
	 * @param vehicleMake  the make
	 * @param vehicleModel the model
	 * @param vehicleYear  the year
	 */
	public VehicleSearchRequest(String vehiclePss, String vehicleMake, String vehicleModel, int vehicleYear) {
		super(QUANEMEX_SUBMODELS_RESULTS);
		this.vehiclePss = vehiclePss;
		this.vehicleMake = vehicleMake;
		this.vehicleModel = vehicleModel;
		this.vehicleYear = vehicleYear;
	}

	@Override
	public Request createRequest(RequestBuilder<SubmodelSearchResponse> builder) {
		// Make and model are sent through Utils.getGeneratedFriendlyName. ps and year are sent as
		// given, and version is fixed at 2.
		return builder
				.addParam("version", 2)
				.addParam("ps", vehiclePss)
				.addParam("make", Utils.getGeneratedFriendlyName(vehicleMake))
				.addParam("model", Utils.getGeneratedFriendlyName(vehicleModel))
				.addParam("year", vehicleYear)
				.build(SubmodelSearchResponse.class);
	}

}
