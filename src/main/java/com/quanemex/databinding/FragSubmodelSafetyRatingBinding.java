/*
 * Wraps the frag_submodel_safety_rating layout in a LinearLayout root and holds typed references
 * to 34 of its child views. These are an ad FrameLayout, a ProgressBar, eight RatingBars each
 * paired with a TextView whose name ends in NotTested, four more NotTested TextViews, eight
 * TableRows and four further TextViews. Both inflate overloads lead to bind, which looks up every
 * child by id in a fixed order. bind passes all of them to the private constructor only when no
 * lookup comes back null. If any lookup fails, it throws a NullPointerException that names the
 * first missing id. An instance therefore always holds a full, non-null set of views that never
 * changes after construction.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragSubmodelSafetyRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container; this class only finds it and stores it, and puts nothing inside it.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ProgressBar progressBarSubmodelSafetyRatings;

  /**
   * Despite the ratingBar prefix, this and the other NotTested fields are TextViews, not
   * RatingBars, because bind looks each one up into a TextView variable.
   */
  @NonNull
  public final TextView ratingBarFrontalOffsetNotTested;

  @NonNull
  public final TextView ratingBarRearCrashProtectionNotTested;

  @NonNull
  public final TextView ratingBarRoofStrengthNotTested;

  /**
   * RatingBar and TextView fields come in pairs that share a name apart from the NotTested suffix:
   * Driver, OverallFront, OverallSide, OverallVehicle, Passenger, Rollover, SideImpact and
   * SideImpactRear.
   */
  @NonNull
  public final RatingBar ratingBarSafetyDriver;

  @NonNull
  public final TextView ratingBarSafetyDriverNotTested;

  @NonNull
  public final RatingBar ratingBarSafetyOverallFront;

  @NonNull
  public final TextView ratingBarSafetyOverallFrontNotTested;

  @NonNull
  public final RatingBar ratingBarSafetyOverallSide;

  @NonNull
  public final TextView ratingBarSafetyOverallSideNotTested;

  @NonNull
  public final RatingBar ratingBarSafetyOverallVehicle;

  @NonNull
  public final TextView ratingBarSafetyOverallVehicleNotTested;

  @NonNull
  public final RatingBar ratingBarSafetyPassenger;

  @NonNull
  public final TextView ratingBarSafetyPassengerNotTested;

  @NonNull
  public final RatingBar ratingBarSafetyRollover;

  @NonNull
  public final TextView ratingBarSafetyRolloverNotTested;

  @NonNull
  public final RatingBar ratingBarSafetySideImpact;

  @NonNull
  public final TextView ratingBarSafetySideImpactNotTested;

  @NonNull
  public final RatingBar ratingBarSafetySideImpactRear;

  @NonNull
  public final TextView ratingBarSafetySideImpactRearNotTested;

  /**
   * Has no RatingBar partner in this class, as with the FrontalOffset, RearCrashProtection and
   * RoofStrength NotTested fields above.
   */
  @NonNull
  public final TextView ratingBarSideImpactNotTested;

  /**
   * The eight TableRow fields use the same suffixes as the eight RatingBar pairs. This class never
   * relates a row to its rating views; it only stores each reference.
   */
  @NonNull
  public final TableRow tableRowDriver;

  @NonNull
  public final TableRow tableRowOverallFront;

  @NonNull
  public final TableRow tableRowOverallSide;

  @NonNull
  public final TableRow tableRowOverallVehicle;

  @NonNull
  public final TableRow tableRowPassenger;

  @NonNull
  public final TableRow tableRowRollover;

  @NonNull
  public final TableRow tableRowSideImpact;

  @NonNull
  public final TableRow tableRowSideImpactRear;

  /**
   * The four textViewSubmodelSafety fields are plain TextViews that bind looks up last.
   */
  @NonNull
  public final TextView textViewSubmodelSafetyCrashProtection;

  @NonNull
  public final TextView textViewSubmodelSafetyFrontalOffset;

  @NonNull
  public final TextView textViewSubmodelSafetyRoofStrength;

  @NonNull
  public final TextView textViewSubmodelSafetySideImpact;

  @NonNull
  public static FragSubmodelSafetyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSubmodelSafetyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent is used only to build layout params and
    // the view is never added to it here. Attaching happens in the next step, by hand.
    View root = inflater.inflate(R.layout.frag_submodel_safety_rating, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so callers that pass attachToParent true must also pass a
      // parent.
      parent.addView(root);
    }
    // The fresh root goes through the same lookups as any view handed to bind directly. A layout
    // that lacks one of the ids fails here rather than later, when the field is used.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given; it is the same object
    // that inflate created or that the caller passed to bind.
    return rootView;
  }

  /**
   * Private, so bind is the only way to get an instance. Arguments come in the same order as the
   * fields, and each is assigned once and never reassigned.
   */
  private FragSubmodelSafetyRatingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ProgressBar progressBarSubmodelSafetyRatings,
      @NonNull TextView ratingBarFrontalOffsetNotTested,
      @NonNull TextView ratingBarRearCrashProtectionNotTested,
      @NonNull TextView ratingBarRoofStrengthNotTested, @NonNull RatingBar ratingBarSafetyDriver,
      @NonNull TextView ratingBarSafetyDriverNotTested,
      @NonNull RatingBar ratingBarSafetyOverallFront,
      @NonNull TextView ratingBarSafetyOverallFrontNotTested,
      @NonNull RatingBar ratingBarSafetyOverallSide,
      @NonNull TextView ratingBarSafetyOverallSideNotTested,
      @NonNull RatingBar ratingBarSafetyOverallVehicle,
      @NonNull TextView ratingBarSafetyOverallVehicleNotTested,
      @NonNull RatingBar ratingBarSafetyPassenger,
      @NonNull TextView ratingBarSafetyPassengerNotTested,
      @NonNull RatingBar ratingBarSafetyRollover,
      @NonNull TextView ratingBarSafetyRolloverNotTested,
      @NonNull RatingBar ratingBarSafetySideImpact,
      @NonNull TextView ratingBarSafetySideImpactNotTested,
      @NonNull RatingBar ratingBarSafetySideImpactRear,
      @NonNull TextView ratingBarSafetySideImpactRearNotTested,
      @NonNull TextView ratingBarSideImpactNotTested, @NonNull TableRow tableRowDriver,
      @NonNull TableRow tableRowOverallFront, @NonNull TableRow tableRowOverallSide,
      @NonNull TableRow tableRowOverallVehicle, @NonNull TableRow tableRowPassenger,
      @NonNull TableRow tableRowRollover, @NonNull TableRow tableRowSideImpact,
      @NonNull TableRow tableRowSideImpactRear,
      @NonNull TextView textViewSubmodelSafetyCrashProtection,
      @NonNull TextView textViewSubmodelSafetyFrontalOffset,
      @NonNull TextView textViewSubmodelSafetyRoofStrength,
      @NonNull TextView textViewSubmodelSafetySideImpact) {
    // Each field is final, so these assignments are the only writes. A caller that changes a
    // view's state changes the shared view itself, not a copy.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressBarSubmodelSafetyRatings = progressBarSubmodelSafetyRatings;
    this.ratingBarFrontalOffsetNotTested = ratingBarFrontalOffsetNotTested;
    this.ratingBarRearCrashProtectionNotTested = ratingBarRearCrashProtectionNotTested;
    this.ratingBarRoofStrengthNotTested = ratingBarRoofStrengthNotTested;
    this.ratingBarSafetyDriver = ratingBarSafetyDriver;
    this.ratingBarSafetyDriverNotTested = ratingBarSafetyDriverNotTested;
    this.ratingBarSafetyOverallFront = ratingBarSafetyOverallFront;
    this.ratingBarSafetyOverallFrontNotTested = ratingBarSafetyOverallFrontNotTested;
    this.ratingBarSafetyOverallSide = ratingBarSafetyOverallSide;
    this.ratingBarSafetyOverallSideNotTested = ratingBarSafetyOverallSideNotTested;
    this.ratingBarSafetyOverallVehicle = ratingBarSafetyOverallVehicle;
    this.ratingBarSafetyOverallVehicleNotTested = ratingBarSafetyOverallVehicleNotTested;
    this.ratingBarSafetyPassenger = ratingBarSafetyPassenger;
    this.ratingBarSafetyPassengerNotTested = ratingBarSafetyPassengerNotTested;
    this.ratingBarSafetyRollover = ratingBarSafetyRollover;
    this.ratingBarSafetyRolloverNotTested = ratingBarSafetyRolloverNotTested;
    this.ratingBarSafetySideImpact = ratingBarSafetySideImpact;
    this.ratingBarSafetySideImpactNotTested = ratingBarSafetySideImpactNotTested;
    this.ratingBarSafetySideImpactRear = ratingBarSafetySideImpactRear;
    this.ratingBarSafetySideImpactRearNotTested = ratingBarSafetySideImpactRearNotTested;
    this.ratingBarSideImpactNotTested = ratingBarSideImpactNotTested;
    this.tableRowDriver = tableRowDriver;
    this.tableRowOverallFront = tableRowOverallFront;
    this.tableRowOverallSide = tableRowOverallSide;
    this.tableRowOverallVehicle = tableRowOverallVehicle;
    this.tableRowPassenger = tableRowPassenger;
    this.tableRowRollover = tableRowRollover;
    this.tableRowSideImpact = tableRowSideImpact;
    this.tableRowSideImpactRear = tableRowSideImpactRear;
    this.textViewSubmodelSafetyCrashProtection = textViewSubmodelSafetyCrashProtection;
    this.textViewSubmodelSafetyFrontalOffset = textViewSubmodelSafetyFrontalOffset;
    this.textViewSubmodelSafetyRoofStrength = textViewSubmodelSafetyRoofStrength;
    this.textViewSubmodelSafetySideImpact = textViewSubmodelSafetySideImpact;
  }

  /**
   * Works on any view that holds these ids below it, whether or not inflate produced it. The order
   * of the lookups decides which id is reported when more than one is absent.
   */
  @NonNull
  public static FragSubmodelSafetyRatingBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id names exactly the view
      // that was not found.
      id = R.id.adContainer;
      // findChildViewById returns the view typed as whatever variable it is assigned to. A view
      // that exists under this id but has another type fails with ClassCastException, not with the
      // missing-id message.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // A null result breaks out at once. With both adContainer and this ProgressBar absent, only
      // adContainer's id is reported.
      id = R.id.progressBarSubmodelSafetyRatings;
      ProgressBar progressBarSubmodelSafetyRatings = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSubmodelSafetyRatings == null) {
        break missingId;
      }

      id = R.id.ratingBarFrontalOffsetNotTested;
      TextView ratingBarFrontalOffsetNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFrontalOffsetNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarRearCrashProtectionNotTested;
      TextView ratingBarRearCrashProtectionNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRearCrashProtectionNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarRoofStrengthNotTested;
      TextView ratingBarRoofStrengthNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRoofStrengthNotTested == null) {
        break missingId;
      }

      // The first RatingBar lookup; from here on, each RatingBar is followed directly by its
      // NotTested TextView.
      id = R.id.ratingBarSafetyDriver;
      RatingBar ratingBarSafetyDriver = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyDriver == null) {
        break missingId;
      }

      // TextView lookups depend only on the id and not on any earlier result. Each step can fail
      // on its own, and only the first failure is reported.
      id = R.id.ratingBarSafetyDriverNotTested;
      TextView ratingBarSafetyDriverNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyDriverNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyOverallFront;
      RatingBar ratingBarSafetyOverallFront = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyOverallFront == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyOverallFrontNotTested;
      TextView ratingBarSafetyOverallFrontNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyOverallFrontNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyOverallSide;
      RatingBar ratingBarSafetyOverallSide = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyOverallSide == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyOverallSideNotTested;
      TextView ratingBarSafetyOverallSideNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyOverallSideNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyOverallVehicle;
      RatingBar ratingBarSafetyOverallVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyOverallVehicle == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyOverallVehicleNotTested;
      TextView ratingBarSafetyOverallVehicleNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyOverallVehicleNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyPassenger;
      RatingBar ratingBarSafetyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyPassenger == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyPassengerNotTested;
      TextView ratingBarSafetyPassengerNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyPassengerNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyRollover;
      RatingBar ratingBarSafetyRollover = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyRollover == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetyRolloverNotTested;
      TextView ratingBarSafetyRolloverNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetyRolloverNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetySideImpact;
      RatingBar ratingBarSafetySideImpact = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetySideImpact == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetySideImpactNotTested;
      TextView ratingBarSafetySideImpactNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetySideImpactNotTested == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetySideImpactRear;
      RatingBar ratingBarSafetySideImpactRear = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetySideImpactRear == null) {
        break missingId;
      }

      id = R.id.ratingBarSafetySideImpactRearNotTested;
      TextView ratingBarSafetySideImpactRearNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSafetySideImpactRearNotTested == null) {
        break missingId;
      }

      // This TextView has no RatingBar looked up before it, unlike the paired steps above.
      id = R.id.ratingBarSideImpactNotTested;
      TextView ratingBarSideImpactNotTested = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarSideImpactNotTested == null) {
        break missingId;
      }

      // The eight TableRow lookups follow the same pattern. For example, if the layout lacked
      // tableRowDriver, id would still equal R.id.tableRowDriver when the break runs.
      id = R.id.tableRowDriver;
      TableRow tableRowDriver = ViewBindings.findChildViewById(rootView, id);
      if (tableRowDriver == null) {
        break missingId;
      }

      id = R.id.tableRowOverallFront;
      TableRow tableRowOverallFront = ViewBindings.findChildViewById(rootView, id);
      if (tableRowOverallFront == null) {
        break missingId;
      }

      id = R.id.tableRowOverallSide;
      TableRow tableRowOverallSide = ViewBindings.findChildViewById(rootView, id);
      if (tableRowOverallSide == null) {
        break missingId;
      }

      id = R.id.tableRowOverallVehicle;
      TableRow tableRowOverallVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tableRowOverallVehicle == null) {
        break missingId;
      }

      id = R.id.tableRowPassenger;
      TableRow tableRowPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tableRowPassenger == null) {
        break missingId;
      }

      id = R.id.tableRowRollover;
      TableRow tableRowRollover = ViewBindings.findChildViewById(rootView, id);
      if (tableRowRollover == null) {
        break missingId;
      }

      id = R.id.tableRowSideImpact;
      TableRow tableRowSideImpact = ViewBindings.findChildViewById(rootView, id);
      if (tableRowSideImpact == null) {
        break missingId;
      }

      id = R.id.tableRowSideImpactRear;
      TableRow tableRowSideImpactRear = ViewBindings.findChildViewById(rootView, id);
      if (tableRowSideImpactRear == null) {
        break missingId;
      }

      // The last four lookups are plain TextViews. Any failure here still throws away the views
      // already found, because no instance is built until the return below.
      id = R.id.textViewSubmodelSafetyCrashProtection;
      TextView textViewSubmodelSafetyCrashProtection = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodelSafetyCrashProtection == null) {
        break missingId;
      }

      id = R.id.textViewSubmodelSafetyFrontalOffset;
      TextView textViewSubmodelSafetyFrontalOffset = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodelSafetyFrontalOffset == null) {
        break missingId;
      }

      id = R.id.textViewSubmodelSafetyRoofStrength;
      TextView textViewSubmodelSafetyRoofStrength = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodelSafetyRoofStrength == null) {
        break missingId;
      }

      // The final lookup; passing this check means all 34 children were found.
      id = R.id.textViewSubmodelSafetySideImpact;
      TextView textViewSubmodelSafetySideImpact = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubmodelSafetySideImpact == null) {
        break missingId;
      }

      // Only reached when no break ran, so every argument is non-null. The cast throws
      // ClassCastException if the view given to bind is not a LinearLayout.
      return new FragSubmodelSafetyRatingBinding((LinearLayout) rootView, adContainer,
          progressBarSubmodelSafetyRatings, ratingBarFrontalOffsetNotTested,
          ratingBarRearCrashProtectionNotTested, ratingBarRoofStrengthNotTested,
          ratingBarSafetyDriver, ratingBarSafetyDriverNotTested, ratingBarSafetyOverallFront,
          ratingBarSafetyOverallFrontNotTested, ratingBarSafetyOverallSide,
          ratingBarSafetyOverallSideNotTested, ratingBarSafetyOverallVehicle,
          ratingBarSafetyOverallVehicleNotTested, ratingBarSafetyPassenger,
          ratingBarSafetyPassengerNotTested, ratingBarSafetyRollover,
          ratingBarSafetyRolloverNotTested, ratingBarSafetySideImpact,
          ratingBarSafetySideImpactNotTested, ratingBarSafetySideImpactRear,
          ratingBarSafetySideImpactRearNotTested, ratingBarSideImpactNotTested, tableRowDriver,
          tableRowOverallFront, tableRowOverallSide, tableRowOverallVehicle, tableRowPassenger,
          tableRowRollover, tableRowSideImpact, tableRowSideImpactRear,
          textViewSubmodelSafetyCrashProtection, textViewSubmodelSafetyFrontalOffset,
          textViewSubmodelSafetyRoofStrength, textViewSubmodelSafetySideImpact);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing tableRowRollover yields a message ending in id/tableRowRollover.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not a resource or layout error, so callers that catch
    // failures from bind must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
