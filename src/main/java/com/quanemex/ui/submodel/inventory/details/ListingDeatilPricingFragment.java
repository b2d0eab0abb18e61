/*
 * Shows the pricing for one DealershipInventory and decides what the single dealer-contact button
 * offers. Two inputs drive the button. One is the dealer SMS number, fetched by a
 * CarcodeSmsNumberRequest once the activity is created. The other is the locally stored
 * UnlockedInventory, loaded on each resume and reloaded whenever the DAO reports an unlock while
 * the fragment is resumed. Both paths end in populateContactButtons, which does nothing until the
 * SMS request has finished, so the order in which the two inputs arrive does not matter. Clicks
 * follow the same priority as the button label, and the in-app messenger dialog reports back
 * through onDismiss.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarcodeSmsResponse;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarcodeCtaRequest;
import com.quanemex.api.request.CarcodeSmsNumberRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.storage.model.UnlockedInventory;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.sms.MessengerFragment;
import com.quanemex.ui.sms.OnDismissListener;
import com.quanemex.ui.wtf.AbTestingManager;
import com.quanemex.util.CarcodeUtils;
import com.quanemex.util.DataLoader;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;

/**
 * Must be created through getInstance, because onCreate reads the inventory from the argument
 * bundle and never checks for missing arguments.
 */
public class ListingDeatilPricingFragment extends BaseFragment implements View.OnClickListener, OnDismissListener {

    private Button buttonTextDealer;
    private PricingView pricingView;
    private View layoutTextDealer;
    private View textViewDisclaimer;


    /**
     * Set once in onCreate. Every later callback dereferences it, so none of them may run before
     * onCreate.
     */
    private DealershipInventory inventory;

    private static final String ARG_INVENTORY = "ARG_INVENTORY";
    private static final String PAGE_NAME_POSTFIX = "car_inventory_vin_detail";

    /**
     * Null means the listing is not unlocked (see isUnlocked). It is replaced on every load
     * result, including a null one.
     */
    private UnlockedInventory unlockedInventory;
    private UnlockedInventoryDao unlockedInventoryDao = Dagger.get(UnlockedInventoryDao.class);

    /**
     * Stays null until an SMS response arrives, or can be set through setCarcodeSmsNumber. A null
     * or empty value disables every carcode option.
     */
    private String carcodeSmsNumber;
    /**
     * Gate for populateContactButtons, so that an early unlock load cannot build the button before
     * the SMS number is known.
     */
    private boolean isCarcodeSmsNumberRequestIsFinished = false;
    /**
     * Per-instance guard so the unlock bubble appears at most once while this fragment lives, even
     * if the persisted flag is not yet written.
     */
    private boolean isBubbleWasShown = false;

    public static ListingDeatilPricingFragment getInstance(DealershipInventory inventory) {
        ListingDeatilPricingFragment fragment = new ListingDeatilPricingFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INVENTORY, inventory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without getInstance, which would
        // throw here.
        inventory = getArguments().getParcelable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_listing_details_pricing, container, false);

        buttonTextDealer = (Button) view.findViewById(R.id.buttonTextDealer);
        buttonTextDealer.setOnClickListener(this);
        pricingView = (PricingView) view.findViewById(R.id.pricingView);
        layoutTextDealer = view.findViewById(R.id.layoutTextDealer);
        textViewDisclaimer = view.findViewById(R.id.textViewDisclaimer);

