/*
 * Shows a listing's pricing block and one contact button. The button's label and action depend on
 * the listing and on two asynchronous results. One is a dealer SMS number, fetched by a request
 * started in onActivityCreated. The other is an unlocked record, read from UnlockedInventoryDao
 * each time the fragment resumes. Both results land in shared fields, and populateContactButtons
 * redraws only after the SMS request has finished, so the results can arrive in either order.
 * onTextDealer acts on a click in the same priority order used to pick the label, and while
 * resumed the DAO's unlock callback triggers a reload that repeats the bind and the button update.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarcodeSmsResponse;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarcodeCtaRequest;
import com.quanemex.api.request.CarcodeSmsNumberRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentListingDetailsPricingBinding;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.storage.model.UnlockedInventory;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.sms.OnDismissListener;
import com.quanemex.util.CarcodeUtils;
import com.quanemex.util.DataLoader;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;

/**
 * Expects to be created through getInstance, because onCreate reads the inventory from the
 * arguments and nearly every method dereferences it.
 */
public class ListingDetailPricingFragment extends BaseFragment implements View.OnClickListener, OnDismissListener {
    /**
     * Bundle key under which getInstance stores the parcelled inventory and onCreate reads it
     * back.
     */
    private static final String ARG_INVENTORY = "ARG_INVENTORY";
    private static final String PAGE_NAME_POSTFIX = "car_inventory_vin_detail";

    private UnlockedInventoryDao unlockedInventoryDao = Dagger.get(UnlockedInventoryDao.class);

    private DealershipInventory inventory;
    /**
     * Null until the loader finds a stored unlock for this inventory; isUnlocked treats non-null
     * as unlocked, which turns off both lead-form paths.
     */
    @Nullable
    private UnlockedInventory unlockedInventory;

    private Button buttonTextDealer;
    private PricingView pricingView;
    private View textViewDisclaimer;
    /**
     * Set from the CarcodeSmsResponse or setCarcodeSmsNumber; while null or empty,
     * isCarcodeAvailable is false.
     */
    private String carcodeSmsNumber;
    private View layoutTextDealer;
    /**
     * Gate for populateContactButtons: until the SMS request finishes, calls from onUpdated return
     * early, so the button is never drawn from an unknown number.
     */
    private boolean isCarcodeSmsNumberRequestIsFinished = false;
    /**
     * Limits the unlock bubble to once per fragment instance, covering the time before the stored
     * flag written in showBubbleIfNeeded takes effect.
     */
    private boolean isBubbleWasShown = false;


