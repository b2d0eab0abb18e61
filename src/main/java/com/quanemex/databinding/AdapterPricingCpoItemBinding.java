/*
 * Binds a row with two texts. inflate builds adapter_pricing_cpo_item and passes it to bind, which
 * finds textViewCaption and then textViewDescription under a LinearLayout root and keeps both in
 * final fields. If either one is absent, bind throws a NullPointerException naming it, so a
 * returned binding always holds both views.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class AdapterPricingCpoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewCaption;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public static AdapterPricingCpoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView. Otherwise the parent only lends
     * layout parameters and the returned root is the row itself.
     */
    @NonNull
    public static AdapterPricingCpoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_pricing_cpo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so only bind, after both lookups succeed, can create an instance.
     */
    private AdapterPricingCpoItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewCaption, @NonNull TextView textViewDescription) {
        this.rootView = rootView;
        this.textViewCaption = textViewCaption;
        this.textViewDescription = textViewDescription;
    }

    @NonNull
    public static AdapterPricingCpoItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup. For example, if textViewCaption exists but
        // textViewDescription does not, id is R.id.textViewDescription when the block is left, and
        // that resource name goes into the message.
        int id;
        missingId: {
            id = R.id.textViewCaption;
            TextView textViewCaption = ViewBindings.findChildViewById(rootView, id);
            if (textViewCaption == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            // Reached only when both children were found. The cast requires a LinearLayout root.
            return new AdapterPricingCpoItemBinding((LinearLayout) rootView, textViewCaption,
                    textViewDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
