package audio

// Tells the listener of an error; kind 6 is the audio sink error.
class ErrorRunnable(private val events: AudioEvents, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        // Any other kind does nothing.
        when (kind) {
            6 -> events.listener.onAudioSinkError(error)
        }
    }
}
