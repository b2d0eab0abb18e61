/*
 * Wraps the admin screen layout, frag_admin, as one object whose final fields hold its buttons,
 * check boxes, text fields, spinner and text views. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up every child by id and only then calls the private constructor, so a binding
 * exists only when every required view was found. The fields never change after construction, and
 * the scrollView field holds the same ScrollView object as the root.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Implementing ViewBinding lets code that handles bindings in general reach the layout's top view
 * through getRoot.
 */
public final class FragAdminBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to ScrollView, so a layout
   * with any other root type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field from here on is one child view, matched in bind by the id of the same name
   * in frag_admin; bind fills all of them or none.
   */
  @NonNull
  public final Button buttonAbTestingMenu;

  @NonNull
  public final Button buttonCrashNow;

  @NonNull
  public final Button buttonNativeAds;

  @NonNull
  public final Button buttonNavTest;

  @NonNull
  public final Button buttonNonFatalCrash;

  @NonNull
  public final Button buttonResetCarcodeTextButtonPopupState;

  @NonNull
  public final Button buttonShowNewCalculator;

  @NonNull
  public final Button buttonShowNewMMY;

  @NonNull
  public final Button buttonUniversalProfile;

  @NonNull
  public final CheckBox checkBoxCanItFitDebug;

  @NonNull
  public final CheckBox checkBoxEnableCaching;

  @NonNull
  public final CheckBox checkBoxEnableEstimatePricing;

  @NonNull
  public final CheckBox checkBoxEnableMobileUrl;

  @NonNull
  public final CheckBox checkBoxEnableSandboxUrl;

  @NonNull
  public final CheckBox checkBoxEnableTestAds;

  @NonNull
  public final CheckBox checkBoxFakeSendSmsEnabled;

  @NonNull
  public final CheckBox checkBoxShowCarcodeTextButtonPopupAlways;

  @NonNull
  public final EditText editTextCustomDealerPhone;

  @NonNull
  public final EditText editTextSplashScreenDuration;

  /**
   * Not a separate child: bind sets this to the root view itself, so scrollView and getRoot()
   * return the same object.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerBaseUrl;

  @NonNull
  public final TextView textViewPageViews;

  @NonNull
  public final TextView textViewSessionCount;

  /**
   * Private so that instances only come from bind, after every lookup has succeeded; each argument
   * is stored as given, in field order.
   */
  private FragAdminBinding(@NonNull ScrollView rootView, @NonNull Button buttonAbTestingMenu,
      @NonNull Button buttonCrashNow, @NonNull Button buttonNativeAds, @NonNull Button buttonNavTest,
      @NonNull Button buttonNonFatalCrash, @NonNull Button buttonResetCarcodeTextButtonPopupState,
      @NonNull Button buttonShowNewCalculator, @NonNull Button buttonShowNewMMY,
      @NonNull Button buttonUniversalProfile, @NonNull CheckBox checkBoxCanItFitDebug,
      @NonNull CheckBox checkBoxEnableCaching, @NonNull CheckBox checkBoxEnableEstimatePricing,
      @NonNull CheckBox checkBoxEnableMobileUrl, @NonNull CheckBox checkBoxEnableSandboxUrl,
      @NonNull CheckBox checkBoxEnableTestAds, @NonNull CheckBox checkBoxFakeSendSmsEnabled,
      @NonNull CheckBox checkBoxShowCarcodeTextButtonPopupAlways,
      @NonNull EditText editTextCustomDealerPhone, @NonNull EditText editTextSplashScreenDuration,
      @NonNull ScrollView scrollView, @NonNull Spinner spinnerBaseUrl,
      @NonNull TextView textViewPageViews, @NonNull TextView textViewSessionCount) {
    this.rootView = rootView;
    this.buttonAbTestingMenu = buttonAbTestingMenu;
    this.buttonCrashNow = buttonCrashNow;
    this.buttonNativeAds = buttonNativeAds;
    this.buttonNavTest = buttonNavTest;
    this.buttonNonFatalCrash = buttonNonFatalCrash;
    this.buttonResetCarcodeTextButtonPopupState = buttonResetCarcodeTextButtonPopupState;
    this.buttonShowNewCalculator = buttonShowNewCalculator;
    this.buttonShowNewMMY = buttonShowNewMMY;
    this.buttonUniversalProfile = buttonUniversalProfile;
    this.checkBoxCanItFitDebug = checkBoxCanItFitDebug;
    this.checkBoxEnableCaching = checkBoxEnableCaching;
    this.checkBoxEnableEstimatePricing = checkBoxEnableEstimatePricing;
    this.checkBoxEnableMobileUrl = checkBoxEnableMobileUrl;
    this.checkBoxEnableSandboxUrl = checkBoxEnableSandboxUrl;
    this.checkBoxEnableTestAds = checkBoxEnableTestAds;
    this.checkBoxFakeSendSmsEnabled = checkBoxFakeSendSmsEnabled;
    this.checkBoxShowCarcodeTextButtonPopupAlways = checkBoxShowCarcodeTextButtonPopupAlways;
    this.editTextCustomDealerPhone = editTextCustomDealerPhone;
    this.editTextSplashScreenDuration = editTextSplashScreenDuration;
    this.scrollView = scrollView;
    this.spinnerBaseUrl = spinnerBaseUrl;
    this.textViewPageViews = textViewPageViews;
    this.textViewSessionCount = textViewSessionCount;
  }

  /**
   * Returns the stored root with its narrower ScrollView type, which the ViewBinding interface
   * permits as a covariant return.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated detached, and the caller must add getRoot() to a
   * view hierarchy itself.
   */
  @NonNull
  public static FragAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates frag_admin and binds it; attachToParent set to true needs a non-null parent, because
   * this method calls parent.addView itself.
   */
  @NonNull
  public static FragAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root gets layout parameters
    // suited to it, and the returned view is always the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.frag_admin, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the frag_admin ids, such as a root inflated elsewhere; it
   * returns a complete binding or throws, never a partial one.
   */
  @NonNull
  public static FragAdminBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only that id is reported: if
      // buttonCrashNow is absent, the block exits at the second lookup and the message names
      // buttonCrashNow even when later views are missing too.
      id = R.id.buttonAbTestingMenu;
      Button buttonAbTestingMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonAbTestingMenu == null) {
        break missingId;
      }

      id = R.id.buttonCrashNow;
      Button buttonCrashNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrashNow == null) {
        break missingId;
      }

      id = R.id.buttonNativeAds;
      Button buttonNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonNativeAds == null) {
        break missingId;
      }

      id = R.id.buttonNavTest;
      Button buttonNavTest = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavTest == null) {
        break missingId;
      }

      id = R.id.buttonNonFatalCrash;
      Button buttonNonFatalCrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonNonFatalCrash == null) {
        break missingId;
      }

      id = R.id.buttonResetCarcodeTextButtonPopupState;
      Button buttonResetCarcodeTextButtonPopupState = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetCarcodeTextButtonPopupState == null) {
        break missingId;
      }

      id = R.id.buttonShowNewCalculator;
      Button buttonShowNewCalculator = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowNewCalculator == null) {
        break missingId;
      }

      id = R.id.buttonShowNewMMY;
      Button buttonShowNewMMY = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowNewMMY == null) {
        break missingId;
      }

      id = R.id.buttonUniversalProfile;
      Button buttonUniversalProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonUniversalProfile == null) {
        break missingId;
      }

      id = R.id.checkBoxCanItFitDebug;
      CheckBox checkBoxCanItFitDebug = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCanItFitDebug == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableCaching;
      CheckBox checkBoxEnableCaching = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableCaching == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableEstimatePricing;
      CheckBox checkBoxEnableEstimatePricing = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableEstimatePricing == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableMobileUrl;
      CheckBox checkBoxEnableMobileUrl = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableMobileUrl == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableSandboxUrl;
      CheckBox checkBoxEnableSandboxUrl = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableSandboxUrl == null) {
        break missingId;
      }

      id = R.id.checkBoxEnableTestAds;
      CheckBox checkBoxEnableTestAds = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEnableTestAds == null) {
        break missingId;
      }

      id = R.id.checkBoxFakeSendSmsEnabled;
      CheckBox checkBoxFakeSendSmsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFakeSendSmsEnabled == null) {
        break missingId;
      }

      id = R.id.checkBoxShowCarcodeTextButtonPopupAlways;
      CheckBox checkBoxShowCarcodeTextButtonPopupAlways = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxShowCarcodeTextButtonPopupAlways == null) {
        break missingId;
      }

      id = R.id.editTextCustomDealerPhone;
      EditText editTextCustomDealerPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomDealerPhone == null) {
        break missingId;
      }

      id = R.id.editTextSplashScreenDuration;
      EditText editTextSplashScreenDuration = ViewBindings.findChildViewById(rootView, id);
      if (editTextSplashScreenDuration == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up among its own children; this cast
      // comes after the earlier lookups, so a missing child is reported before a wrong root type.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.spinnerBaseUrl;
      Spinner spinnerBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBaseUrl == null) {
        break missingId;
      }

      id = R.id.textViewPageViews;
      TextView textViewPageViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageViews == null) {
        break missingId;
      }

      id = R.id.textViewSessionCount;
      TextView textViewSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSessionCount == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded; the root is cast again here and the same
      // object is passed as both rootView and scrollView.
      return new FragAdminBinding((ScrollView) rootView, buttonAbTestingMenu, buttonCrashNow,
          buttonNativeAds, buttonNavTest, buttonNonFatalCrash,
          buttonResetCarcodeTextButtonPopupState, buttonShowNewCalculator, buttonShowNewMMY,
          buttonUniversalProfile, checkBoxCanItFitDebug, checkBoxEnableCaching,
          checkBoxEnableEstimatePricing, checkBoxEnableMobileUrl, checkBoxEnableSandboxUrl,
          checkBoxEnableTestAds, checkBoxFakeSendSmsEnabled, checkBoxShowCarcodeTextButtonPopupAlways,
          editTextCustomDealerPhone, editTextSplashScreenDuration, scrollView, spinnerBaseUrl,
          textViewPageViews, textViewSessionCount);
    }
    // getResourceName returns the qualified name in package:type/entry form, such as
    // com.quanemex:id/buttonCrashNow, which reads better in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing null was
    // dereferenced, so code that wants to catch this failure has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
