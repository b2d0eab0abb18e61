/*
 * Ties the views of fragment_can_it_fit_instruction together: a ConstraintLayout with one Button,
 * four ImageViews and six TextViews. The root doubles as the canItFitInstructionFragment field.
 * bind takes that root by cast, then looks up the eleven children in a fixed order. The first
 * missing child ends the search with a NullPointerException naming its id, and only a complete set
 * reaches the private constructor. Both inflate overloads go through bind, attaching to a parent
 * only when asked.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentCanItFitInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout canItFitInstructionFragment;

  @NonNull
  public final Button canItFitStartButton;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Parameter order must match the call at the end of bind. The ImageViews and TextViews each
   * share one type, so swapped arguments would compile yet put views in the wrong fields.
   */
  private FragmentCanItFitInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout canItFitInstructionFragment, @NonNull Button canItFitStartButton,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.canItFitInstructionFragment = canItFitInstructionFragment;
    this.canItFitStartButton = canItFitStartButton;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanItFitInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanItFitInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps attachment under the
    // attachToParent flag. With that flag true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_can_it_fit_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanItFitInstructionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException no matter which children are present.
      ConstraintLayout canItFitInstructionFragment = (ConstraintLayout) rootView;

      // The resource id is canItFit_start_button while the field is canItFitStartButton. The
      // lookup depends only on the id, so the layout must keep that spelling.
      id = R.id.canItFit_start_button;
      Button canItFitStartButton = ViewBindings.findChildViewById(rootView, id);
      if (canItFitStartButton == null) {
        break missingId;
      }

      // The four image views are checked in numeric order, 4 through 7, before any text view, so a
      // missing image is reported ahead of a missing text view.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // The text views follow in numeric order, 4 through 9. Each is typed TextView, so a view
      // with one of these ids but of another type fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all eleven children are non-null. This cast
      // repeats the one made at the start of the block.
      return new FragmentCanItFitInstructionBinding((ConstraintLayout) rootView,
          canItFitInstructionFragment, canItFitStartButton, imageView4, imageView5, imageView6,
          imageView7, textView4, textView5, textView6, textView7, textView8, textView9);
    }
    // Example: if only textView7 is absent, the button, four images, textView4, textView5 and
    // textView6 are found. The ninth lookup breaks with id equal to R.id.textView7, and that name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
