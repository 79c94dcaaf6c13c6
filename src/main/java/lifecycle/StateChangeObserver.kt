package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateChangeObserver(
    @JvmField val registry: ProviderRegistry,
    @JvmField val state: Lifecycle.State,
    @JvmField val provider: ItemProvider
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val registry = this.registry
        val onChanged = registry.onChanged
        val providers = registry.providers
        val provider = this.provider
        // Reaching the state adds the provider; leaving it removes it. ON_DESTROY is tested first,
        // so for CREATED destruction goes through removeProvider, not the plain remove below.
        if (event == upTo(state)) {
            providers.add(provider)
            onChanged.run()
            return
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            registry.removeProvider(provider)
            return
        }
        if (event == downFrom(state)) {
            providers.remove(provider)
            onChanged.run()
        }
    }
}

// Event that moves the lifecycle up into the given state.
private fun upTo(state: Lifecycle.State): Lifecycle.Event? {
    // Ordinals 2 to 4 are CREATED, STARTED and RESUMED; other states give null, which no event
    // equals.
    return when (state.ordinal) {
        2 -> Lifecycle.Event.ON_CREATE
        3 -> Lifecycle.Event.ON_START
        4 -> Lifecycle.Event.ON_RESUME
        else -> null
    }
}

// Event that moves the lifecycle down out of the given state.
private fun downFrom(state: Lifecycle.State): Lifecycle.Event? {
    return when (state.ordinal) {
        2 -> Lifecycle.Event.ON_DESTROY
        3 -> Lifecycle.Event.ON_STOP
        4 -> Lifecycle.Event.ON_PAUSE
        else -> null
    }
}
