/*
 * Keeps providers in a copy-on-write list and runs the change callback after a removal.
 */
package lifecycle

import java.util.concurrent.CopyOnWriteArrayList

class ProviderRegistry(@JvmField val onChanged: Runnable) {
    @JvmField
    val providers: MutableList<ItemProvider> = CopyOnWriteArrayList()

    fun removeProvider(provider: ItemProvider) {
        providers.remove(provider)
        // Runs even when the provider was not in the list.
        onChanged.run()
    }
}
