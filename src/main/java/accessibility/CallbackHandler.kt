package accessibility

import android.view.View

interface CallbackHandler {
    fun perform(view: View): Boolean
}
