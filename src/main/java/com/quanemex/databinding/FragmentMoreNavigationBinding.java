/*
 * Wraps the fragment_more_navigation layout, whose root must be a ConstraintLayout, and holds
 * references to 22 of its descendants: six ConstraintLayout groups, six plain separator views,
 * four ImageViews and six TextViews. Both inflate methods end in bind. bind looks each child up by
 * resource ID in a fixed order, stops at the first one it cannot find, and only then casts the
 * root and passes every reference to the private constructor. Once built, the binding holds no
 * other state, and every field refers to a view inside the tree returned by getRoot.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMoreNavigationBinding implements ViewBinding {
    /**
     * Returned by getRoot, which narrows the interface's View return type to ConstraintLayout. It
     * is the same object that was passed to bind.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Separators are typed as plain View, so any view class in the layout with this ID satisfies
     * the lookup. The group, image and text fields below require their layout elements to be that
     * class or a subclass.
     */
    public final android.view.View calculatorsSeparator;

    public final android.view.View canItFitSeparator;

    public final android.view.View dealerSearchSeparator;

    public final android.view.View helpSeparator;

    /**
     * The four ImageView fields are required by type as well as by ID: the layout element for each
     * must be an ImageView or a subclass of it.
     */
    public final android.widget.ImageView imageView10;

    public final android.widget.ImageView imageView11;

    public final android.widget.ImageView imageView12;

    public final android.widget.ImageView imageView9;

    /**
     * The six ConstraintLayout fields starting with "more" are groups inside the root. Like every
     * field here, they are non-null once bind returns, because bind throws before construction if
     * any lookup fails.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout moreCalculatorsView;

    public final androidx.constraintlayout.widget.ConstraintLayout moreCanItFitView;

    public final androidx.constraintlayout.widget.ConstraintLayout moreDealerSearchView;

    public final androidx.constraintlayout.widget.ConstraintLayout moreHelpView;

    public final androidx.constraintlayout.widget.ConstraintLayout moreSavedAppraisals;

    public final androidx.constraintlayout.widget.ConstraintLayout moreSettingsView;

    public final android.view.View savedAppraisalsSeparator;

    public final android.view.View settingsSeparator;

    /**
     * The six TextView fields carry only numeric layout names. What each one shows is set by the
     * layout or by callers, not by this class.
     */
    public final android.widget.TextView textView18;

    public final android.widget.TextView textView19;

    public final android.widget.TextView textView24;

    public final android.widget.TextView textView25;

    public final android.widget.TextView textView26;

    public final android.widget.TextView textView27;

    @NonNull
    public static FragmentMoreNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root's own layout attributes get no params from a
        // container and the root is attached nowhere. The caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreNavigationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. Passing parent
        // still lets the inflater build layout params for the root from the parent's type;
        // attaching is done separately below.
        android.view.View root = inflater.inflate(com.quanemex.R.layout.fragment_more_navigation, parent, false);

        // Attaching happens before bind, so if bind then throws for a missing view, the root has
        // already been added to parent. A null parent with attachToParent true fails on this line
        // with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to create an instance. The argument order in bind must
     * match this parameter list exactly: the separators, groups, images and texts each share a
     * type, so a swapped pair would still compile and bind the wrong view to a field.
     */
    private FragmentMoreNavigationBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View calculatorsSeparator,

                android.view.View canItFitSeparator,

                android.view.View dealerSearchSeparator,

                android.view.View helpSeparator,

                android.widget.ImageView imageView10,

                android.widget.ImageView imageView11,

                android.widget.ImageView imageView12,

                android.widget.ImageView imageView9,

                androidx.constraintlayout.widget.ConstraintLayout moreCalculatorsView,

                androidx.constraintlayout.widget.ConstraintLayout moreCanItFitView,

                androidx.constraintlayout.widget.ConstraintLayout moreDealerSearchView,

                androidx.constraintlayout.widget.ConstraintLayout moreHelpView,

                androidx.constraintlayout.widget.ConstraintLayout moreSavedAppraisals,

                androidx.constraintlayout.widget.ConstraintLayout moreSettingsView,

                android.view.View savedAppraisalsSeparator,

                android.view.View settingsSeparator,

                android.widget.TextView textView18,

                android.widget.TextView textView19,

                android.widget.TextView textView24,

                android.widget.TextView textView25,

                android.widget.TextView textView26,

                android.widget.TextView textView27) {
        this.rootView = rootView;
        this.calculatorsSeparator = calculatorsSeparator;

        this.canItFitSeparator = canItFitSeparator;

        this.dealerSearchSeparator = dealerSearchSeparator;

        this.helpSeparator = helpSeparator;

        this.imageView10 = imageView10;

        this.imageView11 = imageView11;

        this.imageView12 = imageView12;

        this.imageView9 = imageView9;

        this.moreCalculatorsView = moreCalculatorsView;

        this.moreCanItFitView = moreCanItFitView;

        this.moreDealerSearchView = moreDealerSearchView;

        this.moreHelpView = moreHelpView;

        this.moreSavedAppraisals = moreSavedAppraisals;

        this.moreSettingsView = moreSettingsView;

        this.savedAppraisalsSeparator = savedAppraisalsSeparator;

        this.settingsSeparator = settingsSeparator;

        this.textView18 = textView18;

        this.textView19 = textView19;

        this.textView24 = textView24;

        this.textView25 = textView25;

        this.textView26 = textView26;

        this.textView27 = textView27;
    }

    /**
     * Resolves each required child with ViewBindings.findChildViewById, which searches the given
     * view's descendants and not the view itself. Lookups run in the fixed order below, and the
     * first failure ends the call. For example, a layout lacking both helpSeparator and textView27
     * reports only helpSeparator, because the textView27 check is never reached.
     */
    @NonNull
    public static FragmentMoreNavigationBinding bind(@NonNull View view) {

        int calculatorsSeparatorId = com.quanemex.R.id.calculatorsSeparator;
        android.view.View calculatorsSeparator = ViewBindings.findChildViewById(view, calculatorsSeparatorId);
        if (calculatorsSeparator == null) {
            // getResourceName turns the integer ID into a name of the form
            // package:id/calculatorsSeparator for the message. Nothing here catches the exception,
            // so it leaves bind and inflate as is.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(calculatorsSeparatorId));
        }

        int canItFitSeparatorId = com.quanemex.R.id.canItFitSeparator;
        android.view.View canItFitSeparator = ViewBindings.findChildViewById(view, canItFitSeparatorId);
        if (canItFitSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(canItFitSeparatorId));
        }

        int dealerSearchSeparatorId = com.quanemex.R.id.dealerSearchSeparator;
        android.view.View dealerSearchSeparator = ViewBindings.findChildViewById(view, dealerSearchSeparatorId);
        if (dealerSearchSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(dealerSearchSeparatorId));
        }

        int helpSeparatorId = com.quanemex.R.id.helpSeparator;
        android.view.View helpSeparator = ViewBindings.findChildViewById(view, helpSeparatorId);
        if (helpSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(helpSeparatorId));
        }

        int imageView10Id = com.quanemex.R.id.imageView10;
        // findChildViewById is generic, so its result is cast to the declared type on assignment.
        // A view with this ID but of a class that is not an ImageView fails here with a
        // ClassCastException, before the null check runs.
        android.widget.ImageView imageView10 = ViewBindings.findChildViewById(view, imageView10Id);
        if (imageView10 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(imageView10Id));
        }

        int imageView11Id = com.quanemex.R.id.imageView11;
        android.widget.ImageView imageView11 = ViewBindings.findChildViewById(view, imageView11Id);
        if (imageView11 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(imageView11Id));
        }

        int imageView12Id = com.quanemex.R.id.imageView12;
        android.widget.ImageView imageView12 = ViewBindings.findChildViewById(view, imageView12Id);
        if (imageView12 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(imageView12Id));
        }

        // imageView9 comes after imageView12 in this sequence, matching the field and constructor
        // order. If both imageView12 and imageView9 are missing, only imageView12 is reported.
        int imageView9Id = com.quanemex.R.id.imageView9;
        android.widget.ImageView imageView9 = ViewBindings.findChildViewById(view, imageView9Id);
        if (imageView9 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(imageView9Id));
        }

        int moreCalculatorsViewId = com.quanemex.R.id.moreCalculatorsView;
        // Each group lookup must find a ConstraintLayout or a subclass of it. A different layout
        // class with this ID throws ClassCastException on assignment instead of reaching the null
        // check.
        androidx.constraintlayout.widget.ConstraintLayout moreCalculatorsView = ViewBindings.findChildViewById(view, moreCalculatorsViewId);
        if (moreCalculatorsView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(moreCalculatorsViewId));
        }

        int moreCanItFitViewId = com.quanemex.R.id.moreCanItFitView;
        androidx.constraintlayout.widget.ConstraintLayout moreCanItFitView = ViewBindings.findChildViewById(view, moreCanItFitViewId);
        if (moreCanItFitView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(moreCanItFitViewId));
        }

        int moreDealerSearchViewId = com.quanemex.R.id.moreDealerSearchView;
        androidx.constraintlayout.widget.ConstraintLayout moreDealerSearchView = ViewBindings.findChildViewById(view, moreDealerSearchViewId);
        if (moreDealerSearchView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(moreDealerSearchViewId));
        }

        int moreHelpViewId = com.quanemex.R.id.moreHelpView;
        androidx.constraintlayout.widget.ConstraintLayout moreHelpView = ViewBindings.findChildViewById(view, moreHelpViewId);
        if (moreHelpView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(moreHelpViewId));
        }

        int moreSavedAppraisalsId = com.quanemex.R.id.moreSavedAppraisals;
        androidx.constraintlayout.widget.ConstraintLayout moreSavedAppraisals = ViewBindings.findChildViewById(view, moreSavedAppraisalsId);
        if (moreSavedAppraisals == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(moreSavedAppraisalsId));
        }

        int moreSettingsViewId = com.quanemex.R.id.moreSettingsView;
        androidx.constraintlayout.widget.ConstraintLayout moreSettingsView = ViewBindings.findChildViewById(view, moreSettingsViewId);
        if (moreSettingsView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(moreSettingsViewId));
        }

        // The last two separators are checked after the six groups, not beside the first four
        // separators, so their absence surfaces only once every group has been found.
        int savedAppraisalsSeparatorId = com.quanemex.R.id.savedAppraisalsSeparator;
        android.view.View savedAppraisalsSeparator = ViewBindings.findChildViewById(view, savedAppraisalsSeparatorId);
        if (savedAppraisalsSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(savedAppraisalsSeparatorId));
        }

        int settingsSeparatorId = com.quanemex.R.id.settingsSeparator;
        android.view.View settingsSeparator = ViewBindings.findChildViewById(view, settingsSeparatorId);
        if (settingsSeparator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(settingsSeparatorId));
        }

        // TextView lookups run last. A layout that fails here has already passed all 16 earlier
        // checks.
        int textView18Id = com.quanemex.R.id.textView18;
        android.widget.TextView textView18 = ViewBindings.findChildViewById(view, textView18Id);
        if (textView18 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textView18Id));
        }

        int textView19Id = com.quanemex.R.id.textView19;
        android.widget.TextView textView19 = ViewBindings.findChildViewById(view, textView19Id);
        if (textView19 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textView19Id));
        }

        int textView24Id = com.quanemex.R.id.textView24;
        android.widget.TextView textView24 = ViewBindings.findChildViewById(view, textView24Id);
        if (textView24 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textView24Id));
        }

        int textView25Id = com.quanemex.R.id.textView25;
        android.widget.TextView textView25 = ViewBindings.findChildViewById(view, textView25Id);
        if (textView25 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textView25Id));
        }

        int textView26Id = com.quanemex.R.id.textView26;
        android.widget.TextView textView26 = ViewBindings.findChildViewById(view, textView26Id);
        if (textView26 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textView26Id));
        }

        int textView27Id = com.quanemex.R.id.textView27;
        android.widget.TextView textView27 = ViewBindings.findChildViewById(view, textView27Id);
        if (textView27 == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(textView27Id));
        }

        // The cast to ConstraintLayout runs only after all 22 lookups succeed. A root of another
        // type is therefore reported as a ClassCastException only when every child exists.
        return new FragmentMoreNavigationBinding((androidx.constraintlayout.widget.ConstraintLayout) view, calculatorsSeparator,
                canItFitSeparator,
                dealerSearchSeparator,
                helpSeparator,
                imageView10,
                imageView11,
                imageView12,
                imageView9,
                moreCalculatorsView,
                moreCanItFitView,
                moreDealerSearchView,
                moreHelpView,
                moreSavedAppraisals,
                moreSettingsView,
                savedAppraisalsSeparator,
                settingsSeparator,
                textView18,
                textView19,
                textView24,
                textView25,
                textView26,
                textView27);
    }

}
