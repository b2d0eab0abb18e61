/*
 * Holds the views of the fragment_can_it_fit layout: a ConstraintLayout with fourteen children
 * made up of four ImageButtons, three ImageViews, five TextViews, a SeekBar and a Button. bind
 * checks the children one at a time in a fixed order and stops at the first one missing, throwing
 * NullPointerException naming it. Only when all fourteen are found does it build the instance. The
 * root is exposed twice, through getRoot and the canItFit field, and both hold the same object.
 * The inflate overloads differ only in parent handling and always finish in bind.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentCanItFitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addHeightIcon;

  /**
   * Same object as rootView, not a child. bind fills it by casting the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout canItFit;

  @NonNull
  public final ImageButton canItFitAddCarButton;

  @NonNull
  public final ImageButton canItFitCloseButton;

  @NonNull
  public final ImageView canItFitCrosshair;

  @NonNull
  public final TextView canItFitInstructionBox;

  @NonNull
  public final TextView canItFitInstructionBoxTitle;

  @NonNull
  public final ImageButton canItFitRotateButton;

  @NonNull
  public final ImageButton canItFitUndoButton;

  @NonNull
  public final TextView currentHeightLabel;

  @NonNull
  public final TextView fitStatusLabel;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final SeekBar heightSlider;

  @NonNull
  public final Button instructionAddVehicleButton;

  @NonNull
  public final ImageView subtractHeightIcon;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type
   * (four ImageButtons, five TextViews), so a swap would still compile and silently put views in
   * the wrong fields.
   */
  private FragmentCanItFitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addHeightIcon, @NonNull ConstraintLayout canItFit,
      @NonNull ImageButton canItFitAddCarButton, @NonNull ImageButton canItFitCloseButton,
      @NonNull ImageView canItFitCrosshair, @NonNull TextView canItFitInstructionBox,
      @NonNull TextView canItFitInstructionBoxTitle, @NonNull ImageButton canItFitRotateButton,
      @NonNull ImageButton canItFitUndoButton, @NonNull TextView currentHeightLabel,
      @NonNull TextView fitStatusLabel, @NonNull TextView heightLabel,
      @NonNull SeekBar heightSlider, @NonNull Button instructionAddVehicleButton,
      @NonNull ImageView subtractHeightIcon) {
    this.rootView = rootView;
    this.addHeightIcon = addHeightIcon;
    this.canItFit = canItFit;
    this.canItFitAddCarButton = canItFitAddCarButton;
    this.canItFitCloseButton = canItFitCloseButton;
    this.canItFitCrosshair = canItFitCrosshair;
    this.canItFitInstructionBox = canItFitInstructionBox;
    this.canItFitInstructionBoxTitle = canItFitInstructionBoxTitle;
    this.canItFitRotateButton = canItFitRotateButton;
    this.canItFitUndoButton = canItFitUndoButton;
    this.currentHeightLabel = currentHeightLabel;
    this.fitStatusLabel = fitStatusLabel;
    this.heightLabel = heightLabel;
    this.heightSlider = heightSlider;
    this.instructionAddVehicleButton = instructionAddVehicleButton;
    this.subtractHeightIcon = subtractHeightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attachment is the separate addView
    // step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_can_it_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.addHeightIcon;
      ImageView addHeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (addHeightIcon == null) {
        break missingId;
      }

      // No lookup is made because canItFit is the root itself, taken by casting rather than
      // searched for among its children. This cast runs after addHeightIcon is found, so a root
      // that is not a ConstraintLayout throws ClassCastException before the remaining twelve
      // lookups.
      ConstraintLayout canItFit = (ConstraintLayout) rootView;

      id = R.id.canItFitAddCarButton;
      ImageButton canItFitAddCarButton = ViewBindings.findChildViewById(rootView, id);
      if (canItFitAddCarButton == null) {
        break missingId;
      }

      id = R.id.canItFitCloseButton;
      ImageButton canItFitCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (canItFitCloseButton == null) {
        break missingId;
      }

      id = R.id.canItFitCrosshair;
      ImageView canItFitCrosshair = ViewBindings.findChildViewById(rootView, id);
      if (canItFitCrosshair == null) {
        break missingId;
      }

      id = R.id.canItFitInstructionBox;
      TextView canItFitInstructionBox = ViewBindings.findChildViewById(rootView, id);
      if (canItFitInstructionBox == null) {
        break missingId;
      }

      id = R.id.canItFitInstructionBoxTitle;
      TextView canItFitInstructionBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (canItFitInstructionBoxTitle == null) {
        break missingId;
      }

      id = R.id.canItFitRotateButton;
      ImageButton canItFitRotateButton = ViewBindings.findChildViewById(rootView, id);
      if (canItFitRotateButton == null) {
        break missingId;
      }

      id = R.id.canItFitUndoButton;
      ImageButton canItFitUndoButton = ViewBindings.findChildViewById(rootView, id);
      if (canItFitUndoButton == null) {
        break missingId;
      }

      id = R.id.currentHeightLabel;
      TextView currentHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentHeightLabel == null) {
        break missingId;
      }

      id = R.id.fitStatusLabel;
      TextView fitStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (fitStatusLabel == null) {
        break missingId;
      }

      id = R.id.heightLabel;
      TextView heightLabel = ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.heightSlider;
      // heightSlider is typed SeekBar, so a view with this id of another type fails at this
      // assignment with ClassCastException instead of the missing-view error. The same holds for
      // every typed lookup here.
      SeekBar heightSlider = ViewBindings.findChildViewById(rootView, id);
      if (heightSlider == null) {
        break missingId;
      }

      id = R.id.instructionAddVehicleButton;
      Button instructionAddVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (instructionAddVehicleButton == null) {
        break missingId;
      }

      id = R.id.subtractHeightIcon;
      ImageView subtractHeightIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtractHeightIcon == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so no null is passed. This cast repeats
      // the earlier one and cannot fail at this point.
      return new FragmentCanItFitBinding((ConstraintLayout) rootView, addHeightIcon, canItFit,
          canItFitAddCarButton, canItFitCloseButton, canItFitCrosshair, canItFitInstructionBox,
          canItFitInstructionBoxTitle, canItFitRotateButton, canItFitUndoButton,
          currentHeightLabel, fitStatusLabel, heightLabel, heightSlider, instructionAddVehicleButton,
          subtractHeightIcon);
    }
    // Example: a layout lacking only fitStatusLabel passes the first nine child lookups and breaks
    // at the tenth with id set to R.id.fitStatusLabel, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
