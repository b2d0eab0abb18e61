/*
 * Binds a feature option item: a LinearLayout root that holds one CheckedTextView. inflate creates
 * the tree, attaches it to a parent when asked, and calls bind, which looks up that single child
 * by id and throws with the id's resource name if it is absent. The returned binding exposes the
 * child as a public field and the root through getRoot.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

public final class ItemFeaturesOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView textViewItemFeaturesCardContent;

  /**
   * Private, so bind is the only path that creates a binding, and it does so only once the child
   * has been found.
   */
  private ItemFeaturesOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView textViewItemFeaturesCardContent) {
    this.rootView = rootView;
    this.textViewItemFeaturesCardContent = textViewItemFeaturesCardContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturesOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent supplies only layout params and the explicit addView is the
    // only attach step.
    View root = inflater.inflate(R.layout.item_features_option, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and the child under this id must be a CheckedTextView;
   * otherwise the casts throw ClassCastException.
   */
  @NonNull
  public static ItemFeaturesOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.textViewItemFeaturesCardContent;
      CheckedTextView textViewItemFeaturesCardContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemFeaturesCardContent == null) {
        break missingId;
      }

      return new ItemFeaturesOptionBinding((LinearLayout) rootView,
          textViewItemFeaturesCardContent);
    }
    // With a single lookup, id here is always textViewItemFeaturesCardContent's id, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
