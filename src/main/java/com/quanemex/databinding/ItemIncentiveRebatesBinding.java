/*
 * Binds the item_incentive_rebates layout in the same way as the other-incentives row. Inflation
 * always goes through bind. bind resolves seven children, from expand down to value, and either
 * builds the binding around a LinearLayout root or throws an error naming the first child it could
 * not find. The resulting fields keep the same view references for as long as the binding exists.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;
import com.quanemex.util.ExpandablePanel;

public final class ItemIncentiveRebatesBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final Button expand;

    @NonNull
    public final ExpandablePanel foo;

    @NonNull
    public final TextView textViewIncentiveRebatesComments;

    @NonNull
    public final TextView textViewIncentiveRebatesExpirationDate;

    @NonNull
    public final TextView textViewIncentiveRebatesRestrictions;

    @NonNull
    public final TextView textViewIncentiveRebatesTitle;

    @NonNull
    public final LinearLayout value;

    @NonNull
    public static ItemIncentiveRebatesBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload creates a detached row with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncentiveRebatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the layout root as the returned view, so bind
        // can cast it. Attaching is done separately just below.
        View root = inflater.inflate(R.layout.item_incentive_rebates, parent, false);
        // This path calls addView on parent, so parent must be non-null whenever attachToParent is
        // true.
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

    private ItemIncentiveRebatesBinding(@NonNull LinearLayout rootView, @NonNull Button expand, @NonNull ExpandablePanel foo, @NonNull TextView textViewIncentiveRebatesComments, @NonNull TextView textViewIncentiveRebatesExpirationDate, @NonNull TextView textViewIncentiveRebatesRestrictions, @NonNull TextView textViewIncentiveRebatesTitle, @NonNull LinearLayout value) {
        this.rootView = rootView;
        this.expand = expand;
        this.foo = foo;
        this.textViewIncentiveRebatesComments = textViewIncentiveRebatesComments;
        this.textViewIncentiveRebatesExpirationDate = textViewIncentiveRebatesExpirationDate;
        this.textViewIncentiveRebatesRestrictions = textViewIncentiveRebatesRestrictions;
        this.textViewIncentiveRebatesTitle = textViewIncentiveRebatesTitle;
        this.value = value;
    }

    @NonNull   public static ItemIncentiveRebatesBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in declaration order and break at the first null. For example, if both
        // expand and value are absent, id still holds R.id.expand and only expand is reported.
        missingId: {
            id = R.id.expand;
            // A child found under this ID but of another class throws ClassCastException at the
            // assignment instead of reaching the missing-view path.
            Button expand = ViewBindings.findChildViewById(rootView, id);
             if (expand == null) {
                break missingId;
            }

            id = R.id.foo;
            ExpandablePanel foo = ViewBindings.findChildViewById(rootView, id);
             if (foo == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveRebatesComments;
            TextView textViewIncentiveRebatesComments = ViewBindings.findChildViewById(rootView, id);
             if (textViewIncentiveRebatesComments == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveRebatesExpirationDate;
            TextView textViewIncentiveRebatesExpirationDate = ViewBindings.findChildViewById(rootView, id);
             if (textViewIncentiveRebatesExpirationDate == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveRebatesRestrictions;
            TextView textViewIncentiveRebatesRestrictions = ViewBindings.findChildViewById(rootView, id);
             if (textViewIncentiveRebatesRestrictions == null) {
                break missingId;
            }

            id = R.id.textViewIncentiveRebatesTitle;
            TextView textViewIncentiveRebatesTitle = ViewBindings.findChildViewById(rootView, id);
             if (textViewIncentiveRebatesTitle == null) {
                break missingId;
            }

            id = R.id.value;
            LinearLayout value = ViewBindings.findChildViewById(rootView, id);
             if (value == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; other types
            // throw ClassCastException.
            return new ItemIncentiveRebatesBinding((LinearLayout) rootView, expand, foo, textViewIncentiveRebatesComments, textViewIncentiveRebatesExpirationDate, textViewIncentiveRebatesRestrictions, textViewIncentiveRebatesTitle, value);
        }
        // This point is only reached through a break, with id set to the missing child's ID, which
        // getResourceName turns into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }}
