/*
 * Wraps the fragment_new_vehicle_submodel_detail layout, whose root must be a LinearLayout, and
 * exposes seven of its descendants: six FrameLayouts and one ScrollView. Both inflate methods
 * route through bind. bind resolves the seven views by ID in a fixed order, throws on the first
 * one absent, and only then casts the root. The resulting fields are final and non-null, and all
 * refer to views inside getRoot's tree; the class does nothing with them beyond holding them.
 */
package com.quanemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewVehicleSubmodelDetailBinding implements ViewBinding {
    /**
     * Same view object that was given to bind, narrowed to LinearLayout by getRoot.
     */
    private final android.widget.LinearLayout rootView;
    /**
     * Each FrameLayout field is non-null after bind, since bind throws before construction when
     * any lookup fails. Being final, none of them changes after construction.
     */
    public final android.widget.FrameLayout containerFooterFragment;

    public final android.widget.FrameLayout containerMainButtonsFragment;

    public final android.widget.FrameLayout containerPhotoFragment;

    public final android.widget.FrameLayout containerStylesFragment;

    public final android.widget.FrameLayout containerTitleFragment;

    public final android.widget.FrameLayout overviewBannerAdContainer;

    /**
     * The ScrollView is looked up like the others, so it must be a descendant of the root, not the
     * root itself. Its layout element must be a ScrollView or a subclass, or the assignment in
     * bind throws ClassCastException.
     */
    public final android.widget.ScrollView overviewFragmentScrollView;

    @NonNull
    public static FragmentNewVehicleSubmodelDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes get no params from a container and
        // nothing is attached. The caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewVehicleSubmodelDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. The parent is used only to
        // build layout params for the root from the parent's type.
        android.view.View root = inflater.inflate(com.quanemex.R.layout.fragment_new_vehicle_submodel_detail, parent, false);

        // Attaching comes before bind, so a bind failure leaves the root already added to parent.
        // With a null parent, this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The six FrameLayout parameters share one type, so the compiler cannot catch a reordering.
     * The arguments in bind must follow this parameter list position by position, or a view ends
     * up in the wrong field.
     */
    private FragmentNewVehicleSubmodelDetailBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout containerFooterFragment,

                android.widget.FrameLayout containerMainButtonsFragment,

                android.widget.FrameLayout containerPhotoFragment,

                android.widget.FrameLayout containerStylesFragment,

                android.widget.FrameLayout containerTitleFragment,

                android.widget.FrameLayout overviewBannerAdContainer,

                android.widget.ScrollView overviewFragmentScrollView) {
        this.rootView = rootView;
        this.containerFooterFragment = containerFooterFragment;

        this.containerMainButtonsFragment = containerMainButtonsFragment;

        this.containerPhotoFragment = containerPhotoFragment;

        this.containerStylesFragment = containerStylesFragment;

        this.containerTitleFragment = containerTitleFragment;

        this.overviewBannerAdContainer = overviewBannerAdContainer;

        this.overviewFragmentScrollView = overviewFragmentScrollView;
    }

    /**
     * Example: suppose a layout holds every view except container_styles_fragment and
     * overviewFragmentScrollView. It passes the first three checks and throws at the fourth, with
     * a message naming package:id/container_styles_fragment. The ScrollView check is never
     * reached, so only the first missing ID in this order is ever reported.
     */
    @NonNull
    public static FragmentNewVehicleSubmodelDetailBinding bind(@NonNull View view) {

        int containerFooterFragmentId = com.quanemex.R.id.container_footer_fragment;
        android.widget.FrameLayout containerFooterFragment = ViewBindings.findChildViewById(view, containerFooterFragmentId);
        if (containerFooterFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(containerFooterFragmentId));
        }

        int containerMainButtonsFragmentId = com.quanemex.R.id.container_main_buttons_fragment;
        android.widget.FrameLayout containerMainButtonsFragment = ViewBindings.findChildViewById(view, containerMainButtonsFragmentId);
        if (containerMainButtonsFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(containerMainButtonsFragmentId));
        }

        int containerPhotoFragmentId = com.quanemex.R.id.container_photo_fragment;
        android.widget.FrameLayout containerPhotoFragment = ViewBindings.findChildViewById(view, containerPhotoFragmentId);
        if (containerPhotoFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(containerPhotoFragmentId));
        }

        int containerStylesFragmentId = com.quanemex.R.id.container_styles_fragment;
        android.widget.FrameLayout containerStylesFragment = ViewBindings.findChildViewById(view, containerStylesFragmentId);
        if (containerStylesFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(containerStylesFragmentId));
        }

        int containerTitleFragmentId = com.quanemex.R.id.container_title_fragment;
        android.widget.FrameLayout containerTitleFragment = ViewBindings.findChildViewById(view, containerTitleFragmentId);
        if (containerTitleFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(containerTitleFragmentId));
        }

        // The last two IDs are spelled in camelCase, while the five above use snake_case. Each
        // R.id constant here must match the layout's ID spelling exactly.
        int overviewBannerAdContainerId = com.quanemex.R.id.overviewBannerAdContainer;
        android.widget.FrameLayout overviewBannerAdContainer = ViewBindings.findChildViewById(view, overviewBannerAdContainerId);
        if (overviewBannerAdContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(overviewBannerAdContainerId));
        }

        int overviewFragmentScrollViewId = com.quanemex.R.id.overviewFragmentScrollView;
        android.widget.ScrollView overviewFragmentScrollView = ViewBindings.findChildViewById(view, overviewFragmentScrollViewId);
        if (overviewFragmentScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(overviewFragmentScrollViewId));
        }

        // The root cast happens only after all seven lookups succeed. A root that is not a
        // LinearLayout but has all seven children therefore fails here with ClassCastException.
        return new FragmentNewVehicleSubmodelDetailBinding((android.widget.LinearLayout) view,
                containerFooterFragment,
                containerMainButtonsFragment,
                containerPhotoFragment,
                containerStylesFragment,
                containerTitleFragment,
                overviewBannerAdContainer,
                overviewFragmentScrollView);
    }

}
