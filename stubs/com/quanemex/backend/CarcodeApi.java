// Part of the stand-in for Carcode, the dealers' texting service, which the app calls on hosts it
// writes out in full (api.carcode.com and api.carcodesms.com, https; see BackendServer for how a
// JVM reaches them here): a dealer's text number (CarcodeSmsResponse) and the text call to action
// for a dealer or one of its cars. The numbers are the dealers' smsNumber in the data file.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Dealer;
import com.quanemex.backend.BackendData.Listing;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

final class CarcodeApi {

    private final BackendData data;

    CarcodeApi(BackendData data) {
        this.data = data;
    }

    /** GET https://api.carcode.com/carcode/v1/api/dealer/quanemex/{dealerId}: {"smsNumber"}; 404 when the dealer takes no texts. */
    Object smsNumber(Call call) throws ApiError {
        Dealer dealer = textingDealer(call);
        return map("dealerId", dealer.id, "dealerName", dealer.name, "smsNumber", dealer.smsNumber);
    }

    /**
     * GET https://api.carcodesms.com/v1/quanemex/cta/dealer-rooftops/{dealerId}?vin&stock&inv_id:
     * the text button for the dealer, or for one of its cars when vin (and stock, inv_id) name
     * one; 404 when the dealer takes no texts or the car is not its listing.
     */
    Object cta(Call call) throws ApiError {
        Dealer dealer = textingDealer(call);
        String vin = call.param("vin");
        String stock = call.param("stock");
        String inventoryId = call.param("inv_id");
        Listing listing = null;
        if (vin != null) {
            listing = data.listing(vin);
            if (listing == null || listing.dealer != dealer) {
                throw new ApiError(404, "No listing " + vin + " at dealer " + dealer.id);
            }
            if (stock != null && !stock.equals(listing.stockNumber)) {
                throw new ApiError(404, "Listing " + vin + " has stock number " + listing.stockNumber + ", not " + stock);
            }
            if (inventoryId != null && !inventoryId.equals(listing.vid())) {
                throw new ApiError(404, "Listing " + vin + " has inventory id " + listing.vid() + ", not " + inventoryId);
            }
        } else if (stock != null || inventoryId != null) {
            throw new ApiError(400, "stock and inv_id name a car only together with vin");
        }
        String message = listing == null ? "Hi, I have a question for " + dealer.name + "."
                : "Hi, I'm interested in the " + listing.style.submodelYear.year + " " + listing.style.submodelYear.submodel.fullName()
                        + " " + listing.style.trim + " (stock " + listing.stockNumber + ") at " + dealer.name + ".";
        return map("dealerId", dealer.id, "ctaEnabled", true, "smsNumber", dealer.smsNumber,
                "vin", listing == null ? null : listing.vin, "stockNumber", listing == null ? null : listing.stockNumber,
                "inventoryId", listing == null ? null : listing.vid(), "buttonText", "Text dealer",
                "message", message);
    }

    private Dealer textingDealer(Call call) throws ApiError {
        long id;
        try {
            id = Long.parseLong(call.segment(0));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Dealer id must be a whole number: " + call.segment(0));
        }
        Dealer dealer = data.dealer(id);
        if (dealer == null) {
            throw new ApiError(404, "No dealer " + id);
        }
        if (dealer.smsNumber == null) {
            throw new ApiError(404, dealer.name + " takes no texts");
        }
        return dealer;
    }
}
