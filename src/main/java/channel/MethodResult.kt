package channel

// Handed in by the host to answer one method call.
interface MethodResult {
    fun success(value: Any?)
    /**
     * The answer for a method the handler does not know.
     */
    fun notImplemented()
}
