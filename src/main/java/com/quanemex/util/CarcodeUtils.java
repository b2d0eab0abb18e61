/*
 * Static helpers that pass dealer and listing details from the screens into the Carcode composers
 * and into tracking events. Each launch resolves the destination number through getSmsNumber, so a
 * custom dealer phone stored in AppPreferences replaces the dealer's number in both composers.
 * Tracking starts from dealerBuilder, which carries make and the dealer's location fields. The
 * button events add which button was involved; the message events go through messageBuilder, which
 * also adds model and year. The hint popup and the phone override both read AppPreferences from
 * the Dagger graph on each call, so changes made on the admin screen apply to the next call.
 */
package com.quanemex.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.TrackingController;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.sms.MessengerFragment;
import com.quanemex.ui.sms.SendSmsFragment;

/**
 * Texting a dealer through Carcode: the SMS body, the one-time hint popup over the text button,
 * the two composers (SendSmsFragment sends the SMS, MessengerFragment is the in-app messenger)
 * and the tracking events of each step. Events go to TrackingController only.
 */
public final class CarcodeUtils {

    /**
     * Event-data key whose value names the button behind a shown or clicked event, so both buttons
     * can share the same tracking calls.
     */
    private static final String BUTTON = "button";
    private static final String BUTTON_TEXT_THIS_DEALER = "text_this_dealer";
    private static final String BUTTON_MESSAGE_THIS_DEALER = "message_this_dealer";
    /**
     * Short event-data keys for the dealer fields. Make is not among them, because it is sent as a
     * tracking param instead.
     */
    private static final String LOCATION_ID = "loc_id";
    private static final String INV_ID = "inv_id";
    private static final String LATITUDE = "lat";
    private static final String LONGITUDE = "long";

    /**
     * Only static members, so the class is never instantiated.
     */
    private CarcodeUtils() {
    }

    /**
     * The prefilled message for a listing, e.g. "Hi, I'm interested in the 2015 Make Model (VIN
     * 1ABC...). Is it still available?". It fits in one SMS after SendSmsFragment's prefix.
     */
    public static String getCarcodeSmsBody(Context context, DealershipInventory inventory) {
        // The arguments go in the order year, make, model, VIN, so the placeholders in the string
        // resource must stay in that order. Inventory must be non-null because its getters are
        // called directly.
        return context.getString(R.string.carcode_sms_body, inventory.getYear(), inventory.getMake(),
                inventory.getModel(), inventory.getVin());
    }

    /**
     * Shows the hint under the text button the first time the button appears, or every time when
     * the admin "always show" option is on. The reset button on the admin screen shows it once
     * more.
     */
    public static void showCarcodeTextButtonPopupIfNeeded(Fragment fragment, View anchorView) {
        // Preferences are looked up on every call rather than cached, so an admin toggle takes
        // effect on the next screen.
        AppPreferences preferences = Dagger.get(AppPreferences.class);
        // The "always show" flag overrides the one-shot flag, so the hint shows each time while it
        // is on, whatever state the one-shot flag is in.
        if (preferences.isShouldAlwaysShowCarcodeTextButtonPopup() || preferences.isShouldShowCarcodeTextButtonPopup()) {
            // The one-shot flag is cleared before the popup is shown and also when only the
            // "always" flag let the hint through. If showing the popup fails, the hint still
            // counts as shown.
            preferences.setShouldShowCarcodeTextButtonPopup(false);
            PopupManager.showTextPopup(fragment, anchorView,
                    anchorView.getContext().getString(R.string.popup_carcode_text_button));
        }
    }

    /**
     * Opens the SMS composer for a dealer without a listing: no prefilled body and nothing to
     * store once sent.
     */
    public static void launchTextMessageAppForCarcode(@Nullable Fragment fragment,
                                                      FragmentManager fm,
                                                      String page,
                                                      String make,
                                                      @Nullable String model,
                                                      @Nullable String year,
                                                      String dealerLocationId,
                                                      @Nullable String inventoryId,
                                                      String dealerLatitude,
                                                      String dealerLongitude,
                                                      @Nullable String vin,
                                                      @Nullable String stockNumber,
                                                      String smsNumber,
                                                      String dealerName) {
        // Delegates to the full overload with a null body and a null inventory, so the composer
        // opens empty and gets no listing.
        launchTextMessageAppForCarcode(fragment, fm, page, make, model, year, dealerLocationId, inventoryId,
                dealerLatitude, dealerLongitude, vin, stockNumber, smsNumber, null, dealerName, null);
    }

