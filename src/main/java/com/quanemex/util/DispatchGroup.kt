/*
 * Counts entered tasks under a lock and runs the stored callback whenever the count reaches zero
 * or below.
 */
package com.quanemex.util

class DispatchGroup {

    private var count: Int = 0
    private var runnable: (() -> Unit)? = null

    // Runs the callback once no entered tasks remain.
    private fun notifyGroup() {
        if (count <= 0) {
            runnable?.invoke()
        }
    }

    @Synchronized
    fun enter() {
        count++
    }

    @Synchronized
    fun leave() {
        count--
        notifyGroup()
    }

    @Synchronized
    fun notify(block: () -> Unit) {
        // Runs at once if nothing is pending.
        runnable = block
        notifyGroup()
    }
}
