/*
 * A play state of rank zero that, once current, later updates leave in place.
 */
package playback

class EndedState : PlayState()
