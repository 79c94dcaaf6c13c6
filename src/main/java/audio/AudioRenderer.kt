/*
 * A renderer holding the AudioEvents through which its sink errors are reported.
 */
package audio

class AudioRenderer(@JvmField val events: AudioEvents)
