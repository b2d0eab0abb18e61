/*
 * Wraps a Runnable so the thread that runs it first drops to Android background priority, and
 * provides a ThreadFactory whose threads apply this wrapper.
 */
package com.quanemex.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class BackgroundPriorityDecorator implements Runnable {

    private final Runnable runnable;

    public BackgroundPriorityDecorator(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Process.setThreadPriority changes the calling thread, so the priority is set inside run
        // on the worker thread, before the wrapped task starts.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }

    public static class BackgroundPriorityThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(new BackgroundPriorityDecorator(r));
        }
    }
}
