/*
 * Prints three results rather than asserting: the rank after a buffering update of rank 2, the
 * JSON bounds of a null view, and the check answer for the current connection.
 */
package bridge

import network.NetworkMonitor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.BufferingState

// Run with `mvn -B test -Dtest=Example`: DelegatingCallbacks as a host would use them.
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val playback = DelegatingCallbacks(13)
        playback.updateState(BufferingState(2))
        // Prints 2, since rank 2 replaces the initial rank 0.
        println("play state rank: " + playback.currentState().rank)
        // Prints x, y, width and height all as 0.
        println("bounds of no view: " + DelegatingCallbacks(16).viewBounds(null))
        DelegatingCallbacks(NetworkMonitor(RuntimeEnvironment.getApplication())).onMethodCall(
            channel.MethodCall("check"),
            object : channel.MethodResult {
                override fun success(value: Any?) = println("check: $value")
                override fun notImplemented() = println("check: not implemented")
            })
    }
}
