/*
 * Exercises DelegatingCallbacks on plain JVM objects, each test wrapping one object and calling
 * the methods it serves: play-state ranking, a two-level lookup, audio flags, layout-group
 * preparation, file channels, a single-segment index, ad registration, task completion into a
 * coroutine, rewards and a session handle. Wrapped ints create their own object, read back through
 * target: a concurrent map for 12 and an AudioEngine for 0.
 */
package bridge

import adcache.AdRegistry
import adcache.AdWrapper
import adholders.AdHolder
import adholders.RewardHolder
import adkit.AdKey
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Task
import descriptors.DescriptorHandle
import drm.SessionHandle
import engine.AudioEngine
import flow.FlowFactory
import keys.SerialKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import loading.LayoutGroup
import loading.LayoutNode
import manifest.TimeSource
import org.junit.Assert.*
import org.junit.Test
import playback.*
import source.EventPayload
import source.SegmentList
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

// The jobs that need no Android host.
class DelegatingCallbacksTest {

    @Test
    fun playStateIsReplacedByRank() {
        val callbacks = DelegatingCallbacks(13)
        assertSame(PlayStates.INITIAL, callbacks.currentState())
        val low = BufferingState(1)
        callbacks.updateState(low)
        assertSame(low, callbacks.currentState())
        // A new state of equal rank leaves the current one in place; only a higher rank replaces
        // it, so rank 1 stays until rank 2 arrives.
        callbacks.updateState(BufferingState(1))
        assertSame(low, callbacks.currentState())
        val high = BufferingState(2)
        callbacks.updateState(high)
        assertSame(high, callbacks.currentState())
        val ended = EndedState()
        val finished = DelegatingCallbacks(13)
        // Once ended, even a rank-9 buffering state is ignored.
        finished.updateState(ended)
        finished.updateState(BufferingState(9))
        assertSame(ended, finished.currentState())
        // With a flow holding a plain PlayState of rank 3, updating to PlayingState falls through
        // a Kotlin when and throws.
        val unknown = DelegatingCallbacks(FlowFactory.create<Any?>(PlayState(3)))
        assertThrows(NoWhenBranchMatchedException::class.java) { unknown.updateState(PlayingState()) }
    }

    @Test
    fun lookupGoesThroughDescriptorThenKey() {
        val callbacks = DelegatingCallbacks(12)
        val descriptor = DescriptorHandle()
        val key = SerialKey()
        // The target for 12 maps each descriptor to an inner map from key to value.
        @Suppress("UNCHECKED_CAST")
        (callbacks.target as ConcurrentHashMap<Any, Any>)[descriptor] = mapOf(key to "value")
        assertEquals("value", callbacks.lookup(descriptor, key))
        // An unknown descriptor gives null, since DescriptorHandle compares by identity.
        assertNull(callbacks.lookup(DescriptorHandle(), key))
    }

    @Test
    fun setFlagRecordsOnlySetFlags() {
        val callbacks = DelegatingCallbacks(0)
        // Only flags set true are added; clearing 8 leaves the set without it.
        callbacks.setFlag(4, true)
        callbacks.setFlag(8, false)
        assertEquals(setOf(4), (callbacks.target as AudioEngine).flags)
    }

    @Test
    fun groupMergesRangesOnceAllNodesArePrepared() {
        val told = mutableListOf<String>()
        val listener = object : LayoutGroup.Listener {
            override fun onContinue(group: LayoutGroup) { told += "continue" }
            override fun onPrepared(group: LayoutGroup) { told += "prepared" }
        }
        // Three ranges: two go to the first node now and one to the second later, so the merged
        // list should be all three in node order.
        val ranges = Array(3) { SegmentRange() }
        val first = LayoutNode().apply { this.ranges = SegmentList(arrayOf(ranges[0], ranges[1])) }
        // The second node starts without ranges, so the first count must not merge.
        val second = LayoutNode()
        val group = LayoutGroup(listener, listOf(first, second))
        val callbacks = DelegatingCallbacks(group)
        callbacks.onContinue(EventPayload())
        // With pending starting at 2, one count leaves 1 and segments stay null.
        callbacks.onNodePrepared()
        assertNull(group.segments)
        second.ranges = SegmentList(arrayOf(ranges[2]))
        // The last count joins both nodes' ranges into segments and tells the listener prepared.
        callbacks.onNodePrepared()
        val segments = group.segments!!
        assertEquals(ranges.toList(), (0 until segments.length).map { segments.get(it) })
        // Continue reaches the listener once, and prepared only after the last node.
        assertEquals(listOf("continue", "prepared"), told)
        // Merging a node whose ranges were never set throws IllegalStateException from
        // checkPrepared.
        val unprepared = DelegatingCallbacks(LayoutGroup(listener, listOf(LayoutNode())))
        assertThrows(IllegalStateException::class.java) { unprepared.onNodePrepared() }
    }

