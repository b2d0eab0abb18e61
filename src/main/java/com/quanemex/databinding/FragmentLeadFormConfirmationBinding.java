/*
 * Gives typed access to the views of the fragment_lead_form_confirmation layout, whose root is a
 * FrameLayout. The inflate overloads create that layout and pass its root to bind. bind finds each
 * of the seven text views under the root in a set order and only then builds the binding, so every
 * public field is non-null once an instance exists. If a lookup fails, bind throws and reports the
 * resource name of the first id it could not find, in that order.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragmentLeadFormConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textViewLeadConfirmDealerCityStateZip;

  @NonNull
  public final TextView textViewLeadConfirmDealerName;

  @NonNull
  public final TextView textViewLeadConfirmDealerPhone;

  @NonNull
  public final TextView textViewLeadConfirmDealerStreet;

  @NonNull
  public final TextView textViewLeadConfirmDone;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentLeadFormConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textView46, @NonNull TextView textView50,
      @NonNull TextView textViewLeadConfirmDealerCityStateZip,
      @NonNull TextView textViewLeadConfirmDealerName,
      @NonNull TextView textViewLeadConfirmDealerPhone,
      @NonNull TextView textViewLeadConfirmDealerStreet,
      @NonNull TextView textViewLeadConfirmDone) {
    this.rootView = rootView;
    this.textView46 = textView46;
    this.textView50 = textView50;
    this.textViewLeadConfirmDealerCityStateZip = textViewLeadConfirmDealerCityStateZip;
    this.textViewLeadConfirmDealerName = textViewLeadConfirmDealerName;
    this.textViewLeadConfirmDealerPhone = textViewLeadConfirmDealerPhone;
    this.textViewLeadConfirmDealerStreet = textViewLeadConfirmDealerStreet;
    this.textViewLeadConfirmDone = textViewLeadConfirmDone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadFormConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, leaving the root
    // detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadFormConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root; attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lead_form_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadFormConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      // With textView46 and textViewLeadConfirmDone both absent, the break happens here first and
      // textView46 is the name reported.
      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textViewLeadConfirmDealerCityStateZip;
      TextView textViewLeadConfirmDealerCityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadConfirmDealerCityStateZip == null) {
        break missingId;
      }

      id = R.id.textViewLeadConfirmDealerName;
      TextView textViewLeadConfirmDealerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadConfirmDealerName == null) {
        break missingId;
      }

      id = R.id.textViewLeadConfirmDealerPhone;
      TextView textViewLeadConfirmDealerPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadConfirmDealerPhone == null) {
        break missingId;
      }

      id = R.id.textViewLeadConfirmDealerStreet;
      TextView textViewLeadConfirmDealerStreet = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadConfirmDealerStreet == null) {
        break missingId;
      }

      id = R.id.textViewLeadConfirmDone;
      TextView textViewLeadConfirmDone = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeadConfirmDone == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // FrameLayout and throws ClassCastException otherwise.
      return new FragmentLeadFormConfirmationBinding((FrameLayout) rootView, textView46, textView50,
          textViewLeadConfirmDealerCityStateZip, textViewLeadConfirmDealerName,
          textViewLeadConfirmDealerPhone, textViewLeadConfirmDealerStreet, textViewLeadConfirmDone);
    }
    // getResourceName yields the package-qualified name of the missing id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
