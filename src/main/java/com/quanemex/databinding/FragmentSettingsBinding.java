/*
 * Binds the views of the settings layout to typed fields, so callers reach each widget without
 * their own findViewById calls. A caller gets an instance from inflate or from bind. inflate
 * inflates R.layout.fragment_settings, optionally adds it to a parent, then calls bind. bind takes
 * an already inflated root, looks up each required id beneath it and casts each view to its
 * declared widget type. Only if every view is found does bind pass them to the private
 * constructor, which stores them in public final fields. If any id is absent, bind throws a
 * NullPointerException naming that id, so no instance is ever created with a null field.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Holds one reference per bound view plus the layout root. Every field is final and assigned once
 * in the constructor, so the references never change after construction, though the views they
 * point to can.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot. bind casts the root it
   * is given to ConstraintLayout, so a root of another type fails with ClassCastException before
   * this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields below mirror layout ids one to one and keep those ids' names exactly as written.
   * bind fills each from the id of the same name, except textViewSettingsTitle, which comes from
   * R.id.e.
   */
  @NonNull
  public final View backgroundViewCCPARequests;

  @NonNull
  public final View backgroundViewCopyrightNotice;

  @NonNull
  public final View backgroundViewPrivacyStatement;

  @NonNull
  public final View backgroundViewTrademarkNotice;

  @NonNull
  public final View backgroundViewVisitorAgreement;

  /**
   * These are typed ConstraintLayout, so bind casts their lookups. A view with one of these ids
   * that is not a ConstraintLayout makes bind throw ClassCastException rather than the
   * NullPointerException used for missing ids.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAppVersion;

  @NonNull
  public final ConstraintLayout constraintLayoutCopyrightNotice;

  @NonNull
  public final ConstraintLayout constraintLayoutCurrentLocation;

  @NonNull
  public final ConstraintLayout constraintLayoutDPRRequests;

  @NonNull
  public final ConstraintLayout constraintLayoutFeedback;

  @NonNull
  public final ConstraintLayout constraintLayoutPrivacyStatement;

  @NonNull
  public final ConstraintLayout constraintLayoutSearchRadius;

  @NonNull
  public final ConstraintLayout constraintLayoutTrademarkNotice;

  @NonNull
  public final ConstraintLayout constraintLayoutVisitorAgreement;

  @NonNull
  public final ConstraintLayout constraintLayoutZipCode;

  /**
   * Filled from R.id.e, not from an id named after this field, so renaming or removing that id in
   * the layout is what affects this field.
   */
  @NonNull
  public final TextView textViewSettingsTitle;

  /**
   * The numbered image views are bound by id only. Which element each one stands for is set by the
   * layout, not by anything in this class.
   */
  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView3;

  /**
   * Exposed as a SeekBar so callers can read and set its progress directly; this class attaches no
   * listener to it.
   */
  @NonNull
  public final SeekBar seekBarSettingsDealerSearchRadius;

  /**
   * Separator views are held as plain View, so bind does no cast for them and accepts any view
   * type carrying these ids.
   */
  @NonNull
  public final View separtorViewCopyrightNotice;

  @NonNull
  public final View separtorViewPrivacyStatement;

  @NonNull
  public final View separtorViewTrademarkNotice;

  @NonNull
  public final View separtorViewUseCurrentLocation;

  @NonNull
  public final View separtorViewVisitorAgreement;

  @NonNull
  public final View separtorViewZipCode;

  /**
   * Held as the platform Switch class, so bind's cast needs the layout's view with this id to be
   * that class or a subclass of it.
   */
  @NonNull
  public final Switch switchSettingsUseCurrentLocation;

  /**
   * The numbered text views, like the numbered image views, are tied to the screen only through
   * their matching layout ids.
   */
  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView45;

  /**
   * This class only finds these text views and sets no text on them; their content is left to
   * whoever holds the binding.
   */
  @NonNull
  public final TextView textViewCityState;

  @NonNull
  public final TextView textViewSettingsAppVersion;

  @NonNull
  public final TextView textViewSettingsDealerSearchRadius;

  @NonNull
  public final TextView textViewSettingsZipCode;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why each parameter can be
   * marked NonNull. The parameters are positional and many share a type such as View or TextView,
   * so the argument order in bind must follow this list exactly. Swapping two parameters of the
   * same type would still compile but wire fields to the wrong views.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundViewCCPARequests, @NonNull View backgroundViewCopyrightNotice,
      @NonNull View backgroundViewPrivacyStatement, @NonNull View backgroundViewTrademarkNotice,
      @NonNull View backgroundViewVisitorAgreement,
      @NonNull ConstraintLayout constraintLayoutAppVersion,
      @NonNull ConstraintLayout constraintLayoutCopyrightNotice,
      @NonNull ConstraintLayout constraintLayoutCurrentLocation,
      @NonNull ConstraintLayout constraintLayoutDPRRequests,
      @NonNull ConstraintLayout constraintLayoutFeedback,
      @NonNull ConstraintLayout constraintLayoutPrivacyStatement,
      @NonNull ConstraintLayout constraintLayoutSearchRadius,
      @NonNull ConstraintLayout constraintLayoutTrademarkNotice,
      @NonNull ConstraintLayout constraintLayoutVisitorAgreement,
      @NonNull ConstraintLayout constraintLayoutZipCode, @NonNull TextView textViewSettingsTitle,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView3,
      @NonNull SeekBar seekBarSettingsDealerSearchRadius,
      @NonNull View separtorViewCopyrightNotice, @NonNull View separtorViewPrivacyStatement,
      @NonNull View separtorViewTrademarkNotice, @NonNull View separtorViewUseCurrentLocation,
      @NonNull View separtorViewVisitorAgreement, @NonNull View separtorViewZipCode,
      @NonNull Switch switchSettingsUseCurrentLocation, @NonNull TextView textView28,
      @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView38, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull TextView textView45,
      @NonNull TextView textViewCityState, @NonNull TextView textViewSettingsAppVersion,
      @NonNull TextView textViewSettingsDealerSearchRadius,
      @NonNull TextView textViewSettingsZipCode) {
    // Plain assignments with no checks; all null checks happen in bind before this runs.
    this.rootView = rootView;
    this.backgroundViewCCPARequests = backgroundViewCCPARequests;
    this.backgroundViewCopyrightNotice = backgroundViewCopyrightNotice;
    this.backgroundViewPrivacyStatement = backgroundViewPrivacyStatement;
    this.backgroundViewTrademarkNotice = backgroundViewTrademarkNotice;
    this.backgroundViewVisitorAgreement = backgroundViewVisitorAgreement;
    this.constraintLayoutAppVersion = constraintLayoutAppVersion;
    this.constraintLayoutCopyrightNotice = constraintLayoutCopyrightNotice;
    this.constraintLayoutCurrentLocation = constraintLayoutCurrentLocation;
    this.constraintLayoutDPRRequests = constraintLayoutDPRRequests;
    this.constraintLayoutFeedback = constraintLayoutFeedback;
    this.constraintLayoutPrivacyStatement = constraintLayoutPrivacyStatement;
    this.constraintLayoutSearchRadius = constraintLayoutSearchRadius;
    this.constraintLayoutTrademarkNotice = constraintLayoutTrademarkNotice;
    this.constraintLayoutVisitorAgreement = constraintLayoutVisitorAgreement;
    this.constraintLayoutZipCode = constraintLayoutZipCode;
    this.textViewSettingsTitle = textViewSettingsTitle;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView3 = imageView3;
    this.seekBarSettingsDealerSearchRadius = seekBarSettingsDealerSearchRadius;
    this.separtorViewCopyrightNotice = separtorViewCopyrightNotice;
    this.separtorViewPrivacyStatement = separtorViewPrivacyStatement;
    this.separtorViewTrademarkNotice = separtorViewTrademarkNotice;
    this.separtorViewUseCurrentLocation = separtorViewUseCurrentLocation;
    this.separtorViewVisitorAgreement = separtorViewVisitorAgreement;
    this.separtorViewZipCode = separtorViewZipCode;
    this.switchSettingsUseCurrentLocation = switchSettingsUseCurrentLocation;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.textView45 = textView45;
    this.textViewCityState = textViewCityState;
    this.textViewSettingsAppVersion = textViewSettingsAppVersion;
    this.textViewSettingsDealerSearchRadius = textViewSettingsDealerSearchRadius;
    this.textViewSettingsZipCode = textViewSettingsZipCode;
  }

  /**
   * Returns the same root object bind received, typed as ConstraintLayout, which narrows the View
   * return type declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and the caller must add
   * getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent as false, so the null parent is never dereferenced in the overload
    // below.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's layout params. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. With false,
    // LayoutInflater returns the layout's own root instead of parent, and bind needs that root;
    // attaching is then done by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching happens before bind, so the root is already one of parent's children when the
    // binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as a NullPointerException from bind, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view, which must be the settings layout's
   * ConstraintLayout root. It returns a fully populated binding or throws, and never returns null.
   * Lookups run in the fixed order below, so when several ids are absent the error names only the
   * earliest one in that order.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first one missing ends the search.
    int id;
    // Labeled block: break missingId jumps past the return to the throw below. At that point id
    // still holds the value set just before the failed lookup, which is how the message names the
    // missing view without a separate variable per lookup.
    missingId: {
      // Each step sets id first, then looks it up, then breaks on null. Assigning id before the
      // lookup is what the error message depends on.
      id = R.id.backgroundViewCCPARequests;
      View backgroundViewCCPARequests = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewCCPARequests == null) {
        break missingId;
      }

      id = R.id.backgroundViewCopyrightNotice;
      View backgroundViewCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.backgroundViewPrivacyStatement;
      View backgroundViewPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.backgroundViewTrademarkNotice;
      View backgroundViewTrademarkNotice = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewTrademarkNotice == null) {
        break missingId;
      }

      id = R.id.backgroundViewVisitorAgreement;
      View backgroundViewVisitorAgreement = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewVisitorAgreement == null) {
        break missingId;
      }

      id = R.id.constraintLayoutAppVersion;
      // The lookup returns View and is cast before the null check. A null result passes the cast
      // unharmed, but a view with this id of a different type throws ClassCastException at once.
      ConstraintLayout constraintLayoutAppVersion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAppVersion == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCopyrightNotice;
      ConstraintLayout constraintLayoutCopyrightNotice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCurrentLocation;
      ConstraintLayout constraintLayoutCurrentLocation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCurrentLocation == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDPRRequests;
      ConstraintLayout constraintLayoutDPRRequests = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDPRRequests == null) {
        break missingId;
      }

      id = R.id.constraintLayoutFeedback;
      ConstraintLayout constraintLayoutFeedback = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPrivacyStatement;
      ConstraintLayout constraintLayoutPrivacyStatement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSearchRadius;
      ConstraintLayout constraintLayoutSearchRadius = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSearchRadius == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTrademarkNotice;
      ConstraintLayout constraintLayoutTrademarkNotice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTrademarkNotice == null) {
        break missingId;
      }

      id = R.id.constraintLayoutVisitorAgreement;
      ConstraintLayout constraintLayoutVisitorAgreement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutVisitorAgreement == null) {
        break missingId;
      }

      id = R.id.constraintLayoutZipCode;
      ConstraintLayout constraintLayoutZipCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutZipCode == null) {
        break missingId;
      }

      // The title lookup uses R.id.e, while the local keeps the field's name so the constructor
      // call below stays in step.
      id = R.id.e;
      TextView textViewSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsTitle == null) {
        break missingId;
      }

      // Example: if imageView13 is absent, id equals R.id.imageView13 when the break runs. Every
      // lookup above has succeeded, none below is tried, and the exception names imageView13's
      // resource.
      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.seekBarSettingsDealerSearchRadius;
      SeekBar seekBarSettingsDealerSearchRadius = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBarSettingsDealerSearchRadius == null) {
        break missingId;
      }

      id = R.id.separtorViewCopyrightNotice;
      View separtorViewCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (separtorViewCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.separtorViewPrivacyStatement;
      View separtorViewPrivacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (separtorViewPrivacyStatement == null) {
        break missingId;
      }

      id = R.id.separtorViewTrademarkNotice;
      View separtorViewTrademarkNotice = ViewBindings.findChildViewById(rootView, id);
      if (separtorViewTrademarkNotice == null) {
        break missingId;
      }

      id = R.id.separtorViewUseCurrentLocation;
      View separtorViewUseCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (separtorViewUseCurrentLocation == null) {
        break missingId;
      }

      id = R.id.separtorViewVisitorAgreement;
      View separtorViewVisitorAgreement = ViewBindings.findChildViewById(rootView, id);
      if (separtorViewVisitorAgreement == null) {
        break missingId;
      }

      id = R.id.separtorViewZipCode;
      View separtorViewZipCode = ViewBindings.findChildViewById(rootView, id);
      if (separtorViewZipCode == null) {
        break missingId;
      }

      id = R.id.switchSettingsUseCurrentLocation;
      Switch switchSettingsUseCurrentLocation = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSettingsUseCurrentLocation == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.textViewCityState;
      TextView textViewCityState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCityState == null) {
        break missingId;
      }

      id = R.id.textViewSettingsAppVersion;
      TextView textViewSettingsAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewSettingsDealerSearchRadius;
      TextView textViewSettingsDealerSearchRadius = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsDealerSearchRadius == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved to a non-null view.
      id = R.id.textViewSettingsZipCode;
      TextView textViewSettingsZipCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSettingsZipCode == null) {
        break missingId;
      }

      // The root is cast only now, after all lookups, so a root of the wrong type raises
      // ClassCastException only when every child was found. The argument order here must match the
      // constructor's parameter list.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, backgroundViewCCPARequests,
          backgroundViewCopyrightNotice, backgroundViewPrivacyStatement,
          backgroundViewTrademarkNotice, backgroundViewVisitorAgreement,
          constraintLayoutAppVersion, constraintLayoutCopyrightNotice,
          constraintLayoutCurrentLocation, constraintLayoutDPRRequests, constraintLayoutFeedback,
          constraintLayoutPrivacyStatement, constraintLayoutSearchRadius,
          constraintLayoutTrademarkNotice, constraintLayoutVisitorAgreement,
          constraintLayoutZipCode, textViewSettingsTitle, imageView13, imageView14, imageView15,
          imageView16, imageView17, imageView18, imageView3, seekBarSettingsDealerSearchRadius,
          separtorViewCopyrightNotice, separtorViewPrivacyStatement, separtorViewTrademarkNotice,
          separtorViewUseCurrentLocation, separtorViewVisitorAgreement, separtorViewZipCode,
          switchSettingsUseCurrentLocation, textView28, textView29, textView30, textView34,
          textView35, textView36, textView37, textView38, textView40, textView41, textView43,
          textView44, textView45, textViewCityState, textViewSettingsAppVersion,
          textViewSettingsDealerSearchRadius, textViewSettingsZipCode);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's NonNull contract; callers that want to
    // handle a layout missing a required view must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