    /**
     * Opens the SMS composer addressed to the dealer's Carcode number, or to the admin's custom
     * dealer phone when one is set. The fragment, if any, gets the composer's dismiss callback.
     */
    public static void launchTextMessageAppForCarcode(@Nullable Fragment fragment,
                                                      FragmentManager fm,
                                                      String page,
                                                      String make,
                                                      @Nullable String model,
                                                      @Nullable String year,
                                                      String dealerLocationId,
                                                      @Nullable String inventoryId,
                                                      String dealerLatitude,
                                                      String dealerLongitude,
                                                      @Nullable String vin,
                                                      @Nullable String stockNumber,
                                                      String smsNumber,
                                                      @Nullable String smsBody,
                                                      String dealerName,
                                                      @Nullable DealershipInventory inventory) {
        // The number is resolved when the composer opens, not when the button is drawn, so a
        // custom phone set in the meantime is used.
        SendSmsFragment.start(fragment, fm, getSmsNumber(smsNumber), smsBody, page, dealerLocationId, inventoryId,
                dealerLatitude, dealerLongitude, make, model, year, inventory);
    }

    /**
     * Opens the in-app messenger for a listing. Its dismiss callback tells the fragment whether
     * send was pressed.
     */
    public static void launchInAppMessenger(Fragment fragment,
                                            FragmentManager fm,
                                            String page,
                                            String make,
                                            String model,
                                            String year,
                                            String dealerLocationId,
                                            @Nullable String inventoryId,
                                            String dealerLatitude,
                                            String dealerLongitude,
                                            @Nullable String vin,
                                            @Nullable String stockNumber,
                                            String smsNumber,
                                            @Nullable String smsBody,
                                            String dealerName,
                                            @Nullable DealershipInventory inventory) {
        // Unlike the SMS composer, the messenger also receives the dealer name.
        MessengerFragment.start(fragment, fm, getSmsNumber(smsNumber), smsBody, page, dealerLocationId, inventoryId,
                dealerLatitude, dealerLongitude, make, model, year, dealerName, inventory);
    }

    /**
     * Returns the custom dealer phone when it is non-empty, otherwise the given number. For
     * example, a stored "" or null custom phone gives smsNumber unchanged.
     */
    private static String getSmsNumber(String smsNumber) {
        String customDealerPhone = Dagger.get(AppPreferences.class).getCustomDealerPhone();
        // TextUtils.isEmpty treats null as empty, so an unset preference falls through to the
        // dealer's number.
        return TextUtils.isEmpty(customDealerPhone) ? smsNumber : customDealerPhone;
    }

    /**
     * Shown and clicked events for both buttons share dealerBuilder and differ only in the button
     * value and in whether trackCarcodeShown or trackCarcodeClicked is called.
     */
    public static void onCarcodeTextButtonShown(String page, String make, String dealerLocationId,
                                                @Nullable String inventoryId, String dealerLatitude,
                                                String dealerLongitude) {
        // A new builder is made for each event, so no data carries over between events.
        dealerBuilder(make, dealerLocationId, inventoryId, dealerLatitude, dealerLongitude)
                .eventData(BUTTON, BUTTON_TEXT_THIS_DEALER)
                .trackCarcodeShown(page);
    }

    public static void onCarcodeTextButtonClicked(String page, String make, String dealerLocationId,
                                                  @Nullable String inventoryId, String dealerLatitude,
                                                  String dealerLongitude) {
        dealerBuilder(make, dealerLocationId, inventoryId, dealerLatitude, dealerLongitude)
                .eventData(BUTTON, BUTTON_TEXT_THIS_DEALER)
                .trackCarcodeClicked(page);
    }

    /**
     * Same shown event as the text button, with the button value set to message_this_dealer.
     */
    public static void onMessageThisDealerButtonShown(String page, String make, String dealerLocationId,
                                                      @Nullable String inventoryId, String dealerLatitude,
                                                      String dealerLongitude) {
        dealerBuilder(make, dealerLocationId, inventoryId, dealerLatitude, dealerLongitude)
                .eventData(BUTTON, BUTTON_MESSAGE_THIS_DEALER)
                .trackCarcodeShown(page);
    }

