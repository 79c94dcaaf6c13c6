package channel

/**
 * Carries the name of the method a channel call asks for.
 */
class MethodCall(@JvmField val method: String)
