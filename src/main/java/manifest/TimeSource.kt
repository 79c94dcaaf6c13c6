/*
 * Open, empty class; a single-segment index returns the one it wraps.
 */
package manifest

open class TimeSource
