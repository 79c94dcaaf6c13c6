/*
 * Open, empty base for values passed to handlers and callbacks.
 */
package events

open class Event
