/*
 * Creates a MutableStateFlow holding the initial value, typed through the StateFlow alias.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object FlowFactory {
    fun <T> create(initial: T): StateFlow<T> = MutableStateFlow(initial)
}
