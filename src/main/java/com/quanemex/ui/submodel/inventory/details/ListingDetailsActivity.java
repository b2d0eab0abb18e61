/*
 * Opens a listing's details from a link: for a view intent it reads an inventory id from the data
 * URI, sets the title and places a ListingDetailsFragment built with that id.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.DeepLinkParser;
import com.quanemex.util.QuanemexUtils;

public class ListingDetailsActivity extends FragmentHolderActivity {

    private void showFragment(String inventoryId) {
        Fragment af = new ListingDetailsFragment();
        af.setArguments(ListingDetailsFragment.getBundle(inventoryId));
        replaceContentFragment(af);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Other intent actions get no content from this method.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                String inventoryId = DeepLinkParser.parseInventoryId(getIntent().getData());
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(R.string.activity_submodel_listing_details);
                }
                showFragment(inventoryId);
            } catch (Exception e) {
                QuanemexUtils.showGeneralError(this);
                finish();
            }
        }
    }
}