        addMessengerListener(
                new ProgressController(view.findViewById(R.id.progressBar), null, null,
                        layoutTextDealer, CarcodeSmsNumberRequest.class)
        );

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent after the view exists, because onFinish for this request touches the button views.
        submit(new CarcodeSmsNumberRequest(inventory.getDealerLocationId(),
                inventory.getVin(), inventory.getStockNumber(), inventory.getInventoryId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new loader is created on each resume. It is both loaded immediately and registered as
        // the unlock listener, so an unlock reported while resumed triggers a fresh load.
        UnlockedInventoryLoader unlockedInventoryLoader = new UnlockedInventoryLoader();
        load(unlockedInventoryLoader);
        unlockedInventoryDao.setOnUnlockedListener(unlockedInventoryLoader);
    }

    @Override
    public void onPause() {
        // Unregistering before pause stops unlock events from reloading data into a fragment that
        // is not resumed.
        unlockedInventoryDao.setOnUnlockedListener(null);
        super.onPause();
    }

    @Override
    public void onSuccessResponse(BaseRequest request, Object response) {
        if (response instanceof CarcodeSmsResponse) {
            // Only the SMS number response is stored. Responses to CarcodeCtaRequest carry nothing
            // this fragment uses.
            carcodeSmsNumber = ((CarcodeSmsResponse) response).getSmsNumber();
        }
    }

    // We should ignore carcodeSmsNumber failed request
    @Override
    public void onErrorResponse(BaseRequest request, VolleyError volleyError) {
        if (!(request instanceof CarcodeSmsNumberRequest)) {
            super.onErrorResponse(request, volleyError);
        }
    }

    @Override
    protected void onFinish(BaseRequest request) {
        // Completion of the SMS request is the point where the button can first be built. If no
        // SMS response was recorded, carcodeSmsNumber is still null and the text option is simply
        // not offered.
        if (request instanceof CarcodeSmsNumberRequest) {
            isCarcodeSmsNumberRequestIsFinished = true;
            populateContactButtons(carcodeSmsNumber, inventory);
        }
    }

    /**
     * Label priority is used-plus offer, then text or message the dealer, then price promise. For
     * example, an unlocked new car with price promise and no SMS number matches no branch: the
     * label is left untouched and the layout is hidden because all three checks are false.
     */
    private void populateContactButtons(String carcodeSmsNumber, DealershipInventory inventory) {
        if(!isCarcodeSmsNumberRequestIsFinished)
            return;

        final boolean isInAppMessageCampaignShown =
                Dagger.get(AbTestingManager.class).isChallengerRecipe("in_app_msg_campaign", "/in_app_message");

        if (isUsedPlusLeadFormAvailable()) {
            buttonTextDealer.setText(R.string.submodel_listing_details_get_special_offer);
        } else if (isCarcodeAvailable(carcodeSmsNumber)) {
            // The page name depends on whether the inventory type parses as new, and it is shared
            // by the impression-tracking calls in both campaign variants.
            String pageName = Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew(), PAGE_NAME_POSTFIX);

            if (isInAppMessageCampaignShown) {
                CarcodeUtils.onMessageThisDealerButtonShown(pageName, inventory.getMake(),inventory.getDealerLocationId(),inventory.getInventoryId(),inventory.getDealerLatitude(),inventory.getDealerLongitude());
                buttonTextDealer.setText(R.string.submodel_listing_details_message_this_dealer);
            } else {
                CarcodeUtils.onCarcodeTextButtonShown(pageName, inventory.getMake(),inventory.getDealerLocationId(),inventory.getInventoryId(),inventory.getDealerLatitude(),inventory.getDealerLongitude());
                buttonTextDealer.setText(R.string.submodel_listing_details_text_this_dealer);
            }

            CarcodeUtils.showCarcodeTextButtonPopupIfNeeded(this, buttonTextDealer);
        } else if (isPricePromiseLeadFormAvailable()) {
            buttonTextDealer.setText(R.string.submodel_listing_details_get_the_price_now);
        }

        // Shown when any of the three label branches could apply. This keeps visibility consistent
        // with the label chosen above.
        UiUtils.setVisibility(isCarcodeAvailable(carcodeSmsNumber) || isPricePromiseLeadFormAvailable() || isUsedPlusLeadFormAvailable(), layoutTextDealer);

        // The disclaimer accompanies only the plain SMS variant. Example: a used-plus listing that
        // is not unlocked but has an SMS number gets the special-offer label, and the disclaimer
        // stays hidden because the used-plus form takes precedence.
        UiUtils.setVisibility(isTextDealerButtonShouldBeShown() && !isInAppMessageCampaignShown, textViewDisclaimer);

        // Receives the same text-button decision used for the disclaimer, so the price text
        // matches which action is on offer.
        pricingView.updatePricePromiseText(inventory, unlockedInventory, isTextDealerButtonShouldBeShown());
    }