    public static ListingDetailPricingFragment getInstance(DealershipInventory inventory) {
        ListingDetailPricingFragment fragment = new ListingDetailPricingFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_INVENTORY, inventory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True only when a number exists and the device has an activity for the SMS action; an empty
     * string counts the same as null.
     */
    private boolean isCarcodeAvailable(String carcodeSmsNumber) {
        return (!TextUtils.isEmpty(carcodeSmsNumber)) && IntentUtils.isAvailable(getAppCompatActivity(),
                    IntentUtils.ACTION_SMS);
    }

    private boolean isPricePromiseLeadFormAvailable() {
        return inventory.isNew() && inventory.isPricePromiseAvailable() && !isUnlocked();
    }

    /**
     * Drives both the disclaimer and the price-promise text, so they appear only when the button
     * will open an SMS composer.
     */
    private boolean isTextDealerButtonShouldBeShown() {
        return isCarcodeAvailable(carcodeSmsNumber) && !isUsedPlusLeadFormAvailable();
    }

    private boolean isUnlocked() {
        return unlockedInventory != null;
    }

    private boolean isUsedPlusLeadFormAvailable() {
        return inventory.isUsedPlus() && !isUnlocked();
    }

    /**
     * Branch order matches populateContactButtons, so the action fits the label shown: used-plus
     * offer first, then texting, then the price-promise form.
     */
    private void onTextDealer() {
        if (inventory.isUsedPlus() && !isUnlocked()) {
            UsedPlusLeadFormFragment.start(this, inventory);
        } else if (isCarcodeAvailable(carcodeSmsNumber)) {
            Dagger.get(Analytics.class).trackSubmit("mobile_app_listing_detail_carcode_text_submit");
            // The CTA request is submitted before the composer opens; this code only prefills the
            // message and never sends it.
            submit(new CarcodeCtaRequest(inventory.getDealerLocationId(), inventory.getVin(),
                    inventory.getStockNumber(), inventory.getInventoryId()));
            // smsto: with ACTION_SENDTO targets messaging apps; the prefilled text goes in the
            // sms_body extra.
            Uri uri = Uri.parse("smsto:" + carcodeSmsNumber);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", CarcodeUtils.getCarcodeSmsBody(getActivity(), inventory));
            startActivity(intent);
        } else if (isPricePromiseLeadFormAvailable()) {
            showLeadForm();
        }
    }


    /**
     * The parameters shadow fields of the same names, and callers pass those fields. Example: a
     * used-plus listing with no unlock and an SMS number gets the special-offer label and a
     * visible layout. Its disclaimer stays hidden, because isTextDealerButtonShouldBeShown is
     * false while the used-plus form applies.
     */
    private void populateContactButtons(String carcodeSmsNumber, DealershipInventory inventory) {
        if (!isCarcodeSmsNumberRequestIsFinished) {
            return;
        }
        if (isUsedPlusLeadFormAvailable()) {
            buttonTextDealer.setText(R.string.submodel_listing_details_get_special_offer);
        } else if (isCarcodeAvailable(carcodeSmsNumber)) {
            buttonTextDealer.setText(R.string.submodel_listing_details_text_this_dealer);
            CarcodeUtils.showCarcodeTextButtonPopupIfNeeded(this, buttonTextDealer);
        } else if (isPricePromiseLeadFormAvailable()) {
            buttonTextDealer.setText(R.string.submodel_listing_details_get_the_price_now);
        }

        // Shown when any of the three paths applies; when none does, the layout hides and the
        // label keeps its last value.
        UiUtils.setVisibility(isCarcodeAvailable(carcodeSmsNumber) ||
                isPricePromiseLeadFormAvailable() || isUsedPlusLeadFormAvailable(),
                layoutTextDealer);

        UiUtils.setVisibility(isTextDealerButtonShouldBeShown(), textViewDisclaimer);

        pricingView.updatePricePromiseText(inventory, unlockedInventory, isTextDealerButtonShouldBeShown());
    }

    /**
     * Takes the record as a parameter because a posted runnable calls it with the field's value at
     * run time.
     */
    private void showBubbleIfNeeded(final UnlockedInventory unlockedInventory) {
        if (inventory.isPricePromiseAvailable() && unlockedInventory != null &&
                !unlockedInventory.isUnlockBubbleShown() && !isBubbleWasShown) {
            pricingView.showUnlockPricePromiseBubble(this, inventory);
            // With an unlock present both lead forms are off, so the layout stays visible only if
            // texting the dealer is possible.
            UiUtils.setVisibility(isTextDealerButtonShouldBeShown(), layoutTextDealer);
            isBubbleWasShown = true;
            // The stored flag is written through the executor rather than inline; the in-memory
            // flag above covers the gap until that write lands.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    unlockedInventoryDao.markBubbleShown(unlockedInventory.getInventoryId());
                }
            });
        }
    }

    /**
     * Reads the unlock record in loadInBackground and hands it through onLoaded to onUpdated; as
     * the DAO listener it reloads on any unlock notice, ignoring the id passed in.
     */
    private class UnlockedInventoryLoader implements DataLoader<UnlockedInventory>,
            UnlockedInventoryDao.OnUnlockedListener {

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
            load(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started once per activity creation; the ProgressController built in onCreateView shows
        // progress for this request class.
        submit(new CarcodeSmsNumberRequest(inventory.getDealerLocationId(), inventory.getVin(),
                inventory.getStockNumber(), inventory.getInventoryId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonTextDealer:
                onTextDealer();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inventory = getArguments().getParcelable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragmentListingDetailsPricingBinding.inflate(inflater, container, false).getRoot();

        buttonTextDealer = view.findViewById(R.id.buttonTextDealer);
        buttonTextDealer.setOnClickListener(this);
        pricingView = view.findViewById(R.id.pricingView);
        layoutTextDealer = view.findViewById(R.id.layoutTextDealer);
        textViewDisclaimer = view.findViewById(R.id.textViewDisclaimer);

        // layoutTextDealer is passed to the controller as well, so it must be looked up before
        // this line.
        addMessengerListener(new ProgressController(view.findViewById(R.id.progressBar), null, null, layoutTextDealer,
                CarcodeSmsNumberRequest.class));
        return view;
    }

    @Override
    public void onDismiss(DialogFragment dialog, Object data) {
    }

    @Override
    public void onErrorResponse(BaseRequest request, VolleyError error) {
        // A failed SMS number lookup shows no error and leaves carcodeSmsNumber unset, so texting
        // is not offered.
        if (request instanceof CarcodeSmsNumberRequest) {
            //nothing
        } else {
            super.onErrorResponse(request, error);
        }
    }

    @Override
    protected void onFinish(BaseRequest request) {
        // Only the SMS request opens the gate, then redraws with whatever number has been stored.
        if (request instanceof CarcodeSmsNumberRequest) {
            isCarcodeSmsNumberRequestIsFinished = true;
            populateContactButtons(carcodeSmsNumber, inventory);
        }
    }

    @Override
    public void onPause() {
        // Cleared before pausing so unlock notices do not reach a paused fragment; onResume
        // re-registers and reloads, which picks up any unlock missed meanwhile.
        unlockedInventoryDao.setOnUnlockedListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh loader on each resume; the same object is registered as the DAO listener, so
        // onUnlocked reloads through it.
        UnlockedInventoryLoader loader = new UnlockedInventoryLoader();
        load(loader);

        unlockedInventoryDao.setOnUnlockedListener(loader);
    }

    @Override
    public void onSuccessResponse(BaseRequest request, Object data) {
        if (data instanceof CarcodeSmsResponse) {
            // Only stores the number; redrawing waits for onFinish.
            carcodeSmsNumber = ((CarcodeSmsResponse) data).getSmsNumber();
        }
    }

    /**
     * Runs after every load, so binding and the button update repeat after each unlock notice.
     */
    void onUpdated(UnlockedInventory unlockedInventory) {
        this.unlockedInventory = unlockedInventory;
        pricingView.bind(inventory, unlockedInventory);
        populateContactButtons(carcodeSmsNumber, inventory);

        // Show the bubble after a short delay, using the latest unlocked inventory.
        Dagger.get(Handler.class).postDelayed(new Runnable() {
            @Override
            public void run() {
                showBubbleIfNeeded(ListingDetailPricingFragment.this.unlockedInventory);
            }
        }, 100);
    }

    private void showLeadForm() {
    }

    /**
     * Stores the number without redrawing; the next populateContactButtons call uses it.
     */
    void setCarcodeSmsNumber(@Nullable String carcodeSmsNumber) {
        this.carcodeSmsNumber = carcodeSmsNumber;
    }
}
