/*
 * Empty class whose instances key the inner lookup maps by identity.
 */
package keys

class SerialKey
