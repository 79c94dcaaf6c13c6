/*
 * An ad holder carrying the callback to tell when a reward is earned.
 */
package adholders

class RewardHolder(@JvmField val callback: Callback) : AdHolder() {
    interface Callback {
        fun onUserEarnedReward()
    }
}
