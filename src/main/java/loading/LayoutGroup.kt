package loading

import source.SegmentList

// Nodes prepare one by one; once none is pending, segments holds all their ranges.
class LayoutGroup(@JvmField val listener: Listener, @JvmField val nodes: List<LayoutNode>) {
    /**
     * Starts at the node count; an empty node list starts at zero.
     */
    @JvmField
    var pending = nodes.size

    @JvmField
    var segments: SegmentList? = null

    interface Listener {
        fun onContinue(group: LayoutGroup)
        fun onPrepared(group: LayoutGroup)
    }
}
