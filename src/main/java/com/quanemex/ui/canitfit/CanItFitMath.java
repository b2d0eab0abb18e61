package com.quanemex.ui.canitfit;

import com.google.ar.sceneform.math.Vector3;

/**
 * Static geometry helpers for Sceneform Vector3 points.
 */
public class CanItFitMath {
    // Calculates the midpoint in 3space between two points
    static Vector3 midpoint(Vector3 point1, Vector3 point2) {
        return new Vector3((point1.x + point2.x) / 2, (point1.y + point2.y) / 2, (point1.z + point2.z) / 2);
    }

    // Calculates the distance in 3space between two points
    static float distance(Vector3 point1, Vector3 point2) {
        double x = Math.pow(point2.x - point1.x, 2);
        double y = Math.pow(point2.y - point1.y, 2);
        double z = Math.pow(point2.z - point1.z, 2);

        // Euclidean distance, in the same units as the inputs.
        return (float)Math.sqrt(x + y + z);
    }

    // Converts inches to meters
    static float toMeters(float inches) {
        // For example, 100 in gives 2.54 m.
        return .0254f * inches;
    }

    // Rounds a float to the specified number of decimal places
    static float round(float number, int precision) {
        // Precision 1 gives a multiplier of 10 and precision 2 gives 100. Any precision of 1 or
        // less gives 10.
        int times = 10;
        for (int i=1; i<precision; i++) {
            times = times * 10;
        }
        float multiplied_number = number * times;
        int round;
        // Adds one when the dropped fraction is at least 0.5. For example, round(2.75f, 1) gives
        // 27.5, then 28, then 2.8. Negative inputs have a negative fraction, so they are truncated
        // toward zero.
        if ((multiplied_number-(int)multiplied_number) >= 0.5f)
            round = 1;
        else
            round = 0;
        multiplied_number = (int)multiplied_number + round;
        return multiplied_number / times;
    }
}
