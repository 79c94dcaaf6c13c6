/*
 * Holds the shared initial play state, of rank zero.
 */
package playback

object PlayStates {
    @JvmField
    val INITIAL = PlayState()
}
