/*
 * A play state whose rank is chosen by the caller, such as 1 or 2.
 */
package playback

class BufferingState(rank: Int) : PlayState(rank)
