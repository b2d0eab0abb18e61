package com.quanemex.ui.sms;

import androidx.fragment.app.DialogFragment;

/**
 * Callback run when a dialog fragment is dismissed, with its result.
 */
public interface OnDismissListener {

    /**
     * @param dialog The dialog that was dismissed
     * @param result An object to transmit the results of the dialog
     */
    void onDismiss(DialogFragment dialog, Object result);
}