    private boolean isCarcodeAvailable(String carcodeSmsNumber) {
        // Requires both a non-empty number and an activity on the device that can handle the SMS
        // action.
        return !TextUtils.isEmpty(carcodeSmsNumber) && IntentUtils.isAvailable(getAppCompatActivity(), IntentUtils.ACTION_SMS);
    }

    private boolean isPricePromiseLeadFormAvailable() {
        return inventory.isNew() && inventory.isPricePromiseAvailable() && !isUnlocked();
    }

    private boolean isUsedPlusLeadFormAvailable() {
        return inventory.isUsedPlus() && !isUnlocked();
    }

    private boolean isTextDealerButtonShouldBeShown() {
        // True only when the SMS option actually owns the button, meaning it is not overridden by
        // the used-plus form.
        return isCarcodeAvailable(carcodeSmsNumber) && !isUsedPlusLeadFormAvailable();
    }

    private boolean isUnlocked() {
        return unlockedInventory != null;
    }

    @Override
    public void onClick(View v) {
        // Only the dealer button registers this listener, so other view ids fall through with no
        // action.
        switch (v.getId()) {
            case R.id.buttonTextDealer:
                onTextDealer();
                break;
        }
    }

    private void onTextDealer() {
        String pageName;
        // Same test as isUsedPlusLeadFormAvailable. This keeps the click priority aligned with the
        // label set in populateContactButtons.
        if (inventory.isUsedPlus() && !isUnlocked()) {
            UsedPlusLeadFormFragment.start(this, inventory);
        } else if (isCarcodeAvailable(carcodeSmsNumber)) {
            // The campaign is re-read at click time, so the chosen path follows the current
            // assignment rather than the one that set the label.
            boolean isInAppMessageCampaignShown = Dagger.get(AbTestingManager.class).isChallengerRecipe("in_app_msg_campaign", "/in_app_message");
            if(isInAppMessageCampaignShown)
            {
                pageName = Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew(), PAGE_NAME_POSTFIX);
                CarcodeUtils.onMessageThisDealerButtonClicked(pageName, inventory.getMake(), inventory.getDealerLocationId(), inventory.getInventoryId(), inventory.getDealerLatitude(), inventory.getDealerLongitude());
                // The in-app path only opens the messenger here. The SMS app launch and CTA
                // request happen later in onDismiss, and only when the dialog returns true.
                CarcodeUtils.launchInAppMessenger(this, getFragmentManager(), pageName, inventory.getMake(),inventory.getModel(),inventory.getYear() ,inventory.getDealerLocationId(),inventory.getInventoryId(),inventory.getDealerLatitude(),inventory.getDealerLongitude(), inventory.getVin(),inventory.getStockNumber(),carcodeSmsNumber, CarcodeUtils.getCarcodeSmsBody(getActivity(), inventory), inventory.getDealerName(), inventory);
            }
            else {
                pageName = Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew(), PAGE_NAME_POSTFIX);
                CarcodeUtils.onCarcodeTextButtonClicked(pageName, inventory.getMake(), inventory.getDealerLocationId(), inventory.getInventoryId(), inventory.getDealerLatitude(), inventory.getDealerLongitude());
                CarcodeUtils.launchTextMessageAppForCarcode(this, getFragmentManager(), pageName, inventory.getMake(), inventory.getModel(), inventory.getYear(), inventory.getDealerLocationId(), inventory.getInventoryId(), inventory.getDealerLatitude(), inventory.getDealerLongitude(), inventory.getVin(), inventory.getStockNumber(), carcodeSmsNumber, CarcodeUtils.getCarcodeSmsBody(getActivity(), inventory), inventory.getDealerName(), inventory);
                // The direct text path records the CTA as soon as the SMS app is launched.
                submit(new CarcodeCtaRequest(inventory.getDealerLocationId(), inventory.getVin(), inventory.getStockNumber(), inventory.getInventoryId()));
            }
        } else if (isPricePromiseLeadFormAvailable()) {
            showLeadForm();
        }
    }

    private void showLeadForm() {
    }

    private void showBubbleIfNeeded(final UnlockedInventory unlockedInventory) {
        // Needs a stored unlock record whose bubble flag is not yet persisted. The in-memory flag
        // also covers the window before markBubbleShown completes.
        if (inventory.isPricePromiseAvailable() && unlockedInventory != null && !unlockedInventory.isUnlockBubbleShown() && !isBubbleWasShown) {
            pricingView.showUnlockPricePromiseBubble(this, inventory);
            // While the bubble is up, the button layout is narrowed to the SMS case alone, so
            // price-promise and used-plus entries are hidden.
            UiUtils.setVisibility(isTextDealerButtonShouldBeShown(), layoutTextDealer);
            isBubbleWasShown = true;
            // The DAO write runs on the executor rather than the calling thread. The captured
            // parameter, not the field, supplies the id.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    unlockedInventoryDao.markBubbleShown(unlockedInventory.getInventoryId());
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogFragment dialog, Object resultData) {
        String pageName;
        // A messenger result of true continues to the SMS app and records the CTA. Any other
        // result does nothing; the unlock listener refreshes the price once a text is sent.
        if (dialog instanceof MessengerFragment && resultData instanceof Boolean && (Boolean)resultData){
            pageName = Analytics.buildPageName(VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew(), PAGE_NAME_POSTFIX);
            CarcodeUtils.launchTextMessageAppForCarcode(this, getFragmentManager(), pageName, inventory.getMake(), inventory.getModel(), inventory.getYear(), inventory.getDealerLocationId(), inventory.getInventoryId(), inventory.getDealerLatitude(), inventory.getDealerLongitude(), inventory.getVin(), inventory.getStockNumber(), carcodeSmsNumber, CarcodeUtils.getCarcodeSmsBody(getActivity(), inventory), inventory.getDealerName(), inventory);
            submit(new CarcodeCtaRequest(inventory.getDealerLocationId(), inventory.getVin(), inventory.getStockNumber(), inventory.getInventoryId()));
        }
    }

    /**
     * Called with each load result, which may be null. It rebinds pricing first so that
     * populateContactButtons sees the new unlock state.
     */
    void onUpdated(UnlockedInventory unlockedInventory) {
        this.unlockedInventory = unlockedInventory;
        pricingView.bind(inventory, this.unlockedInventory);
        populateContactButtons(carcodeSmsNumber, inventory);
        // The bubble check is deferred by 100 ms and reads the field at run time, so a newer load
        // result arriving in between is the one checked.
        Dagger.get(Handler.class).postDelayed(new Runnable() {
            @Override
            public void run() {
                showBubbleIfNeeded(ListingDeatilPricingFragment.this.unlockedInventory);
            }
        }, 100);
    }

    /**
     * Only updates the stored number. The button is not rebuilt until the next
     * populateContactButtons call.
     */
    void setCarcodeSmsNumber(@Nullable String carcodeSmsNumber) {
        this.carcodeSmsNumber = carcodeSmsNumber;
    }

    /**
     * A single object serves as both the background loader for this listing's unlock record and
     * the DAO's unlock callback.
     */
    private class UnlockedInventoryLoader implements UnlockedInventoryDao.OnUnlockedListener, DataLoader<UnlockedInventory> {

        @Override
        public UnlockedInventory loadInBackground() {
            return unlockedInventoryDao.findByInventoryId(inventory.getInventoryId());
        }

        @Override
        public void onLoaded(UnlockedInventory unlockedInventory) {
            onUpdated(unlockedInventory);
        }

        @Override
        public void onUnlocked(String inventoryId) {
            // Any reported id triggers a reload of this listing, without comparing it to this
            // inventory's id.
            load(this);
        }
    }

}
