/*
 * A table-based view that shows the pricing of one inventory item. bind clears all rows first. A
 * new item then gets a row of three price blocks (MSRP, invoice and average price), plus a second
 * row with a price promise block when price promise or used-plus applies. A used item gets a
 * single row with the asking price and a price promise block, which stays invisible but keeps its
 * space when neither applies. updatePricePromise finds the promise block's views by id, fills in
 * the expiration text, guaranteed price and certificate link, and sets their visibility from the
 * unlock state. It does nothing when no promise block has been inflated. updatePricePromiseText
 * stores the dealer-text flag and runs it again.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.storage.model.UnlockedInventory;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.preference.WebViewFragment;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexPricePromiseUtils;
import com.quanemex.util.PopupManager;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

public class PricingView extends TableLayout {
    /**
     * Chooses between the two expiration text resources. It stays false until
     * updatePricePromiseText sets it, and each later bind reuses the last value set.
     */
    private boolean isTextDealerAvailable;
    /**
     * Taken from Dagger when the view is built; the certificate link reads the user's zip code and
     * search radius from it.
     */
    private LocationManager locationManager = Dagger.get(LocationManager.class);

    public PricingView(Context context) {
        super(context);
    }

    public PricingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates a title and value block. Width 0 with weight 1 makes every block in the row share
     * its width equally. A price for which Utils.isNotZero is false shows the "not available"
     * text; through parseDoubleDefaultZero that covers a price that cannot be parsed, which
     * becomes 0.
     */
    private View addBlock(TableRow tr, int title, double price) {
        View b = inflate(getContext(), R.layout.view_listing_details_price_block, null);

        getTitle(b).setText(title);

        if (Utils.isNotZero(price)) {
            getValue(b).setText(QuanemexFormattingUtils.formatStringDollarValue(price));
        } else {
            getValue(b).setText(R.string.not_available);
        }

        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.gravity = Gravity.CENTER_VERTICAL;
        tr.addView(b, params);

        return b;
    }

    /**
     * A divider 1 dp wide that fills the row's height, placed between the asking price and the
     * promise block.
     */
    private void addDelimeter(TableRow tr) {
        View b = inflate(getContext(), R.layout.view_delimeter_vertical, null);
        TableRow.LayoutParams params = new TableRow.LayoutParams(UiUtils.dpToPx(getResources(), 1), ViewGroup.LayoutParams.MATCH_PARENT);
        tr.addView(b, params);
    }

    /**
     * INVISIBLE rather than GONE keeps the block's weighted share of the row, so a lone asking
     * price still takes only half the width.
     */
    private View addPricePromiseBlock(TableRow tr, boolean priceBlockAvailable) {
        View b = inflate(getContext(), R.layout.view_listing_details_price_promise_block, null);
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.gravity = Gravity.CENTER_VERTICAL;
        tr.addView(b, params);
        b.setVisibility(priceBlockAvailable ? VISIBLE : INVISIBLE);

        return b;
    }

    /**
     * The first row gets 16 dp side margins and a 22 dp top margin, converted to pixels for this
     * screen's density.
     */
    private void bindNew(DealershipInventory inventory, UnlockedInventory unlockedInventory) {
        TableRow tr = new TableRow(getContext());

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());

        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(paddingRight, paddingTop, paddingRight, 0);
        tr.setLayoutParams(layoutParams);

        addBlock(tr, R.string.overview_msrp, Utils.parseDoubleDefaultZero(inventory.getMsrpPrice()));
        addBlock(tr, R.string.pricing_new_invoice, Utils.parseDoubleDefaultZero(inventory.getInvoicePrice()));
        addBlock(tr, R.string.overview_average_price, Utils.parseDoubleDefaultZero(inventory.getTmvinventoryPrice()));
        addView(tr);

        boolean priceBlockAvailable = inventory.isPricePromiseAvailable() || inventory.isUsedPlus();
        // The promise row is added only when it applies. updatePricePromise then runs after
        // addView, because it finds the promise views through this view's own hierarchy; without
        // that row it finds nothing and returns.
        if (priceBlockAvailable) {
            tr = new TableRow(getContext());
            TableLayout.LayoutParams paramsFill = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tr.setLayoutParams(paramsFill);
            addPricePromiseBlock(tr, priceBlockAvailable);
            addView(tr);
            updatePricePromise(inventory, unlockedInventory);
        }
    }

    private void bindUsed(DealershipInventory inventory, UnlockedInventory unlockedInventory) {
        // Starts from an empty table even when bind has already cleared it.
        clear();

        TableRow tr = new TableRow(getContext());
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tr.setLayoutParams(layoutParams);

        addBlock(tr, R.string.overview_asking_price, Utils.parseDoubleDefaultZero(inventory.getInventoryPrice()));

        boolean priceBlockAvailable = inventory.isPricePromiseAvailable() || inventory.isUsedPlus();
        if (priceBlockAvailable) {
            addDelimeter(tr);
        }

        // Unlike bindNew, the promise block is always added here, visible or not, so
        // updatePricePromise always finds its views.
        addPricePromiseBlock(tr, priceBlockAvailable);

        addView(tr);
        updatePricePromise(inventory, unlockedInventory);
    }

    /**
     * Removes every row so that each bind starts from an empty table.
     */
    private void clear() {
        removeAllViewsInLayout();
    }

    private TextView getTitle(View b) {
        return (TextView) b.findViewById(R.id.title);
    }

    private TextView getValue(View b) {
        return (TextView) b.findViewById(R.id.value);
    }

    /**
     * The views are looked up by id each time, so this works only after bindNew or bindUsed has
     * added a promise block. The null check on expireTextView alone stands for the whole block,
     * since all five views are in the same inflated layout.
     */
    private void updatePricePromise(final DealershipInventory inventory, UnlockedInventory unlockedInventory) {
        TextView expireTextView = (TextView) findViewById(R.id.expireTextView);
        final TextView viewCertificateTextView = (TextView) findViewById(R.id.viewCertificateTextView);
        TextView priceTextView = (TextView) findViewById(R.id.priceTextView);
        View pricePromiseLogo = findViewById(R.id.pricePromiseLogo);
        View usedPlusLogo = findViewById(R.id.usedPlusLogo);

        if (expireTextView != null) {
            // The formatted date is used both in the expiration message and to decide whether that
            // message is shown.
            String formattedDate = QuanemexPricePromiseUtils.formatDateForVin(inventory.getGpexperiationDate());
            String expirationText = getResources().getString(isTextDealerAvailable ?
                    R.string.submodel_listing_details_price_promise_descirption :
                    R.string.submodel_listing_details_price_promise_no_text, formattedDate);
            expireTextView.setText(expirationText);

            // A guaranteed price that cannot be parsed is formatted as 0.
            priceTextView.setText(QuanemexFormattingUtils.formatStringDollarValue(Utils.parseDoubleDefaultZero(inventory.getGuaranteedPrice())));

            viewCertificateTextView.setMovementMethod(LinkMovementMethod.getInstance());
            viewCertificateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The zip code falls back to an empty string when there is no user location or
                    // it has no zip code; the radius is the current search radius as text.
                    String zipCode = locationManager.getUserLocation() != null
                            && locationManager.getUserLocation().getZipCode() != null ?
                            locationManager.getUserLocation().getZipCode() : "";
                    String radius = String.valueOf(locationManager.getSearchRadius());
                    String url;

                    // The used-plus certificate URL takes nine values: radius, zip code, make,
                    // dealer location, franchise, the inventory id twice, and the lead-form first
                    // and last names. The other URL takes only the inventory id and make.
                    if (inventory.isUsedPlus() == true) {
                        url = getContext().getString(R.string.submodel_listing_details_used_plus_certificate_url,
                                radius,
                                zipCode,
                                inventory.getMake(),
                                inventory.getDealerLocationId(),
                                inventory.getFranchiseId(),
                                inventory.getInventoryId(),
                                inventory.getInventoryId(),
                                Dagger.get(AppPreferences.class).getLeadFormFirstName(),
                                Dagger.get(AppPreferences.class).getLeadFormLastName()

                        );
                    } else {
                        url = getContext().getString(R.string.submodel_listing_details_certificate_url, inventory.getInventoryId(), inventory.getMake());
                    }

                    WebViewFragment.start(getContext(), R.string.title_certificate, url);
                }
            });

            // The price counts as unlocked only when an unlocked record exists and reports it.
            boolean priceUnLocked = unlockedInventory != null && unlockedInventory.isPriceUnlocked();
            // The expiration text shows only while the price is still locked and a date could be
            // formatted; once unlocked, the certificate link and the price replace it.
            UiUtils.setVisibility(!TextUtils.isEmpty(formattedDate) && !priceUnLocked, expireTextView);

            UiUtils.setVisibility(priceUnLocked && inventory.isPricePromiseAvailable(), viewCertificateTextView);
            UiUtils.setVisibility(priceUnLocked && inventory.isPricePromiseAvailable(), priceTextView);
            // The logos follow only the price promise and used-plus flags, whatever the unlock
            // state.
            UiUtils.setVisibility(inventory.isPricePromiseAvailable(), pricePromiseLogo);
            UiUtils.setVisibility(inventory.isUsedPlus(), usedPlusLogo);
        }
    }

    public void bind(DealershipInventory inventory, UnlockedInventory unlockedInventory) {
        clear();

        // inventory.isNew() alone picks the layout: the three-price row or the asking-price row.
        if (inventory.isNew()) {
            bindNew(inventory, unlockedInventory);
        } else {
            bindUsed(inventory, unlockedInventory);
        }
    }

    /**
     * Anchors a popup to the promise price view. It shows the unlock text followed by " make
     * model", and it does nothing when no promise block is present.
     */
    public void showUnlockPricePromiseBubble(Fragment parent, DealershipInventory inventory) {
        View priceTextView = findViewById(R.id.priceTextView);
        if (priceTextView != null) {
            PopupManager.showTextPopup(parent,
                    priceTextView,
                    getResources().getString(R.string.popup_carcode_unlock_text) + String.format(" %s %s", inventory.getMake(), inventory.getModel()));

        }
    }

    public void updatePricePromiseText(DealershipInventory inventory, UnlockedInventory unlockedInventory, boolean isTextDealerAvailable) {
        // Stores the flag before rerunning updatePricePromise so that the new expiration text is
        // used right away and by later binds.
        this.isTextDealerAvailable = isTextDealerAvailable;
        updatePricePromise(inventory, unlockedInventory);
    }
}
