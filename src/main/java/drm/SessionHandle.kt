/*
 * Open, empty class that a session wrapper hands back unchanged.
 */
package drm

open class SessionHandle
