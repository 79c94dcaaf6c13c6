/*
 * Holds a registry, a key and an ad, all typed only as Any.
 */
package adcache

class AdWrapper(@JvmField val registry: Any, @JvmField val key: Any, @JvmField val ad: Any)
