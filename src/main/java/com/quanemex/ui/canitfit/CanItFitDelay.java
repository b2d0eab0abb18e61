/*
 * Answers whether fewer than delayInMilliseconds have elapsed since the timestamp passed to start,
 * in wall-clock milliseconds; before start, startTs is zero.
 */
package com.quanemex.ui.canitfit;

public class CanItFitDelay {

    private long startTs;
    private long delayInMilliseconds;

    public CanItFitDelay(long delayInMilliseconds){
        this.delayInMilliseconds = delayInMilliseconds;
    }

    public long getDelayInMilliseconds() {
        return delayInMilliseconds;
    }

    public long getStartTs() {
        return startTs;
    }

    public boolean isDelay() {
        return System.currentTimeMillis() - startTs < delayInMilliseconds;
    }

    public void start(long startTs) {
        this.startTs = startTs;
    }
}
