/*
 * Shows a long Toast at the bottom edge with zero offsets; CanItFitVehicle uses it to report that
 * its models failed to load.
 */
package com.quanemex.ui.canitfit;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class CanItFitUtil {
    public static void display(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
  }
}
