/*
 * Turns one event into any nullable result.
 */
package events

interface Handler {
    fun accept(event: Event): Any?
}
