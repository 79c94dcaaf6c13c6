package adcache

import adholders.AdHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * A ConcurrentHashMap, so a null key or ad throws instead of being stored.
 */
class AdRegistry {
    // Loaded ads by key id.
    @JvmField
    val ads: MutableMap<String, AdHolder> = ConcurrentHashMap()
}
