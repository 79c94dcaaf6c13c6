/*
 * Wraps the string id under which a loaded ad is registered.
 */
package adkit

class AdKey(@JvmField val id: String)
