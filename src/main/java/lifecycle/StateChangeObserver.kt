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
        // Reaching the state adds the provider; leaving it removes it. ON_DESTROY is tested first,
        // so for CREATED destruction goes through removeProvider, not the plain remove below.
        if (event == upTo(state)) {
            registry.providers.add(provider)
            registry.onChanged.run()
            return
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            registry.removeProvider(provider)
            return
        }
        if (event == downFrom(state)) {
            registry.providers.remove(provider)
            registry.onChanged.run()
        }
    }
}

// Event that moves the lifecycle up into the given state.
private fun upTo(state: Lifecycle.State): Lifecycle.Event? {
    // Other states give null, which no event equals.
    return when (state) {
        Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
        Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
        else -> null
    }
}

// Event that moves the lifecycle down out of the given state.
private fun downFrom(state: Lifecycle.State): Lifecycle.Event? {
    return when (state) {
        Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
        Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
        else -> null
    }
}
