/*
 * Calculates the market value of a style and picks the used or new calculation endpoint from the
 * publication state. The market area is read from the LocationManager once, at construction, and
 * is stored as an empty string when no location or area is known. createRequest first checks that
 * a new vehicle has a market area, then sends condition, style id, zip, mileage, color and
 * options. Besides the superclass state, equals and hashCode cover only mileage, style id,
 * condition and exterior color.
 */
package com.quanemex.api.request;

import android.util.Log;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.ZipAware;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.messenger.SubmitStrategy;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.model.UserLocation;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.util.QuanemexUtils;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TrueMarketValueRequest extends BaseRequest<TmvResponse> implements ZipAware {

    private static final String DMA_IS_REQUIRED_ERROR_MESSAGE =
            "The DMA is required for TMV calculation for NEW vehicle";

    private final String styleid;
    private final String condition;
    private final String designatedMarketArea;
    private final int mileage;
    private final String exteriorColor;
    private final List<String> vehicleOptions;
    private final VehiclePSS vehiclePublicationStateSource;

    /**
     * Short form for a plain estimate: condition "Average", mileage converted with
     * QuanemexUtils.getMiles, and no color or options. Only this constructor sets the
     * CANCEL_PREVIOUS submit strategy; the other constructors keep the default.
     */
    public TrueMarketValueRequest(String styleid, VehiclePSS vehiclePublicationStateSource, int mileage) {
        this(styleid, vehiclePublicationStateSource, "Average",
            QuanemexUtils.getMiles(mileage), null, null);
        setSubmitStrategy(SubmitStrategy.CANCEL_PREVIOUS);
    }

    public TrueMarketValueRequest(String styleid, VehiclePSS vehiclePublicationStateSource, String condition,
                                  int mileage, String exteriorColor, List<String> vehicleOptions) {

        // Gets the LocationManager through Dagger. The last constructor takes it as an argument,
        // so a caller can supply its own instance.
        this(styleid, vehiclePublicationStateSource, condition, mileage, exteriorColor, vehicleOptions,
            Dagger.get(LocationManager.class));
    }

    public TrueMarketValueRequest(String styleid, VehiclePSS vehiclePublicationStateSource,
                                  String condition, int mileage, String exteriorColor,
                                  List<String> vehicleOptions, LocationManager locationManager) {
        // A used state picks TMV_CALCULATE_USED and any other state picks TMV_CALCULATE_NEW. The
        // state is dereferenced here, so it must not be null.
        super(vehiclePublicationStateSource.isUsed()
            ? QuanemexEndpoint.TMV_CALCULATE_USED : QuanemexEndpoint.TMV_CALCULATE_NEW);

        this.styleid = styleid;
        this.condition = condition;
        this.mileage = mileage;
        this.exteriorColor = exteriorColor;
        this.vehicleOptions = vehicleOptions;
        this.vehiclePublicationStateSource = vehiclePublicationStateSource;
        this.designatedMarketArea = getNonNullableDma(locationManager);
    }

    /**
     * Logs a warning and throws IllegalStateException when the vehicle is new and the stored
     * market area is null, empty or whitespace. Vehicles for which isNew is false pass without an
     * area.
     */
    private void checkDmaForNewVehicleTmvCalculation() {
        if (vehiclePublicationStateSource.isNew() && StringUtils.isBlank(designatedMarketArea)) {
            Log.w(getClass().getSimpleName(), DMA_IS_REQUIRED_ERROR_MESSAGE);
            throw new IllegalStateException(DMA_IS_REQUIRED_ERROR_MESSAGE);
        }
    }

    /**
     * A null user location and a null area both become "", so the field is never null and the
     * blank check catches either case.
     */
    private String getNonNullableDma(LocationManager locationManager) {
        return Optional.ofNullable(locationManager.getUserLocation())
            .map(UserLocation::getDma)
            .orElse("");
    }

    @Override
    public Request createRequest(RequestBuilder<TmvResponse> builder) {
        // The check runs before any parameter is added, so a new-vehicle request with no market
        // area fails to build and never reaches the server.
        checkDmaForNewVehicleTmvCalculation();
        return builder
                .addParamIfNotEmpty("condition", condition == null ? null : condition.toUpperCase(Locale.US))
                .addParam("styleid", styleid)
                .addParamZip("zip")
                .addParam("mileage", mileage, false)
                .addParam("colorid", exteriorColor, false)
                .addParamList("optionid", vehicleOptions)
                .addParam("fmt", "json")
                .build(TmvResponse.class, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof TrueMarketValueRequest)) {
            return false;
        }

        TrueMarketValueRequest that = (TrueMarketValueRequest) o;

        return new EqualsBuilder()
            .appendSuper(super.equals(o))
            .append(mileage, that.mileage)
            .append(styleid, that.styleid)
            .append(condition, that.condition)
            .append(exteriorColor, that.exteriorColor)
            .isEquals();
    }

    public String getStyleId() {
        return styleid;
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
            .appendSuper(super.hashCode())
            .append(styleid)
            .append(condition)
            .append(mileage)
            .append(exteriorColor)
            .toHashCode();
    }
}
