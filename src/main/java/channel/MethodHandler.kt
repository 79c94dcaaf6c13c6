package channel

/**
 * Declares one entry point that answers a method call through its result.
 */
interface MethodHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
