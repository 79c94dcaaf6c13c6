/*
 * Names a cancellable coroutine continuation resumed with any nullable value.
 */
package coroutines

typealias ContinuationHolder = kotlinx.coroutines.CancellableContinuation<Any?>
