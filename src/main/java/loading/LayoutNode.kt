/*
 * Holds a node's segment ranges; checkPrepared throws IllegalStateException until they are set.
 */
package loading

import source.SegmentList

class LayoutNode {
    lateinit var ranges: SegmentList

    fun checkPrepared() = check(::ranges.isInitialized) { "Node not prepared" }
}
