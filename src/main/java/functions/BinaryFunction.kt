/*
 * Names a two-argument function type by its argument and result types.
 */
package functions

typealias BinaryFunction<P1, P2, R> = (P1, P2) -> R
