/*
 * Declares one action on a child view that answers with a Boolean whether it acted.
 */
package accessibility

import android.view.View

interface CallbackHandler {
    fun perform(child: View): Boolean
}
