/*
 * Names MutableStateFlow as StateFlow here, so holders can also set values.
 */
package flow

typealias StateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
