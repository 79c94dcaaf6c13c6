/*
 * A play state of the default rank zero.
 */
package playback

class PlayingState : PlayState()
