/*
 * Empty class; a wrapped session handle reports none of these.
 */
package crypto

class SessionCache
