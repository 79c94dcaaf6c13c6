/*
 * A segment with a Long id and a nullable link to the one before it.
 */
package sync

class SemaphoreSegment(@JvmField val id: Long, @JvmField val prev: SemaphoreSegment?, pointers: Int)
