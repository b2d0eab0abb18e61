/*
 * Binds the dialog_quanemex layout into a holder for its title, body, three buttons and the
 * container around them. The inflate overloads build the tree and delegate to bind, which resolves
 * the six children in declaration order, then casts the root and constructs the holder; any lookup
 * returning null ends with a NullPointerException naming that resource.
 */
package com.quanemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanemex.R;

/**
 * Binding for dialog_quanemex; the root ScrollView is also exposed as scrollView, and the
 * container, all three buttons, the body and the title must exist.
 */
public final class DialogQuanemexBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final Button quanemexDialogButton1;

  @NonNull
  public final Button quanemexDialogButton2;

  @NonNull
  public final Button quanemexDialogButton3;

  @NonNull
  public final TextView quanemexDialogTextViewBody;

  @NonNull
  public final TextView quanemexDialogTextViewTitle;

  @NonNull
  public final ScrollView scrollView;

  private DialogQuanemexBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout dialogContainer, @NonNull Button quanemexDialogButton1,
      @NonNull Button quanemexDialogButton2, @NonNull Button quanemexDialogButton3,
      @NonNull TextView quanemexDialogTextViewBody, @NonNull TextView quanemexDialogTextViewTitle,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.quanemexDialogButton1 = quanemexDialogButton1;
    this.quanemexDialogButton2 = quanemexDialogButton2;
    this.quanemexDialogButton3 = quanemexDialogButton3;
    this.quanemexDialogTextViewBody = quanemexDialogTextViewBody;
    this.quanemexDialogTextViewTitle = quanemexDialogTextViewTitle;
    this.scrollView = scrollView;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the scrolling root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuanemexBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached and inflated without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuanemexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null,
    // and because addView runs before bind, a failed bind leaves the root already added to parent.
    View root = inflater.inflate(R.layout.dialog_quanemex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuanemexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups use the snake_case R.id constants, not the camelCase field names, so renaming a
      // field does not change which view is found.
      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The buttons are checked 1, 2, 3 in turn; if buttons 1 and 3 are both missing, only button
      // 1 is reported.
      id = R.id.quanemex_dialog_button_1;
      Button quanemexDialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (quanemexDialogButton1 == null) {
        break missingId;
      }

      id = R.id.quanemex_dialog_button_2;
      Button quanemexDialogButton2 = ViewBindings.findChildViewById(rootView, id);
      if (quanemexDialogButton2 == null) {
        break missingId;
      }

      id = R.id.quanemex_dialog_button_3;
      Button quanemexDialogButton3 = ViewBindings.findChildViewById(rootView, id);
      if (quanemexDialogButton3 == null) {
        break missingId;
      }

      id = R.id.quanemex_dialog_text_view_body;
      TextView quanemexDialogTextViewBody = ViewBindings.findChildViewById(rootView, id);
      if (quanemexDialogTextViewBody == null) {
        break missingId;
      }

      id = R.id.quanemex_dialog_text_view_title;
      TextView quanemexDialogTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (quanemexDialogTextViewTitle == null) {
        break missingId;
      }

      // Cast only after all six lookups succeed, so a root that is not a ScrollView but has every
      // child fails here with ClassCastException rather than NullPointerException.
      ScrollView scrollView = (ScrollView) rootView;

      return new DialogQuanemexBinding((ScrollView) rootView, dialogContainer, quanemexDialogButton1,
          quanemexDialogButton2, quanemexDialogButton3, quanemexDialogTextViewBody,
          quanemexDialogTextViewTitle, scrollView);
    }
    // The message uses the resource name, e.g. quanemex_dialog_button_2, not the field name
    // quanemexDialogButton2.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate overloads, which then return no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
