/*
 * Declares a hook that takes insets for a view and returns the insets to use.
 */
package lifecycle

import android.view.View

interface ResultCallback {
    fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
