package com.quanemex.util;

public final class LogSliderUtil {
    private final double min;
    private final double max;

    public LogSliderUtil() {
        this.min = 10;
        this.max = 3500;
    }

    /**
     * Maps progress 10..3500 onto a log scale. For example, progress 10 gives exp(ln 10) + 1 = 11,
     * which rounds to 10.
     */
    public final int calculateDistance(int progress) {
        double distance = Math.exp(
                Math.log(min) + (progress - min) * (Math.log(max) - Math.log(min)) / (max - min)
        ) + 1;
        return (int) (Math.round(distance / 5) * 5); // round to a multiple of 5
    }

    public final int calculateSliderDistance(int distance) {
        // This is the inverse of calculateDistance, without the +1 and with truncation. distance
        // must be positive, or the log is undefined.
        double sliderPosition = ((max - min) / (Math.log(max) - Math.log(min))) * (Math.log(distance) - Math.log(min)) + min;
        return (int) sliderPosition;
    }
}
