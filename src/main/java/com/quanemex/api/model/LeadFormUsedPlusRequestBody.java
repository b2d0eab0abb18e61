/*
 * Builds the body of a Used Plus offer lead for one inventory item, including a comments text that
 * carries the offer price, the expiration and the list price. The constructor takes the session
 * and visitor ids from SessionManager, the zip code from the Dagger-provided LocationManager and
 * the dealer location id from its own parameter. Inner classes hold the item data, with the offer
 * and warranty flags set to true, and the user's contact data.
 */
package com.quanemex.api.model;

import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.util.SessionManager;

public class LeadFormUsedPlusRequestBody {

    /**
     * The header and labels are joined in the constructor; each Java literal \\| becomes the two
     * characters backslash and pipe in the resulting text.
     */
    private final String COMMENT_HEADER =
        "This is an Carsite.example customer who obtained an official Used Plus offer certificate for one of your used vehicles and has given permission to send their contact information to your dealership to lock in the offer. "
            + "\\| ";

    private final String LABEL_OFFER_PRICE = "\\| Offer Price: ";
    private final String LABEL_OFFER_EXPIRATION = "\\| Offer Expiration: ";
    private final String LABEL_LIST_PRICE = "\\| List Price: ";

    private String phone;
    private InventoryInfoDto inventoryInfoDto;
    private String bannerCode;
    private UserInfoDto userInfoDto;
    private String comments;
    private String cookie;
    private String zipcode;
    private String locationid;
    private boolean displayWindowSticker;
    private boolean isMobile;
    private String sourcetype;
    private String session;

    public LeadFormUsedPlusRequestBody(String firstName, String lastName, String email, String phone,
                                       DealershipInventory dealershipInventory, String dealerlocationId) {

        this.phone = phone;
        this.displayWindowSticker = false;
        SessionManager sessionManager = SessionManager.INSTANCE;
        this.session = sessionManager.getSessionID();
        // Must run before comments is built, because the list price in the comments is read back
        // from inventoryInfoDto.
        this.inventoryInfoDto = new InventoryInfoDto(dealershipInventory);
        // Produces the header followed by the three labelled values in order, so a guaranteed
        // price of 18500 gives "… Offer Price: 18500" in the text. A null value is appended as the
        // text "null" by string concatenation.
        this.comments =
            COMMENT_HEADER + LABEL_OFFER_PRICE + dealershipInventory.getGuaranteedPrice() + LABEL_OFFER_EXPIRATION +
            dealershipInventory.getGpexperiationDate() + LABEL_LIST_PRICE + InventoryInfoDto
                .getInventoryPrice(inventoryInfoDto);

        this.zipcode = Dagger.get(LocationManager.class).getUserZipCode();
        this.bannerCode = "";
        this.isMobile = true;
        // Unlike LeadFormRequestBody, the location id comes from the caller rather than from the
        // inventory item.
        this.locationid = dealerlocationId;
        this.sourcetype = "ma2003";
        this.cookie = sessionManager.getVisitorID();
        this.userInfoDto = new UserInfoDto(firstName, lastName, email, phone);

    }

    private class InventoryInfoDto {
        private String inventoryId;
        private String inventoryPrice;
        private boolean usedExclusiveOffer;
        private boolean hasWarranty;
        private boolean warrantyV2Flag;

        public InventoryInfoDto(DealershipInventory dealershipInventory) {
            this.inventoryId = dealershipInventory.getInventoryId();
            this.inventoryPrice = dealershipInventory.getInventoryPrice();
            this.usedExclusiveOffer = true;
            this.hasWarranty = true;
            this.warrantyV2Flag = true;
        }

        /**
         * Static accessor the outer constructor uses to read inventoryPrice.
         */
        static String getInventoryPrice(InventoryInfoDto inventoryInfoDto) {
            return inventoryInfoDto.inventoryPrice;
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
            // Same 3-3-4 split as in LeadFormRequestBody: only a ten-character phone fills area,
            // prefix and suffix, and any other length leaves them null. A null phone throws
            // NullPointerException.
            if (phone.length() == PHONE_LENGTH) {
                this.area = phone.substring(0, AREA_CODE_LENGTH);
                this.phonePrefix = phone.substring(AREA_CODE_LENGTH, PHONE_PREFIX_LENGTH + AREA_CODE_LENGTH);
                this.phoneSuffix = phone.substring(AREA_CODE_LENGTH + PHONE_PREFIX_LENGTH);
            }
        }
    }

}
