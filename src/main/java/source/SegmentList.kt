/*
 * Wraps a fixed array of nullable ranges; get throws for an index outside 0 until length.
 */
package source

import bridge.SegmentRange

class SegmentList(private val ranges: Array<SegmentRange?>) {
    @JvmField
    val length = ranges.size

    fun get(index: Int): SegmentRange? = ranges[index]
}
