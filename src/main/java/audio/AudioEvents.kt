package audio

import android.os.Handler

// Where a renderer's events go: the listener, told on the handler's thread.
class AudioEvents(@JvmField val handler: Handler?, @JvmField val listener: Listener) {
    /**
     * Never called when the handler is null, as the tests expect.
     */
    interface Listener {
        fun onAudioSinkError(error: Exception)
    }
}
