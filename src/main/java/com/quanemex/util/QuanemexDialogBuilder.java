package com.quanemex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's message dialogs: a title, a body and up to three buttons, two positive and one
 * negative. Each button reports its own which value to its listener (BUTTON_POSITIVE_1,
 * BUTTON_POSITIVE_2, BUTTON_NEGATIVE), so one listener can serve all three. Any button closes the
 * dialog after its listener has run.
 */
public class QuanemexDialogBuilder {

    public static final int BUTTON_POSITIVE_1 = 1;
    public static final int BUTTON_POSITIVE_2 = 2;
    public static final int BUTTON_NEGATIVE = 3;

    private final AlertDialog.Builder builder;

    private boolean cancelable = true;
    private boolean cancelableOnTouchOutside = true;

    public QuanemexDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /**
     * Passes the button's own which value on in place of the platform's.
     */
    private static DialogInterface.OnClickListener reportAs(final int which,
            final DialogInterface.OnClickListener listener) {
        if (listener == null) {
            return null;
        }
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int platformWhich) {
                listener.onClick(dialog, which);
            }
        };
    }

    public QuanemexDialogBuilder setTitle(@StringRes int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public QuanemexDialogBuilder setBody(@StringRes int bodyId) {
        builder.setMessage(bodyId);
        return this;
    }

    public QuanemexDialogBuilder setPositiveButton1(@StringRes int textId,
            DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, reportAs(BUTTON_POSITIVE_1, listener));
        return this;
    }

    /**
     * Shown in the platform's neutral button slot, beside the first positive button.
     */
    public QuanemexDialogBuilder setPositiveButton2(@StringRes int textId,
            DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(textId, reportAs(BUTTON_POSITIVE_2, listener));
        return this;
    }

    public QuanemexDialogBuilder setNegativeButton(@StringRes int textId,
            DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, reportAs(BUTTON_NEGATIVE, listener));
        return this;
    }

    /**
     * False keeps the back key from closing the dialog. A dialog that is not cancelable is not
     * closed by an outside touch either.
     */
    public QuanemexDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public QuanemexDialogBuilder setCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    /**
     * Each call creates a new dialog from the settings made so far; it is not shown yet.
     */
    public Dialog create() {
        builder.setCancelable(cancelable);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable && cancelableOnTouchOutside);
        return dialog;
    }
}
