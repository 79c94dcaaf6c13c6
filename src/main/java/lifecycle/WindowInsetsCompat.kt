package lifecycle

import android.view.WindowInsets

// Wraps platform insets; two are equal when the insets they wrap are.
class WindowInsetsCompat(@JvmField val impl: WindowInsets) {
    fun topInset(): Int = impl.systemWindowInsetTop

    override fun equals(other: Any?): Boolean = other is WindowInsetsCompat && other.impl == impl

    /**
     * Hashes the wrapped insets, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = impl.hashCode()
}
