/*
 * Looks up Throwable's public addSuppressed(Throwable) by reflection once, when the companion is
 * initialized, and stores it in addSuppressedMethod, or null when no such method exists.
 */
package util

import java.lang.reflect.Method

abstract class ThrowableHelper {
    companion object {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            var addSuppressed: Method? = null
            for (m in Throwable::class.java.methods) {
                // The reset means the loop ends with null unless it breaks on a one-parameter
                // overload taking exactly Throwable.
                addSuppressed = null
                if (m.name == "addSuppressed") {
                    val params = m.parameterTypes
                    if (params.size == 1 && params[0] == Throwable::class.java) {
                        addSuppressed = m
                        break
                    }
                }
            }
            // Scans for getSuppressed as well; the match is not kept.
            for (m in Throwable::class.java.methods) {
                if (m.name == "getSuppressed") break
            }
            addSuppressedMethod = addSuppressed
        }

    }
}
