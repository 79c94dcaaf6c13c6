package webkit

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

/**
 * The type must be an interface, or newProxyInstance throws IllegalArgumentException.
 */
object InterfaceCaster {
    // A proxy of the interface whose calls go to the handler.
    fun cast(type: Class<*>, handler: InvocationHandler): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
}
