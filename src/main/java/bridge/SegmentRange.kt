/*
 * Empty class for one range, kept by SegmentList in index order.
 */
package bridge

class SegmentRange