    public static void onMessageThisDealerButtonClicked(String page, String make, String dealerLocationId,
                                                        @Nullable String inventoryId, String dealerLatitude,
                                                        String dealerLongitude) {
        dealerBuilder(make, dealerLocationId, inventoryId, dealerLatitude, dealerLongitude)
                .eventData(BUTTON, BUTTON_MESSAGE_THIS_DEALER)
                .trackCarcodeClicked(page);
    }

    /**
     * Message events go through messageBuilder, so unlike the button events they also carry model
     * and year when these are present.
     */
    public static void onCarcodeTextMessageIsSent(String page, String dealerLocationId, @Nullable String inventoryId,
                                                  String dealerLatitude, String dealerLongitude,
                                                  String make, @Nullable String model, @Nullable String year) {
        messageBuilder(dealerLocationId, inventoryId, dealerLatitude, dealerLongitude, make, model, year)
                .trackCarcodeTextMessageSent(page);
    }

    /**
     * Cancel uses the same fields as sent and differs only in the tracking call.
     */
    public static void onCarcodeTextMessageCancel(String page, String dealerLocationId, @Nullable String inventoryId,
                                                  String dealerLatitude, String dealerLongitude,
                                                  String make, @Nullable String model, @Nullable String year) {
        messageBuilder(dealerLocationId, inventoryId, dealerLatitude, dealerLongitude, make, model, year)
                .trackCarcodeTextMessageCancel(page);
    }

    /**
     * Send in the messenger counts as a sent message; the page name tells it apart from the SMS
     * composer.
     */
    public static void onMessengerSendButtonClicked(String page, String dealerLocationId, @Nullable String inventoryId,
                                                    String dealerLatitude, String dealerLongitude,
                                                    String make, String model, String year) {
        // Calls the same tracking method as onCarcodeTextMessageIsSent, so a messenger send and an
        // SMS send reach the same event.
        messageBuilder(dealerLocationId, inventoryId, dealerLatitude, dealerLongitude, make, model, year)
                .trackCarcodeTextMessageSent(page);
    }

    /**
     * The messenger's cancel maps to the same cancel event as the SMS composer's.
     */
    public static void onMessengerSendCancel(String page, String dealerLocationId, @Nullable String inventoryId,
                                             String dealerLatitude, String dealerLongitude,
                                             String make, String model, String year) {
        messageBuilder(dealerLocationId, inventoryId, dealerLatitude, dealerLongitude, make, model, year)
                .trackCarcodeTextMessageCancel(page);
    }

    /**
     * Null or empty values are left out of the event.
     */
    private static TrackingController.Builder dealerBuilder(String make, String dealerLocationId,
                                                           @Nullable String inventoryId, String dealerLatitude,
                                                           String dealerLongitude) {
        // Make goes in as a param under the shared make id, and the location, inventory and
        // coordinate fields go in as event data under this class's keys. Each is skipped when null
        // or empty, so a dealer without inventory sends no inv_id.
        return new TrackingController.Builder()
                .paramIfNotEmpty(TrackingController.ID_MAKE_NAME, make)
                .eventDataIfNotEmpty(LOCATION_ID, dealerLocationId)
                .eventDataIfNotEmpty(INV_ID, inventoryId)
                .eventDataIfNotEmpty(LATITUDE, dealerLatitude)
                .eventDataIfNotEmpty(LONGITUDE, dealerLongitude);
    }

    /**
     * Extends the dealer data with listing fields for the sent and cancel events.
     */
    private static TrackingController.Builder messageBuilder(String dealerLocationId, @Nullable String inventoryId,
                                                            String dealerLatitude, String dealerLongitude,
                                                            String make, @Nullable String model, @Nullable String year) {
        // Model and year are added as params only when non-empty. For example, a launch without a
        // listing, with model and year null, records just make and the dealer fields.
        return dealerBuilder(make, dealerLocationId, inventoryId, dealerLatitude, dealerLongitude)
                .paramIfNotEmpty(TrackingController.ID_MODEL_NAME, model)
                .paramIfNotEmpty(TrackingController.ID_YEAR, year);
    }
}
