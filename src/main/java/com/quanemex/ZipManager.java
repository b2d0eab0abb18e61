/*
 * Tracks the zip code read from AppPreferences and refreshes the region and DMA data stored there,
 * either from device location or from a zip the user enters. Location comes from Google Play
 * services: connecting the client leads to onConnected, which requests low-power updates and
 * geocodes the last known location. Each later fix is sent through the Messenger as a
 * ZipFromLocationRequest. A changed zip triggers region and DMA requests, and RequestsHandler
 * stores their responses. The manual-mode flag in preferences decides whether the client is
 * connected or disconnected.
 */
package com.quanemex;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.MessengerListenerAdapter;
import com.quanemex.api.model.DmaResponseHolder;
import com.quanemex.api.model.FindCityByZip;
import com.quanemex.api.model.FindZipResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.DmaByZipRequest;
import com.quanemex.api.request.RegionByZipRequest;
import com.quanemex.api.request.ZipFromLocationRequest;
import com.quanemex.ui.preference.AppPreferences;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZipManager implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private static final Logger LOG = LoggerFactory.getLogger(ZipManager.class.getSimpleName());
    private final AppPreferences preferences;
    private final Messenger messenger;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private Context context;

    public ZipManager(final Context context, final Messenger messenger, final AppPreferences preferences) {
        this.messenger = messenger;
        this.preferences = preferences;
        this.context = context;

        // Updates come at most every 20 minutes (1,200,000 ms) and nominally every 4 hours
        // (14,400,000 ms); PRIORITY_NO_POWER starts no location work for this app, so fixes arrive
        // only when other apps request them.
        locationRequest = new LocationRequest();
        locationRequest.setFastestInterval(TimeUnit.MINUTES.toMillis(20L));
        locationRequest.setInterval(TimeUnit.HOURS.toMillis(4L));
        locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);

        messenger.addListener(new RequestsHandler());
        // Building does not connect; connecting happens in startListeningLocationIfNeeded or
        // setManualZipMode(false).
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    public String getZip() {
        return preferences.getZip();
    }

    /**
     * Only a zip that differs from the stored one, ignoring case, sends the region and DMA
     * lookups; their results are written to preferences by RequestsHandler, not here.
     */
    private void changeZip(String zip) {
        if (!getZip().equalsIgnoreCase(zip)) {
            messenger.submit(new RegionByZipRequest(zip));
            messenger.submit(new DmaByZipRequest(zip));
        }
    }

    /**
     * Runs after each successful connection. In manual mode it stops updates; otherwise it needs
     * ACCESS_FINE_LOCATION, and without it nothing is requested and no zip is resolved.
     */
    private void updateLocationConnectionStatus() {
        if (isManualZipMode()) {
            LOG.debug("removeLocationUpdates");
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        } else {
            LOG.debug("requestLocationUpdates");
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                FusedLocationProviderApi locationProvider = LocationServices.FusedLocationApi;
                locationProvider.requestLocationUpdates(googleApiClient, locationRequest, this);
                // The last known fix may be null, in which case only later updates through
                // onLocationChanged can supply a zip.
                Location currentLocation = locationProvider.getLastLocation(googleApiClient);
                Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                try {
                    if (currentLocation != null) {
                        List<Address> addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
                        if (addresses == null || addresses.isEmpty()) {
                            // Thrown so that an empty geocoder result takes the same path as a
                            // geocoder failure: the catch below switches to manual mode.
                            throw new IOException("No address found for this lat/long.");
                        }
                        String currentZip = addresses.get(0).getPostalCode();
                        if (currentZip != null) {
                            changeZip(currentZip);
                        } else {
                            throw new IOException("Address does not have associated zip");
                        }
                    }
                } catch (IOException | IllegalStateException e) { // Indicates we weren't able to get a valid zip --> switch to manual only.
                    // Manual mode disconnects the client, and startListeningLocationIfNeeded will
                    // not reconnect until setManualZipMode(false) is called.
                    setManualZipMode(true);
                }
            }
        }
    }

    public boolean isManualZipMode() {
        return preferences.getIsManualUserLocationOnly();
    }

    public boolean isZipSpecified() {
        return !TextUtils.isEmpty(getZip());
    }

    @Override
    public void onConnected(Bundle bundle) {
        LOG.debug("onConnected");
        updateLocationConnectionStatus();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LOG.debug("onConnectionFailed: {}", connectionResult);
    }

    @Override
    public void onConnectionSuspended(int i) {
        LOG.debug("onConnectionSuspended: {}", i);
    }

    @Override
    public void onLocationChanged(Location location) {
        LOG.debug("onLocationChanged: {}", location);
        // The fix is not geocoded locally; the zip comes back in the response to this request and
        // RequestsHandler passes it to changeZip.
        messenger.submit(new ZipFromLocationRequest(location));
    }

    /**
     * Sets manual mode first, which disconnects the location client, then sends lookups only if
     * the zip differs from the stored one.
     */
    public void setManualZip(String zip) {
        LOG.debug("setManualZip: " + zip);
        setManualZipMode(true);
        changeZip(zip);
    }

    /**
     * The flag is saved before connect or disconnect, because onConnected reads it through
     * isManualZipMode to decide whether to request or remove updates.
     */
    public void setManualZipMode(boolean isManual) {
        LOG.debug("setManualZipMode isManual: " + isManual);
        preferences.setUserManualLocationFlag(isManual);
        if (!isManual) {
            googleApiClient.connect();
        } else {
            googleApiClient.disconnect();
        }
    }

    public void startListeningLocationIfNeeded() {
        // Connects only outside manual mode and when not already connected; a successful
        // connection then leads to onConnected.
        if (!isManualZipMode() && !googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    private class RequestsHandler extends MessengerListenerAdapter {
        @Override
        public void onSuccess(BaseRequest request, Object response) {
            if (request instanceof ZipFromLocationRequest) {
                changeZip(((FindZipResponse) response).getZipCode());

            } else if (request instanceof RegionByZipRequest) {
                String zip = ((RegionByZipRequest) request).getZip();
                // A response with no region leaves the stored location data unchanged.
                FindCityByZip.RegionsHolder holder = ((FindCityByZip) response).getFirstRegionOrNull();
                if (holder != null) {
                    preferences.putLastLocationRequest(zip, holder.getName(), holder.getStateCode(), holder.getLatitude(), holder.getLongitude());
                }

            } else if (request instanceof DmaByZipRequest) {
                DmaResponseHolder holder = ((DmaResponseHolder) response);
                // An empty or null first DMA id is ignored, so whatever DMA was stored before
                // stays.
                if (!TextUtils.isEmpty(holder.getFirstId())) {
                    preferences.putLastLocationDma(holder.getFirstId());
                }
            }
        }
    }
}
