/*
 * Records flag values in a hash set, so a repeated flag counts once.
 */
package engine

class AudioEngine {
    @JvmField
    val flags: MutableSet<Int> = HashSet()

    fun add(flag: Int) {
        flags.add(flag)
    }
}
