/*
 * A functional interface, so a Kotlin lambda can turn an event into a result.
 */
package functions

import events.Event

fun interface Callback {
    fun invoke(event: Event): Any?
}
