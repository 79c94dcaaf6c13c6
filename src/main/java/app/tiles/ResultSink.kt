/*
 * Maps positions in a segmented source to segment indices, counts, start times and durations, all
 * as Long, and gives the TimeSource for a period and whether the index is explicit.
 */
package app.tiles

import manifest.TimeSource

// Index of a segmented source.
interface ResultSink {
    fun firstIndex(): Long
    fun firstAvailableIndex(left: Long, right: Long): Long
    fun indexAt(left: Long, right: Long): Long
    fun count(contentLength: Long): Long
    fun availableCount(offset: Long, size: Long): Long
    fun nextAvailableTime(segmentList: Long, segmentIndex: Long): Long
    fun timeAt(index: Long): Long
    fun durationOf(offset: Long, size: Long): Long
    fun sourceAt(period: Long): TimeSource
    fun isExplicit(): Boolean
}
