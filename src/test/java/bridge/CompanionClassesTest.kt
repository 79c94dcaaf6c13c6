/*
 * Checks small helpers without DelegatingCallbacks: an adapter from callback to handler, a
 * lifecycle observer that adds and removes a provider, two references that build segments, and
 * reflective access to addSuppressed.
 */
package bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.*
import androidx.lifecycle.LifecycleOwner
import app.callbacks.FunctionAdapter
import events.Event
import functions.Callback
import lifecycle.ItemProvider
import lifecycle.ProviderRegistry
import lifecycle.StateChangeObserver
import org.junit.Assert.*
import org.junit.Test
import sync.CreateSegmentReference
import sync.CreateSegmentReferenceAlt
import sync.SemaphoreSegment
import util.ThrowableHelper

// The first commit's classes beside DelegatingCallbacks.
class CompanionClassesTest {

    @Test
    fun functionAdapterForwardsToItsCallback() {
        val event = Event()
        assertEquals("handled", FunctionAdapter(Callback { if (it === event) "handled" else null }).accept(event))
        // A null callback is accepted at construction and fails only when an event arrives.
        assertThrows(NullPointerException::class.java) { FunctionAdapter(null).accept(event) }
    }

    @Test
    fun observerAddsAndRemovesTheProvider() {
        var changes = 0
        val registry = ProviderRegistry { changes++ }
        val provider = object : ItemProvider {}
        // An owner whose lifecycle throws if read, so the observer must act only on the event
        // passed in.
        val owner = object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        // The provider is added on ON_START and removed on ON_STOP or ON_DESTROY; ON_CREATE
        // changes nothing.
        val observer = StateChangeObserver(registry, Lifecycle.State.STARTED, provider)
        observer.onStateChanged(owner, ON_CREATE)
        assertEquals(0, changes)
        observer.onStateChanged(owner, ON_START)
        assertEquals(listOf(provider), registry.providers)
        observer.onStateChanged(owner, ON_STOP)
        assertTrue(registry.providers.isEmpty())
        observer.onStateChanged(owner, ON_START)
        observer.onStateChanged(owner, ON_DESTROY)
        assertTrue(registry.providers.isEmpty())
        // Four changes: add, remove, add, remove, each running the registry callback once.
        assertEquals(4, changes)
    }

    @Test
    fun referencesCreateSegments() {
        // Both references must act as two-argument functions building a segment from an id and a
        // previous segment.
        for (reference in listOf<(Any?, Any?) -> Any?>(CreateSegmentReference.instance, CreateSegmentReferenceAlt.instance)) {
            val previous = SemaphoreSegment(1, null, 0)
            // The Int id 2 comes back as the Long 2.
            val segment = reference(2, previous) as SemaphoreSegment
            assertEquals(2L, segment.id)
            assertSame(previous, segment.prev)
        }
    }

    @Test
    fun addSuppressedMethodAddsASuppressedThrowable() {
        val error = Exception()
        val suppressed = Exception()
        // The method is held nullable, so !! fails the test at once if it was not found.
        ThrowableHelper.addSuppressedMethod!!.invoke(error, suppressed)
        assertArrayEquals(arrayOf(suppressed), error.suppressed)
    }
}
