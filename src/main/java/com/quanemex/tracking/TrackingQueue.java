/*
 * Contract for holding tracking URLs and sending them when flush is called.
 */
package com.quanemex.tracking;

public interface TrackingQueue {

	public void addToQueue(String trackingUrl);
	public void flush();

}
