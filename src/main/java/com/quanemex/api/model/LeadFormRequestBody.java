/*
 * Builds the body of a lead request for one dealership inventory item from the user's name, email
 * and phone. The constructor takes the session and visitor ids from the SessionManager singleton
 * and the zip code from the LocationManager that Dagger.get supplies, so both must be ready before
 * construction. Two private inner classes hold the item details and the user's contact data.
 */
package com.quanemex.api.model;

import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.util.SessionManager;

public class LeadFormRequestBody {
    private String phone;
    private InventoryInfoDto inventoryInfoDto;
    private String bannerCode;
    private UserInfoDto userInfoDto;
    /**
     * Starts as an empty string; the constructor never changes it.
     */
    private String comments = "";
    private String cookie;
    private String zipcode;
    private String locationId;
    private boolean displayWindowSticker;
    private boolean isMobile;
    private String sourcetype;
    private String gpExpirationDate;
    private String session;

    public LeadFormRequestBody(String firstName, String lastName, String email, String phone, DealershipInventory dealershipInventory) {

        this.phone = phone;
        this.displayWindowSticker = true;
        SessionManager sessionManager = SessionManager.INSTANCE;
        this.session = sessionManager.getSessionID();
        this.inventoryInfoDto = new InventoryInfoDto(dealershipInventory);
        this.zipcode = Dagger.get(LocationManager.class).getUserZipCode();
        this.bannerCode = "";
        // The guarantee expiration date is stored here and again inside inventoryInfoDto.
        this.gpExpirationDate = dealershipInventory.getGpexperiationDate();
        this.isMobile = true;
        this.locationId = dealershipInventory.getDealerLocationId();
        // A fixed source type string, the same one the Used Plus request uses.
        this.sourcetype = "ma2003";
        this.cookie = sessionManager.getVisitorID();
        this.userInfoDto = new UserInfoDto(firstName, lastName, email, phone);

    }

    private class InventoryInfoDto {
        private String inventoryId;
        private boolean usedExlusiveOffer;
        private boolean warrantyV2Flag;
        private boolean hasWarranty;
        private String gpExDate;
        private String gpPrice;

        public InventoryInfoDto(DealershipInventory dealershipInventory) {
            this.inventoryId = dealershipInventory.getInventoryId();
            this.gpPrice = dealershipInventory.getGuaranteedPrice();
            // All three offer and warranty flags are fixed to false for this request type.
            this.warrantyV2Flag = false;
            this.hasWarranty = false;
            this.usedExlusiveOffer = false;
            this.gpExDate =
                dealershipInventory.getGpexperiationDate();
        }
    }

    private class UserInfoDto {
        private static final int AREA_CODE_LENGTH = 3;
        private static final int PHONE_PREFIX_LENGTH = 3;
        private static final int PHONE_SUFFIX_LENGTH = 4;
        private static final int PHONE_LENGTH = AREA_CODE_LENGTH + PHONE_PREFIX_LENGTH + PHONE_SUFFIX_LENGTH;
        private String firstname;
        private String lastname;
        private String email;
        private String area;
        private String phonePrefix;
        private String phoneSuffix;

        public UserInfoDto(String firstname, String lastname, String email, String phone) {
            this.firstname = firstname;
            this.lastname = lastname;
            this.email = email;
            // Splits a ten-character phone into 3-3-4 parts, so "5551234567" gives area "555",
            // prefix "123" and suffix "4567"; any other length leaves all three null. phone must
            // not be null, because length() is called on it.
            if (phone.length() == PHONE_LENGTH) {
                this.area = phone.substring(0, AREA_CODE_LENGTH);
                this.phonePrefix = phone.substring(AREA_CODE_LENGTH, PHONE_PREFIX_LENGTH + AREA_CODE_LENGTH);
                this.phoneSuffix = phone.substring(AREA_CODE_LENGTH + PHONE_PREFIX_LENGTH);
            }
        }
    }

}
