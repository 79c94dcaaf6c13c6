/*
 * Wraps the two-argument createSegment factory as a callable object that builds a new
 * SemaphoreSegment from an id and an optional previous segment, always passing 0 as the third
 * argument.
 */
package sync

import functions.BinaryFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentReferenceAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), BinaryFunction<Any?, Any?, Any?> {

    override fun invoke(id: Any?, prev: Any?): Any? {
        // Any boxed number is accepted, e.g. Int 3 becomes 3L.
        val segmentId = (id as Number).toLong()
        val previous = prev as SemaphoreSegment?
        return SemaphoreSegment(segmentId, previous, 0)
    }

    companion object {
        /**
         * Shared single instance whose arity 2 matches invoke.
         */
        @JvmField
        val instance = CreateSegmentReferenceAlt(
            2, Semaphores::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1
        )
    }
}
