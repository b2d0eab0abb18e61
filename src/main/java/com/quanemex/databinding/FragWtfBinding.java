/*
 * Binds the frag_wtf layout: a LinearLayout root holding three Buttons, an EditText, a TextView,
 * an inner LinearLayout and a ListView. inflate creates the tree and calls bind. bind resolves all
 * seven children in declaration order before the private constructor stores them. A binding
 * therefore exists only when every view was found; otherwise a NullPointerException names the
 * first id that was missing.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class FragWtfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonForceUpdateRecipes;

  @NonNull
  public final Button buttonResetVisitorId;

  @NonNull
  public final Button buttonUpdateVisitorId;

  @NonNull
  public final EditText editTextVisitorId;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout ignore;

  @NonNull
  public final ListView listView;

  /**
   * Only bind calls this constructor, after checking every argument for null, so the NonNull
   * annotations on the fields hold.
   */
  private FragWtfBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonForceUpdateRecipes, @NonNull Button buttonResetVisitorId,
      @NonNull Button buttonUpdateVisitorId, @NonNull EditText editTextVisitorId,
      @NonNull TextView empty, @NonNull LinearLayout ignore, @NonNull ListView listView) {
    this.rootView = rootView;
    this.buttonForceUpdateRecipes = buttonForceUpdateRecipes;
    this.buttonResetVisitorId = buttonResetVisitorId;
    this.buttonUpdateVisitorId = buttonUpdateVisitorId;
    this.editTextVisitorId = editTextVisitorId;
    this.empty = empty;
    this.ignore = ignore;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs as
    // its search start; attaching to parent happens afterwards.
    View root = inflater.inflate(R.layout.frag_wtf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWtfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve all seven lookups. id is reassigned before each
    // lookup, so after a break it still holds the id of the view that came back null.
    missingId: {
      id = R.id.buttonForceUpdateRecipes;
      Button buttonForceUpdateRecipes = ViewBindings.findChildViewById(rootView, id);
      if (buttonForceUpdateRecipes == null) {
        break missingId;
      }

      id = R.id.buttonResetVisitorId;
      Button buttonResetVisitorId = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetVisitorId == null) {
        break missingId;
      }

      id = R.id.buttonUpdateVisitorId;
      Button buttonUpdateVisitorId = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateVisitorId == null) {
        break missingId;
      }

      id = R.id.editTextVisitorId;
      EditText editTextVisitorId = ViewBindings.findChildViewById(rootView, id);
      if (editTextVisitorId == null) {
        break missingId;
      }

      // This id comes from the framework's android.R rather than the app's R, so the layout must
      // declare the view with the framework id; an app-defined id of the same name would not
      // match.
      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // As with empty, the field takes the view's id name as it stands, so a TextView and a
      // LinearLayout are bound under those names.
      id = R.id.ignore;
      LinearLayout ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the rootView field and
      // getRoot.
      return new FragWtfBinding((LinearLayout) rootView, buttonForceUpdateRecipes,
          buttonResetVisitorId, buttonUpdateVisitorId, editTextVisitorId, empty, ignore, listView);
    }
    // The id still holds the failed lookup's value, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
