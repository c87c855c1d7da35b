/*
 * Adapts a Kotlin lambda into a Runnable that calls it on run().
 */
package com.symemex.beautybell.common

class RunAfterRunnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function()
    }
}
