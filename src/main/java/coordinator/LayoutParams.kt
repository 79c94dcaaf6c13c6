package coordinator

import android.view.ViewGroup

/**
 * Width and height go to ViewGroup.LayoutParams unchanged.
 */
class LayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    // Null when the child has no behavior.
    @JvmField
    var behavior: Any? = null
}
