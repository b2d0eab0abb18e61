/*
 * Inflates fragment_messenger and binds a send button, an EditText, a circular vehicle image and
 * two TextViews under a LinearLayout root. Both inflate paths finish in bind, which looks the five
 * ids up in order and builds the holder only when every one resolves, otherwise throwing for the
 * first absent one. Fields are final and set once in the private constructor.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMessengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final EditText editText;

  /**
   * A CircleImageView from the hdodenhof library, so the layout must declare that class under this
   * id or the assignment in bind fails its cast.
   */
  @NonNull
  public final CircleImageView imageViewVehicle;

  @NonNull
  public final TextView textViewMakeModel;

  @NonNull
  public final TextView textViewVin;

  private FragmentMessengerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonSend, @NonNull EditText editText,
      @NonNull CircleImageView imageViewVehicle, @NonNull TextView textViewMakeModel,
      @NonNull TextView textViewVin) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editText = editText;
    this.imageViewVehicle = imageViewVehicle;
    this.textViewMakeModel = textViewMakeModel;
    this.textViewVin = textViewVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination under which the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.fragment_messenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonSend;
      ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageViewVehicle;
      // The generic result is cast to CircleImageView on assignment, so a plain ImageView under
      // this id throws ClassCastException here rather than leading to the null check.
      CircleImageView imageViewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicle == null) {
        break missingId;
      }

      id = R.id.textViewMakeModel;
      TextView textViewMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMakeModel == null) {
        break missingId;
      }

      id = R.id.textViewVin;
      TextView textViewVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVin == null) {
        break missingId;
      }

      return new FragmentMessengerBinding((LinearLayout) rootView, buttonSend, editText,
          imageViewVehicle, textViewMakeModel, textViewVin);
    }
    // Only the first missing id among the five is named; for example, a layout without editText
    // reports editText even if textViewVin is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
