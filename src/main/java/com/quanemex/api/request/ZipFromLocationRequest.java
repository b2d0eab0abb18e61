/*
 * Requests the zip code for a latitude and longitude on the INVENTORY_FIND_ZIP endpoint. The
 * Location constructor delegates to the coordinate constructor, which sets CANCEL_PREVIOUS as the
 * submit strategy. createRequest sends both coordinates as decimal strings.
 */
package com.quanemex.api.request;

import android.location.Location;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.messenger.SubmitStrategy;
import com.quanemex.api.model.FindZipResponse;

/**
 * Request for zip by user location
 */
public class ZipFromLocationRequest extends BaseRequest<FindZipResponse> {
	private final double latitude;
	private final double longitude;

	public ZipFromLocationRequest(Location location) {
		this(location.getLatitude(), location.getLongitude());
	}

	public ZipFromLocationRequest(double latitude, double longitude) {
		super(QuanemexEndpoint.INVENTORY_FIND_ZIP);
		this.latitude = latitude;
		this.longitude = longitude;
		setSubmitStrategy(SubmitStrategy.CANCEL_PREVIOUS);
	}

	@Override
	public Request createRequest(RequestBuilder<FindZipResponse> builder) {
		// String.valueOf writes each double in Java's default text form, so 40.5 is sent as
		// "40.5".
		return builder
				.addParam("longitude", String.valueOf(longitude))
				.addParam("latitude", String.valueOf(latitude))
				.build(FindZipResponse.class);
	}
}