    @Test
    fun openChannelReadsTheFile() {
        val file = File.createTempFile("channel", ".bin")
        file.writeBytes(byteArrayOf(1, 2, 3))
        val buffer = ByteBuffer.allocate(3)
        DelegatingCallbacks(file).openChannel().use { it.read(buffer) }
        assertArrayEquals(byteArrayOf(1, 2, 3), buffer.array())
        file.delete()
        // Once the file is gone, opening fails with FileNotFoundException.
        assertThrows(FileNotFoundException::class.java) { DelegatingCallbacks(file).openChannel() }
    }

    @Test
    fun singleSegmentIndexCoversThePeriod() {
        val source = TimeSource()
        val callbacks = DelegatingCallbacks(source)
        // With one segment, a content length of 5000 gives count 1 and time 700 maps to index 0.
        assertEquals(1, callbacks.count(5000))
        assertEquals(0, callbacks.indexAt(700, 5000))
        assertEquals(0, callbacks.timeAt(0))
        // The one segment starts at 0 and lasts the whole 5000.
        assertEquals(5000, callbacks.durationOf(0, 5000))
        assertSame(source, callbacks.sourceAt(0))
        assertTrue(callbacks.isExplicit())
    }

    @Test
    fun loadedAdIsRegisteredUnderItsKey() {
        val registry = AdRegistry()
        val ad = AdHolder()
        // onAdLoaded stores the wrapped ad in the registry under the key's id, banner.
        DelegatingCallbacks(AdWrapper(registry, AdKey("banner"), ad)).onAdLoaded()
        assertSame(ad, registry.ads["banner"])
    }

    /**
     * Suspends until the wrapper's onComplete resumes the continuation with the task's outcome.
     */
    private fun await(task: Task<Any>): Any? =
        runBlocking { suspendCancellableCoroutine { DelegatingCallbacks(it).onComplete(task) } }

    @Test
    fun completedTaskResumesTheWaitingCoroutine() {
        assertEquals("result", await(Task("result", null, false)))
        // The exception wins over the canceled flag: the task has both, yet the caller gets the
        // IllegalStateException.
        val failure = assertThrows(IllegalStateException::class.java) { await(Task(null, IllegalStateException("failed"), true)) }
        assertEquals("failed", failure.message)
        // Canceled with no exception cancels the coroutine, seen here as CancellationException.
        assertThrows(CancellationException::class.java) { await(Task(null, null, true)) }
    }

    @Test
    fun rewardReachesTheHolder() {
        var earned = 0
        val holder = RewardHolder(object : RewardHolder.Callback {
            override fun onUserEarnedReward() { earned++ }
        })
        // RewardItem has no members; only the number of callback calls is checked.
        DelegatingCallbacks(holder).onUserEarnedReward(object : RewardItem {})
        assertEquals(1, earned)
    }

    @Test
    fun errorStateSession() {
        val handle = SessionHandle()
        val callbacks = DelegatingCallbacks(handle)
        // A bare session handle gives state 1 and hands back the very handle it wraps.
        assertEquals(1, callbacks.state())
        assertSame(handle, callbacks.sessionHandle())
        assertNull(callbacks.sessionCache())
        assertFalse(callbacks.requiresSecureDecoder("video/avc"))
        assertEquals(java.util.UUID(0, 0), callbacks.schemeUuid())
    }
}
