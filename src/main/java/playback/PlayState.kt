/*
 * Open base of play states, each ranked by an Int that defaults to zero.
 */
package playback

open class PlayState(@JvmField val rank: Int = 0)
